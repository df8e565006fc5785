/*
 * Reports whether a CFW is idle. It extends CfwResults rather than Results directly and adds one
 * flag. The flag is false until setIdle runs, so a result built from an error alone reads as not
 * idle.
 */
package js.dev.cam.sbig;

import js.dev.ERROR;
import js.dev.SERIAL_VERSION_UID;

public class IsCfwIdleResults extends CfwResults {
    private static final long serialVersionUID = SERIAL_VERSION_UID.IS_CFW_IDLE_RESULTS.getSerialVersionUid();
    private boolean idle = false;

    public IsCfwIdleResults() {

    }// end constructor

    public IsCfwIdleResults(ERROR error) {
        super(error);
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public boolean isIdle() {

        return idle;
    }

    public void setIdle(boolean idle) {

        this.idle = idle;
    }

}// end class IsCfwIdleResults
