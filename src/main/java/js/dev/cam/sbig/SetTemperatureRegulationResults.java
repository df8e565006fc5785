/*
 * Result of a temperature regulation request with no fields of its own; the outcome is carried by
 * the Results base through the ERROR constructor.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class SetTemperatureRegulationResults extends Results implements Serializable {

	private static final long serialVersionUID = SERIAL_VERSION_UID.SET_TEMPERATURE_REGULATION_RESULTS.getSerialVersionUid();

	public SetTemperatureRegulationResults() {
		super();
	}

	public SetTemperatureRegulationResults(ERROR error) {
		super(error);
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
