/*
 * Holds the text that describes an error code, along with any error handed to the Results parent.
 * The string starts empty rather than null, so callers can use it even when no text was set.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class GetErrorStringResults extends Results implements Serializable {
    private static final long serialVersionUID = SERIAL_VERSION_UID.GET_ERROR_STRING_RESULTS.getSerialVersionUid();
    private String errorString = "";

    public GetErrorStringResults() {

    }// end constructor

    public GetErrorStringResults(ERROR error) {
        super(error);
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getErrorString() {

        return errorString;
    }

    public void setErrorString(String errorString) {

        this.errorString = errorString;
    }

}// end class
