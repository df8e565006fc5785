/*
 * Serialized reply to a brightness request that carries nothing beyond the error code in Results.
 * The ERROR constructor sets that code, and the empty one leaves it at the Results default.
 */
package js.dev.cam.web;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class VideoSetBrightnessResults extends Results implements Serializable {

    private static final long serialVersionUID = SERIAL_VERSION_UID.VIDEO_SET_BRIGHTNESS_RESULTS.getSerialVersionUid();   

    // constructors

    public VideoSetBrightnessResults() {
        // nothing
    }
    
    public VideoSetBrightnessResults(final ERROR error) {
        super(error);
    }

    public static final long getSerialVersionUID() {
        return VideoSetBrightnessResults.serialVersionUID;
    }
}
