package js.fits;

import nom.tam.fits.Fits;
import nom.tam.fits.Header;
import nom.tam.fits.ImageHDU;

/**
 * Reads the first HDU of a FITS file as a 2-D image; the cast of its kernel to short[][] throws
 * ClassCastException unless the data are 16-bit integers in two axes.
 */
public class LoadFits {
	
	private int width, height;
	private short [][] data;

	public LoadFits( String fileName ) throws Exception {
		// Open the FITS file
		Fits fits = new Fits( fileName );

		// Get the image container
		ImageHDU ihdu = (ImageHDU)fits.readHDU();

		// Get the header
		Header head = ihdu.getHeader();

		// Image dimensions
		width = (int)head.getDoubleValue ("NAXIS1");
		// NAXIS1 is the column count and NAXIS2 the row count.
		height = (int)head.getDoubleValue ("NAXIS2");

		// Fits image data
		data = (short[][])ihdu.getKernel();
	}

	public final int getWidth() {
		return width;
	}

	public final int getHeight() {
		return height;
	}

	/**
	 * Returns the array held by this object, not a copy.
	 */
	public final short[][] getData() {
		return data;
	}
}
