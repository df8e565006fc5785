package js.dev.cam.sbig;

public enum CFW_STATUS {
	CFWS_UNKNOWN (0),
	CFWS_IDLE (1),
	CFWS_BUSY (2);

    private int cfwStatus = 0;
    
	CFW_STATUS (int cfwStatus) {
		this.cfwStatus = cfwStatus;
	}

	public final int getCfwStatus() {
		return this.cfwStatus;
	}

	// Permits the translation of an integer into it's equivalent enum.
	// This is basically valueOf(int i)
	public static final CFW_STATUS getCfwStatus (int i) {
		// The default covers 0 and any other unmatched value, so those report CFWS_UNKNOWN.
		CFW_STATUS cfwStatus = CFWS_UNKNOWN; 

		if (i == 1) cfwStatus = CFWS_IDLE;
		if (i == 2) cfwStatus = CFWS_BUSY;

		return cfwStatus;
	}
}
