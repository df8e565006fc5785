/*
 * Pairs error codes 0 to 7 with MF_ERROR constants. The static getMfError(int) turns a raw code
 * back into a constant, as MfResults.setMfError(int) does.
 */
package js.dev.cam.sbig;

public enum MF_ERROR {

    MFE_NONE(0),
    MFE_BUSY(1),
    MFE_BAD_COMMAND(2),
    MFE_CAL_ERROR(3),
    MFE_MOTOR_TIMEOUT(4),
    MFE_BAD_MODEL(5),
    MFE_I2C_ERROR(6),
    MFE_NOT_FOUND(7);

    private int mfError;

    private MF_ERROR(int i) {
        mfError = i;
    }

    /**
     * @return the mfError
     */
    public int getMfError() {
        return mfError;
    }

    /**
     ** @param value the numeric MF_ERROR value to look up
     */
    public static final MF_ERROR getMfError(int value) {
        // Any code outside 1 to 7, for example 8 or -3, reaches the final return and becomes
        // MFE_NONE.
        if (value == 2) return MFE_BAD_COMMAND;
        if (value == 3) return MFE_CAL_ERROR;
        if (value == 4) return MFE_MOTOR_TIMEOUT;
        if (value == 5) return MFE_BAD_MODEL;
        if (value == 6) return MFE_I2C_ERROR;
        if (value == 7) return MFE_NOT_FOUND;
        if (value == 1) return MFE_BUSY;
        return MFE_NONE;
    }

}
