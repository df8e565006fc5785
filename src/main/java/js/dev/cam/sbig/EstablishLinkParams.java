/*
 * Input for establishing a link, carrying one int, sbigUseOnly. It defaults to 0 and otherwise
 * holds whatever the caller passes. Both constructors set it through setSbigUseOnly.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class EstablishLinkParams extends Params implements Serializable {

	/**
	 * The version id comes from the ESTABLISH_LINK_PARAMS constant.
	 */
	private static final long serialVersionUID = SERIAL_VERSION_UID.ESTABLISH_LINK_PARAMS.getSerialVersionUid();
	
	/**
	 * No range check applies, so any int, negative included, is stored as is.
	 */
	private int sbigUseOnly;
	/********************************************************************************************************************************/
	public EstablishLinkParams() {
		setSbigUseOnly(0);
	}
	
	/********************************************************************************************************************************/
	public EstablishLinkParams(int value) {
		// Routed through the non-final setter, so a subclass override of setSbigUseOnly also sees
		// this value.
		setSbigUseOnly(value);
	}
	/********************************************************************************************************************************/
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	/********************************************************************************************************************************/
	public int getSbigUseOnly() {
		return sbigUseOnly;
	}

	public void setSbigUseOnly(int sbigUseOnly) {
		this.sbigUseOnly = sbigUseOnly;
	}
}
