/*
 * Maps the numeric command codes 0 to 4 to MF_COMMAND constants and back, through getMfCommand()
 * and the static getMfCommand(int).
 */
package js.dev.cam.sbig;

public enum MF_COMMAND {

    MFC_QUERY(0),
    MFC_GOTO(1),
    MFC_INIT(2),
    MFC_GET_INFO(3),
    MFC_ABORT(4);

    private int mfCommand;

    private MF_COMMAND(int i) {
        mfCommand = i;
    }

    /**
     * @return the mfCommand
     */
    public int getMfCommand() {
        return mfCommand;
    }

    /**
     ** @param value the numeric MF_COMMAND value to look up
     */
    public static final MF_COMMAND getMfCommand(int value) {
        // Codes other than 1 to 4, such as 0, 9 or -1, fall through to MFC_QUERY, so the lookup
        // never returns null.
        if (value == 1) return MFC_GOTO;
        if (value == 2) return MFC_INIT;
        if (value == 3) return MFC_GET_INFO;
        if (value == 4) return MFC_ABORT;
        return MFC_QUERY;
    }

}
