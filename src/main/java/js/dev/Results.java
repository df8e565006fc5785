package js.dev;

/**
 * This class is not Serializable, so serialization drops error. A deserialized result reads
 * CE_NO_ERROR.
 */
public class Results {
    private ERROR error;
	public Results() { error = ERROR.CE_NO_ERROR; }
    public Results(ERROR errorCode) { setError(errorCode); }
	public final ERROR getError() { return error; }
	public final void setError(ERROR error) { this.error = error; }
}
