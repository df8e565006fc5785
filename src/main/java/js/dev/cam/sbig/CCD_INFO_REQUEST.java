/*
 * Names six CCD info request kinds with codes 0 to 5; getCcdInfoRequest() returns an entry's code
 * and getCcdInfoRequest(int) turns a code back into its constant.
 */
package js.dev.cam.sbig;

public enum CCD_INFO_REQUEST {

	CCD_INFO_IMAGING (0),
	CCD_INFO_TRACKING (1),
	CCD_INFO_EXTENDED (2),
	CCD_INFO_EXTENDED_5C (3),
	CCD_INFO_EXTENDED2_IMAGING (4),
	CCD_INFO_EXTENDED2_TRACKING (5);

	
	private int ccdInfoRequest = 0;

	CCD_INFO_REQUEST (int ccdInfoRequest) {
		this.ccdInfoRequest = ccdInfoRequest;
	}

	public final int getCcdInfoRequest() {
		return this.ccdInfoRequest;
	}

	
	// Permits the translation of an integer into it's equivalent enum.
	// This is basically valueOf(int i)
	public static final CCD_INFO_REQUEST getCcdInfoRequest (int i) {
		// The result starts at CCD_INFO_EXTENDED2_TRACKING, so an out-of-range code such as -1 or
		// 6 yields the same constant as 5.
		CCD_INFO_REQUEST ccdInfoRequest = CCD_INFO_EXTENDED2_TRACKING;
		
		if (i == 0) ccdInfoRequest = CCD_INFO_IMAGING;
		if (i == 1) ccdInfoRequest = CCD_INFO_TRACKING;
		if (i == 2) ccdInfoRequest = CCD_INFO_EXTENDED;
		if (i == 3) ccdInfoRequest = CCD_INFO_EXTENDED_5C;
		if (i == 4) ccdInfoRequest = CCD_INFO_EXTENDED2_IMAGING;
		if (i == 5) ccdInfoRequest = CCD_INFO_EXTENDED2_TRACKING;
		
		return ccdInfoRequest;
	}
}
