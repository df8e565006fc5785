/*
 * Passes the zoom window's three signals to every registered ZoomWndListener: a changed zoom value
 * wrapped in a ZoomValueEvent, a request to recalculate the centroid, and a request to redraw.
 * ZoomWnd calls zoomDrawRequest after a wheel step or a crosshair change. It calls
 * zoomValueChanged after each redraw, reporting the magnification, for example 315 / 105 = 3.
 */
package js.gui.dispatcher;

import java.util.Vector;

import js.gui.event.ZoomValueEvent;
import js.gui.listener.ZoomWndListener;

/**
 * <code>ZoomWndDispatcher</code> class.
 * 
 */
public class ZoomWndDispatcher
{
	// List of listeners
	private Vector<ZoomWndListener> listeners;

	/**
	 * Class constructor.
	 */
	public ZoomWndDispatcher()
	{
		listeners = new Vector<ZoomWndListener>();
	}

	// Synchronization and event handling methods
	public synchronized void addZoomWndListener(ZoomWndListener l)
	{
		if (listeners.contains(l))
			return;
		listeners.addElement(l);
	}

	public synchronized void removeZoomWndListener(ZoomWndListener l)
	{
		listeners.removeElement(l);
	}

	public void zoomValueChanged(int zoomValue)
	{
		Vector vec;
		synchronized (this)
		{
			// Each of the three methods copies the list under the lock, so callbacks run without
			// holding it and can add or remove listeners without affecting the current pass.
			vec = (Vector) listeners.clone();
		}

		int size = vec.size();
		if (size == 0)
			return;

		ZoomValueEvent event = new ZoomValueEvent(this);
		event.setZoomValue(zoomValue);

		for (int i = 0; i < size; i++)
		{
			ZoomWndListener listener = (ZoomWndListener) vec.elementAt(i);
			listener.zoomValueChanged(event);
		}
	}

	public void zoomCalcCentroidRequest()
	{
		Vector vec;
		synchronized (this)
		{
			vec = (Vector) listeners.clone();
		}

		int size = vec.size();
		if (size == 0)
			return;

		for (int i = 0; i < size; i++)
		{
			ZoomWndListener listener = (ZoomWndListener) vec.elementAt(i);
			listener.zoomCalcCentroidRequest();
		}
	}

	public void zoomDrawRequest()
	{
		Vector vec;
		synchronized (this)
		{
			vec = (Vector) listeners.clone();
		}

		int size = vec.size();
		if (size == 0)
			return;

		for (int i = 0; i < size; i++)
		{
			ZoomWndListener listener = (ZoomWndListener) vec.elementAt(i);
			listener.zoomDrawRequest();
		}
	}
}
