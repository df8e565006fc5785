/*
 * Holds the model and com port for opening a Cfw device, as a serializable Params object. The
 * no-argument constructor picks CFWSEL_UNKNOWN and CFWPORT_COM1. The two-argument constructor
 * stores what it is given without checks, so nulls pass through, and either field can be replaced
 * later by its setter.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class CfwOpenDeviceParams extends Params implements Serializable {
    
	private static final long serialVersionUID = SERIAL_VERSION_UID.CFW_OPEN_DEVICE_PARAMS.getSerialVersionUid();
	
	private CFW_MODEL_SELECT cfwModel;
	private CFW_COM_PORT cfwComPort;

	/**
	 * These are the defaults when a caller sets nothing: an unknown model on CFWPORT_COM1.
	 */
	public CfwOpenDeviceParams() {
		this.cfwModel = CFW_MODEL_SELECT.CFWSEL_UNKNOWN;
		this.cfwComPort = CFW_COM_PORT.CFWPORT_COM1;
	}

	/**
	 * Both values are written straight to the fields with no null or range check.
	 */
	public CfwOpenDeviceParams(CFW_MODEL_SELECT cfwModel, CFW_COM_PORT cfwComPort) {
		this.cfwModel = cfwModel;
		this.cfwComPort = cfwComPort;
	}

    /********************************************************************************************************************************/
	public final static long getSerialVersionUID() {
		return serialVersionUID;
	}

    /********************************************************************************************************************************/
	public final CFW_COM_PORT getCfwComPort() {
		return cfwComPort;
	}

	/**
	 * Replaces the port with no check, so null is accepted.
	 */
	public void setCfwComPort(CFW_COM_PORT cfwComPort) {
		this.cfwComPort = cfwComPort;
	}

    /********************************************************************************************************************************/
	public final CFW_MODEL_SELECT getCfwModel() {
		return cfwModel;
	}

	public void setCfwModel(CFW_MODEL_SELECT cfwModel) {
		this.cfwModel = cfwModel;
	}

}
