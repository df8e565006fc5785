package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

/**
 * CfwCloseDeviceParams.java
 *
 * The CfwCloseDeviceParams structure is used to specify parameters for
 * closing the CFW device.
 * 
 * fields
 *   cfwModel (CFW_MODEL_SELECT enum) - Specifies CFW_MODEL_SELECT enumerated type.
 *           CFWSEL_CFW2
 *           CFWSEL_CFW5
 *           CFWSEL_CFW8
 *           CFWSEL_CFWL
 *           CFWSEL_CFW402
 *           CFW_SEL_CFW6A
 *           CFWSEL_CFW10
 *           CFWSEL_CFW10_SERIAL
 *           CFWSEL_CFW9
 *           CFWSEL_CFWL8
 *           CFWSEL_CFWL8G
 *           
 *   cfwComPort (CFW_COM_PORT enum) - Specifies CFW_COM_PORT enumerated type.
 *           CFWPORT_COM0
 *           CFWPORT_COM1
 *           CFWPORT_COM2
 *           CFWPORT_COM3
 */

@SuppressWarnings("serial")
public class CfwCloseDeviceParams 
  extends Params implements Serializable {

	/**
	 * Starts as CFWSEL_UNKNOWN, so callers must set a real model before the close request is used.
	 */
	private CFW_MODEL_SELECT cfwModel = CFW_MODEL_SELECT.CFWSEL_UNKNOWN;
	/**
	 * The port defaults to COM1, not COM0.
	 */
	private CFW_COM_PORT cfwComPort = CFW_COM_PORT.CFWPORT_COM1;

	
	/**
	 * Fields keep their initializers: an unknown model and the COM1 port.
	 */
	public CfwCloseDeviceParams() {
		super();
	}
	
	private static final long serialVersionUID = SERIAL_VERSION_UID.CFW_CLOSE_DEVICE_PARAMS.getSerialVersionUid();

	public static final long getSerialVersionUID() {
		return serialVersionUID;
	}

	public final CFW_COM_PORT getCfwComPort() {
		return cfwComPort;
	}


	/**
	 * Accepts any value, null included, without checking it.
	 */
	public void setCfwComPort(CFW_COM_PORT cfwComPort) {
		this.cfwComPort = cfwComPort;
	}


	public final CFW_MODEL_SELECT getCfwModel() {
		return cfwModel;
	}


	/**
	 * Accepts any value, null included. CFWSEL_AUTO and CFWSEL_UNKNOWN are not excluded here.
	 */
	public void setCfwModel(CFW_MODEL_SELECT cfwModel) {
		this.cfwModel = cfwModel;
	}


}
