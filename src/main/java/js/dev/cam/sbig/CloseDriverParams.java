/*
 * Empty serializable Params for a close-driver request, with no fields and only its own version id
 * read from CLOSE_DRIVER_PARAMS.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class CloseDriverParams extends Params implements Serializable {

	private static final long serialVersionUID = SERIAL_VERSION_UID.CLOSE_DRIVER_PARAMS.getSerialVersionUid();

    /********************************************************************************************************************************/
	public final static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
