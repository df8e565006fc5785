/*
 * Result object for an open-device call with no fields of its own. A failure is reported by
 * passing an ERROR to the second constructor, which hands it to Results.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class OpenDeviceResults extends Results implements Serializable {

    /* static fields */

    private static final long serialVersionUID = SERIAL_VERSION_UID.OPEN_DEVICE_RESULTS.getSerialVersionUid();

    /* constructors */

    public OpenDeviceResults() {
    }

    public OpenDeviceResults(ERROR error) {
        super(error);
    }

    /* static accessors */

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
