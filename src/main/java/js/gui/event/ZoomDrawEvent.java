/*
 * Tells zoom-draw listeners which image point to draw around and which image window asked for it.
 * The event is built with only its dispatcher as source, so the point and window stay 0 and null
 * until set is called.
 */
package js.gui.event;

import java.util.EventObject;

import js.gui.ImgWnd;
import js.gui.dispatcher.ZoomDrawDispatcher;

public class ZoomDrawEvent extends EventObject
{
    private static final long serialVersionUID = 3L;
    private int x;                          // image x 
    private int y;                          // image y
    private ImgWnd imgWnd;                  // caller image window

    public ZoomDrawEvent(ZoomDrawDispatcher obj)
    {
        super(obj);
    }

    public final int getX()
    {
        return x;
    }

    public final int getY()
    {
        return y;
    }

    public final ImgWnd getImgWnd()
    {
        return imgWnd;
    }

    public void set(int x, int y, ImgWnd imgWnd)
    {
        this.x = x;
        this.y = y;
        this.imgWnd = imgWnd;
    }
}
