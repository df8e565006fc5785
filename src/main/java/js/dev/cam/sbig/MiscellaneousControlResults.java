/*
 * Result object for a miscellaneous control call that adds no fields of its own. Any outcome is
 * whatever the Results superclass records, such as an ERROR given to the second constructor.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class MiscellaneousControlResults extends Results implements Serializable {

    /* static fields */

    private static final long serialVersionUID = SERIAL_VERSION_UID.MISCELLANEOUS_CONTROL_RESULTS.getSerialVersionUid();

    /* constructors */

    public MiscellaneousControlResults() {
    }

    public MiscellaneousControlResults(ERROR error) {
        super(error);
    }

    /* static accessors */

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
