/*
 * Holds the outcome of a centroid calculation: a status flag and the centre coordinates. The
 * no-argument and boolean constructors leave both centres at 0.0. The two-coordinate constructor
 * marks the result valid, and setters can change any field afterwards.
 */
package js.statistics;

public class CentroidResults
{
    private boolean status;
    private double centreX;
    private double centreY;

    public CentroidResults()
    {
        status = false;
    }

    public CentroidResults(boolean status)
    {
        this.status = status;        
    }

    public CentroidResults(double centreX, double centreY)
    {
        this.status = true;
        this.centreX = centreX;
        this.centreY = centreY;
    }

    public final double getCentreX()
    {
        return centreX;
    }

    public void setCentreX(double centreX)
    {
        this.centreX = centreX;
    }

    public final double getCentreY()
    {
        return centreY;
    }

    public void setCentreY(double centreY)
    {
        this.centreY = centreY;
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
