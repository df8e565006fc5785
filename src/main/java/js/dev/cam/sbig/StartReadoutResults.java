/*
 * Result of starting a readout with no fields of its own; the outcome is carried by the Results
 * base through the ERROR constructor.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class StartReadoutResults extends Results implements Serializable {

	private static final long serialVersionUID = SERIAL_VERSION_UID.START_READOUT_RESULTS.getSerialVersionUid();

	public StartReadoutResults() {
		super();
	}

	public StartReadoutResults(ERROR error) {
		super(error);
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
