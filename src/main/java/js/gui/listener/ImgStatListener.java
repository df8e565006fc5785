/*
 * Callback that receives a statistics event for a point in the image.
 */
package js.gui.listener;

import java.util.EventListener;

import js.gui.event.StatEvent;

public interface ImgStatListener extends EventListener
{
    public void imgStat(StatEvent evt);
}
