/*
 * Collects a CCD information reply: firmware version, camera type, name and a table of readout
 * modes. Both constructors fill the table with 20 new ReadoutInfo objects. This lets
 * setReadoutInfo write into existing entries by index without null checks. Callers then set each
 * row and the single-value fields.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class GetCcdInfoResults0 extends Results implements Serializable {

	private static final long serialVersionUID = SERIAL_VERSION_UID.GET_CCD_INFO_RESULTS0.getSerialVersionUid();
	private double firmwareVersion;
	private CAMERA_TYPE cameraType = CAMERA_TYPE.NO_CAMERA;
	private String name = "";
	private ReadoutInfo[] readoutInfo;
	/**
	 * The constructors read this once to size the table. Changing it later through setReadoutModes
	 * does not change the array length.
	 */
	private int readoutModes = 20;

	public GetCcdInfoResults0() {
		readoutInfo = new ReadoutInfo[readoutModes];
		for (int i = 0; i < readoutModes; i++) {
			readoutInfo[i] = new ReadoutInfo();
		}
	}// end constructor GetCcdInfoResults0

	public GetCcdInfoResults0(ERROR error) {
		super(error);
		readoutInfo = new ReadoutInfo[readoutModes];
		for (int i = 0; i < readoutModes; i++) {
			readoutInfo[i] = new ReadoutInfo();
		}
	}// end constructor GetCcdInfoResults0

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public CAMERA_TYPE getCameraType() {
		return cameraType;
	}

	public void setCameraType(CAMERA_TYPE cameraType) {
		this.cameraType = cameraType;
	}

	public final void setCameraType(int camera) {
		cameraType = CAMERA_TYPE.getCameraType(camera);
	}// end setCameraType

	/**
	 * Writes all six values into the existing entry at index i. An index outside the array, such
	 * as 20 with the default size, throws ArrayIndexOutOfBoundsException; a null entry left by
	 * replacing the array throws NullPointerException.
	 */
	public final void setReadoutInfo(int i, int mode, int width, int height, double gain, double pixelWidth, double pixelHeight) {
		readoutInfo[i].setMode(mode);
		readoutInfo[i].setWidth(width);
		readoutInfo[i].setHeight(height);
		readoutInfo[i].setGain(gain);
		readoutInfo[i].setPixelWidth(pixelWidth);
		readoutInfo[i].setPixelHeight(pixelHeight);
	}// end setReadoutInfo

	public double getFirmwareVersion() {

		return firmwareVersion;
	}

	public void setFirmwareVersion(double firmwareVersion) {

		this.firmwareVersion = firmwareVersion;
	}

	public String getName() {

		return name;
	}

	public void setName(String name) {

		this.name = name;
	}

	/**
	 * Returns the array itself, so changes the caller makes show up in this object.
	 */
	public ReadoutInfo[] getReadoutInfo() {

		return readoutInfo;
	}

	public void setReadoutInfo(ReadoutInfo[] readoutInfo) {

		this.readoutInfo = readoutInfo;
	}

	public int getReadoutModes() {

		return readoutModes;
	}

	public void setReadoutModes(int readoutModes) {

		this.readoutModes = readoutModes;
	}

}// end class GetCcdInfoResults0
