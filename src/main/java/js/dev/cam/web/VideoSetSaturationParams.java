/*
 * Holds the saturation value sent to the camera server as a serialized request. The no-argument
 * constructor leaves it at 0, and any int is stored without a range check.
 */
package js.dev.cam.web;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class VideoSetSaturationParams extends Params implements Serializable {

    /**
     * The value must equal the reader's UID, or the object cannot be read back.
     */
    private static final long serialVersionUID = SERIAL_VERSION_UID.VIDEO_SET_SATURATION_PARAMS.getSerialVersionUid();
    private int               saturation;

    // constructors

    public VideoSetSaturationParams() {
        // nothing
    }

    public VideoSetSaturationParams(final int saturation) {
        this.saturation = saturation;
    }
    
    public static final long getSerialVersionUID() {
        return VideoSetSaturationParams.serialVersionUID;
    }
    
    public final int getSaturation() {
        return saturation;
    }

    public final void setSaturation(final int saturation) {
        this.saturation = saturation;
    }

}
