/*
 * Pairs binning readout modes with integer codes and converts in both directions; codes 3, 4 and 5
 * are unassigned.
 */
package js.dev.cam.sbig;

public enum READOUT_MODE {
	BIN_1x1(0), BIN_2x2(1), BIN_3x3(2), BIN_1x1_OFF_CHIP(6), BIN_2x2_OFF_CHIP(7), BIN_3x3_OFF_CHIP(8), BIN_9x9(9);
	
	private int readoutMode;
	
	private READOUT_MODE(int readoutMode) {
		this.readoutMode = readoutMode;
	}

	public int getReadoutMode() {
		return readoutMode;
	}
	
	/**
	 * Any code not listed, including 3 to 5 and negatives, falls back to BIN_1x1, so
	 * getReadoutMode(4) returns BIN_1x1 instead of failing.
	 */
	public static final READOUT_MODE getReadoutMode(int value) {
		if (value == 0) {
			return BIN_1x1;
		} else if (value == 1) {
			return BIN_2x2;
		} else if (value == 2) {
			return BIN_3x3;
		} else if (value == 6) {
			return BIN_1x1_OFF_CHIP;
		} else if (value == 7) {
			return BIN_2x2_OFF_CHIP;
		} else if (value == 8) {
			return BIN_3x3_OFF_CHIP;
		} else if (value == 9) {
			return BIN_9x9;
		} 
		return BIN_1x1;
	}
}
