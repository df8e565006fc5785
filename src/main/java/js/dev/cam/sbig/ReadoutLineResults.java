/*
 * Result of a line readout with no fields of its own; success or failure travels in the Results
 * base, set through the ERROR constructor.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class ReadoutLineResults extends Results implements Serializable {

	private static final long serialVersionUID = SERIAL_VERSION_UID.READOUT_LINE_RESULTS.getSerialVersionUid();

	public ReadoutLineResults() {
		super();
	}

	public ReadoutLineResults(ERROR error) {
		super(error);
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
