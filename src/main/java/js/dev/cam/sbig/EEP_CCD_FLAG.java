/*
 * Two flag values, 0 and 0x8000, with getEepCcdFlag(int) mapping a raw value back to a constant.
 */
package js.dev.cam.sbig;

public enum EEP_CCD_FLAG {

	END_NONE(0),		//!< does not skip the delay
	END_SKIP_DELAY(0x8000);		//!< skips the delay

	private int eepCcdFlag;

	private EEP_CCD_FLAG(int eepCcdFlag) {
		this.eepCcdFlag = eepCcdFlag;
	}
	
	/********************************************************************************************************************************/
	public int getEepCcdFlag() {
		return eepCcdFlag;
	}

	/********************************************************************************************************************************/
	public final static EEP_CCD_FLAG getEepCcdFlag(int value) {
		// Only an exact 0x8000 maps to END_SKIP_DELAY. Everything else, including 0x8001 with that
		// bit set, gives END_NONE.
		EEP_CCD_FLAG eepCcdFlag = END_NONE;
		if (value == 0x8000) eepCcdFlag = END_SKIP_DELAY;
		return eepCcdFlag;
	}

}
