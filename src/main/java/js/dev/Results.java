package js.dev;

import java.io.Serializable;

/**
 * Serializable, so the error code travels with every result sent to a client.
 */
public class Results implements Serializable {
    private ERROR error;
	public Results() { error = ERROR.CE_NO_ERROR; }
    public Results(ERROR errorCode) { setError(errorCode); }
	public final ERROR getError() { return error; }
	public final void setError(ERROR error) { this.error = error; }
}
