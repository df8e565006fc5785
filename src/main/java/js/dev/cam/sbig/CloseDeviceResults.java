/*
 * Result of a close-device request with no fields of its own. It extends Results directly rather
 * than CfwResults, so it has no Cfw state. One constructor leaves Results in its no-argument form,
 * and the other passes an ERROR up.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class CloseDeviceResults extends Results implements Serializable {

	
	/**
	 * The version id comes from the CLOSE_DEVICE_RESULTS constant.
	 */
	private static final long serialVersionUID = SERIAL_VERSION_UID.CLOSE_DEVICE_RESULTS.getSerialVersionUid();

    /********************************************************************************************************************************/
    public CloseDeviceResults() {}
	
    /********************************************************************************************************************************/
	public CloseDeviceResults(ERROR error) {
		super(error);
	}

    /********************************************************************************************************************************/
	public final static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
