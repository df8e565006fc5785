/*
 * Parameter object that picks which CCD an offset read applies to.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class ReadOffsetParams extends Params implements Serializable {

	private static final long serialVersionUID = SERIAL_VERSION_UID.READ_OFFSET_PARAMS.getSerialVersionUid();

	public ReadOffsetParams() {
		super();
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
	/**
	 * Starts as the imaging CCD, so a caller who never calls setCcd still sends a non-null choice.
	 */
	private CCD_REQUEST ccd = CCD_REQUEST.CCD_IMAGING;

	public CCD_REQUEST getCcd() {
		return ccd;
	}

	public void setCcd(CCD_REQUEST ccd) {
		this.ccd = ccd;
	}
}
