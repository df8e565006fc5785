/*
 * Bundles a request to start reading a CCD: which CCD, a readout mode given as a raw integer, and
 * a rectangle given by top, left, height and width. The constructor sets all six values without
 * checking ranges or null, and none of them can be changed afterwards because there are no
 * setters.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

/**
 * Parameters for starting a readout of the area top, left, height, width in a readout mode.
 */
public class StartReadoutParams extends Params implements Serializable {

	private static final long serialVersionUID = SERIAL_VERSION_UID.START_READOUT_PARAMS.getSerialVersionUid();

	public StartReadoutParams(final CCD_REQUEST ccdRequest, final int readoutMode, final int top, final int left, final int height, final int width) {
		super();
		this.ccdRequest = ccdRequest;
		this.readoutMode = readoutMode;
		this.top = top;
		this.left = left;
		this.height = height;
		this.width = width;
	}

	private CCD_REQUEST ccdRequest;
	private int readoutMode;
	private int top;
	private int left;
	private int height;
	private int width;

	public CCD_REQUEST getCcdRequest() {
		return ccdRequest;
	}

	public int getReadoutMode() {
		return readoutMode;
	}

	public int getTop() {
		return top;
	}

	public int getLeft() {
		return left;
	}

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}
}
