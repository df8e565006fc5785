/*
 * Carries an X and a Y deflection as serializable Params. The set method writes both axes at once,
 * while the per-axis setters change one axis and keep the other.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

@SuppressWarnings("serial")
public class AoTipTiltParams 
extends Params implements Serializable {
	private int xDeflection = 0;
	private int yDeflection = 0;

	public AoTipTiltParams () {
		super ();
		// The no-argument constructor starts both axes at 2048 rather than the field initializers'
		// 0, so a default object holds 2048 on each axis.
		this.set(2048, 2048);
	}
	
	public AoTipTiltParams (int xDeflection, int yDeflection) {
		super ();
		this.set(xDeflection, yDeflection);
	}

	@SuppressWarnings("hiding")
	public void set(int xDeflection, int yDeflection) {
		this.xDeflection = xDeflection;
		this.yDeflection = yDeflection;
	}

	private static final long serialVersionUID = SERIAL_VERSION_UID.AO_TIP_TILT_PARAMS.getSerialVersionUid();

	public static final long getSerialVersionUID() {
		return serialVersionUID;
	}

	public final int getXDeflection() {
		return xDeflection;
	}

	public void setXDeflection(int xDeflection) {
		this.xDeflection = xDeflection;
	}

	public final int getYDeflection() {
		return yDeflection;
	}

	public void setYDeflection(int yDeflection) {
		this.yDeflection = yDeflection;
	}

}
