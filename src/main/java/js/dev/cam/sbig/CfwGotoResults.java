/*
 * Result type for a Cfw goto request. It adds no fields, so the outcome lives in the CfwResults
 * fields it inherits. The no-argument constructor leaves them at their defaults, and the other
 * constructor also hands an ERROR up to Results.
 */
package js.dev.cam.sbig;

import js.dev.ERROR;
import js.dev.SERIAL_VERSION_UID;

public class CfwGotoResults extends CfwResults {

	/**
	 * The version id comes from the CFW_GOTO_RESULTS constant.
	 */
	private static final long serialVersionUID = SERIAL_VERSION_UID.CFW_GOTO_RESULTS.getSerialVersionUid();

    /********************************************************************************************************************************/
    public CfwGotoResults() {}
    
	/********************************************************************************************************************************/
	public CfwGotoResults(ERROR error) {
		super(error);
	}

    /********************************************************************************************************************************/
	public final static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
