/*
 * Parameter object for a relay status query. It adds nothing to Params beyond its
 * serialVersionUID, so the query needs no input values.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class QueryActivateRelayStatusParams extends Params implements Serializable {

    /* static fields */

    private static final long serialVersionUID = SERIAL_VERSION_UID.QUERY_ACTIVATE_RELAY_STATUS_PARAMS.getSerialVersionUid();

    /* constructors */

    public QueryActivateRelayStatusParams() {
    }

    /* static accessors */

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
