/*
 * Holds a cancel request's single flag, whether to cancel everything, and both constructors give
 * it high priority through Params, ahead of the low default other requests get.
 */
package js.dev;

import java.io.Serializable;

public class CancelCommandParams extends Params implements Serializable {
    private static final long serialVersionUID = SERIAL_VERSION_UID.CANCEL_COMMAND_PARAMS.getSerialVersionUid();

    private boolean cancelAll;
    public static final long getSerialVersionUID() { return serialVersionUID; }

    /**
     * With no argument, the request cancels everything.
     */
    public CancelCommandParams() { super(PRIORITY.HIGH); setCancelAll(true); }
    public CancelCommandParams(boolean cancelAll) { super(PRIORITY.HIGH); setCancelAll(cancelAll); }

    public final boolean isCancelAll() { return cancelAll; }
    public final void setCancelAll(boolean cancelAll) { this.cancelAll = cancelAll; }
}
