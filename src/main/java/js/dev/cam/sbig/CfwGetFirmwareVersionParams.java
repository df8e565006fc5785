package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

/**
 * CfwGetFirmwareVersionParams.java
 *
 * The CfwGetFirmwareVersionParams structure is used to specify parameters for
 * getting the CFW firmware version.
 * 
 * fields
 *   cfwModel   (CFW_MODEL_SELECT enum) - Specifies CFW_MODEL_SELECT enumerated type.
 *           CFWSEL_CFW2   (1)
 *           CFWSEL_CFW5   (2)
 *           CFWSEL_CFW8   (3)
 *           CFWSEL_CFWL   (4)
 *           CFWSEL_CFW402 (5)
 *           CFW_SEL_CFW6A (7)
 *           CFWSEL_CFW10 (8)
 *           CFWSEL_CFW10_SERIAL (9)
 *           CFWSEL_CFW9 (10)
 *           CFWSEL_CFWL8 (11)
 *           CFWSEL_CFWL8G (12)
 */

@SuppressWarnings("serial")
public class CfwGetFirmwareVersionParams 
  extends Params implements Serializable {

	/**
	 * The model starts as CFWSEL_UNKNOWN, which is not among the models listed above. Set it
	 * before use.
	 */
	private CFW_MODEL_SELECT cfwModel = CFW_MODEL_SELECT.CFWSEL_UNKNOWN;
	
	
	/**
	 * The only constructor. The model must be supplied afterwards through setCfwModel.
	 */
	public CfwGetFirmwareVersionParams() {
		super();
	}
	
	private static final long serialVersionUID = SERIAL_VERSION_UID.CFW_GET_FIRMWARE_VERSION_PARAMS.getSerialVersionUid();

	public static final long getSerialVersionUID() {
		return serialVersionUID;
	}

	public final CFW_MODEL_SELECT getCfwModel() {
		return cfwModel;
	}


	/**
	 * Stores the value as given. Null, CFWSEL_AUTO and CFWSEL_UNKNOWN are not rejected here.
	 */
	public void setCfwModel(CFW_MODEL_SELECT cfwModel) {
		this.cfwModel = cfwModel;
	}

}
