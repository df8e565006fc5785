/*
 * Carries four integer relay requests (Tx+, Tx-, Ty+, Ty-) as serializable Params. Both
 * constructors go through set, so the no-argument form starts all four at zero. The per-field
 * setters change one request and leave the other three as they are.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

@SuppressWarnings("serial")
public class ActivateRelayParams 
extends Params implements Serializable {
	private int tXPlus = 0;				// Request Tx+ relay activation
	private int tXMinus = 0;			// Request Tx- relay activation
	private int tYPlus = 0;				// Request Ty+ relay activation
	private int tYMinus = 0;			// Request Ty- relay activation
	
	public ActivateRelayParams () {
		super ();
		// Zeroing through set keeps both constructors on one path, so any change to how the fields
		// are stored is made only in set.
		this.set(0, 0, 0, 0);
	}
	
	public ActivateRelayParams (int tXPlus, int tXMinus, int tYPlus, int tYMinus) {
		super ();
		this.set(tXPlus, tXMinus, tYPlus, tYMinus);
	}

	public final void set(int tXPlus, int tXMinus, int tYPlus, int tYMinus) {
		this.tXPlus = tXPlus;
		this.tXMinus = tXMinus;
		this.tYPlus = tYPlus;
		this.tYMinus = tYMinus;
	}


	
	public static final long getSerialVersionUID() {
		return serialVersionUID;
	}

	/**
	 * The stream version is read from the ACTIVATE_RELAY_PARAMS entry of SERIAL_VERSION_UID; if
	 * that entry changes, objects serialized earlier no longer deserialize.
	 */
	private static final long serialVersionUID = SERIAL_VERSION_UID.ACTIVATE_RELAY_PARAMS.getSerialVersionUid();

	public final int getTxMinus() {
		return this.tXMinus;
	}

	public void setTxMinus(int txMinus) {
		this.tXMinus = txMinus;
	}

	public final int getTxPlus() {
		return tXPlus;
	}

	public void setTxPlus(int txPlus) {
		this.tXPlus = txPlus;
	}

	public final int getTyMinus() {
		return tYMinus;
	}

	public void setTyMinus(int tyMinus) {
		this.tYMinus = tyMinus;
	}

	public final int getTyPlus() {
		return tYPlus;
	}

	public void setTyPlus(int tyPlus) {
		this.tYPlus = tyPlus;
	}
}
