/*
 * Chooses which driver information request to make. The no-argument constructor selects
 * DRIVER_STD, while the other constructor stores whatever request it is given.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class GetDriverInfoParams extends Params implements Serializable
{

	private static final long serialVersionUID = SERIAL_VERSION_UID.GET_DRIVER_INFO_PARAMS.getSerialVersionUid();
	private DRIVER_REQUEST driverRequest;

	public GetDriverInfoParams() {
		setDriverRequest(DRIVER_REQUEST.DRIVER_STD);
	}// end constructor

	/**
	 * Goes through setDriverRequest, so both constructors use the same assignment path and the
	 * value is not checked.
	 */
	public GetDriverInfoParams(DRIVER_REQUEST value) {
		setDriverRequest(value);
	}// end constructor

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public DRIVER_REQUEST getDriverRequest() {

		return driverRequest;
	}

	public void setDriverRequest(DRIVER_REQUEST driverRequest) {

		this.driverRequest = driverRequest;
	}

}// end class GetDriverInfoParams
