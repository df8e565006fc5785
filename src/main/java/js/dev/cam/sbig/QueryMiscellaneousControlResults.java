package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class QueryMiscellaneousControlResults extends Results implements Serializable {

    /* static fields */

    private static final long serialVersionUID = SERIAL_VERSION_UID.QUERY_MISCELLANEOUS_CONTROL_RESULTS.getSerialVersionUid();

    /* instance fields */

    /**
     * Packed status: bits 0-7 shutter edge, bit 8 fan enabled,
     * bits 9-10 shutter state, bits 11-12 LED state.
     */
    private int qmcr;

    /* constructors */

    public QueryMiscellaneousControlResults() {
    }

    public QueryMiscellaneousControlResults(ERROR error) {
        super(error);
    }

    /* instance accessors */

    public final int getShutterEdge() {
        // Low byte only; for example, qmcr 0x1A08 gives 8.
        return qmcr & 0xff;
    }

    public final boolean isShutterEdgeOk() {
        int se = qmcr & 0xff;
        // Only values from 7 to 9 inclusive count as OK.
        return (se >= 7 && se <= 9) ? true : false;
    }

    public final boolean isFanEnabled() {
        return (qmcr & 0x100) != 0;
    }

    public final SHUTTER_STATE7 getShutterState() {
        // Two-bit field, so only 0 to 3 can reach the lookup.
        return SHUTTER_STATE7.getShutterState((qmcr >> 9) & 0x3);
    }

    public final LED_STATE getLedState() {
        // For example, 0x1800 >> 11 & 3 = 3, which is LED_BLINK_HIGH.
        return LED_STATE.getLedState((qmcr >> 11) & 0x3);
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * @return the qmcr
     */
    public int getQmcr() {
        return qmcr;
    }

    /**
     * @param qmcr the qmcr to set
     */
    public void setQmcr(int qmcr) {
        this.qmcr = qmcr;
    }

}
