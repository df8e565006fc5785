/*
 * Result of ending an exposure, with no fields of its own. It extends Results directly, so it has
 * no Cfw state. The ERROR constructor hands its argument up, and the other leaves the defaults.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class EndExposureResults extends Results implements Serializable {

	/**
	 * The version id comes from the END_EXPOSURE_RESULTS constant.
	 */
	private static final long serialVersionUID = SERIAL_VERSION_UID.END_EXPOSURE_RESULTS.getSerialVersionUid();
	
    /********************************************************************************************************************************/
    public EndExposureResults() {}
    
	/********************************************************************************************************************************/
    public EndExposureResults(ERROR error) {
		super(error);
	}

	/********************************************************************************************************************************/
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
