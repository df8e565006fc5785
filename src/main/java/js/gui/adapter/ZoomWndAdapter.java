package js.gui.adapter;

import js.gui.event.ZoomValueEvent;
import js.gui.listener.ZoomWndListener;

/**
 * <code>ZoomWndAdapter</code> class.
 * 
 */
public class ZoomWndAdapter implements ZoomWndListener
{
	/**
	 * Handle ZoomValueChanged event.
	 * 
	 * @param e ZoomValueEvent zoom value event object.
	 */
	public void zoomValueChanged(ZoomValueEvent e)
	{
	}

	/**
	 * Notify model to recalculate zoom window centroid.
	 */
	public void zoomCalcCentroidRequest()
	{
	}

	/**
	 * Notify model to draw in the zoom window.
	 */
	public void zoomDrawRequest()
	{
	}
}
