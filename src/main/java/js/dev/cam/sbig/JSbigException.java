/*
 * Checked exception that carries an ERROR code, which can also be replaced after construction.
 */
package js.dev.cam.sbig;

import js.dev.ERROR;
import js.dev.SERIAL_VERSION_UID;

public class JSbigException extends Exception
{

	/**
	 * Taken from a shared enum of serial version values.
	 */
	private static final long serialVersionUID = SERIAL_VERSION_UID.SBIG_EXCEPTION.getSerialVersionUid();
	
	private ERROR error;
	
	public JSbigException(ERROR error) {
		this.error  = error;
	}
	
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public ERROR getError() {
		return error;
	}
	
	public void setError(ERROR error) {
		this.error = error;
	}
}
