/*
 * Result type for a Cfw query. It has no fields of its own, so what the query reports is held in
 * the inherited CfwResults fields. The ERROR constructor passes its argument up the chain.
 */
package js.dev.cam.sbig;

import js.dev.ERROR;
import js.dev.SERIAL_VERSION_UID;

public class CfwQueryResults extends CfwResults {

	/**
	 * The version id comes from the CFW_QUERY_RESULTS constant.
	 */
	private static final long serialVersionUID = SERIAL_VERSION_UID.CFW_QUERY_RESULTS.getSerialVersionUid();
	
    /********************************************************************************************************************************/
    public CfwQueryResults() {}
    
	/********************************************************************************************************************************/
	public CfwQueryResults(ERROR error) {
		super(error);
	}

    /********************************************************************************************************************************/
	public final static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
