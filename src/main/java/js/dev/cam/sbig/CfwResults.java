/*
 * Base result for the Cfw result classes here, layered on the generic Results. It holds model,
 * position, status and error as enums, plus two raw long results. Each enum field has an object
 * setter and an int setter, and the int form maps a raw number through that enum's own lookup so
 * numeric values can be stored directly. Subclasses add only constructors and, for the firmware
 * version, a named reader of cfwResult1.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class CfwResults extends Results implements Serializable {

	private static final long serialVersionUID = SERIAL_VERSION_UID.CFW_RESULTS.getSerialVersionUid();
	/**
	 * Fields start at UNKNOWN or CFWE_NONE, so a result built by either constructor reads as no
	 * Cfw error until setCfwError is called.
	 */
	private CFW_MODEL_SELECT cfwModel = CFW_MODEL_SELECT.CFWSEL_UNKNOWN;
	private CFW_POSITION cfwPosition = CFW_POSITION.CFWP_UNKNOWN;
	private CFW_STATUS cfwStatus = CFW_STATUS.CFWS_UNKNOWN;
	private CFW_ERROR cfwError = CFW_ERROR.CFWE_NONE;
	/**
	 * These are two raw slots whose meaning depends on the request. CfwGetFirmwareVersionResults
	 * reads cfwResult1 as its version, and both start at 0.
	 */
	private long cfwResult1;
	private long cfwResult2;
    
    /********************************************************************************************************************************/
    public CfwResults() {}

    /********************************************************************************************************************************/
	public CfwResults(ERROR error) {
		// Only the generic error goes to Results, and the Cfw fields keep the defaults above.
		super(error);
	}

    /********************************************************************************************************************************/
	public final CFW_MODEL_SELECT getCfwModel() {
		return cfwModel;
	}

	public void setCfwModel(CFW_MODEL_SELECT cfwModel) {
		this.cfwModel = cfwModel;
	}

	/**
	 * The constant comes from CFW_MODEL_SELECT.getCfwModelSelect, so what an unmatched number
	 * yields is decided there.
	 */
	public void setCfwModel(int value) {
		this.cfwModel = CFW_MODEL_SELECT.getCfwModelSelect(value);
	}

    /********************************************************************************************************************************/
	public final CFW_POSITION getCfwPosition() {
		return cfwPosition;
	}

	public void setCfwPosition(CFW_POSITION cfwPosition) {
		this.cfwPosition = cfwPosition;
	}

	/**
	 * Int form for a position that arrives as a raw number, and the mapping rules live in
	 * CFW_POSITION.
	 */
	public void setCfwPosition(int value) {
		this.cfwPosition = CFW_POSITION.getCfwModelSelect(value);
	}

    /********************************************************************************************************************************/
	public final CFW_STATUS getCfwStatus() {
		return cfwStatus;
	}

	public void setCfwStatus(CFW_STATUS cfwStatus) {
		this.cfwStatus = cfwStatus;
	}

	/**
	 * Maps the raw number through CFW_STATUS, so an unlisted value gets whatever that lookup
	 * returns.
	 */
	public void setCfwStatus(int value) {
		this.cfwStatus = CFW_STATUS.getCfwStatus(value);
	}

    /********************************************************************************************************************************/
	public final CFW_ERROR getCfwError() {
		return cfwError;
	}

	public void setCfwError(CFW_ERROR cfwError) {
		this.cfwError = cfwError;
	}

	/**
	 * Maps the raw number through CFW_ERROR.getCfwError, and this replaces the CFWE_NONE default.
	 */
	public void setCfwError(int value) {
		this.cfwError = CFW_ERROR.getCfwError(value);
	}

    /********************************************************************************************************************************/
	public final long getCfwResult1() {
		return cfwResult1;
	}

	public void setCfwResult1(long cfwResult1) {
		this.cfwResult1 = cfwResult1;
	}

    /********************************************************************************************************************************/
	public final long getCfwResult2() {
		return cfwResult2;
	}

	public void setCfwResult2(long cfwResult2) {
		this.cfwResult2 = cfwResult2;
	}

}
