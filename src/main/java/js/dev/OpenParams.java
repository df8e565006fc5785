/*
 * Names the device an open request targets, alongside the default low priority it inherits from
 * Params.
 */
package js.dev;

import java.io.Serializable;

public class OpenParams extends Params implements Serializable {
    private static final long serialVersionUID = SERIAL_VERSION_UID.OPEN_PARAMS.getSerialVersionUid();

    private String deviceName;
    public static final long getSerialVersionUID() { return serialVersionUID; }

    /**
     * Starts with an empty name rather than null; the other constructor stores whatever it is
     * given, null included.
     */
    public OpenParams() { deviceName = ""; }
    public OpenParams(String deviceName) { setDeviceName(deviceName); }

	public final String getDeviceName() { return deviceName; }
	public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
}
