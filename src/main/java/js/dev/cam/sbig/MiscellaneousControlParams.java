package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class MiscellaneousControlParams extends Params implements Serializable {

    /* static fields */

    private static final long serialVersionUID = SERIAL_VERSION_UID.MISCELLANEOUS_CONTROL_PARAMS.getSerialVersionUid();

    /* instance fields */

    private boolean fanEnabled;
    private SHUTTER_COMMAND shutterCommand;
    private LED_STATE ledState;

    /* constructors */

    public MiscellaneousControlParams() {
        // A new instance by default asks to initialise the shutter with the LED off; fanEnabled
        // starts false.
        shutterCommand = SHUTTER_COMMAND.SC_INITIALIZE_SHUTTER;
        ledState = LED_STATE.LED_OFF;
    }

    /* static accessors */

    public final long getSerVersionUid() {
        return serialVersionUID;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /* instance accessors */

    /**
     ** @return the fanEnabled
     */
    public boolean isFanEnabled() {
        return fanEnabled;
    }

    /**
     ** @param fanEnabled the fanEnabled to set
     */
    public void setFanEnabled(boolean fanEnabled) {
        this.fanEnabled = fanEnabled;
    }

    /**
     ** @return the ledState
     */
    public LED_STATE getLedState() {
        return ledState;
    }

    /**
     ** @param ledState the ledState to set
     */
    public void setLedState(LED_STATE ledState) {
        this.ledState = ledState;
    }

    /**
     ** @return the shutterCommand
     */
    public SHUTTER_COMMAND getShutterCommand() {
        return shutterCommand;
    }

    /**
     ** @param shutterCommand the shutterCommand to set
     */
    public void setShutterCommand(SHUTTER_COMMAND shutterCommand) {
        this.shutterCommand = shutterCommand;
    }

}
