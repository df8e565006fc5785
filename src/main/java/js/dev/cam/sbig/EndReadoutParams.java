/*
 * Input for ending a readout, holding just a CCD_REQUEST. The default constructor picks
 * CCD_IMAGING through setCcdRequest. The other constructor writes the field directly, so an
 * override of that setter does not see its value.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class EndReadoutParams extends Params implements Serializable {

	private static final long serialVersionUID = SERIAL_VERSION_UID.END_READOUT_PARAMS.getSerialVersionUid();
	
	private CCD_REQUEST ccdRequest;

	/********************************************************************************************************************************/
	public EndReadoutParams() {
		setCcdRequest(CCD_REQUEST.CCD_IMAGING);
	}
	
	/********************************************************************************************************************************/
	public EndReadoutParams(CCD_REQUEST ccdRequest) {
		// Null is accepted and kept, and nothing checks the argument.
		this.ccdRequest = ccdRequest;
	}
		
	/********************************************************************************************************************************/
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	/********************************************************************************************************************************/
	public CCD_REQUEST getCcdRequest() {
		return ccdRequest;
	}
	
	public void setCcdRequest(CCD_REQUEST ccdRequest) {
		this.ccdRequest = ccdRequest;
	}

}
