/*
 * Holds the two inputs of a Cfw goto request, a model and a target position, as a serializable
 * Params object. Both start as their UNKNOWN constants, so a caller that sets neither sends
 * unknown values rather than nulls.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class CfwGotoParams extends Params implements Serializable {

	/**
	 * The version id is read from the CFW_GOTO_PARAMS constant.
	 */
	private static final long serialVersionUID = SERIAL_VERSION_UID.CFW_GOTO_PARAMS.getSerialVersionUid();
	
	/**
	 * Starts as CFWSEL_UNKNOWN, and setCfwModel stores any argument unchecked, null included.
	 */
	private CFW_MODEL_SELECT cfwModel = CFW_MODEL_SELECT.CFWSEL_UNKNOWN;
	/**
	 * Starts as CFWP_UNKNOWN until setCfwPosition replaces it.
	 */
	private CFW_POSITION cfwPosition = CFW_POSITION.CFWP_UNKNOWN;

    /********************************************************************************************************************************/
	public final static long getSerialVersionUID() {
		return serialVersionUID;
	}

    /********************************************************************************************************************************/
	public final CFW_MODEL_SELECT getCfwModel() {
		return cfwModel;
	}

	public void setCfwModel(CFW_MODEL_SELECT cfwModel) {
		this.cfwModel = cfwModel;
	}

    /********************************************************************************************************************************/
	public final CFW_POSITION getCfwPosition() {
		return cfwPosition;
	}

	public void setCfwPosition(CFW_POSITION cfwPosition) {
		this.cfwPosition = cfwPosition;
	}

}
