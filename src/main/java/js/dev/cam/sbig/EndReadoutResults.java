/*
 * Result of ending a readout, with no fields of its own. It extends Results directly, so only the
 * generic state applies. The ERROR constructor passes its argument up the chain.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class EndReadoutResults extends Results implements Serializable {

	/**
	 * The version id comes from the END_READOUT_RESULTS constant.
	 */
	private static final long serialVersionUID = SERIAL_VERSION_UID.END_READOUT_RESULTS.getSerialVersionUid();
	
	/********************************************************************************************************************************/
	public EndReadoutResults() {}

    /********************************************************************************************************************************/
	public EndReadoutResults(ERROR error) {
		super(error);
	}

	/********************************************************************************************************************************/
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
