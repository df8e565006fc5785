/*
 * Holds four relay flags, tXPlus, tXMinus, tYPlus and tYMinus, each true when that relay is on.
 * The no-argument constructor clears all four through set, while the ERROR constructor leaves them
 * at Java's default of false. isActivated reports whether any of them is on.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class QueryActivateRelayStatusResults extends Results implements Serializable {

    /* static fields */

    private static final long serialVersionUID = SERIAL_VERSION_UID.QUERY_ACTIVATE_RELAY_STATUS_RESULTS.getSerialVersionUid();

    /* instance fields */

    private boolean tXPlus, tXMinus, tYPlus, tYMinus;   // true if on

    /* constructors */

    public QueryActivateRelayStatusResults() {
        set(false, false, false, false);
    }

    public QueryActivateRelayStatusResults(ERROR error) {
        super(error);
    }

    /* instance accessors */

    public final boolean isActivated() {
        // True if at least one flag is set; for example, only tYMinus true gives true, and all
        // four false gives false.
        if (tXPlus || tXMinus || tYPlus || tYMinus) return true;
        return false;
    }

    /**
     * Writes all four flags at once in the order X plus, X minus, Y plus, Y minus, unlike the
     * single-flag setters below.
     */
    public final void set(boolean tXPlus, boolean tXMinus, boolean tYPlus, boolean tYMinus) {
        this.tXPlus = tXPlus;
        this.tXMinus = tXMinus;
        this.tYPlus = tYPlus;
        this.tYMinus = tYMinus;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public boolean isTxMinus() {
        return tXMinus;
    }

    public void setTxMinus(boolean tXMinus) {
        this.tXMinus = tXMinus;
    }

    public boolean isTxPlus() {
        return tXPlus;
    }

    public void setTxPlus(boolean tXPlus) {
        this.tXPlus = tXPlus;
    }

    public boolean isTyMinus() {
        return tYMinus;
    }

    public void setTyMinus(boolean tYMinus) {
        this.tYMinus = tYMinus;
    }

    public boolean isTyPlus() {
        return tYPlus;
    }

    public void setTyPlus(boolean tYPlus) {
        this.tYPlus = tYPlus;
    }

}
