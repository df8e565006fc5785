/*
 * Holds a minimum and maximum, with a flag telling whether they were calculated. The no-argument
 * constructor leaves status false and both values 0.0; the two-value constructor marks the pair
 * valid.
 */
package js.statistics;

public class MinMaxResults
{
    private boolean status;                 // true when the values were calculated
    private double max;
    private double min;
    
    public MinMaxResults()
    {
        setStatus(false);
    }
    
    public MinMaxResults(double min, double max)
    {
        set(true, min, max);        
    }

    /**
     * Parameter order is min then max, the same as the constructor.
     */
    public void set(boolean status, double min, double max)
    {
        this.status = status;
        this.min = min;                
        this.max = max;
    }
    
    public final double getMax()
    {
        return max;
    }

    public void setMax(double max)
    {
        this.max = max;
    }

    public final double getMin()
    {
        return min;
    }

    public void setMin(double min)
    {
        this.min = min;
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
