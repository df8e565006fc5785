package js.dev.cam;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

/**
 * Image data with its size and exposure start time, or an ERROR passed to the Results base.
 */
public
class GrabImageResults
extends Results
implements Serializable {

/**
 * Taken from the shared SERIAL_VERSION_UID enumeration.
 */
private static final long serialVersionUID =
	SERIAL_VERSION_UID.GRAB_IMAGE_RESULTS.getSerialVersionUid();

/** The array holding the image data. */
private short[][] array = new short[0][0];

/** The image exposure start time. */
private Calendar exposureStartTime = Calendar.getInstance();

/** The height of the image. */
private int height;

/** The width of the image. */
private int width;

/** ctor  */
public
GrabImageResults() { }

/**
 * Ctor
 * @param err The ERROR enueration.
 */
public
GrabImageResults(ERROR err) { super(err); }

/** Gets the @serialVersionUID. */
public final static
long getSerialVersionUID() { return serialVersionUID; }

/**
 * Gets the array holding the image data.
 * @return The array holding the image data.
 */
public final
short[][] getArray() { return array; }

/**
 * Sets the array holding the image data.
 * @param array The array holding the image data.
 */
public
void setArray(short[][] array) { this.array = array; }

/**
 * Gets the exposure start time.
 * @return The exposure start time.
 */
public final
Calendar getExposureStartTime() { return exposureStartTime; }

/**
 * Sets the exposure start time.
 * @param exposureStartTime The exposure start time.
 */
public
void setExposureStartTime(Calendar exposureStartTime) {
  // Stored by reference; a null here makes getExposureStartTimeString throw a
  // NullPointerException.
  this.exposureStartTime = exposureStartTime;
}

/**
 * Gets the image exposure start time string representation.
 * @return The image exposure start time string representation.
 */
public final
String getExposureStartTimeString() {
	// ISO-like local time with milliseconds and no zone suffix, e.g. 2000-01-02T03:04:05.006.
	String pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS";
	// A new formatter on each call, since SimpleDateFormat is not thread-safe; it uses the default
	// time zone, not the Calendar's own.
	SimpleDateFormat formatter = new SimpleDateFormat(pattern);
	return formatter.format(exposureStartTime.getTime());
}

/**
 * Gets the height.
 * @return The height.
 */
public final
int getHeight() { return height; }

/**
 * Sets the height.
 * @param height The height.
 */
public
void setHeight(int height) { this.height = height; }

/**
 * Gets the width.
 * @return The width.
 */
public final
int getWidth() { return width; }

/**
 * Sets the width.
 * @param width The width.
 */
public
void setWidth(int width) { this.width = width; }

}
