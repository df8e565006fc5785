/*
 * Result of a close-driver request with no fields of its own. It extends Results directly rather
 * than CfwResults, so it has no Cfw state. One constructor leaves Results in its no-argument form,
 * and the other passes an ERROR up.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class CloseDriverResults extends Results implements Serializable {

	/**
	 * The version id comes from the CLOSE_DRIVER_RESULTS constant.
	 */
	private static final long serialVersionUID = SERIAL_VERSION_UID.CLOSE_DRIVER_RESULTS.getSerialVersionUid();

    /********************************************************************************************************************************/
    public CloseDriverResults() {}
	
    /********************************************************************************************************************************/
	public CloseDriverResults(ERROR error) {
		super(error);
	}

    /********************************************************************************************************************************/
	public final static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
}
