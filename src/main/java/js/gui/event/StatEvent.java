/*
 * Carries one pixel-statistics report from either an image or a zoom statistics dispatcher to its
 * listeners. The event is built with only its source, so the coordinates, value, box mean,
 * deviation and box text stay 0, 0.0 and null until set fills them. set may be called again to
 * reuse the same object for a later report.
 */
package js.gui.event;

import java.util.EventObject;

import js.gui.dispatcher.ImgStatDispatcher;
import js.gui.dispatcher.ZoomStatDispatcher;

public class StatEvent extends EventObject
{
    private static final long serialVersionUID = 3L;

    private int x;                          // image x
    private int y;                          // image y
    private double pv;                      // pixel value
    private double mean;                    // box mean
    private double stdev;                   // box standard deviation
    private String box;                     // box string

    public StatEvent(ImgStatDispatcher obj)
    {
        super(obj);
    }

    public StatEvent(ZoomStatDispatcher obj)
    {
        super(obj);
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    public double getPv()
    {
        return pv;
    }

    public double getMean()
    {
        return mean;
    }

    public double getStdev()
    {
        return stdev;
    }

    public String getBox()
    {
        return box;
    }

    /**
     * Replaces all six fields in one call; nothing is checked, so any of them may be left as
     * passed, including a null box string.
     */
    public void set(int x, int y, double pv, double mean, double stdev, String box)
    {
        this.x = x;
        this.y = y;
        this.pv = pv;
        this.mean = mean;
        this.stdev = stdev;
        this.box = box;
    }
}
