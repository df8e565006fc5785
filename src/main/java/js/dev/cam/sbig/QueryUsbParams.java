/*
 * Parameter object for a USB query that adds nothing to Params except its own serialization id.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class QueryUsbParams extends Params implements Serializable {

	private static final long serialVersionUID = SERIAL_VERSION_UID.QUERY_USB_PARAMS.getSerialVersionUid();

	public QueryUsbParams() {
		super();
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
