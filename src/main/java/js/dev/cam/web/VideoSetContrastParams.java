/*
 * Holds the contrast value sent to the camera server as a serialized request. The value is stored
 * unchecked, so any int passes through to the receiver.
 */
package js.dev.cam.web;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class VideoSetContrastParams extends Params implements Serializable {

    /**
     * The value is taken from the shared UID table, and a mismatch with the reader breaks
     * deserialization.
     */
    private static final long serialVersionUID = SERIAL_VERSION_UID.VIDEO_SET_CONTRAST_PARAMS.getSerialVersionUid();
    private int               contrast;

    // constructors

    public VideoSetContrastParams() {
        // nothing
    }

    public VideoSetContrastParams(final int contrast) {
        this.contrast = contrast;
    }

    public static final long getSerialVersionUID() {
        return VideoSetContrastParams.serialVersionUID;
    }
    
    public final int getContrast() {
        return contrast;
    }

    public final void setContrast(final int contrast) {
        this.contrast = contrast;
    }

}
