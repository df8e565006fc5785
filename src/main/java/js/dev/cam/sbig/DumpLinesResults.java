/*
 * Result of a dump-lines request with no fields of its own. It extends Results directly, so only
 * the generic state applies. The ERROR constructor passes its argument up, and the other
 * constructor leaves everything at the defaults.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class DumpLinesResults extends Results implements Serializable {

	/**
	 * The version id comes from the DUMP_LINE_RESULTS constant.
	 */
	private static final long serialVersionUID = SERIAL_VERSION_UID.DUMP_LINE_RESULTS.getSerialVersionUid();
    
    /******************************************************************************************************************************************/
    public DumpLinesResults() {}
    
	/********************************************************************************************************************************/
	public DumpLinesResults(ERROR error) {
		super(error);
	}

	/********************************************************************************************************************************/
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
