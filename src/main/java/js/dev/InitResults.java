/*
 * Reports an init request's outcome, either with the inherited default error code or with an ERROR
 * given to the constructor.
 */
package js.dev;

import java.io.Serializable;

public class InitResults extends Results implements Serializable {
    private static final long serialVersionUID = SERIAL_VERSION_UID.INIT_RESULTS.getSerialVersionUid();
    public static final long getSerialVersionUID() { return serialVersionUID; }

    public InitResults() { }
    public InitResults(ERROR errorCode) { super(errorCode); }
}
