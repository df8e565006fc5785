/*
 * Carries the single input of a Cfw init request, the model to use, as a serializable Params
 * object. The model starts as CFWSEL_UNKNOWN and changes only through setCfwModel.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class CfwInitParams extends Params implements Serializable {

	/**
	 * The version id is read from the CFW_INIT_PARAMS constant rather than written as a literal.
	 */
	private static final long serialVersionUID = SERIAL_VERSION_UID.CFW_INIT_PARAMS.getSerialVersionUid();
	
	/********************************************************************************************************************************/
	private CFW_MODEL_SELECT cfwModel = CFW_MODEL_SELECT.CFWSEL_UNKNOWN;
	
    /********************************************************************************************************************************/
	public final static long getSerialVersionUID() {
		return serialVersionUID;
	}

    /********************************************************************************************************************************/
	public final CFW_MODEL_SELECT getCfwModel() {
		return cfwModel;
	}

	/**
	 * Any value is stored unchecked, null included.
	 */
	public void setCfwModel(CFW_MODEL_SELECT cfwModel) {
		this.cfwModel = cfwModel;
	}

}
