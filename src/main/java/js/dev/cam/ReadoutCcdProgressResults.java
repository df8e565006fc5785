package js.dev.cam;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

/**
 * Progress report of a CCD readout, carrying either a progress count or an ERROR passed to the
 * Results base.
 */
public
class ReadoutCcdProgressResults
extends Results
implements Serializable {

/**
 * Taken from the shared SERIAL_VERSION_UID enumeration so every serializable result class keeps a
 * distinct, centrally kept id.
 */
private static final long serialVersionUID =
	SERIAL_VERSION_UID.READOUT_CCD_PROGRESS_RESULTS.getSerialVersionUid();

/** The @progress */
private long progress = 0;

/** ctor  */
public
ReadoutCcdProgressResults() { }

/**
 * Ctor
 *
 * @param progress The progress of a readout.
 */
public
ReadoutCcdProgressResults(long progress) { setProgress(progress); }

/**
 * Ctor
 *
 * @param err The ERROR enueration.
 */
public
ReadoutCcdProgressResults(ERROR err) { super(err); }

/** Gets the @serialVersionUID. */
public final static
long getSerialVersionUID() { return serialVersionUID; }

/**
 * Gets the @progress.
 *
 * @return The @progress
 */
public final
long getProgress() { return progress; }

/**
 * Sets the @progress.
 * @param progress The @progress to set.
 */
public
void setProgress(long progress) { this.progress = progress; }

}
