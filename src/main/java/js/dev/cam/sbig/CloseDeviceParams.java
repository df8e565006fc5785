/*
 * Empty serializable Params for a close-device request, with no fields and only its own version id
 * read from CLOSE_DEVICE_PARAMS.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class CloseDeviceParams extends Params implements Serializable {
	
	private static final long serialVersionUID = SERIAL_VERSION_UID.CLOSE_DEVICE_PARAMS.getSerialVersionUid();

    /********************************************************************************************************************************/
	public final static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
