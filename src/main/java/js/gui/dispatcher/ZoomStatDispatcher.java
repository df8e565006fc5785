/*
 * Sends zoom-area statistics to every registered ZoomStatListener: a position with pixel value,
 * mean, standard deviation and a box string.
 */
package js.gui.dispatcher;

import java.util.Vector;

import js.gui.event.StatEvent;
import js.gui.listener.ZoomStatListener;

/**
 * <code>ZoomStatDispatcher</code> class.
 * 
 */
public class ZoomStatDispatcher
{
	// List of listeners
	private Vector<ZoomStatListener> listeners;

	/**
	 * Class constructor.
	 */
	public ZoomStatDispatcher()
	{
		listeners = new Vector<ZoomStatListener>();
	}

	// Synchronization and event handling methods
	public synchronized void addZoomStatListener(ZoomStatListener l)
	{
		if (listeners.contains(l))
			return;
		listeners.addElement(l);
	}

	public synchronized void removeZoomStatListener(ZoomStatListener l)
	{
		listeners.removeElement(l);
	}

	public void zoomStat(int x, int y, double pv, double mean, double stdev, String box)
	{
		Vector vec;
		synchronized (this)
		{
			// Because the list is snapshotted under the lock, a listener removed during the loop
			// still gets this event, and a newly added one only gets later events.
			vec = (Vector) listeners.clone();
		}

		int size = vec.size();
		if (size == 0)
			return;

		// A single StatEvent, with this dispatcher as its source, is shared by all listeners.
		StatEvent event = new StatEvent(this);
		event.set(x, y, pv, mean, stdev, box);

		for (int i = 0; i < size; i++)
		{
			ZoomStatListener listener = (ZoomStatListener) vec.elementAt(i);
			listener.zoomStat(event);
		}
	}
}
