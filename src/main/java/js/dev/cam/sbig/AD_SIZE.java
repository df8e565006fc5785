package js.dev.cam.sbig;

public enum AD_SIZE {
	AD_UNKNOWN (0),
	AD_12_BITS (1),
	AD_16_BITS (2);

	private int adSize = 0;

	AD_SIZE (int adSize) {
		this.adSize = adSize;
	}

	public final int getAdSize() {
		return this.adSize;
	}

	// Permits the translation of an integer into it's equivalent enum.
	// This is basically valueOf(int i)
	public static final AD_SIZE getAdSize (int i) {
		// Unmatched integers, negative or above 2, map to AD_UNKNOWN, the same as 0.
		AD_SIZE adSize = AD_UNKNOWN;
		
		if (i == 0) adSize = AD_UNKNOWN;
		if (i == 1) adSize = AD_12_BITS;
		if (i == 2) adSize = AD_16_BITS;
		
		return adSize;
	}
}
