/*
 * Result type for opening a Cfw device. It has no fields of its own, so everything it reports sits
 * in the inherited CfwResults fields. The ERROR constructor hands its argument to the parent
 * chain.
 */
package js.dev.cam.sbig;

import js.dev.ERROR;
import js.dev.SERIAL_VERSION_UID;

public class CfwOpenDeviceResults extends CfwResults {

	/**
	 * The version id comes from the CFW_OPEN_DEVICE_RESULTS constant.
	 */
	private static final long serialVersionUID = SERIAL_VERSION_UID.CFW_OPEN_DEVICE_RESULTS.getSerialVersionUid();

    /********************************************************************************************************************************/
    public CfwOpenDeviceResults() {}
    
	/********************************************************************************************************************************/
	public CfwOpenDeviceResults(ERROR error) {
		super(error);
	}

    /********************************************************************************************************************************/
	public final static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
