/*
 * Describes one readout mode of a CCD as plain properties: the integer mode code, the image width
 * and height that mode gives, its gain, and the width and height of one pixel. Every field starts
 * at zero and is filled through its setter. No setter checks one value against another, so nothing
 * ties the sizes to the mode code.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.SERIAL_VERSION_UID;

/**
 * One readout mode of a CCD: mode code, image size in that mode, gain and pixel size.
 */
public class ReadoutInfo implements Serializable {

	private static final long serialVersionUID = SERIAL_VERSION_UID.READOUT_INFO.getSerialVersionUid();
	private int mode;
	private int width;
	private int height;
	private double gain;
	private double pixelWidth;
	private double pixelHeight;

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public double getGain() {
		return gain;
	}

	public void setGain(double gain) {
		this.gain = gain;
	}

	public double getPixelWidth() {
		return pixelWidth;
	}

	public void setPixelWidth(double pixelWidth) {
		this.pixelWidth = pixelWidth;
	}

	public double getPixelHeight() {
		return pixelHeight;
	}

	public void setPixelHeight(double pixelHeight) {
		this.pixelHeight = pixelHeight;
	}
}
