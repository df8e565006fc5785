package js.dev.cam.web;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

/**
 * Request to grab one frame of width x height into the array, laid out as [height][width].
 */
public class VideoGrabParams extends Params implements Serializable {

    private static final long serialVersionUID = SERIAL_VERSION_UID.VIDEO_GRAB_PARAMS.getSerialVersionUid();
    private int               width;
    private int               height;
    private short[][]         array;

    /**
     * The array is stored as given, not copied, so sender and receiver share it. Its size is not
     * checked against width and height.
     */
    public VideoGrabParams(final int width, final int height, final short[][] array) {
        this.width = width;
        this.height = height;
        this.array = array;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final short[][] getArray() {
        return array;
    }
}
