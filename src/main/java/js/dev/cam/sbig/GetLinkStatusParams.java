/*
 * Marks a link status request. It has no fields, so the type and its serial version id are all it
 * carries.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class GetLinkStatusParams extends Params implements Serializable {

	private static final long serialVersionUID = SERIAL_VERSION_UID.GET_LINK_STATUS_PARAMS.getSerialVersionUid();

	public GetLinkStatusParams() {

	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}// end class GetLinkStatusParams
