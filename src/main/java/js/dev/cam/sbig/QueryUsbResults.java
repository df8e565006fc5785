/*
 * Holds the reply to a USB query: a count of cameras found and a fixed table of four QueryUsbInfo
 * slots. Both constructors put a fresh QueryUsbInfo in every slot, so the indexed setter that
 * takes raw values can write into any slot right away.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class QueryUsbResults extends Results implements Serializable {

	private static final long serialVersionUID = SERIAL_VERSION_UID.QUERY_USB_RESULTS.getSerialVersionUid();

	public QueryUsbResults() {
		super();
		// Each slot has to be filled here because setQueryUsbInfo(int, boolean, int, String,
		// String) calls setters on the existing element, which would throw NullPointerException on
		// an empty slot.
		queryUsbInfo[0] = new QueryUsbInfo();
		queryUsbInfo[1] = new QueryUsbInfo();
		queryUsbInfo[2] = new QueryUsbInfo();
		queryUsbInfo[3] = new QueryUsbInfo();
	}

	public QueryUsbResults(ERROR error) {
		super(error);
		queryUsbInfo[0] = new QueryUsbInfo();
		queryUsbInfo[1] = new QueryUsbInfo();
		queryUsbInfo[2] = new QueryUsbInfo();
		queryUsbInfo[3] = new QueryUsbInfo();
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	private int camerasFound;

	/**
	 * Holds exactly four entries, so any index outside 0 to 3 throws
	 * ArrayIndexOutOfBoundsException; the getter hands back this same array and the array setter
	 * stores the caller's array, neither making a copy.
	 */
	private QueryUsbInfo queryUsbInfo[] = new QueryUsbInfo[4];

	public int getCamerasFound() {
		return camerasFound;
	}

	public void setCamerasFound(int camerasFound) {
		this.camerasFound = camerasFound;
	}

	public QueryUsbInfo[] getQueryUsbInfo() {
		return queryUsbInfo;
	}

	public final QueryUsbInfo getQueryUsbInfo(int index) {
		return queryUsbInfo[index];
	}

	public void setQueryUsbInfo(QueryUsbInfo[] queryUsbInfo) {
		this.queryUsbInfo = queryUsbInfo;
	}

	/**
	 * Turns the raw cameraType int into an enum through CAMERA_TYPE.getCameraType and then updates
	 * the slot in place rather than replacing it.
	 */
	public final void setQueryUsbInfo(int index, boolean cameraFound, int cameraType, String name, String serialNumber) {
		queryUsbInfo[index].setCameraFound(cameraFound);
		queryUsbInfo[index].setCameraType(CAMERA_TYPE.getCameraType(cameraType));
		queryUsbInfo[index].setName(name);
		queryUsbInfo[index].setSerialNumber(serialNumber);
	}

	public final void setQueryUsbInfo(int index, QueryUsbInfo qusbi) {
		queryUsbInfo[index] = qusbi;
	}

}
