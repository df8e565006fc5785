package js.dev.cam.sbig;

public enum LED_STATE {

    LED_OFF(0), LED_ON(1), LED_BLINK_LOW(2), LED_BLINK_HIGH(3);

    private int ledState;

    private LED_STATE(int i) {
        ledState = i;
    }

    /**
     ** @return the ledState
     */
    public int getLedState() {
        return ledState;
    }

    /**
     ** @param value the numeric LED_STATE value to look up
     */
    public static final LED_STATE getLedState(int value) {
        // Any value other than 0, 1 or 2, including negatives and out-of-range codes, falls
        // through to LED_BLINK_HIGH rather than failing.
        if (value == 0) return LED_OFF;
        if (value == 1) return LED_ON;
        if (value == 2) return LED_BLINK_LOW;
        return LED_BLINK_HIGH;
    }
}
