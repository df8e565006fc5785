/*
 * Serializable Results subclass that adds one flag, bitIsSet. The flag starts false and changes
 * only through setBitIsSet, and an ERROR can be passed in at construction.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

@SuppressWarnings("serial")
public class BitIoResults 
extends Results implements Serializable {
	private boolean bitIsSet = false;

	public BitIoResults () {
		super ();
	}
	
	public BitIoResults (ERROR error) {
		super (error);
	}
	
	private static final long serialVersionUID = SERIAL_VERSION_UID.BIT_IO_RESULTS.getSerialVersionUid();

	public static final long getSerialVersionUID() {
		return serialVersionUID;
	}

	public final boolean isBitIsSet() {
		return bitIsSet;
	}

	public void setBitIsSet(boolean b) {
		this.bitIsSet = b;
	}

}
