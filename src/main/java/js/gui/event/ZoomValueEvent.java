/*
 * Carries a new integer zoom value from a zoom window dispatcher; the value stays 0 until
 * setZoomValue is called.
 */
package js.gui.event;

import java.util.EventObject;

import js.gui.dispatcher.ZoomWndDispatcher;

public class ZoomValueEvent extends EventObject
{
    private static final long serialVersionUID = 3L;
    private int zoomValue;

    public ZoomValueEvent(ZoomWndDispatcher obj)
    {
        super(obj);
    }

    public final int getZoomValue()
    {
        return zoomValue;
    }

    public void setZoomValue(int zoomValue)
    {
        this.zoomValue = zoomValue;
    }

    /**
     * Static accessor for the same serialization constant, 3, with no instance needed.
     */
    public static final long getSerialVersionUID()
    {
        return serialVersionUID;
    }

}
