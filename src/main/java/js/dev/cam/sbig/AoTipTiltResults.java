/*
 * Serializable Results subclass with no fields of its own; an ERROR can be handed to Results at
 * construction, and its stream version comes from AO_TIP_TILT_RESULTS.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

@SuppressWarnings("serial")
public class AoTipTiltResults 
extends Results implements Serializable {

	public AoTipTiltResults () {
		super ();
	}
	
	public AoTipTiltResults (ERROR error) {
		super (error);
	}
	
	private static final long serialVersionUID = SERIAL_VERSION_UID.AO_TIP_TILT_RESULTS.getSerialVersionUid();

	public static final long getSerialVersionUID() {
		return serialVersionUID;
	}

}
