/*
 * Holds another CCD information reply: a bad-column count, four column values, an IMAGING_ABG flag
 * and a serial number. The flag can be set from the enum or from a raw integer that IMAGING_ABG
 * translates, where 0 means not present and any other value means present.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class GetCcdInfoResults2 extends Results implements Serializable {

	private static final long serialVersionUID = SERIAL_VERSION_UID.GET_CCD_INFO_RESULTS2.getSerialVersionUid();
	private int badColumns;
	/**
	 * Always four slots, all zero until setColumns fills them.
	 */
	private int[] columns = new int[4];
	private IMAGING_ABG imagingAbg;
	private String serialNumber;

	public GetCcdInfoResults2() {

	}

	public GetCcdInfoResults2(ERROR error) {
		super(error);
	}

	public final void setImagingAbg(int value) {
		this.imagingAbg = IMAGING_ABG.getImagingAbg(value);
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public int getBadColumns() {

		return badColumns;
	}

	public void setBadColumns(int badColumns) {

		this.badColumns = badColumns;
	}

	/**
	 * Returns the backing array rather than a copy, so writes through it change this object.
	 */
	public int[] getColumns() {

		return columns;
	}

	public final void setColumns(int c0, int c1, int c2, int c3) {
		columns[0] = c0;
		columns[1] = c1;
		columns[2] = c2;
		columns[3] = c3;
	}

	public IMAGING_ABG getImagingAbg() {

		return imagingAbg;
	}

	public void setImagingAbg(IMAGING_ABG imagingAbg) {

		this.imagingAbg = imagingAbg;
	}

	public String getSerialNumber() {

		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {

		this.serialNumber = serialNumber;
	}

}// end class GetCcdInfoResults2
