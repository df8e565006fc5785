/*
 * Reports a close request's outcome, either with the inherited default error code or with an ERROR
 * given to the constructor.
 */
package js.dev;

import java.io.Serializable;

public class CloseResults extends Results implements Serializable {
    private static final long serialVersionUID = SERIAL_VERSION_UID.CLOSE_RESULTS.getSerialVersionUid();
    public static final long getSerialVersionUID() { return serialVersionUID; }

    public CloseResults() { }
    public CloseResults(ERROR errorCode) { super(errorCode); }
}
