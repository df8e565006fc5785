package js.dev.cam;

import java.io.Serializable;
import java.util.Calendar;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

/**
 * Exposure start time, or an ERROR passed to the Results base.
 */
public
class ExposureStartTimeResults
extends Results
implements Serializable {

private static final long serialVersionUID =
	SERIAL_VERSION_UID.EXPOSURE_START_TIME_RESULTS.getSerialVersionUid();

/**
 * Stays null after the ERROR constructor, so a caller must check for an error before reading it.
 */
private Calendar calendar;

/** ctor */
public
ExposureStartTimeResults() { calendar = Calendar.getInstance(); }

/**
* Ctor
* @param exposureStartTime The starting time of an exposure.
*/
public
ExposureStartTimeResults(Calendar exposureStartTime) {
  // The caller's Calendar is kept by reference, so later changes to it show through this result.
  this.calendar = exposureStartTime;
}

/**
 * Ctor
 * @param err The ERROR enueration.
 */
public
ExposureStartTimeResults(ERROR err) { super(err); }

/** Gets the @serialVersionUID. */
public final static
long getSerialVersionUID() { return serialVersionUID; }

/**
 * Gets the Calendar object, containing the exposure starting time.
 * @return The Calendar object, containing the exposure starting time.
 */
public final
Calendar getExposureStartTime() { return calendar; }

/**
 * Sets the Calendar object, containing the exposure starting time.
 * @param exposureStartTime The Calendar object, containing the exposure starting time.
 */
public
void setExposureStartTime(Calendar exposureStartTime) {
  // Stored by reference as in the constructor; null is accepted.
  this.calendar = exposureStartTime;
}

}
