/*
 * Holds an image as a grid of int pixel values indexed as data[y][x]. Images are loaded from
 * signed 16-bit rows, which are flipped vertically and offset by BZERO into the unsigned range.
 * They are read back by single pixel, as the whole array, or as copied rows and columns.
 */
package js.img;

public class Img
{
    /**
     * Added to each signed short, mapping -32768..32767 onto 0..65535; for example -32768 becomes
     * 0 and 0 becomes 32768.
     */
    static final int   BZERO = 32768;
    
    private int[][] data;
    private int width, height;

//  - C O N S T R U C T O R -------------------------------------------------------------
    public Img()
    {
        init(0, 0);
    }
    
    public Img(int width, int height)
    {
        init(width, height);        
    }

    public Img(int width, int height, short[][] data)
    {
        init(width, height, data);      
    }

    /**
     * Always allocates a fresh zero-filled height-by-width array, dropping any previous pixels.
     */
    public void init(int width, int height)
    {
        this.width = width;
        this.height = height;
        data = new int[height][width];
    }
    
    // copies the rows bottom-up and shifts the signed values by BZERO
    public void init(int width, int height, short[][] data)
    {
        // Reallocates only when the size changes; with the same size the existing array is
        // overwritten in place, so arrays already taken from getData see the new pixels.
        if(this.width != width || this.height != height)
            init(width, height);
        // Source row height-1 lands in row 0: for height 3, source rows 2, 1, 0 become rows 0, 1,
        // 2.
        for(int destY = 0, srcY = height - 1; destY < height; destY++, srcY--) {
            for(int x = 0; x < width; x++)
                this.data[destY][x] = data[srcY][x] + BZERO;
        }
    }

//  - G E T T E R S  &  S E T T E R S ---------------------------------------------------
    public final int getWidth()
    {
        return width;
    }

    public final int getHeight()
    {
        return height;
    }

    /**
     * There is no bounds check, so an x or y outside the image throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int getPixelValue(int x, int y)
    {
        return data[y][x];
    }

    /**
     * Returns the internal array itself, so writes through it change this image.
     */
    public final int[][] getData()
    {
        return data;
    }
    
    /**
     * Returns a copy of row y, or null when y is outside 0..height-1; getColumn follows the same
     * rule with x and width.
     */
    public final int[] getRow(int y)
    {
        int[] row = null;
        if(y >= 0 && y < height) {
            row = new int[width];
            for(int x = 0; x < width; x++)
                row[x] = data[y][x];            
        }
        return row;
    }
    
    public final int[] getColumn(int x)
    {
        int[] column = null;
        if(x >= 0 && x < width) {
            column = new int[height];
            for(int y = 0; y < height; y++)
                column[y] = data[y][x];            
        }
        return column;
    }
}
