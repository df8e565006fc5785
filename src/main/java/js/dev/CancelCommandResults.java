/*
 * Reports the outcome of a cancel request: the no-argument constructor keeps the superclass
 * default error code, and the other stores a given ERROR.
 */
package js.dev;

import java.io.Serializable;

public class CancelCommandResults extends Results implements Serializable {
    private static final long serialVersionUID = SERIAL_VERSION_UID.CANCEL_COMMAND_RESULTS.getSerialVersionUid();
    public static final long getSerialVersionUID() { return serialVersionUID; }

    public CancelCommandResults() { }
    public CancelCommandResults(ERROR errorCode) { super(errorCode); }
}
