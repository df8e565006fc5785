package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

/**
 * Has no default value, so command is 0 unless it is set.
 */
public class QueryCommandStatusParams extends Params implements Serializable {

    /* static fields */

    private static final long serialVersionUID = SERIAL_VERSION_UID.QUERY_COMMAND_STATUS_PARAMS.getSerialVersionUid();

    /* instance fields */

    private int command;

    /* constructors */

    public QueryCommandStatusParams() {
    }

    /**
     * Holds the raw command number, typically a PAR_COMMAND code from getParCommand(); no check is
     * made on it.
     */
    public QueryCommandStatusParams(int command) {
        setCommand(command);
    }

    /* static accessors */

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /* instance accessors */

    /**
     ** @return the command
     */
    public int getCommand() {
        return command;
    }

    /**
     ** @param command the command to set
     */
    public void setCommand(int command) {
        this.command = command;
    }

}
