/*
 * Static helpers for statistics over 1D arrays, whole 2D grids indexed [y][x], and rectangular
 * boxes inside a grid. Each calculation walks the values directly and wraps its answer in a result
 * object. Box versions first check that the box fits inside the grid and return a status-false
 * result when it does not. Standard deviations use the sample form, dividing by count - 1, and
 * kappa-sigma clipping and centroids build on the same mean pass. No state is kept between calls.
 */
package js.statistics;

import java.util.Arrays;

public class Stat
{
    /**
     * Protected, so only subclasses and code in this package can create an instance; all methods
     * are static.
     */
    protected Stat()
    {
    }
    
//// 1 D   S T A T I S T I C S ================================================================

    public static final MeanStdevResults calcMeanAndStdev(int[] data)
    {
        // Two passes: the first finds the mean, the second sums squared deviations from it, and
        // dividing by count - 1 gives the sample deviation. For {2, 4, 6} the mean is 4, the
        // squares sum to 8, and stdev is sqrt(8/2) = 2. An empty array gives a NaN mean, and a
        // single value gives a NaN deviation (0/0).
        int count = data.length;
        double sum = 0.0;
        
        for(int i = 0; i < count; i++)
            sum += data[i];
        double mean = sum / count;
        sum = 0.0;
        for(int i = 0; i < count; i++) {
            double val = data[i] - mean;
            sum += (val * val);
        }

        double stdev = Math.sqrt(sum / (count - 1));
        return new MeanStdevResults(mean, stdev);
    }

    public static final MeanStdevResults calcMeanAndStdev(double[] data)
    {
        // Same two-pass sample calculation as the int version.
        int count = data.length;
        double sum = 0.0;
        
        for(int i = 0; i < count; i++)
            sum += data[i];
        double mean = sum / count;
        sum = 0.0;
        for(int i = 0; i < count; i++) {
            double val = data[i] - mean;
            sum += (val * val);
        }

        double stdev = Math.sqrt(sum / (count - 1));
        return new MeanStdevResults(mean, stdev);
    }

    public static final MinMaxResults calcMinMax(int[] data)
    {
        int min, max;

        // Seeding from data[0] means an empty array throws ArrayIndexOutOfBoundsException; because
        // min and max start equal, no value can pass both tests, so the else-if loses nothing.
        min = max = data[0];
        for(int i = 0; i < data.length; i++) {
            int val = data[i];
            if(val < min)
                min = val;
            else if(val > max)
                max = val;
        }
        return new MinMaxResults(min, max);
    }

    public static final MinMaxResults calcMinMax(double[] data)
    {
        double min, max;

        // Same as the int version, including the throw on an empty array.
        min = max = data[0];
        for(int i = 0; i < data.length; i++) {
            double val = data[i];
            if(val < min)
                min = val;
            else if(val > max)
                max = val;
        }
        return new MinMaxResults(min, max);
    }

    public static final double calcMedian(int[] data)
    {
        double median;
        // Sorts a copy, so the caller's array keeps its order.
        int[] temp = new int[data.length];
        System.arraycopy(data, 0, temp, 0, data.length);
        Arrays.sort(temp);
        // For even length the two middle values are averaged: length 4 gives middle 2, averaging
        // sorted[1] and sorted[2], while length 5 returns sorted[2]. An empty array counts as even
        // with middle 0, so it throws on index -1.
        int middle = data.length >> 1;
        if(temp.length % 2 == 0)
            median = (temp[middle - 1] + temp[middle]) / 2.00;
        else
            median = temp[middle];
        return median;
    }

    public static final double calcMedian(double[] src)
    {
        int length = src.length;
        // Same copy, sort and pick rule as the int version.
        int middle = (length >> 1);
        double[] dest = new double[length];
        System.arraycopy(src, 0, dest, 0, length);
        Arrays.sort(dest);
        if(dest.length % 2 == 0)
            return (dest[middle - 1] + dest[middle]) / 2.00;
        else
            return  dest[middle];
    }
    
    public static void fillRandom(int[] data, int min, int max)
    {
        // Math.random() lies in [0, 1), so results cover min..max-1: min 10 and max 20 give values
        // 10 to 19.
        int range = max - min;
        for(int i = 0; i < data.length; i++)
            data[i] = min + (int)(Math.random() * range);
    }

    public static void fillRandom(double[] data, double min, double max)
    {
        // Values fall in [min, max), with max excluded.
        double range = max - min;
        for(int i = 0; i < data.length; i++)
            data[i] = min + (Math.random() * range);
    }

//// 2 D   S T A T I S T I C S ================================================================

//  - F U L L   I M A G E   S T A T I S T I C S --------------------------------------------------
    public static final MinMaxResults calcMinMax(int width, int height, int[][] data)
    {
        int min, max;

        // Only the first width columns of the first height rows are scanned, so the arrays may be
        // larger; data[0][0] seeds both bounds.
        min = max = data[0][0];
        for(int y = 0; y < height; y++) {
            for(int x = 0; x < width; x++) {
                int val = data[y][x];
                if(val < min)
                    min = val;
                else if(val > max)
                    max = val;
            }
        }
        return new MinMaxResults(min, max);
    }

    public static final MinMaxResults calcMinMax(int width, int height, double[][] src)
    {
        double min, max;

        min = max = src[0][0];
        for(int y = 0; y < height; y++) {
            for(int x = 0; x < width; x++) {
                double val = src[y][x];
                if(val < min)
                    min = val;
                else if(val > max)
                    max = val;
            }
        }
        return new MinMaxResults(min, max);
    }

    public static final double calcMedian(int width, int height, int[][] src)
    {
        double median;
        // Rows are packed end to end into one array, row y at offset y*width, so width 3 puts row
        // 1 at index 3. The flattened copy is sorted and the median picked as in the 1D version.
        int length = height * width;
        int middle = length >> 1;
        
        int[] dest = new int[length];
        for(int y = 0; y < height; y++)
            System.arraycopy(src[y], 0, dest, (y * width), width);
        Arrays.sort(dest);
        if(dest.length % 2 == 0)
            median = (dest[middle - 1] + dest[middle]) / 2.00;
        else
            median = dest[middle];
        return median;
    }
    
    public static final double calcMedian(int width, int height, double[][] src)
    {
        // Same flatten, sort and pick as the int version.
        int length = height * width;
        int middle = (length >> 1);        
        double[] dest = new double[length];
        for(int y = 0; y < height; y++)
            System.arraycopy(src[y], 0, dest, (y * width), width);
        Arrays.sort(dest);
        if(dest.length % 2 == 0)
            return (dest[middle - 1] + dest[middle]) / 2.00;
        else
            return  dest[middle];
    }
    
    public static void fillRandom(int width, int height, int min, int max, int[][] src)
    {
        int range = max - min;
        for(int y = 0; y < height; y++)
            for(int x = 0; x < width; x++)
                src[y][x] = min + (int)(Math.random() * range);
    }

    public static void fillRandom(int width, int height, int min, int max, double[][] src)
    {
        // range is an int, so the generated doubles lie in [min, max) with integer limits.
        int range = max - min;
        for(int y = 0; y < height; y++)
            for(int x = 0; x < width; x++)
                src[y][x] = min + (Math.random() * range);
    }

    public static final MeanStdevResults calcMeanAndStdev(int width, int height, int[][] data)
    {
        // Same two-pass sample calculation over the width-by-height area; a zero width or height
        // makes count 0 and the mean NaN.
        int count = width * height;
        double sum = 0.0;
        
        for(int y = 0; y < height; y++) {
            for(int x = 0; x < width; x++)
                sum += data[y][x];
        }
        double mean = sum / count;
        sum = 0.0;
        for(int y = 0; y < height; y++) {
            for(int x = 0; x < width; x++) {
                double val = data[y][x] - mean;
                sum += (val * val);
            }
        }
        double stdev = Math.sqrt(sum / (count - 1));
        return new MeanStdevResults(mean, stdev);
    }

    public static final MeanStdevResults calcMeanAndStdev(int width, int height, double[][] data)
    {
        int count = width * height;
        double sum = 0.0;
        
        for(int y = 0; y < height; y++) {
            for(int x = 0; x < width; x++)
                sum += data[y][x];
        }
        double mean = sum / count;
        sum = 0.0;
        for(int y = 0; y < height; y++) {
            for(int x = 0; x < width; x++) {
                double val = data[y][x] - mean;
                sum += (val * val);
            }
        }
        double stdev = Math.sqrt(sum / (count - 1));
        return new MeanStdevResults(mean, stdev);
    }
    
//  - P A R T I A L   I M A G E   S T A T I S T I C S --------------------------------------------    
    public static final MeanStdevResults calcMeanAndStdev(int x0, int y0, int width, int height,
                                                          int dataWidth, int dataHeight, int[][] src)
    {
        // The box spans x0..x0+width-1 and y0..y0+height-1, limits included: x0 10 with width 5
        // covers columns 10 to 14 and needs dataWidth above 14. A box reaching outside the grid
        // gets a status-false result with zero values instead of an exception.
        int count = width * height;
        int x1 = x0 + width - 1;
        int y1 = y0 + height - 1;
        if(x0 < 0 || y0 < 0 || x1 >= dataWidth || y1 >= dataHeight) return new MeanStdevResults();

        double sum = 0.0;        
        for(int y = y0; y <= y1; y++)
            for(int x = x0; x <= x1; x++)
                sum += src[y][x];
        double mean = sum / count;
        sum = 0.0;
        for(int y = y0; y <= y1; y++) {
            for(int x = x0; x <= x1; x++) {
                double val = src[y][x] - mean;
                sum += (val * val);
            }
        }

        double stdev = Math.sqrt(sum / (count -1));
        return new MeanStdevResults(mean, stdev);
    }

//  - Centroids ----------------------------------------------------------------------------------
    public static final CentroidResults calcCentroid(int x0, int y0, int width, int height,
                                                     int srcWidth, int srcHeight, int[][] src)
    {
        // Same inclusive box and bounds rule as the partial mean; a box that does not fit returns
        // a status-false result.
        int x1 = x0 + width - 1;
        int y1 = y0 + height - 1;
        if(x0 < 0 || y0 < 0 || x1 >= srcWidth || y1 >= srcHeight) return new CentroidResults();

        double centreX, PXiXi;
        double centreY;
        
//      - get mean
        double sum = 0.0;        
        for(int y = y0; y <= y1; y++)
            for(int x = x0; x <= x1; x++)
                sum += src[y][x];
        // Only pixels brighter than the box mean contribute, each weighted by its excess over the
        // mean; coordinates are absolute grid indices, not offsets from x0 and y0.
        double mean = sum / (width * height);

//      - calc centre x
        sum = PXiXi = 0.0;
        for(int y = y0; y <= y1; y++) {
            for(int x = x0; x <= x1; x++) {                
                double val = src[y][x] - mean;
                if(val > 0) {
                    sum += (val * x);
                    PXiXi += val;
                }
            }
        }
        // Example: one row at x 0..2 with values 0, 0, 6 has mean 2, so only x 2 contributes, with
        // weight 4, and centreX = 8 / 4 = 2. A box with no pixel above its mean leaves PXiXi at 0,
        // so both centres are NaN while status is still true.
        centreX = sum / PXiXi;

//      - calc centre y (same weight as for x)
        sum = 0.0;
        for(int x = x0; x <= x1; x++) {
            for(int y = y0; y <= y1; y++) {
                double val = src[y][x] - mean;
                if(val > 0)
                    sum += (val * y);
            }
        }
        centreY = sum / PXiXi;
        
        return new CentroidResults(centreX, centreY);
    }
    
//  - K a p p a   S i g m a   C l i p p i n g ----------------------------------------------------
    public static final KappaSigmaClippingResults
            calcKappaSigmaClipping(int width, int height, int[][] src, 
                                   int maxIters, double meanErr, double kappa)
    {
        double mean1, stdev, dMean = 0.0;
        int iters;
        int count = width * height;
        
        // Starts from the mean and sample deviation of every pixel in the width-by-height area.
        double sum = 0.0;        
        for(int y = 0; y < height; y++)
            for(int x = 0; x < width; x++)
                sum += src[y][x];
        double mean0 = sum / count;        

        sum = 0.0;
        for(int y = 0; y < height; y++) {
            for(int x = 0; x < width; x++) {
                double val = src[y][x] - mean0;
                sum += (val * val);
            }
        }
        stdev = Math.sqrt(sum / (count - 1));

        // Each pass keeps pixels within kappa*stdev of the current mean, limits included, and
        // recomputes mean and deviation from those alone. With mean 100, stdev 10 and kappa 3,
        // values 70 to 130 are kept. The next pass clips around the new mean with the new
        // deviation.
        for(iters = 0; iters < maxIters; iters++) {
            double span = kappa * stdev;
            double min = mean0 - span;
            double max = mean0 + span;
            sum = 0.0;
            count = 0;
            for(int y = 0; y < height; y++) {
                for(int x = 0; x < width; x++) {                    
                    double val = src[y][x];
                    if(val >= min && val <= max) {
                        sum += val;
                        count++;
                    }
                }
            }
            // When no pixel lies in the range, count is 0 and the mean becomes NaN.
            mean1 = sum / count;
            sum = 0.0;
            for(int y = 0; y < height; y++) {
                for(int x = 0; x < width; x++) {                    
                    double val = src[y][x];
                    if(val >= min && val <= max) {
                        val -= mean1;
                        sum += (val * val);
                    }
                }
            }
            stdev = Math.sqrt(sum / (count - 1));
            // When the mean moves less than meanErr the loop breaks before iters is incremented,
            // so convergence on the first pass reports 0 iterations, and running out reports
            // maxIters. With maxIters 0, the unclipped mean and deviation are returned with dMean
            // 0.
            dMean = Math.abs(mean1 - mean0);
            mean0 = mean1;
            if(dMean < meanErr) break;
        }
        return new KappaSigmaClippingResults(mean0, stdev, dMean, iters);
    }

    public static final KappaSigmaClippingResults
            calcKappaSigmaClipping(int x0, int y0, int width, int height,
                                   int srcWidth, int srcHeight, int[][] src,
                                   int maxIters, double meanErr, double kappa)
    {
        double mean1, stdev, dMean = 0.0;
        int iters, count = width * height;
        int x1 = x0 + width - 1;
        int y1 = y0 + height - 1;
        // Box form of the clipping above: the same inclusive bounds check with a status-false
        // result when the box leaves the grid, then the same passes restricted to the box.
        if(x0 < 0 || y0 < 0 || x1 >= srcWidth || y1 >= srcHeight) return new KappaSigmaClippingResults();
        
        double sum = 0.0;        
        for(int y = y0; y <= y1; y++)
            for(int x = x0; x <= x1; x++)
                sum += src[y][x];
        double mean0 = sum / count;        

        sum = 0.0;
        for(int y = y0; y <= y1; y++) {
            for(int x = x0; x <= x1; x++) {
                double val = src[y][x] - mean0;
                sum += (val * val);
            }
        }
        stdev = Math.sqrt(sum / (count - 1));

        for(iters = 0; iters < maxIters; iters++) {
            double span = kappa * stdev;
            double min = mean0 - span;
            double max = mean0 + span;
            sum = 0.0;
            count = 0;
            for(int y = y0; y <= y1; y++) {
                for(int x = x0; x <= x1; x++) {                    
                    double val = src[y][x];
                    if(val >= min && val <= max) {
                        sum += val;
                        count++;
                    }
                }
            }
            mean1 = sum / count;
            sum = 0.0;
            for(int y = y0; y <= y1; y++) {
                for(int x = x0; x <= x1; x++) {                    
                    double val = src[y][x];
                    if(val >= min && val <= max) {
                        val -= mean1;
                        sum += (val * val);
                    }
                }
            }
            stdev = Math.sqrt(sum / (count - 1));
            dMean = Math.abs(mean1 - mean0);
            mean0 = mean1;
            if(dMean < meanErr) break;
        }
        return new KappaSigmaClippingResults(mean0, stdev, dMean, iters);
    }
}
