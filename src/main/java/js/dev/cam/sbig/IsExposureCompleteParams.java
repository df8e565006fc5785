/*
 * Names the CCD whose exposure state is being checked; the no-argument constructor picks
 * CCD_IMAGING.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class IsExposureCompleteParams extends Params implements Serializable {

    private static final long serialVersionUID = SERIAL_VERSION_UID.IS_EXPOSURE_COMPLETE_PARAMS.getSerialVersionUid();
    private CCD_REQUEST ccdRequest;

    public IsExposureCompleteParams() {
        ccdRequest = CCD_REQUEST.CCD_IMAGING;
    }// end constructor

    /**
     * Stores the given request through setCcdRequest with no check, so a null argument leaves the
     * request null.
     */
    public IsExposureCompleteParams(CCD_REQUEST ccdRequest) {
        setCcdRequest(ccdRequest);
    }// end constructor

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public CCD_REQUEST getCcdRequest() {

        return ccdRequest;
    }

    public void setCcdRequest(CCD_REQUEST ccdRequest) {

        this.ccdRequest = ccdRequest;
    }

}// end class IsExposureCompleteParams
