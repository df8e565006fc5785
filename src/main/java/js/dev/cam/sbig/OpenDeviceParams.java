package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class OpenDeviceParams extends Params implements Serializable {

    /* static fields */

    private static final long serialVersionUID = SERIAL_VERSION_UID.OPEN_DEVICE_PARAMS.getSerialVersionUid();

    /* instance fields */

    private DEVICE_TYPE deviceType;
    private int lptBaseAddress;
    private long ipAddress;

    /* constructors */

    public OpenDeviceParams() {
        setDeviceType(DEVICE_TYPE.DEV_USB1);
        setLptBaseAddress(0);
        setIpAddress(0xc0a80001);

    }

    /* static accessors */

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /* instance accessors */

    /**
     ** @return the deviceType
     */
    public DEVICE_TYPE getDeviceType() {
        return deviceType;
    }

    /**
     ** @param deviceType the deviceType to set
     */
    public void setDeviceType(DEVICE_TYPE deviceType) {
        this.deviceType = deviceType;
    }

    /**
     ** @return the ipAddress
     */
    public long getIpAddress() {
        return ipAddress;
    }

    /**
     ** @param ipAddress the ipAddress to set
     */
    public void setIpAddress(long ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     ** @param host IPv4 address string
     */
    public final void setIpAddress(String host) {
        String[] ip = host.split("\\.");
        // Input without exactly four dot-separated parts falls back to loopback. Non-numeric parts
        // throw NumberFormatException, and a null host throws NullPointerException.
        if (ip.length == 4) {
            ipAddress = (Integer.parseInt(ip[0].trim()) << 24)
                    + (Integer.parseInt(ip[1].trim()) << 16)
                    + (Integer.parseInt(ip[2].trim()) << 8)
                    + Integer.parseInt(ip[3].trim());
        } else {
            ipAddress = 0x7f000001;  // loopback address (127.0.0.1)
        }
    }

    /**
     ** @return the lptBaseAddress
     */
    public int getLptBaseAddress() {
        return lptBaseAddress;
    }

    /**
     ** @param lptBaseAddress the lptBaseAddress to set
     */
    public void setLptBaseAddress(int lptBaseAddress) {
        this.lptBaseAddress = lptBaseAddress;
    }

}
