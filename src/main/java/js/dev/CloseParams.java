/*
 * Marks a close request with no fields of its own, so it takes Params' default low priority.
 */
package js.dev;

import java.io.Serializable;

public class CloseParams extends Params implements Serializable {
    private static final long serialVersionUID = SERIAL_VERSION_UID.CLOSE_PARAMS.getSerialVersionUid();
    public static final long getSerialVersionUID() { return serialVersionUID; }
}
