/*
 * Holds a mean and a standard deviation, with a flag telling whether they were calculated. The
 * no-argument constructor leaves status false and both values 0.0; the two-value constructor and
 * set store all three fields in one step.
 */
package js.statistics;

public class MeanStdevResults
{
    private boolean status;                 // true when the values were calculated
    private double mean;
    private double stdev;
    
    public MeanStdevResults()
    {
        setStatus(false);
    }
    
    public MeanStdevResults(double mean, double stdev)
    {
        set(true, mean, stdev);
    }

    public void set(boolean status, double mean, double stdev)
    {
        this.status = status;
        this.mean = mean;
        this.stdev = stdev;
    }
    
    public final double getMean()
    {
        return mean;
    }

    public void setMean(double mean)
    {
        this.mean = mean;
    }

    public final double getStdev()
    {
        return stdev;
    }

    public void setStdev(double stdev)
    {
        this.stdev = stdev;
    }

    public final boolean isStatus()
    {
        return status;
    }

    public void setStatus(boolean status)
    {
        this.status = status;
    }
}
