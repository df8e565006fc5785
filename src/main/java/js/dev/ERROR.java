/*
 * Maps numeric status codes to named constants and back. Each constant stores its code, getError()
 * reads it, and the static getError(int) turns a received number back into a constant. Codes 0 to
 * 37 form one contiguous block, 500 to 502 a second block of cancellation and image-grab failures,
 * and 1000 is the catch-all. Results objects hold one of these constants as their error field.
 */
package js.dev;

public enum ERROR {

    CE_NO_ERROR(0),
    CE_CAMERA_NOT_FOUND(1),
    CE_EXPOSURE_IN_PROGRESS(2),
    CE_NO_EXPOSURE_IN_PROGRESS(3),
    CE_UNKNOWN_COMMAND(4),
    CE_BAD_CAMERA_COMMAND(5),
    CE_BAD_PARAMETER(6),
    CE_TX_TIMEOUT(7),
    CE_RX_TIMEOUT9(8),
    CE_NAK_RECEIVED(9),
    CE_CAN_RECEIVED(10),
    CE_UNKNOWN_RESPONSE(11),
    CE_BAD_LENGTH(12),
    CE_AD_TIMEOUT(13),
    CE_KBD_ESC(14),
    CE_CHECKSUM_ERROR(15),
    CE_EEPROM_ERROR(16),
    CE_SHUTTER_ERROR(17),
    CE_UNKNOWN_CAMERA(18),
    CE_DRIVER_NOT_FOUND(19),
    CE_DRIVER_NOT_OPEN(20),
    CE_DRIVER_NOT_CLOSED(21),
    CE_SHARE_ERROR(22),
    CE_TCE_NOT_FOUND(23),
    CE_AO_ERROR(24),
    CE_ECP_ERROR(25),
    CE_MEMORY_ERROR(26),
    CE_DEVICE_NOT_FOUND(27),
    CE_DEVICE_NOT_OPEN(28),
    CE_DEVICE_NOT_CLOSED(29),
    CE_DEVICE_NOT_IMPLEMENTED(30),
    CE_DEVICE_DISABLED(31),
    CE_OS_ERROR(32),
    CE_SOCK_ERROR(33),
    CE_SERVER_NOT_FOUND(34),
    CE_CFW_ERROR(35),
    CE_MF_ERROR(36),
    CE_NEXT_ERROR(37),

    /**
     * These sit apart from the 0 to 37 block, so the lookup below must list each of them as its
     * own case.
     */
    CE_EXPOSE_CCD_CANCELLED(500),
    CE_READOUT_CCD_CANCELLED(501),
    CE_GRAB_IMAGE_ERROR(502),

    /**
     * No case matches 1000 in getError(int), yet passing 1000 still returns this constant through
     * the default branch.
     */
    CE_UNDEFINED_ERROR(1000);

    /**
     * The numeric code, the value that getError(int) matches against.
     */
    private int error;
	private ERROR(int errorCode) { this.error = errorCode; }
	public final int getError() { return error; }

    /**
     * The reverse lookup is a hand-written switch, not a scan of values(). Adding a constant
     * therefore means adding its case here too, or its number will come back as
     * CE_UNDEFINED_ERROR. Example: 501 returns CE_READOUT_CCD_CANCELLED, and 38 returns
     * CE_UNDEFINED_ERROR.
     */
    public static final ERROR getError(int errorCode) {
        switch(errorCode) {
            case 0:
                return CE_NO_ERROR;
            case 1:
                return CE_CAMERA_NOT_FOUND;
            case 2:
                return CE_EXPOSURE_IN_PROGRESS;
            case 3:
                return CE_NO_EXPOSURE_IN_PROGRESS;
            case 4:
                return CE_UNKNOWN_COMMAND;
            case 5:
                return CE_BAD_CAMERA_COMMAND;
            case 6:
                return CE_BAD_PARAMETER;
            case 7:
                return CE_TX_TIMEOUT;
            case 8:
                return CE_RX_TIMEOUT9;
            case 9:
                return CE_NAK_RECEIVED;
            case 10:
                return CE_CAN_RECEIVED;
            case 11:
                return CE_UNKNOWN_RESPONSE;
            case 12:
                return CE_BAD_LENGTH;
            case 13:
                return CE_AD_TIMEOUT;
            case 14:
                return CE_KBD_ESC;
            case 15:
                return CE_CHECKSUM_ERROR;
            case 16:
                return CE_EEPROM_ERROR;
            case 17:
                return CE_SHUTTER_ERROR;
            case 18:
                return CE_UNKNOWN_CAMERA;
            case 19:
                return CE_DRIVER_NOT_FOUND;
            case 20:
                return CE_DRIVER_NOT_OPEN;
            case 21:
                return CE_DRIVER_NOT_CLOSED;
            case 22:
                return CE_SHARE_ERROR;
            case 23:
                return CE_TCE_NOT_FOUND;
            case 24:
                return CE_AO_ERROR;
            case 25:
                return CE_ECP_ERROR;
            case 26:
                return CE_MEMORY_ERROR;
            case 27:
                return CE_DEVICE_NOT_FOUND;
            case 28:
                return CE_DEVICE_NOT_OPEN;
            case 29:
                return CE_DEVICE_NOT_CLOSED;
            case 30:
                return CE_DEVICE_NOT_IMPLEMENTED;
            case 31:
                return CE_DEVICE_DISABLED;
            case 32:
                return CE_OS_ERROR;
            case 33:
                return CE_SOCK_ERROR;
            case 34:
                return CE_SERVER_NOT_FOUND;
            case 35:
                return CE_CFW_ERROR;
            case 36:
                return CE_MF_ERROR;
            case 37:
                return CE_NEXT_ERROR;

            case 500:
                return CE_EXPOSE_CCD_CANCELLED;
            case 501:
                return CE_READOUT_CCD_CANCELLED;
            case 502:
                return CE_GRAB_IMAGE_ERROR;
            // Negatives, 38 to 499 and 503 upward all end here, so this method never throws or
            // returns null, but the received number can't be recovered.
            default:
                return CE_UNDEFINED_ERROR;
        }
    }
}
