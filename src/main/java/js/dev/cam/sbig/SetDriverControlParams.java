/*
 * Names a driver control parameter and the long value to give it, starting from DCP_VDD_OPTIMIZED
 * with a value of 0.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class SetDriverControlParams extends Params implements Serializable {

	private static final long serialVersionUID = SERIAL_VERSION_UID.SET_DRIVER_CONTROL_PARAMS.getSerialVersionUid();

	public SetDriverControlParams() {
		super();
		controlParameter = DRIVER_CONTROL_PARAM.DCP_VDD_OPTIMIZED;
	}

	/**
	 * These shortcuts store 1 or 0 and overwrite whatever setControlValue stored before.
	 */
	public final void setControlValueToTrue() {
		controlValue = 1;
	}

	public final void setControlValueToFalse() {
		controlValue = 0;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	private DRIVER_CONTROL_PARAM controlParameter;

	/**
	 * Starts at the Java default 0, the same value setControlValueToFalse stores.
	 */
	private long controlValue;

	public DRIVER_CONTROL_PARAM getControlParameter() {
		return controlParameter;
	}

	public void setControlParameter(DRIVER_CONTROL_PARAM controlParameter) {
		this.controlParameter = controlParameter;
	}

	public long getControlValue() {
		return controlValue;
	}

	public void setControlValue(long controlValue) {
		this.controlValue = controlValue;
	}

}
