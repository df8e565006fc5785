/*
 * Serializable Results subclass with no fields of its own; its data is whatever Results holds, and
 * the second constructor seeds that with an ERROR.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

@SuppressWarnings("serial")
public class ActivateRelayResults 
extends Results implements Serializable {

	public ActivateRelayResults () {
		super ();
	}
	
	public ActivateRelayResults (ERROR error) {
		super (error);
	}
	
	public static final long getSerialVersionUID() {
		return serialVersionUID;
	}

	private static final long serialVersionUID = SERIAL_VERSION_UID.ACTIVATE_RELAY_RESULTS.getSerialVersionUid();
}
