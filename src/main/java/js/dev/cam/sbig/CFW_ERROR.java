package js.dev.cam.sbig;

public enum CFW_ERROR {
	CFWE_NONE (0),
    CFWE_BUSY (1),                // Try command again later
    CFWE_BAD_COMMAND (2),        // Command not recognized or out of sequence
    CFWE_CAL_ERROR (3),
    CFWE_MOTOR_TIMEOUT (4),
    CFWE_BAD_MODEL (5),          // CFW Model passed in not supported
    CFWE_DEVICE_NOT_CLOSED (6),  // Device already open
    CFWE_DEVICE_NOT_OPEN (7),    // Device not open
    CFWE_I2C_ERROR (8);
    
    private int cfwError = 0;

	CFW_ERROR (int cfwError) {
		this.cfwError = cfwError;
	}

	public final int getCfwError() {
		return this.cfwError;
	}

	// Permits the translation of an integer into it's equivalent enum.
	// This is basically valueOf(int i)
	public static final CFW_ERROR getCfwError (int i) {
		// Any unmatched code maps to CFWE_I2C_ERROR. An unknown error therefore looks like an I2C
		// error.
		CFW_ERROR cfwError = CFWE_I2C_ERROR;
		
		if (i == 0) cfwError = CFWE_NONE;
		if (i == 1) cfwError = CFWE_BUSY;
		if (i == 2) cfwError = CFWE_BAD_COMMAND;
		if (i == 3) cfwError = CFWE_CAL_ERROR;
		if (i == 4) cfwError = CFWE_MOTOR_TIMEOUT;
		if (i == 5) cfwError = CFWE_BAD_MODEL;
		if (i == 6) cfwError = CFWE_DEVICE_NOT_CLOSED;
		if (i == 7) cfwError = CFWE_DEVICE_NOT_OPEN;
		if (i == 8) cfwError = CFWE_I2C_ERROR;
	
		return cfwError;
	}
}
