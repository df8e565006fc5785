/*
 * Callbacks for a zoom window: value changes, plus centroid and draw requests.
 */
package js.gui.listener;

import js.gui.event.ZoomValueEvent;

public interface ZoomWndListener
{
    public void zoomValueChanged(ZoomValueEvent evt);
    public void zoomCalcCentroidRequest();
    public void zoomDrawRequest();
}
