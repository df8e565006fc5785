/*
 * Writes one two-dimensional image to a FITS file. The constructor only stores the pixel type,
 * dimensions, pixel array and path. save then builds a primary header from them, wraps the array
 * as image data in a single HDU and streams it to the path, replacing any existing file.
 */
package js.fits;

import java.io.FileOutputStream;
import java.io.IOException;

import js.dev.cam.BITPIX;

import nom.tam.fits.Fits;
import nom.tam.fits.FitsException;
import nom.tam.fits.Header;
import nom.tam.fits.ImageData;
import nom.tam.fits.ImageHDU;
import nom.tam.util.BufferedDataOutputStream;

public class SaveFits {
	
	private BITPIX bitpix;
	private int width, height;
	private Object array;  
	private String fileName;
	
	public SaveFits( BITPIX bitpix, int width, int height, Object array, String fileName ) {
		this.bitpix = bitpix;
		this.width = width;
		this.height = height;
		this.array = array;
		this.fileName = fileName;
	}
	
	public void save() throws FitsException, IOException {
		// create the header
	    Header header = new Header( );
	    header.setSimple(true);
	    header.setBitpix( bitpix.getBitpix() );
	    header.setNaxes(2);
	    // NAXIS1 is the fastest-varying axis, so width counts columns here and height counts rows.
	    header.setNaxis(1, width);
	    header.setNaxis(2, height);
	 
	    // shorts are stored in fits by specifying a zero offset (BZERO) of 32768
	    if (bitpix == BITPIX.SHORT) {
	    	// Readers then take each physical value as 32768 + 1 × stored, so a stored -32768
	    	// reads as 0 and a stored 32767 as 65535.
	    	header.addValue("BZERO",32768.,"");
	    	header.addValue("BSCALE",1.,"");
	    }
	    header.insertComment("FITS test image.");

	    // create the data
	    ImageData data = new ImageData( array );
	 
	    // create FITS object
	    ImageHDU hdu = new ImageHDU (header, data);
	    Fits fits = new Fits();
	    fits.addHDU(hdu);
	 
	    // write the data to a stream
	    FileOutputStream fos = new FileOutputStream( fileName );
	    // The try closes the buffered stream even when write throws, and the flush before that
	    // close pushes out any bytes still held in its buffer.
	    try (BufferedDataOutputStream bdos = new BufferedDataOutputStream(fos)) {
	    	fits.write(bdos);
	    	bdos.flush();
	    }
	}
}
