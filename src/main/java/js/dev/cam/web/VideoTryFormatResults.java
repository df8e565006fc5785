/*
 * Holds the width and height that a device accepted for a tried frame size. They are filled
 * through the setters after the no-argument constructor and stay zero until set. Unlike
 * VideoEnableResults, this class has no constructor that takes an ERROR.
 */
package js.dev.cam.web;

import java.io.Serializable;

import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

/**
 * Frame size that the device accepts for the size tried.
 */
public class VideoTryFormatResults extends Results implements Serializable {

    private static final long serialVersionUID = SERIAL_VERSION_UID.VIDEO_TRY_FORMAT_RESULTS.getSerialVersionUid();
    private int               width;
    private int               height;

    public VideoTryFormatResults() {
    }

    public final int getWidth() {
        return width;
    }

    public final void setWidth(final int width) {
        this.width = width;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(final int height) {
        this.height = height;
    }
}
