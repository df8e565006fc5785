/*
 * Holds the brightness value sent to the camera server as a serialized request. The no-argument
 * constructor leaves it at 0, and any int, negatives included, is stored unchecked.
 */
package js.dev.cam.web;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class VideoSetBrightnessParams extends Params implements Serializable {

    /**
     * The value must match on the reading side, or the object cannot be deserialized.
     */
    private static final long serialVersionUID = SERIAL_VERSION_UID.VIDEO_SET_BRIGHTNESS_PARAMS.getSerialVersionUid();
    private int               brightness;

    // constructors

    public VideoSetBrightnessParams() {
        // nothing
    }

    public VideoSetBrightnessParams(final int brightness) {
        this.brightness = brightness;
    }
    
    public static final long getSerialVersionUID() {
        return VideoSetBrightnessParams.serialVersionUID;
    }
    
    public final int getBrightness() {
        return brightness;
    }

    public final void setBrightness(final int brightness) {
        this.brightness = brightness;
    }
}
