/*
 * Carries a temperature status reply on top of the Results base: an enabled flag, a CCD setpoint,
 * a power reading and two thermistor readings. A producer can fill all five at once with the bulk
 * setter or one at a time with the single setters, and readers use the getters. Any field left
 * unset keeps its Java default, false or 0.0, so a reply built only from an ERROR reads as
 * disabled with every reading zero.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class QueryTemperatureStatusResults extends Results implements Serializable {

	/**
	 * The id is taken from a shared constant, not a literal, and must keep the same value between
	 * builds for serialized replies to be readable again.
	 */
	private static final long serialVersionUID = SERIAL_VERSION_UID.QUERY_TEMPERATURE_STATUS_RESULTS.getSerialVersionUid();

	public QueryTemperatureStatusResults() {
		super();
	}

	public QueryTemperatureStatusResults(ERROR error) {
		super(error);
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	private boolean enabled;
	private double ccdSetpoint;
	private double power;
	private double ccdThermistor;
	private double ambientThermistor;
	
	/**
	 * Writes all five fields in a single call, and final stops a subclass from changing it; the
	 * single setters below can later overwrite any one field.
	 */
	public final void setQueryTemperatureStatusResults(boolean enabled, double ccdSetpoint, double power, double ccdThermistor, double ambientThermistor) {
		this.enabled = enabled;
		this.ccdSetpoint = ccdSetpoint;
		this.power = power;
		this.ccdThermistor = ccdThermistor;
		this.ambientThermistor = ambientThermistor;		
	}

	public double getAmbientThermistor() {
		return ambientThermistor;
	}

	public void setAmbientThermistor(double ambientThermistor) {
		this.ambientThermistor = ambientThermistor;
	}

	public double getCcdSetpoint() {
		return ccdSetpoint;
	}

	public void setCcdSetpoint(double ccdSetpoint) {
		this.ccdSetpoint = ccdSetpoint;
	}

	public double getCcdThermistor() {
		return ccdThermistor;
	}

	public void setCcdThermistor(double ccdThermistor) {
		this.ccdThermistor = ccdThermistor;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public double getPower() {
		return power;
	}

	public void setPower(double power) {
		this.power = power;
	}

}
