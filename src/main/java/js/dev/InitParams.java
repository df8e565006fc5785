/*
 * Marks an init request with no fields of its own, taking Params' default low priority.
 */
package js.dev;

import java.io.Serializable;

public class InitParams extends Params implements Serializable {
    private static final long serialVersionUID = SERIAL_VERSION_UID.INIT_PARAMS.getSerialVersionUid();
    public static final long getSerialVersionUID() { return serialVersionUID; }
}
