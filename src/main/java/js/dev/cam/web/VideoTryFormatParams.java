/*
 * Carries a width and height to be tried as a frame size. Both are fixed at construction, with no
 * setters and no range checks. The size the device accepts is returned in a separate results type
 * that has setters.
 */
package js.dev.cam.web;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

/**
 * Request to try a frame size on the device.
 */
public class VideoTryFormatParams extends Params implements Serializable {

    private static final long serialVersionUID = SERIAL_VERSION_UID.VIDEO_TRY_FORMAT_PARAMS.getSerialVersionUid();
    private int               width;
    private int               height;

    public VideoTryFormatParams(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }
}
