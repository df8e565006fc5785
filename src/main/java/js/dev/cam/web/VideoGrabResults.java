/*
 * Carries one grabbed frame back from the camera server: the error code held by Results, the
 * frame's width and height, the pixels as a short[][], and the exposure start time. The client
 * reads these values to name, size and fill a FITS file.
 */
package js.dev.cam.web;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class VideoGrabResults extends Results implements Serializable {

    /**
     * The UID comes from the shared SERIAL_VERSION_UID table, so both ends must load the same
     * value or deserialization fails with InvalidClassException.
     */
    private static final long serialVersionUID = SERIAL_VERSION_UID.VIDEO_GRAB_RESULTS.getSerialVersionUid();   
    private int                height;
    private int                width;
    /**
     * Starts as an empty 0 by 0 array, so getArray returns non-null until setArray replaces it.
     */
    private short[][]          array              = new short[0][0];
    /**
     * Defaults to the moment the object was constructed.
     */
    private Calendar           exposureStartTime  = Calendar.getInstance();

    // constructors

    public VideoGrabResults() {
        // nothing
    }
    
    public VideoGrabResults(final ERROR error) {
        super(error);
    }

    public static final long getSerialVersionUID() {
        return VideoGrabResults.serialVersionUID;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(final int height) {
        this.height = height;
    }

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final short[][] getArray() {
        return array;
    }

    public final void setArray(final short[][] array) {
        this.array = array;
    }

    public final Calendar getExposureStartTime() {
        return exposureStartTime;
    }

    public final void setExposureStartTime(final Calendar exposureStartTime) {
        this.exposureStartTime = exposureStartTime;
    }

    /**
     * Builds a new formatter on each call and renders the time in the default time zone as
     * year-month-day, a literal T, then hours:minutes:seconds.milliseconds.
     */
    public final String getExposureStartTimeString() {
        String pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS";
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(exposureStartTime.getTime());       
    }
}
