/*
 * Maps device kinds to integer codes: 1 to 3 for the LPT entries and a block from 0x7F00 to 0x7F05
 * for the USB and ETH entries. getDeviceType(int) turns a code back into a constant.
 */
package js.dev.cam.sbig;

public enum DEVICE_TYPE {

	DEV_NONE(0),
	DEV_LPT1(1),
	DEV_LPT2(2),
	DEV_LPT3(3),
	DEV_USB(0x7F00),
	DEV_ETH(0x7F01),
	DEV_USB1(0x7F02),
	DEV_USB2(0x7F03),
	DEV_USB3(0x7F04),
	DEV_USB4(0x7F05);

	private int deviceType;

	private DEVICE_TYPE(int deviceType) {
		this.deviceType = deviceType;
	}

	public final int getDeviceType() {
		return this.deviceType;
	}

	public DEVICE_TYPE getDeviceType(int value) {
		// Starting at DEV_NONE means that 0 and any unlisted code, such as 4 or 0x7F06, fall
		// through to it.
		DEVICE_TYPE deviceType = DEV_NONE;
		
		if (value == 1) deviceType = DEV_LPT1;
		else if (value == 2) deviceType = DEV_LPT2;
		else if (value == 3) deviceType = DEV_LPT3;
		else if (value == 0x7F00) deviceType = DEV_USB;
		else if (value == 0x7F01) deviceType = DEV_ETH;
		else if (value == 0x7F02) deviceType = DEV_USB1;
		else if (value == 0x7F03) deviceType = DEV_USB2;
		else if (value == 0x7F04) deviceType = DEV_USB3;
		else if (value == 0x7F05) deviceType = DEV_USB4;
		
		return deviceType;
	}

}
