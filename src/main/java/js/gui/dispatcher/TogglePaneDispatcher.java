/*
 * Calls togglePane on every registered TogglePaneListener, passing no event object; a duplicate
 * registration is ignored.
 */
package js.gui.dispatcher;

import java.util.Vector;

import js.gui.listener.TogglePaneListener;

/**
 * <code>TogglePaneDispatcher</code> class.
 * 
 */
public class TogglePaneDispatcher
{
	// List of listeners
	private Vector<TogglePaneListener> listeners;

	/**
	 * Class constructor.
	 */
	public TogglePaneDispatcher()
	{
		listeners = new Vector<TogglePaneListener>();
	}

	// Synchronization and event handling methods
	public synchronized void addTogglePaneListener(TogglePaneListener l)
	{
		if (listeners.contains(l))
			return;
		listeners.addElement(l);
	}

	public synchronized void removeTogglePaneListener(TogglePaneListener l)
	{
		listeners.removeElement(l);
	}

	public void togglePane()
	{
		Vector vec;
		synchronized (this)
		{
			// The listener list is copied while synchronized, so the callbacks run on a fixed
			// snapshot that add or remove calls made meanwhile do not change.
			vec = (Vector) listeners.clone();
		}

		int size = vec.size();
		if (size == 0)
			return;

		// Listeners are called in the order they were registered.
		for (int i = 0; i < size; i++)
		{
			TogglePaneListener listener = (TogglePaneListener) vec.elementAt(i);
			listener.togglePane();
		}
	}
}
