/*
 * Pairs shutter states with codes 0 to 3 and converts a code back to a state.
 */
package js.dev.cam.sbig;

public enum SHUTTER_STATE7 {
	SS_OPEN(0), SS_CLOSED(1), SS_OPENING(2), SS_CLOSING(3);
	
	private int shutterState;
	
	private SHUTTER_STATE7(int shutterState) {
		this.shutterState = shutterState;
	}

	public int getShutterState() {
		return shutterState;
	}
	
	/**
	 * Any value other than 0, 1 or 2, such as 7 or -1, returns SS_CLOSING.
	 */
	public static final SHUTTER_STATE7 getShutterState(int value) {
		if (value == 0) {
			return SS_OPEN;
		} else if (value == 1) {
			return SS_CLOSED;
		} else if (value == 2) {
			return SS_OPENING;
		}
		return SS_CLOSING;
	}
}
