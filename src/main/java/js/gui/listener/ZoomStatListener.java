/*
 * Callback that receives a statistics event produced for the zoom view.
 */
package js.gui.listener;

import java.util.EventListener;

import js.gui.event.StatEvent;

public interface ZoomStatListener extends EventListener
{
    public void zoomStat(StatEvent evt);
}
