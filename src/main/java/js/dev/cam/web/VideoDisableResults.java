package js.dev.cam.web;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

/**
 * Data structure used by JWebCam for the videoDisable method's results
 */
public class VideoDisableResults extends Results implements Serializable {
	/**
	 * For serialization
	 */
	private static final long serialVersionUID = SERIAL_VERSION_UID.VIDEO_DISABLE_RESULTS.getSerialVersionUid();

	/**
	 * Default constructor
	 */
	public VideoDisableResults() {
	}

	/**
	 * General constructor
	 * <p>
	 * 
	 * @param error
	 *            The error code to set
	 */
	public VideoDisableResults(ERROR error) {
		// Results built this way carry only the error code. The superclass is the only place the
		// code is stored.
		super(error);
	}

	/**
	 * Get serialVersionUID
	 * 
	 * @return long The serialVersionUID
	 */
	public static final long getSerialVersionUID() {
		// The value comes from the shared SERIAL_VERSION_UID enum, so changing that entry breaks
		// compatibility with data serialized earlier.
		return serialVersionUID;
	}
}
