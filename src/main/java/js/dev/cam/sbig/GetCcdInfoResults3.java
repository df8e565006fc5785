/*
 * Holds the AD_SIZE and FILTER_TYPE values from a CCD information reply. Both start as unknown and
 * are set from raw integers, which their enums translate.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class GetCcdInfoResults3 extends Results implements Serializable {

	private static final long serialVersionUID = SERIAL_VERSION_UID.GET_CCD_INFO_RESULTS3.getSerialVersionUid();
	private AD_SIZE adSize = AD_SIZE.AD_UNKNOWN;
	private FILTER_TYPE filterType = FILTER_TYPE.FW_UNKNOWN;

	public GetCcdInfoResults3() {

	}

	public GetCcdInfoResults3(ERROR error) {
		super(error);
	}

	/**
	 * Unlike the other classes, this is an instance accessor, but it returns the same per-class
	 * constant.
	 */
	public final long getSerVersionUid() {

		return serialVersionUID;
	}

	public final AD_SIZE getAdSize() {

		return adSize;
	}

	public final void setAdSize(int adc) {
		adSize = AD_SIZE.getAdSize(adc);
	}

	public final FILTER_TYPE getFilterType() {

		return filterType;
	}

	/**
	 * Any value above 2, or below 0, becomes FW_FILTER_WHEEL, so an unexpected code such as 9 does
	 * not stay FW_UNKNOWN.
	 */
	public final void setFilterType(int value) {
		filterType = FILTER_TYPE.getFilterType(value);
	}

}// end class GetCcdInfoResults3
