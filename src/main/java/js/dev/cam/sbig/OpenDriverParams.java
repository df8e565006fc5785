/*
 * Parameter object for opening the driver. It adds no fields to Params, so opening the driver
 * needs no input values beyond the request type itself.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class OpenDriverParams extends Params implements Serializable {

    /* static fields */

    private static final long serialVersionUID = SERIAL_VERSION_UID.OPEN_DRIVER_PARAMS.getSerialVersionUid();

    /* constructors */

    public OpenDriverParams() {
    }

    /* static accessors */

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
