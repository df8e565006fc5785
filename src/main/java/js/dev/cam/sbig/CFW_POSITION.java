package js.dev.cam.sbig;

public enum CFW_POSITION {
	CFWP_UNKNOWN (0),
	CFWP_1 (1),
	CFWP_2 (2),
	CFWP_3 (3),
	CFWP_4 (4),      // For CFW402 - finish slot/moving direction
	CFWP_5 (5),
	CFWP_6 (6),
	CFWP_7 (7),
	CFWP_8 (8),
	CFWP_9 (9),
	CFWP_10 (10);

	private int cfwPosition = 0;

	CFW_POSITION (int cfwPosition) {
		this.cfwPosition = cfwPosition;
	}

	public final int getCfwPosition() {
		return this.cfwPosition;
	}

	// Permits the translation of an integer into it's equivalent enum.
	// This is basically valueOf(int i)
	public static final CFW_POSITION getCfwModelSelect (int i) {
		CFW_POSITION cfwPosition = CFWP_UNKNOWN;

		if (i == 0) cfwPosition = CFWP_UNKNOWN;
		if (i == 1) cfwPosition = CFWP_1;
		if (i == 2) cfwPosition = CFWP_2;
		if (i == 3) cfwPosition = CFWP_3;
		if (i == 4) cfwPosition = CFWP_4;
		if (i == 5) cfwPosition = CFWP_5;
		if (i == 6) cfwPosition = CFWP_6;
		if (i == 7) cfwPosition = CFWP_7;
		if (i == 8) cfwPosition = CFWP_8;
		if (i == 9) cfwPosition = CFWP_9;
		if (i == 10) cfwPosition = CFWP_10;

		return cfwPosition;
	}
}
