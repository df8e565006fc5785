/*
 * Request to set temperature regulation, holding a regulation mode and a CCD setpoint. Every
 * constructor goes through the public setters, so a subclass that overrides one also changes what
 * construction stores.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class SetTemperatureRegulationParams extends Params implements Serializable {

	private static final long serialVersionUID = SERIAL_VERSION_UID.SET_TEMPERATURE_REGULATION_PARAMS.getSerialVersionUid();

	public SetTemperatureRegulationParams() {
		super();
		// The no-arg form turns regulation on with a 0.0 setpoint; the one-argument form keeps
		// REGULATION_ON and takes only the setpoint.
		this.setRegulation(TEMPERATURE_REGULATION.REGULATION_ON);
		this.setCcdSetpoint(0.0);
	}

	public SetTemperatureRegulationParams(double temperature) {
		super();
		this.setRegulation(TEMPERATURE_REGULATION.REGULATION_ON);
		this.setCcdSetpoint(temperature);
	}

	/**
	 * Accepts any mode, including REGULATION_OFF, along with the setpoint, and passes both through
	 * unchanged.
	 */
	public SetTemperatureRegulationParams(TEMPERATURE_REGULATION temperatureRegulation, double temperature) {
		super();
		this.setRegulation(temperatureRegulation);
		this.setCcdSetpoint(temperature);
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
	private double ccdSetpoint;
	private TEMPERATURE_REGULATION regulation;

	public double getCcdSetpoint() {
		return ccdSetpoint;
	}

	public void setCcdSetpoint(double ccdSetpoint) {
		this.ccdSetpoint = ccdSetpoint;
	}

	public TEMPERATURE_REGULATION getRegulation() {
		return regulation;
	}

	public void setRegulation(TEMPERATURE_REGULATION regulation) {
		this.regulation = regulation;
	}

}
