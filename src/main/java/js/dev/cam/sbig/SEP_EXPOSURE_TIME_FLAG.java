/*
 * Pairs a few exposure-time flags with long bit values and converts a value back to its flag.
 */
package js.dev.cam.sbig;

/**
 * Not a true enumeration only select options provided
 */
public enum SEP_EXPOSURE_TIME_FLAG {
	/**
	 * 0xFFFFFFFF80000000L is the sign-extended form of int 0x80000000, so an int flag widened to
	 * long matches it, while 0x0000000080000000L would not.
	 */
	EXP_NONE(0), EXP_WAIT_FOR_TRIGGER_IN(0xFFFFFFFF80000000L), EXP_SEND_TRIGGER_OUT(0x40000000L), EXP_LIGHT_CLEAR(0x20000000L), EXP_MS_EXPOSURE(0x10000000L);
	private long sepExposureTimeFlag;

	private SEP_EXPOSURE_TIME_FLAG(long sepExposureTimeFlag) {
		this.sepExposureTimeFlag = sepExposureTimeFlag;
	}

	public long getSepExposureTimeFlag() {
		return sepExposureTimeFlag;
	}
	
	/**
	 * Compares the whole value, so a combination such as 0x30000000L, zero, or any unknown value
	 * gives EXP_NONE.
	 */
	public static final SEP_EXPOSURE_TIME_FLAG getSepExposureTimeFlag(long sepExpTimeFlag) {
		if (sepExpTimeFlag == 0xFFFFFFFF80000000L) {
			return EXP_WAIT_FOR_TRIGGER_IN;
		} else if (sepExpTimeFlag == 0x40000000L) {
			return EXP_SEND_TRIGGER_OUT;
		} else if (sepExpTimeFlag == 0x20000000L) {
			return EXP_LIGHT_CLEAR;
		}  else if (sepExpTimeFlag == 0x10000000L) {
			return EXP_MS_EXPOSURE;
		}
		return EXP_NONE;
	}
}
