package js.dev.cam.sbig;

public enum MF_GETINFO_SELECT {

    MFG_FIRMWARE_VERSION(0), MFG_DATA_REGISTERS(1);

    private int mfGetInfoSelect;

    private MF_GETINFO_SELECT(int i) {
        mfGetInfoSelect = i;
    }

    /**
     * @return the mfGetInfoSelect
     */
    public int getMfGetInfoSelect() {
        return mfGetInfoSelect;
    }


    /**
     ** @param value the numeric MF_GETINFO_SELECT value to look up
     */
    public static final MF_GETINFO_SELECT getMfGetInfoSelect(int value) {
        // Every value other than 1 returns MFG_FIRMWARE_VERSION, so out-of-range input selects the
        // firmware query.
        if (value == 1) return MFG_DATA_REGISTERS;
        return MFG_FIRMWARE_VERSION;
    }

}
