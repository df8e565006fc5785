/*
 * Result type for a Cfw init request. It has no fields of its own and relies on the model,
 * position, status, error and two long slots inherited from CfwResults. The ERROR constructor
 * passes its argument up the chain.
 */
package js.dev.cam.sbig;

import js.dev.ERROR;
import js.dev.SERIAL_VERSION_UID;

public class CfwInitResults extends CfwResults {

	/**
	 * The version id comes from the CFW_INIT_RESULTS constant.
	 */
	private static final long serialVersionUID = SERIAL_VERSION_UID.CFW_INIT_RESULTS.getSerialVersionUid();

    /********************************************************************************************************************************/
    public CfwInitResults() {}
    
	/********************************************************************************************************************************/
	public CfwInitResults(ERROR error) {
		super(error);
	}

    /********************************************************************************************************************************/
	public final static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
