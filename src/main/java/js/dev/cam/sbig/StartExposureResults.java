/*
 * Result of starting an exposure with no fields of its own; the outcome is carried by the Results
 * base through the ERROR constructor.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class StartExposureResults extends Results implements Serializable {

	private static final long serialVersionUID = SERIAL_VERSION_UID.START_EXPOSURE_RESULTS.getSerialVersionUid();

	public StartExposureResults() {
		super();
	}

	public StartExposureResults(ERROR error) {
		super(error);
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
