package js.dev;

/**
 * This class is not Serializable, so Java serialization skips priority. On deserialization the
 * no-argument constructor resets it to LOW.
 */
public class Params {
    private PRIORITY priority;
	public Params() { priority = PRIORITY.LOW; }
    public Params(PRIORITY priority) { setPriority(priority); }
	public final PRIORITY getPriority() { return priority; }
	public final void setPriority(PRIORITY priority) { this.priority = priority; }
}
