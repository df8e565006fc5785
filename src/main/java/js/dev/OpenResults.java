/*
 * Reports an open request's outcome, either with the inherited default error code or with an ERROR
 * given to the constructor.
 */
package js.dev;

import java.io.Serializable;

public class OpenResults extends Results implements Serializable {
    private static final long serialVersionUID = SERIAL_VERSION_UID.OPEN_RESULTS.getSerialVersionUid();
    public static final long getSerialVersionUID() { return serialVersionUID; }

    public OpenResults() { }
    public OpenResults(ERROR errorCode) { super(errorCode); }
}
