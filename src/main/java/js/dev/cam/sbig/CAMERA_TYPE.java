/*
 * Maps integer camera type codes to named constants and back. getCameraType() gives an entry's
 * code, and the static getCameraType(int) finds the entry for a code.
 */
package js.dev.cam.sbig;

public enum CAMERA_TYPE {
	ST7_CAMERA    ( 4),     
	ST8_CAMERA    ( 5),     
	ST5C_CAMERA   ( 6),     
	TCE_CONTROLLER( 7),  
	ST237_CAMERA   (8),    
  STK_CAMERA     (9),     
  ST9_CAMERA    (10),
  STV_CAMERA    (11),
  ST10_CAMERA   (12),
  ST1K_CAMERA   (13),
  ST2K_CAMERA   (14),
  STL_CAMERA    (15),
  ST402_CAMERA  (16),
  NEXT_CAMERA   (17),      // the first camera NOT supported
  NO_CAMERA     (0xFFFF);

	private int cameraType = 0;

	CAMERA_TYPE (int cameraType) {
		this.cameraType = cameraType;
	}

	public final int getCameraType() {
		return this.cameraType;
	}

	// Permits the translation of an integer into it's equivalent enum
	// This is basically valueOf(int i)
	public static final CAMERA_TYPE getCameraType (int i) {
		// Because the result starts at NO_CAMERA, any code without a match, such as 3 or 18, comes
		// back as NO_CAMERA. Each check compares against a different code, so at most one
		// assignment fires.
		CAMERA_TYPE cameraType = NO_CAMERA;
		
		if (i ==  4) cameraType = ST7_CAMERA; 
		if (i ==  5) cameraType = ST8_CAMERA;
		if (i ==  6) cameraType = ST5C_CAMERA;
		if (i ==  7) cameraType = TCE_CONTROLLER;
		if (i ==  8) cameraType = ST237_CAMERA;
		if (i ==  9) cameraType = STK_CAMERA; 
		if (i == 10) cameraType = ST9_CAMERA;
		if (i == 11) cameraType = STV_CAMERA;
		if (i == 12) cameraType = ST10_CAMERA;
		if (i == 13) cameraType = ST1K_CAMERA;
		if (i == 14) cameraType = ST2K_CAMERA;
		if (i == 15) cameraType = STL_CAMERA;
		if (i == 16) cameraType = ST402_CAMERA;
		if (i == 17) cameraType = NEXT_CAMERA;
		
		return cameraType;
	}
}
