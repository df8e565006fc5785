/*
 * Lists shutter commands with codes 0 to 5, without a lookup from code back to constant.
 */
package js.dev.cam.sbig;

public enum SHUTTER_COMMAND {
	SC_LEAVE_SHUTTER(0), SC_OPEN_SHUTTER(1), SC_CLOSE_SHUTTER(2), SC_INITIALIZE_SHUTTER(3), SC_OPEN_EXT_SHUTTER(4), SC_CLOSE_EXT_SHUTTER(5);
	
	private int shutterCommand;
	
	private SHUTTER_COMMAND(int shutterCommand) {
		this.shutterCommand = shutterCommand;
	}

	public int getShutterCommand() {
		return shutterCommand;
	}
	
}
