/*
 * Holds the gain value sent to the camera server as a serialized request. The no-argument
 * constructor leaves it at 0 until setGain fills it.
 */
package js.dev.cam.web;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class VideoSetGainParams extends Params implements Serializable {

    /**
     * The reader must use the same UID, or deserialization fails.
     */
    private static final long serialVersionUID = SERIAL_VERSION_UID.VIDEO_SET_GAIN_PARAMS.getSerialVersionUid();
    private int               gain;

    // constructors

    public VideoSetGainParams() {
        // nothing
    }

    public VideoSetGainParams(final int gain) {
        this.gain = gain;
    }
    
    public static final long getSerialVersionUID() {
        return VideoSetGainParams.serialVersionUID;
    }
    
    public final int getGain() {
        return gain;
    }

    public final void setGain(final int gain) {
        this.gain = gain;
    }

}
