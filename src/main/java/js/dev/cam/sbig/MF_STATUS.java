package js.dev.cam.sbig;

public enum MF_STATUS {

    MFS_UNKNOWN(0),
    MFS_IDLE(1),
    MFS_BUSY(2);

    private int mfStatus;

    private MF_STATUS(int i) {
        mfStatus = i;
    }

    /**
     * @return the mfStatus
     */
    public int getMfStatus() {
        return mfStatus;
    }

    /**
     ** @param value the numeric MF_STATUS value to look up
     */
    public static final MF_STATUS getMfStatus(int value) {
        // Codes other than 1 and 2 collapse to MFS_UNKNOWN, so an unexpected status is not told
        // apart from code 0.
        if (value == 1) return MFS_IDLE;
        if (value == 2) return MFS_BUSY;
        return MFS_UNKNOWN;
    }

}
