package js.dev.cam.sbig;

public enum ABG_STATE7 {
	ABG_LOW7 (0),
	ABG_CLK_LOW7 (1),
	ABG_CLK_MED7 (2),
	ABG_CLK_HI7 (3);

	private int abgState = 0;

	ABG_STATE7 (int abgState) {
		this.abgState = abgState;
	}

	public final int getAbgState() {
		return this.abgState;
	}

	// Permits the translation of an integer into it's equivalent enum.
	// This is basically valueOf(int i)
	public static final ABG_STATE7 getAbgState7 (int i) {
		// Any integer outside 0 to 3 falls through to ABG_CLK_HI7, so bad input is never rejected.
		ABG_STATE7 abgState7 = ABG_CLK_HI7;
		
		if (i == 0) abgState7 = ABG_LOW7;
		if (i == 1) abgState7 = ABG_CLK_LOW7;
		if (i == 2) abgState7 = ABG_CLK_MED7;
		if (i == 3) abgState7 = ABG_CLK_HI7;
		
		return abgState7;
	}
}
