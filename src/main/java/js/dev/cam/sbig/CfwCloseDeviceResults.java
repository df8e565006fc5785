package js.dev.cam.sbig;

import js.dev.ERROR;
import js.dev.SERIAL_VERSION_UID;

/**
 * CfwCloseDeviceResults.java
 *
 * The CfwCloseDeviceResults structure is used to return results from
 * closing the CFW device.
 */

@SuppressWarnings("serial")
public class CfwCloseDeviceResults 
  extends CfwResults {
	
	/**
	 * Adds nothing to CfwResults. Both constructors only delegate to it.
	 */
	public CfwCloseDeviceResults () {
		super ();
	}
	
	public CfwCloseDeviceResults (ERROR error) {
		super (error);
	}
	
	/**
	 * Keyed to CFW_CLOSE_DEVICE_RESULTS in the shared UID table.
	 */
	private static final long serialVersionUID = SERIAL_VERSION_UID.CFW_CLOSE_DEVICE_RESULTS.getSerialVersionUid();

	public static final long getSerialVersionUID() {
		return serialVersionUID;
	}
}
