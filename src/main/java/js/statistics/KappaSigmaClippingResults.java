/*
 * Holds the outcome of a kappa-sigma clipping run: the clipped mean and standard deviation, the
 * last change in mean between iterations, and the iteration count. A default-built instance has
 * status false and every value zero, which Stat returns when the requested box lies outside the
 * image. The four-value constructor sets status true.
 */
package js.statistics;

public class KappaSigmaClippingResults
{
    private boolean status;
    private double kscMean;
    private double kscStdev;
    /**
     * Absolute change in mean from the final iteration; 0.0 when no iteration ran.
     */
    private double kscErr;
    private int kscIters;

    public KappaSigmaClippingResults()
    {
        status = false;
    }

    public KappaSigmaClippingResults(double kscMean, double kscStdev, double kscErr, int kscIters)
    {
        status = true;
        this.kscMean = kscMean;
        this.kscStdev = kscStdev;
        this.kscErr = kscErr;
        this.kscIters = kscIters;
    }

    public final boolean isStatus()
    {
        return status;
    }

    public void setStatus(boolean status)
    {
        this.status = status;
    }

    public final double getKscErr()
    {
        return kscErr;
    }

    public void setKscErr(double kscErr)
    {
        this.kscErr = kscErr;
    }

    public final int getKscIters()
    {
        return kscIters;
    }

    public void setKscIters(int kscIters)
    {
        this.kscIters = kscIters;
    }

    public final double getKscMean()
    {
        return kscMean;
    }

    public void setKscMean(double kscMean)
    {
        this.kscMean = kscMean;
    }

    public final double getKscStdev()
    {
        return kscStdev;
    }

    public void setKscStdev(double kscStdev)
    {
        this.kscStdev = kscStdev;
    }

    
}
