/*
 * Sends image statistics to every registered ImgStatListener: a position plus pixel value, mean,
 * standard deviation and a box string.
 */
package js.gui.dispatcher;

import java.util.Vector;

import js.gui.event.StatEvent;
import js.gui.listener.ImgStatListener;

/**
 * <code>ImgStatDispatcher</code> class.
 * 
 */
public class ImgStatDispatcher
{
	// List of listeners
	private Vector<ImgStatListener> listeners;

	/**
	 * Class constructor.
	 */
	public ImgStatDispatcher()
	{
		listeners = new Vector<ImgStatListener>();
	}

	// Synchronization and event handling methods
	public synchronized void addImgStatListener(ImgStatListener l)
	{
		// A listener that is already registered is not added again, so each listener receives a
		// given event once.
		if (listeners.contains(l))
			return;
		listeners.addElement(l);
	}

	public synchronized void removeImgStatListener(ImgStatListener l)
	{
		listeners.removeElement(l);
	}

	public void imgStat(int x, int y, double pv, double mean, double stdev, String box)
	{
		Vector vec;
		synchronized (this)
		{
			// The list is copied under the lock, so listeners can add or remove themselves during
			// dispatch without disturbing this loop, and the lock stays free while callbacks run.
			vec = (Vector) listeners.clone();
		}

		int size = vec.size();
		if (size == 0)
			return;

		StatEvent event = new StatEvent(this);
		event.set(x, y, pv, mean, stdev, box);

		for (int i = 0; i < size; i++)
		{
			ImgStatListener listener = (ImgStatListener) vec.elementAt(i);
			listener.imgStat(event);
		}
	}
}
