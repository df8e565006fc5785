/*
 * Maps integer CFW model codes 0 to 12 to named constants; getCfwModelSelect() returns an entry's
 * code and getCfwModelSelect(int) looks up a code.
 */
package js.dev.cam.sbig;

public enum CFW_MODEL_SELECT {
	CFWSEL_UNKNOWN (0),
    CFWSEL_CFW2 (1),
    CFWSEL_CFW5 (2),
    CFWSEL_CFW8 (3),
    CFWSEL_CFWL (4),
    CFWSEL_CFW402 (5),
    CFWSEL_AUTO (6),             // Automatically determine CFW type
    CFWSEL_CFW6A (7),
    CFWSEL_CFW10 (8),
    CFWSEL_CFW10_SERIAL (9),
    CFWSEL_CFW9 (10),
    CFWSEL_CFWL8 (11),
    CFWSEL_CFWL8G (12);
	
    /**
     * Set for each constant by the constructor; here it matches the ordinal, but callers should
     * read it and not rely on the ordinal.
     */
    private int cfwModelSelect = 0;
    
	CFW_MODEL_SELECT (int cfwModelSelect) {
		this.cfwModelSelect = cfwModelSelect;
	}

	public final int getCfwModelSelect() {
		return this.cfwModelSelect;
	}

	// Permits the translation of an integer into it's equivalent enum.
	// This is basically valueOf(int i)
	public static final CFW_MODEL_SELECT getCfwModelSelect (int i) {
	    // No branch tests 0 because this starting value already covers it, and negatives or
	    // anything above 12, such as 13, also come back as CFWSEL_UNKNOWN.
	    CFW_MODEL_SELECT cfwModelSelect = CFWSEL_UNKNOWN; 

		if (i == 1) cfwModelSelect = CFWSEL_CFW2;
		if (i == 2) cfwModelSelect = CFWSEL_CFW5;
		if (i == 3) cfwModelSelect = CFWSEL_CFW8;
		if (i == 4) cfwModelSelect = CFWSEL_CFWL;
		if (i == 5) cfwModelSelect = CFWSEL_CFW402;
		if (i == 6) cfwModelSelect = CFWSEL_AUTO;
		if (i == 7) cfwModelSelect = CFWSEL_CFW6A;
		if (i == 8) cfwModelSelect = CFWSEL_CFW10;
		if (i == 9) cfwModelSelect = CFWSEL_CFW10_SERIAL;
		if (i == 10) cfwModelSelect = CFWSEL_CFW9;
		if (i == 11) cfwModelSelect = CFWSEL_CFWL8;
		if (i == 12) cfwModelSelect = CFWSEL_CFWL8G;

		return cfwModelSelect;
	}
}
