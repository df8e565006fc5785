/*
 * General Cfw command request bundled as serializable Params: a model, a command, two long
 * parameters and two short arrays. The no-argument constructor gives CFWSEL_UNKNOWN, CFWC_INIT,
 * zero for both longs and empty arrays. The full constructor routes every value through its
 * setter. The arrays are stored and returned by reference, so a caller who changes an array after
 * passing it in, or after getting it back, changes this object too.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class CfwParams extends Params implements Serializable {
    
	private static final long serialVersionUID = SERIAL_VERSION_UID.CFW_PARAMS.getSerialVersionUid();

	private CFW_MODEL_SELECT cfwModel;
	private CFW_COMMAND cfwCommand;
	/**
	 * Neither long is set in the default constructor because Java starts both at 0.
	 */
	private long cfwParam1;
	private long cfwParam2;
	/**
	 * The default constructor sets this to a zero-length array, not null, so its length can be
	 * read without a null check. The full constructor and setCfwOut may still store null.
	 */
	private short cfwOut[];
	private short cfwIn[];
	
	/********************************************************************************************************************************/
	public CfwParams() {
		cfwModel = CFW_MODEL_SELECT.CFWSEL_UNKNOWN;
		cfwCommand = CFW_COMMAND.CFWC_INIT;
		cfwOut = new short[0];
		cfwIn = new short[0];
	}

	/********************************************************************************************************************************/
	public CfwParams(CFW_MODEL_SELECT model, CFW_COMMAND command, long param1, long param2, short[] out, short[] in) {
		this.setCfwModel(model);
		this.setCfwCommand(command);
		this.setCfwParam1(param1);
		this.setCfwParam2(param2);
		this.setCfwOut(out);
		this.setCfwIn(in);
	}

    /********************************************************************************************************************************/
	public final static long getSerialVersionUID() {
		return serialVersionUID;
	}

    /********************************************************************************************************************************/
	public final CFW_COMMAND getCfwCommand() {
		return cfwCommand;
	}

	public void setCfwCommand(CFW_COMMAND cfwCommand) {
		this.cfwCommand = cfwCommand;
	}

    /********************************************************************************************************************************/
	public final short[] getCfwIn() {
		// Returns the stored array itself, not a copy.
		return cfwIn;
	}

	/**
	 * Keeps the caller's array by reference, and null is accepted.
	 */
	public void setCfwIn(short[] cfwIn) {
		this.cfwIn = cfwIn;
	}

    /********************************************************************************************************************************/
	public final CFW_MODEL_SELECT getCfwModel() {
		return cfwModel;
	}

	public void setCfwModel(CFW_MODEL_SELECT cfwModel) {
		this.cfwModel = cfwModel;
	}

    /********************************************************************************************************************************/
	public final short[] getCfwOut() {
		// Returns the stored array itself, so writes to it reach this object.
		return cfwOut;
	}

	/**
	 * Keeps the caller's array by reference, and null is accepted.
	 */
	public void setCfwOut(short[] cfwOut) {
		this.cfwOut = cfwOut;
	}

    /********************************************************************************************************************************/
	public final long getCfwParam1() {
		return cfwParam1;
	}

	/**
	 * Stores any long without a range check, and the same holds for cfwParam2.
	 */
	public void setCfwParam1(long cfwParam1) {
		this.cfwParam1 = cfwParam1;
	}

    /********************************************************************************************************************************/
	public final long getCfwParam2() {
		return cfwParam2;
	}

	public void setCfwParam2(long cfwParam2) {
		this.cfwParam2 = cfwParam2;
	}

}
