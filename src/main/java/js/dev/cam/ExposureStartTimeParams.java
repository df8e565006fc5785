/*
 * Params subtype that adds no fields of its own and carries only a serial version UID.
 */
package js.dev.cam;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public
class ExposureStartTimeParams
extends Params
implements Serializable {

/**
 * Taken from the shared SERIAL_VERSION_UID enumeration rather than written as a literal.
 */
private static final long serialVersionUID =
	SERIAL_VERSION_UID.EXPOSURE_START_TIME_PARAMS.getSerialVersionUid();

/** Gets the @serialVersionUID. */
public final static
long getSerialVersionUID() { return serialVersionUID; }

}
