/*
 * Describes one bit operation: which named bit, whether to read or write it, and, for a write, the
 * value to put. The no-argument constructor presets a read of BITI_PS_LOW through
 * setMonitorStlPowerSupply.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

@SuppressWarnings("serial")
public class BitIoParams 
extends Params implements Serializable {
	private BITIO_OPERATION bitOperation;
	private BITIO_NAME bitName;
	/**
	 * Stays false unless setSetBit is called, because setMonitorStlPowerSupply does not touch it.
	 */
	private boolean setBit = false;
	
	
	public BitIoParams () {
		super ();
		this.setMonitorStlPowerSupply();
	}
	

	/**
	 * Resets the operation and the bit name together, so calling it after the other setters
	 * replaces any earlier choice of bit or direction.
	 */
	public void setMonitorStlPowerSupply () {
		this.bitOperation = BITIO_OPERATION.BITIO_READ;
		this.bitName = BITIO_NAME.BITI_PS_LOW;
	}
	
	private static final long serialVersionUID = SERIAL_VERSION_UID.BIT_IO_PARAMS.getSerialVersionUid();

	public static final long getSerialVersionUID() {
		return serialVersionUID;
	}

	public final BITIO_NAME getBitName() {
		return bitName;
	}

	@SuppressWarnings("hiding")
	public void setBitName(BITIO_NAME bitName) {
		this.bitName = bitName;
	}

	public final BITIO_OPERATION getBitOperation() {
		return bitOperation;
	}


	@SuppressWarnings("hiding")
	public void setBitOperation(BITIO_OPERATION operation) {
		this.bitOperation = operation;
	}


	public final boolean isSetBit() {
		return setBit;
	}

	// Applicable only when BitIoOperation == BITIO_WRITE
	public void setSetBit(boolean b) {
		this.setBit = b;
	}

}
