/*
 * Result of a Cfw firmware version request. It adds no state to CfwResults and reads the version
 * from the inherited cfwResult1 slot, so whatever code fills that slot decides what
 * getFirmwareVersion reports.
 */
package js.dev.cam.sbig;

import js.dev.ERROR;
import js.dev.SERIAL_VERSION_UID;

public class CfwGetFirmwareVersionResults extends CfwResults {

	/**
	 * The version id is read from the CFW_GET_FIRMWARE_VERSION_RESULTS constant rather than
	 * written as a literal.
	 */
	private static final long serialVersionUID = SERIAL_VERSION_UID.CFW_GET_FIRMWARE_VERSION_RESULTS.getSerialVersionUid();

    /********************************************************************************************************************************/
    public CfwGetFirmwareVersionResults() {}
    
	/********************************************************************************************************************************/
	public CfwGetFirmwareVersionResults(ERROR error) {
		// The error goes up through CfwResults to Results, while every Cfw field keeps its
		// default.
		super(error);
	}

    /********************************************************************************************************************************/
	public final static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
    /********************************************************************************************************************************/
	public final long getFirmwareVersion() {
		// The value is whatever setCfwResult1 last stored, or 0 if nothing was stored, because a
		// long field starts at 0.
		return this.getCfwResult1();
	}

}
