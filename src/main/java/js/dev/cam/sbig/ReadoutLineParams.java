/*
 * Describes one line readout request: the CCD, a raw readout mode code, the first pixel, the pixel
 * count and a short array for the pixel data.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class ReadoutLineParams extends Params implements Serializable {

	private static final long serialVersionUID = SERIAL_VERSION_UID.READOUT_LINE_PARAMS.getSerialVersionUid();

	public ReadoutLineParams() {
		super();
		// The no-arg form picks the imaging CCD and an empty array so getData does not return
		// null; readoutMode, pixelStart and pixelLength stay 0.
		ccdRequest = CCD_REQUEST.CCD_IMAGING;
		data = new short[0];
	}

	/**
	 * Keeps a reference to the caller's array rather than a copy, so later writes to it by either
	 * side are seen by the other.
	 */
	public ReadoutLineParams(final CCD_REQUEST ccdRequest, final int readoutMode, final int pixelStart, final int pixelLength, final short[] data) {
		super();
		this.ccdRequest = ccdRequest;
		this.readoutMode = readoutMode;
		this.pixelStart = pixelStart;
		this.pixelLength = pixelLength;
		this.data = data;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	private CCD_REQUEST ccdRequest;
	/**
	 * Stored as a plain int, not READOUT_MODE; READOUT_MODE.getReadoutMode converts it, turning
	 * unknown codes into BIN_1x1.
	 */
	private int readoutMode;
	private int pixelStart;
	private int pixelLength;
	private short[] data;

	public CCD_REQUEST getCcdRequest() {
		return ccdRequest;
	}

	public void setCcdRequest(CCD_REQUEST ccdRequest) {
		this.ccdRequest = ccdRequest;
	}

	public int getPixelLength() {
		return pixelLength;
	}

	public void setPixelLength(int pixelLength) {
		this.pixelLength = pixelLength;
	}

	public int getPixelStart() {
		return pixelStart;
	}

	public void setPixelStart(int pixelStart) {
		this.pixelStart = pixelStart;
	}

	public int getReadoutMode() {
		return readoutMode;
	}

	public void setReadoutMode(int readoutMode) {
		this.readoutMode = readoutMode;
	}

	public short[] getData() {
		return data;
	}

	public void setData(short[] data) {
		this.data = data;
	}
}
