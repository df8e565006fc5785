package js.dev.cam.web;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

/**
 * Data structure used by JWebCam for the videoEnable method's results
 */
public class VideoEnableResults extends Results implements Serializable {

	private static final long serialVersionUID = SERIAL_VERSION_UID.VIDEO_ENABLE_RESULTS.getSerialVersionUid();

	/**
	 * No fields of its own; success or failure lies only in the error held by Results.
	 */
	public VideoEnableResults() {
	}

	public VideoEnableResults(ERROR error) {
		super(error);
	}
}
