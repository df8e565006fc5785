/*
 * Answers whether an exposure has finished, along with any error handed to the Results parent.
 * exposureComplete is false by default, so a result built only from an error reports the exposure
 * as not complete.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class IsExposureCompleteResults extends Results implements Serializable {

	private static final long serialVersionUID = SERIAL_VERSION_UID.IS_EXPOSURE_COMPLETE_RESULTS.getSerialVersionUid();
	private boolean exposureComplete;

	public IsExposureCompleteResults() {

	}// end constructor

	public IsExposureCompleteResults(ERROR error) {
		super(error);
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public boolean isExposureComplete() {

		return exposureComplete;
	}

	public void setExposureComplete(boolean exposureComplete) {

		this.exposureComplete = exposureComplete;
	}

}// end class IsExposureCompleteResults
