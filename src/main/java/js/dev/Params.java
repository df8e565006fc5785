package js.dev;

import java.io.Serializable;

/**
 * Serializable, so the priority travels with every command sent to a server.
 */
public class Params implements Serializable {
    private PRIORITY priority;
	public Params() { priority = PRIORITY.LOW; }
    public Params(PRIORITY priority) { setPriority(priority); }
	public final PRIORITY getPriority() { return priority; }
	public final void setPriority(PRIORITY priority) { this.priority = priority; }
}
