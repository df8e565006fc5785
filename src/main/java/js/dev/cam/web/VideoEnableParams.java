/*
 * Carries the width and height for a request to switch video on. Both are set once in the
 * constructor, have no setters and are not range-checked, so a zero or negative size is passed on
 * as given.
 */
package js.dev.cam.web;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

/**
 * Request to enable video at the given frame size.
 */
public class VideoEnableParams extends Params implements Serializable {

    private static final long serialVersionUID = SERIAL_VERSION_UID.VIDEO_ENABLE_PARAMS.getSerialVersionUid();
    private int               width;
    private int               height;

    public VideoEnableParams(final int width, final int height) {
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
