/*
 * Input for a dump-lines request: a CCD_REQUEST, a readout mode and a line length, all settable
 * and serializable. The constructor goes through the setters to pick CCD_IMAGING and zeros, so a
 * fresh object asks for the imaging request with mode 0 and length 0.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class DumpLinesParams extends Params implements Serializable {

	/**
	 * The version id is read from the DUMP_LINE_PARAMS constant.
	 */
	private static final long serialVersionUID = SERIAL_VERSION_UID.DUMP_LINE_PARAMS.getSerialVersionUid();
    
	private CCD_REQUEST ccdRequest;
	/**
	 * These are plain ints with no range check, so any value, negative included, is stored as is.
	 */
	private int readoutMode;
	private int lineLength;
	
    /******************************************************************************************************************************************/
    public DumpLinesParams() {
    	// Unlike the Cfw classes, the getters and setters here are not final, so a subclass
    	// override of a setter also runs during this constructor.
    	setCcdRequest(CCD_REQUEST.CCD_IMAGING);
    	setReadoutMode(0);
    	setLineLength(0);
    }
    
	/********************************************************************************************************************************/
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	/********************************************************************************************************************************/
	public CCD_REQUEST getCcdRequest() {
		return ccdRequest;
	}

	/**
	 * Null is accepted and replaces the CCD_IMAGING default.
	 */
	public void setCcdRequest(CCD_REQUEST ccdRequest) {
		this.ccdRequest = ccdRequest;
	}

	/********************************************************************************************************************************/
	public int getLineLength() {
		return lineLength;
	}

	public void setLineLength(int lineLength) {
		this.lineLength = lineLength;
	}

	/********************************************************************************************************************************/
	public int getReadoutMode() {
		return readoutMode;
	}

	public void setReadoutMode(int readoutMode) {
		this.readoutMode = readoutMode;
	}

}
