/*
 * Stores a capabilities bit mask and a dump-extra value, and decodes single bits of the mask when
 * asked. For example, with capabilitiesBits set to 5 (binary 101), isFrameTransferDevice and
 * isExternalRemoteGuideHeadSupport return true. In that case isFullFrameDevice, isInterlineCcd and
 * isElectronicShutter return false.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class GetCcdInfoResults4 extends Results implements Serializable {

	private static final long serialVersionUID = SERIAL_VERSION_UID.GET_CCD_INFO_RESULTS4.getSerialVersionUid();
	private int capabilitiesBits;
	private int dumpExtra;

	public GetCcdInfoResults4() {

	}

	public GetCcdInfoResults4(ERROR error) {
		super(error);
	}

	public final int getCapabilitiesBits() {
		return capabilitiesBits;
	}

	public final void setCapabilitiesBits(int value) {
		capabilitiesBits = value;
	}

	/**
	 * A clear bit 0 means full frame. isFrameTransferDevice tests the same bit for being set, so
	 * exactly one of the two is true.
	 */
	public final boolean isFullFrameDevice() {
		return (capabilitiesBits & 0x01) == 0;
	}

	public final boolean isFrameTransferDevice() {
		return (capabilitiesBits & 0x01) == 1;
	}

	/**
	 * Tests bit 1; isElectronicShutter tests the same bit.
	 */
	public final boolean isInterlineCcd() {
		return (capabilitiesBits & 0x02) == 2;
	}

	public final boolean isElectronicShutter() {
		return (capabilitiesBits & 0x02) == 2;
	}

	public final boolean isExternalRemoteGuideHeadSupport() {
		return (capabilitiesBits & 0x04) == 4;
	}

	public final int getDumpExtra() {
		return dumpExtra;
	}

	public final void setDumpExtra(int dumpExtra) {
		this.dumpExtra = dumpExtra;
	}

}// end class GetCcdInfoResults4
