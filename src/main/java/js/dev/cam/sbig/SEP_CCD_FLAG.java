/*
 * Pairs a few start flags with bit values 0x8000 and 0x4000, plus zero meaning none.
 */
package js.dev.cam.sbig;

/**
 * Not a true enumeration only select options provided
 */
public enum SEP_CCD_FLAG {
	START_NONE(0), START_SKIP_VDD(0x00008000), START_MOTOR_ALWAYS_ON(0x00004000);
	private int sepCcdFlag;

	private SEP_CCD_FLAG(int sepCcdFlag) {
		this.sepCcdFlag = sepCcdFlag;
	}

	public int getSepCcdFlag() {
		return sepCcdFlag;
	}

	/**
	 * Compares the whole value only, so a combined value such as 0xC000, or any unknown bit,
	 * returns START_NONE.
	 */
	public static final SEP_CCD_FLAG getSepCcdFlag(int value) {
		if (value == 0x00008000) {
			return START_SKIP_VDD;
		} else if (value == 0x00004000) {
			return START_MOTOR_ALWAYS_ON;
		}
		return START_NONE;
	}
}
