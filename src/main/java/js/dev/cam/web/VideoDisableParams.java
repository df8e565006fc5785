package js.dev.cam.web;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

/**
 * Data structure used by JWebCam for the videoDisable method's parameters
 */
public class VideoDisableParams extends Params implements Serializable {
	/**
	 * For serialization
	 */
	private static final long serialVersionUID = SERIAL_VERSION_UID.VIDEO_DISABLE_PARAMS.getSerialVersionUid();

	/**
	 * Get serialVersionUID
	 * 
	 * @return long The serialVersionUID
	 */
	public static final long getSerialVersionUID() {
		// The value comes from the shared SERIAL_VERSION_UID enum, so serialization compatibility
		// is managed there and not in this class.
		return serialVersionUID;
	}
}
