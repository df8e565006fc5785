package js.dev.cam.sbig;

public enum MF_MODEL_SELECT {

    MFSEL_UNKNOWN(0), MFSEL_AUTO(1), MFSEL_STF(2);

    private int mfModelSelect;

    private MF_MODEL_SELECT(int i) {
        mfModelSelect = i;
    }

    /**
     * @return the mfModelSelect
     */
    public int getMfModelSelect() {
        return mfModelSelect;
    }

    /**
     ** @param value the numeric MF_MODEL_SELECT value to look up
     */
    public static final MF_MODEL_SELECT getMfModelSelect(int value) {
        // Codes other than 1 and 2 map to MFSEL_UNKNOWN, the same constant as code 0.
        if (value == 1) return MFSEL_AUTO;
        if (value == 2) return MFSEL_STF;
        return MFSEL_UNKNOWN;
    }

}
