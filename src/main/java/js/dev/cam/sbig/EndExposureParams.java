/*
 * Input for ending an exposure: a CCD_REQUEST and an EEP_CCD_FLAG. Three constructors fill in what
 * the caller omits, CCD_IMAGING for the request and END_NONE for the flag, and all of them go
 * through the setters.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class EndExposureParams extends Params implements Serializable {

	private static final long serialVersionUID = SERIAL_VERSION_UID.END_EXPOSURE_PARAMS.getSerialVersionUid();
	
	private CCD_REQUEST ccdRequest;
	/**
	 * Its int form is read from getEepCcdFlag(): 0 for END_NONE or 0x8000 for END_SKIP_DELAY.
	 */
	private EEP_CCD_FLAG eepCcdFlag;

	public EndExposureParams() {
		setCcdRequest(CCD_REQUEST.CCD_IMAGING);
		setEepCcdFlag(EEP_CCD_FLAG.END_NONE);
	}
	
	public EndExposureParams(CCD_REQUEST ccdRequest) {
		setCcdRequest(ccdRequest);
		setEepCcdFlag(EEP_CCD_FLAG.END_NONE);
	}
	
	/**
	 * Both values are stored as given with no null check.
	 */
	public EndExposureParams(CCD_REQUEST ccdRequest, EEP_CCD_FLAG eepCcdFlagRequest) {
		setCcdRequest(ccdRequest);
		setEepCcdFlag(eepCcdFlagRequest);
	}
	
	/********************************************************************************************************************************/
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	/********************************************************************************************************************************/
	public EEP_CCD_FLAG getEepCcdFlag() {
		return eepCcdFlag;
	}

	/**
	 * Null is accepted and replaces the END_NONE default.
	 */
	public void setEepCcdFlag(EEP_CCD_FLAG eepCcdFlag) {
		this.eepCcdFlag = eepCcdFlag;
	}

	/********************************************************************************************************************************/
	public CCD_REQUEST getCcdRequest() {
		return ccdRequest;
	}

	public void setCcdRequest(CCD_REQUEST ccdRequest) {
		this.ccdRequest = ccdRequest;
	}

}
