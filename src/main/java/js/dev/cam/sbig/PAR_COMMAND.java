/*
 * Lists the controller command codes as enum constants, each holding its integer code, which
 * getParCommand returns. Unlike the other enums in this package, it offers no static lookup from
 * an int back to a constant.
 */
package js.dev.cam.sbig;

/**
 * The PAR_COMMAND enum type lists the command codes for the camera controller.
 */

public enum PAR_COMMAND {

    CC_NULL(0x0),
    CC_START_EXPOSURE(0x1),
    CC_END_EXPOSURE(0x2),
    CC_READOUT_LINE(0x3),
    CC_DUMP_LINES(0x4),
    CC_SET_TEMPERATURE_REGULATION(0x5),
    CC_QUERY_TEMPERATURE_STATUS(0x6),
    CC_ACTIVATE_RELAY(0x7),
    CC_PULSE_OUT(0x8),
    CC_ESTABLISH_LINK(0x9),
    CC_GET_DRIVER_INFO(0xa),
    CC_GET_CCD_INFO(0xb),
    CC_QUERY_COMMAND_STATUS(0xc),
    CC_MISCELLANEOUS_CONTROL(0xd),
    CC_READ_SUBTRACT_LINE(0xe),
    CC_UPDATE_CLOCK(0xf),
    CC_READ_OFFSET(0x10),
    CC_OPEN_DRIVER(0x11),
    CC_CLOSE_DRIVER(0x12),
    CC_TX_SERIAL_BYTES(0x13),
    CC_GET_SERIAL_STATUS(0x14),
    CC_AO_TIP_TILT(0x15),
    CC_AO_SET_FOCUS(0x16),
    CC_AO_DELAY(0x17),
    CC_GET_TURBO_STATUS(0x18),
    CC_END_READOUT(0x19),
    CC_GET_US_TIMER(0x1a),
    CC_OPEN_DEVICE(0x1b),
    CC_CLOSE_DEVICE(0x1c),
    CC_SET_IRQL(0x1d),
    CC_GET_IRQL(0x1e),
    CC_GET_LINE(0x1f),
    CC_GET_LINK_STATUS(0x20),
    CC_GET_DRIVER_HANDLE(0x21),
    CC_SET_DRIVER_HANDLE(0x22),
    CC_START_READOUT(0x23),
    CC_GET_ERROR_STRING(0x24),
    CC_SET_DRIVER_CONTROL(0x25),
    CC_GET_DRIVER_CONTROL(0x26),
    CC_USB_AD_CONTROL(0x27),
    CC_QUERY_USB(0x28),
    CC_GET_PENTIUM_CYCLE_COUNT(0x29),
    CC_RW_USB_I2C(0x2a),
    CC_CFW(0x2b),
    CC_BIT_IO(0x2c),
    CC_USER_EEPROM(0x2d),
    /**
     * Up to this constant the codes run from 0x0 to 0x2e without gaps, so ordinal() equals the
     * code. The next constant, CC_SEND_BLOCK, has ordinal 47 but code 0x5a (90), so any code must
     * be read through getParCommand rather than ordinal().
     */
    CC_AO_CENTER(0x2e),
    /* Remember to update CC_LAST_COMMAND when adding new commands!  */
    CC_SEND_BLOCK(0x5a),
    CC_SEND_BYTE(0x5b),
    CC_GET_BYTE(0x5c),
    CC_SEND_AD(0x5d),
    CC_GET_AD(0x5e),
    CC_CLOCK_AD(0x5f),
    CC_SYSTEM_TEST(0x60),
    CC_GET_DRIVER_OPTIONS(0x61),
    CC_SET_DRIVER_OPTIONS(0x62),
    /**
     * Holds 0x63, one above CC_SET_DRIVER_OPTIONS (0x62), which is the highest code among the
     * other constants.
     */
    CC_LAST_COMMAND(0x63);

    private int parCommand;

    /**
     ** @param i the PAR_COMMAND value (i.e. pre-defined integer value)
     */
    private PAR_COMMAND(int i) {
        parCommand = i;
    }

    /**
     ** @return the parCommand
     */
    public int getParCommand() {
        return parCommand;
    }

}
