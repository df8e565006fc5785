/*
 * Sends a zoom drawing request to every registered ZoomDrawListener, such as ZoomWnd, which
 * redraws its view around the given point. The request carries a point and the ImgWnd whose image
 * holds that point.
 */
package js.gui.dispatcher;

import java.util.Vector;

import js.gui.ImgWnd;
import js.gui.event.ZoomDrawEvent;
import js.gui.listener.ZoomDrawListener;

/**
 * <code>ZoomDrawDispatcher</code> class.
 * 
 */
public class ZoomDrawDispatcher
{
	// List of listeners
	private Vector<ZoomDrawListener> listeners;

	/**
	 * Class constructor.
	 */
	public ZoomDrawDispatcher()
	{
		listeners = new Vector<ZoomDrawListener>();
	}

	// Synchronization and event handling methods
	public synchronized void addZoomDrawListener(ZoomDrawListener l)
	{
		if (listeners.contains(l))
			return;
		listeners.addElement(l);
	}

	public synchronized void removeZoomDrawListener(ZoomDrawListener l)
	{
		listeners.removeElement(l);
	}

	public void zoomDraw(int x, int y, ImgWnd img)
	{
		Vector vec;
		synchronized (this)
		{
			vec = (Vector) listeners.clone();
		}

		int size = vec.size();
		// With no listeners the event is never built; otherwise one ZoomDrawEvent is shared by all
		// listeners, which are called in registration order.
		if (size == 0)
			return;

		ZoomDrawEvent event = new ZoomDrawEvent(this);
		event.set(x, y, img);

		for (int i = 0; i < size; i++)
		{
			ZoomDrawListener listener = (ZoomDrawListener) vec.elementAt(i);
			listener.zoomDraw(event);
		}
	}
}
