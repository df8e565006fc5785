package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

/**
 * Parameter bundle for a command that is serializable; the UID comes from the shared
 * SERIAL_VERSION_UID table, so changing that entry breaks streams that were already written.
 */
public class MfParams extends Params implements Serializable {

    /* static fields */

    private static final long serialVersionUID = SERIAL_VERSION_UID.MF_PARAMS.getSerialVersionUid();

    /* instance fields */

    private MF_MODEL_SELECT mfModel;
    private MF_COMMAND mfCommand;
    private long mfParam1;
    private long mfParam2;
    private short[] mfOut;
    private short[] mfIn;

    /* constructors */

    public MfParams() {
        // The no-arg constructor fills in empty arrays rather than null, so callers can read their
        // length without a check.
        mfModel = MF_MODEL_SELECT.MFSEL_UNKNOWN;
        mfCommand = MF_COMMAND.MFC_INIT;
        mfOut = new short[0];
        mfIn = new short[0];
    }

    /**
     * This constructor stores the arrays it is given as they are, so null is kept and the caller's
     * arrays are shared, not copied.
     */
    public MfParams(
            MF_MODEL_SELECT mfModel,
            MF_COMMAND mfCommand,
            long mfParam1,
            long mfParam2,
            short[] mfOut,
            short[] mfIn) {
        setMfModel(mfModel);
        setMfCommand(mfCommand);
        setMfParam1(mfParam1);
        setMfParam2(mfParam2);
        setMfOut(mfOut);
        setMfIn(mfIn);
    }

    /* static accessors */

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /* instance accessors */

    /**
     ** @return the mfIn
     */
    public short[] getMfIn() {
        // Returns the stored array itself, so changes made by the caller show up in this object.
        return mfIn;
    }

    /**
     ** @param mfIn the mfIn to set
     */
    public void setMfIn(short[] mfIn) {
        this.mfIn = mfIn;
    }

    /**
     ** @return the mfOut
     */
    public short[] getMfOut() {
        return mfOut;
    }

    /**
     ** @param mfOut the mfOut to set
     */
    public void setMfOut(short[] mfOut) {
        this.mfOut = mfOut;
    }

    /**
     ** @return the mfParam1
     */
    public long getMfParam1() {
        return mfParam1;
    }

    /**
     ** @param mfParam1 the mfParam1 to set
     */
    public void setMfParam1(long mfParam1) {
        this.mfParam1 = mfParam1;
    }

    /**
     ** @return the mfParam2
     */
    public long getMfParam2() {
        return mfParam2;
    }

    /**
     ** @param mfParam2 the mfParam2 to set
     */
    public void setMfParam2(long mfParam2) {
        this.mfParam2 = mfParam2;
    }

    /**
     ** @return the mfCommand
     */
    public MF_COMMAND getMfCommand() {
        return mfCommand;
    }

    /**
     ** @param mfCommand the mfCommand to set
     */
    public void setMfCommand(MF_COMMAND mfCommand) {
        this.mfCommand = mfCommand;
    }

    /**
     ** @return the mfModel
     */
    public MF_MODEL_SELECT getMfModel() {
        return mfModel;
    }

    /**
     ** @param mfModel the mfModel to set
     */
    public void setMfModel(MF_MODEL_SELECT mfModel) {
        this.mfModel = mfModel;
    }

}
