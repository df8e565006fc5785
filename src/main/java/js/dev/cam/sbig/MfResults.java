package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class MfResults extends Results implements Serializable {

    /* static fields */

    private static final long serialVersionUID = SERIAL_VERSION_UID.MF_RESULTS.getSerialVersionUid();

    /* instance fields */

    private MF_MODEL_SELECT mfModel;
    private int mfPosition;
    private MF_STATUS mfStatus;
    private MF_ERROR mfError;
    private long mfResult1;
    private long mfResult2;

    /* constructors */

    public MfResults() {
        // The defaults are set only in the no-arg constructor; the ERROR constructor leaves
        // mfModel, mfStatus and mfError null.
        mfModel = MF_MODEL_SELECT.MFSEL_UNKNOWN;
        mfStatus = MF_STATUS.MFS_UNKNOWN;
        mfError = MF_ERROR.MFE_NONE;
    }

    public MfResults(ERROR error) {
        super(error);
    }

    /* instance accessors */

    /**
     ** @return the mfError
     */
    public MF_ERROR getMfError() {
        return mfError;
    }

    /**
     ** @param mfError the mfError to set
     */
    public void setMfError(MF_ERROR mfError) {
        this.mfError = mfError;
    }

    /**
     * Goes through MF_ERROR.getMfError, so unknown codes are stored as MFE_NONE.
     */
    public void setMfError(int value) {
        this.mfError = MF_ERROR.getMfError(value);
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

    /**
     * Unknown codes are stored as MFSEL_UNKNOWN.
     */
    public void setMfModel(int value) {
        this.mfModel = MF_MODEL_SELECT.getMfModelSelect(value);
    }

    /**
     ** @return the mfPosition
     */
    public long getMfPosition() {
        return mfPosition;
    }

    /**
     ** @param mfPosition the mfPosition to set
     */
    public void setMfPosition(int mfPosition) {
        this.mfPosition = mfPosition;
    }

    /**
     ** @return the mfResult1
     */
    public long getMfResult1() {
        return mfResult1;
    }

    /**
     ** @param mfResult1 the mfResult1 to set
     */
    public void setMfResult1(long mfResult1) {
        this.mfResult1 = mfResult1;
    }

    /**
     ** @return the mfResult2
     */
    public long getMfResult2() {
        return mfResult2;
    }

    /**
     ** @param mfResult2 the mfResult2 to set
     */
    public void setMfResult2(long mfResult2) {
        this.mfResult2 = mfResult2;
    }

    /**
     ** @return the mfStatus
     */
    public MF_STATUS getMfStatus() {
        return mfStatus;
    }

    /**
     ** @param mfStatus the mfStatus to set
     */
    public void setMfStatus(MF_STATUS mfStatus) {
        this.mfStatus = mfStatus;
    }

    /**
     * Unknown codes are stored as MFS_UNKNOWN.
     */
    public void setMfStatus(int value) {
        this.mfStatus = MF_STATUS.getMfStatus(value);
    }

}
