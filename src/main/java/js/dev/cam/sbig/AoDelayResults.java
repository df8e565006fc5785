/*
 * Serializable Results subclass that adds no fields; callers either build an empty result or pass
 * an ERROR to the Results constructor, and its stream version comes from the AO_DELAY_RESULTS
 * entry.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

@SuppressWarnings("serial")
public class AoDelayResults 
extends Results implements Serializable {

	public AoDelayResults () {
		super ();
	}
	
	public AoDelayResults (ERROR error) {
		super (error);
	}
	
	private static final long serialVersionUID = SERIAL_VERSION_UID.AO_DELAY_RESULTS.getSerialVersionUid();

	public static final long getSerialVersionUID() {
		return serialVersionUID;
	}

}
