/*
 * Callback that receives the image point and calling window to draw in the zoom view.
 */
package js.gui.listener;

import js.gui.event.ZoomDrawEvent;

public interface ZoomDrawListener
{
    public void zoomDraw(ZoomDrawEvent evt);
}
