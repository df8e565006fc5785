/*
 * Request to start an exposure, holding the target CCD, exposure time, anti-blooming state,
 * shutter command and two flag choices. The constructor sets every field through its setter so a
 * default request is complete: imaging CCD, time 1.0, ABG_LOW7, open shutter and no flags. Callers
 * change single fields afterwards through the setters.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class StartExposureParams extends Params implements Serializable {

	private static final long serialVersionUID = SERIAL_VERSION_UID.START_EXPOSURE_PARAMS.getSerialVersionUid();

	public StartExposureParams() {
		super();
		this.setCcdRequest(CCD_REQUEST.CCD_IMAGING);
		// No range check is made, so a time of 0 or a negative value is stored as given.
		this.setExposureTime(1.0);
		this.setAbgState(ABG_STATE7.ABG_LOW7);
		this.setOpenShutter(SHUTTER_COMMAND.SC_OPEN_SHUTTER);
		// Each flag field holds one enum constant, so this object cannot express two bits at once,
		// and the flag lookups map such combinations to their NONE constants.
		this.setSepCcdFlag(SEP_CCD_FLAG.START_NONE);
		this.setSepExposureTimeFlag(SEP_EXPOSURE_TIME_FLAG.EXP_NONE);
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	private CCD_REQUEST ccdRequest;
	private double exposureTime;
	private ABG_STATE7 abgState;
	/**
	 * Typed as SHUTTER_COMMAND despite the name, so it may hold any command, such as
	 * SC_LEAVE_SHUTTER or SC_CLOSE_SHUTTER.
	 */
	private SHUTTER_COMMAND openShutter;
	private SEP_CCD_FLAG sepCcdFlag;
	private SEP_EXPOSURE_TIME_FLAG sepExposureTimeFlag;

	public ABG_STATE7 getAbgState() {
		return abgState;
	}

	public void setAbgState(ABG_STATE7 abgState) {
		this.abgState = abgState;
	}

	public CCD_REQUEST getCcdRequest() {
		return ccdRequest;
	}

	public void setCcdRequest(CCD_REQUEST ccdRequest) {
		this.ccdRequest = ccdRequest;
	}

	public double getExposureTime() {
		return exposureTime;
	}

	public void setExposureTime(double exposureTime) {
		this.exposureTime = exposureTime;
	}

	public SHUTTER_COMMAND getOpenShutter() {
		return openShutter;
	}

	public void setOpenShutter(SHUTTER_COMMAND openShutter) {
		this.openShutter = openShutter;
	}

	public SEP_CCD_FLAG getSepCcdFlag() {
		return sepCcdFlag;
	}

	public void setSepCcdFlag(SEP_CCD_FLAG sepCcdFlag) {
		this.sepCcdFlag = sepCcdFlag;
	}

	public SEP_EXPOSURE_TIME_FLAG getSepExposureTimeFlag() {
		return sepExposureTimeFlag;
	}

	public void setSepExposureTimeFlag(SEP_EXPOSURE_TIME_FLAG sepExposureTimeFlag) {
		this.sepExposureTimeFlag = sepExposureTimeFlag;
	}

}
