/*
 * Reply to a saturation request that carries nothing but the inherited error code. The ERROR
 * constructor sets that code, and the empty constructor leaves it at the Results default.
 */
package js.dev.cam.web;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class VideoSetSaturationResults extends Results implements Serializable {

    private static final long serialVersionUID = SERIAL_VERSION_UID.VIDEO_SET_SATURATION_RESULTS.getSerialVersionUid();   

    // constructors

    public VideoSetSaturationResults() {
        // nothing
    }
    
    public VideoSetSaturationResults(final ERROR error) {
        super(error);
    }
    
    public static final long getSerialVersionUID() {
        return VideoSetSaturationResults.serialVersionUID;
    }
}
