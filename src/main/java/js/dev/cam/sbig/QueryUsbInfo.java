package js.dev.cam.sbig;

import java.io.Serializable;

/**
 * One USB slot of a USB query: whether a camera was found there, its type, name and serial number.
 */
public class QueryUsbInfo implements Serializable {

	private boolean cameraFound;
	/**
	 * The defaults describe an empty slot: no camera, NO_CAMERA and empty strings rather than
	 * null.
	 */
	private CAMERA_TYPE cameraType = CAMERA_TYPE.NO_CAMERA;
	private String name = "";
	private String serialNumber = "";

	public boolean isCameraFound() {
		return cameraFound;
	}

	/**
	 * Set apart from cameraType; nothing here keeps the two consistent.
	 */
	public void setCameraFound(boolean cameraFound) {
		this.cameraFound = cameraFound;
	}

	public CAMERA_TYPE getCameraType() {
		return cameraType;
	}

	public void setCameraType(CAMERA_TYPE cameraType) {
		this.cameraType = cameraType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
}
