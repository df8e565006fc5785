/*
 * Parameter object for querying miscellaneous control state. It adds nothing to Params except its
 * serialVersionUID, so the query takes no inputs.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class QueryMiscellaneousControlParams extends Params implements Serializable {

    /* static fields */

    private static final long serialVersionUID = SERIAL_VERSION_UID.QUERY_MISCELLANEOUS_CONTROL_PARAMS.getSerialVersionUid();

    /* constructors */

    public QueryMiscellaneousControlParams() {
    }

    /* static accessors */

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
