/*
 * Holds a single long delay as serializable Params; both constructors set it through setDelay, and
 * the no-argument form leaves it at 0.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

@SuppressWarnings("serial")
public class AoDelayParams 
extends Params implements Serializable {
	private long delay = 0;
	
	public AoDelayParams () {
		super ();
		this.setDelay(0);
	}
	
	public AoDelayParams (long delay) {
		super ();
		this.setDelay(delay);
	}
	
	/**
	 * The stream version comes from the AO_DELAY_PARAMS entry of SERIAL_VERSION_UID.
	 */
	private static final long serialVersionUID = SERIAL_VERSION_UID.AO_DELAY_PARAMS.getSerialVersionUid();

	public static final long getSerialVersionUID() {
		return serialVersionUID;
	}

	public final long getDelay() {
		return delay;
	}

	public void setDelay(long delay) {
		this.delay = delay;
	}

}
