/*
 * Reports the state of the link: whether it is up, its base address, the camera type and two
 * communication counters. The camera type starts as NO_CAMERA and can be set from the enum or from
 * a raw integer that CAMERA_TYPE.getCameraType translates. The other fields keep the Java
 * defaults, false and 0, until they are set.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class GetLinkStatusResults extends Results implements Serializable {
    private static final long serialVersionUID = SERIAL_VERSION_UID.GET_LINK_STATUS_RESULTS.getSerialVersionUid();
    private boolean linkEstablished;
    private int baseAddress;
    private CAMERA_TYPE cameraType = CAMERA_TYPE.NO_CAMERA;
    /**
     * comTotal and comFailed are stored separately; this class does not keep comFailed at or below
     * comTotal.
     */
    private long comTotal;
    private long comFailed;

    public GetLinkStatusResults() {

    }// end constructor

    public GetLinkStatusResults(ERROR error) {
        super(error);
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public int getBaseAddress() {

        return baseAddress;
    }

    public void setBaseAddress(int baseAddress) {

        this.baseAddress = baseAddress;
    }

    public CAMERA_TYPE getCameraType() {

        return cameraType;
    }

    public void setCameraType(CAMERA_TYPE cameraType) {

        this.cameraType = cameraType;
    }

    public void setCameraType(int value) {

        cameraType = CAMERA_TYPE.getCameraType(value);
    }

    public long getComFailed() {

        return comFailed;
    }

    public void setComFailed(long comFailed) {

        this.comFailed = comFailed;
    }

    public long getComTotal() {

        return comTotal;
    }

    public void setComTotal(long comTotal) {

        this.comTotal = comTotal;
    }

    public boolean isLinkEstablished() {

        return linkEstablished;
    }

    public void setLinkEstablished(boolean linkEstablished) {

        this.linkEstablished = linkEstablished;
    }

}// end class
