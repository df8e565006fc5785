/*
 * Parameter object for a temperature status query. It declares no fields beyond its
 * serialVersionUID, so the request carries no values.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class QueryTemperatureStatusParams extends Params implements Serializable {

    /* static fields */

    private static final long serialVersionUID = SERIAL_VERSION_UID.QUERY_TEMPERATURE_STATUS_PARAMS.getSerialVersionUid();

    /* constructors */

    public QueryTemperatureStatusParams() {
    }

    /* static accessors */

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
