package js.dev.cam.sbig;

public enum CCD_REQUEST {
	CCD_IMAGING (0),
	CCD_TRACKING (1),
	CCD_EXT_TRACKING (2);

	private int ccdRequest = 0;

	CCD_REQUEST (int ccdRequest) {
		this.ccdRequest = ccdRequest;
	}

	public final int getCcdRequest() {
		return this.ccdRequest;
	}

	// Permits the translation of an integer into it's equivalent enum.
	// This is basically valueOf(int i)
	public static final CCD_REQUEST getCcdRequest (int i) {
		// Any unmatched value gives CCD_EXT_TRACKING, the same as 2.
		CCD_REQUEST ccdRequest = CCD_EXT_TRACKING;
		
		if (i == 0) ccdRequest = CCD_IMAGING;
		if (i == 1) ccdRequest = CCD_TRACKING;
		if (i == 2) ccdRequest = CCD_EXT_TRACKING;
		
		return ccdRequest;
	}
	
}
