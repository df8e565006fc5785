/*
 * Drives a camera server over one TCP socket with Java object serialization. The steps are open
 * the device, enable video at the given size, request a frame the given number of times, disable
 * video, then close. Each request is written, the stream is reset, and one reply of the matching
 * results type is read before the next step. Replies pass through an input stream that resolves
 * only classes from a fixed package list. Frames that arrive without error are written to FITS
 * files by saveFits when saving is requested.
 */
package js.dev.cam.web.cli;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.Socket;

import js.dev.CloseParams;
import js.dev.CloseResults;
import js.dev.ERROR;
import js.dev.OpenParams;
import js.dev.OpenResults;
import js.dev.cam.BITPIX;
import js.dev.cam.web.VideoDisableParams;
import js.dev.cam.web.VideoDisableResults;
import js.dev.cam.web.VideoEnableParams;
import js.dev.cam.web.VideoEnableResults;
import js.dev.cam.web.VideoGrabParams;
import js.dev.cam.web.VideoGrabResults;

import nom.tam.fits.Fits;
import nom.tam.fits.FitsException;
import nom.tam.fits.Header;
import nom.tam.fits.ImageData;
import nom.tam.fits.ImageHDU;
import nom.tam.util.BufferedDataOutputStream;

public class JWebCamCli {

    /**
     * The file name is appended directly to this path, so the trailing slash is required.
     */
    private static final String FITS_PATH    = "/data/observations/test/";
    /**
     * These header values are kept as strings. saveFits parses FOCALLEN through APTAREA and CBLACK
     * through DATAMAX into numbers, so those cards hold numeric values while the others hold text.
     */
    private static final String OBJECT       = "unknown";
    private static final String TELESCOP    = "Carl Zeiss Tessar 2.0/3.7";
    private static final String INSTRUME    = "Logitech WEB Camera for Notebooks";
    private static final String OBSERVER    = "Alex Sample";
    private static final String HISTORY     = "Raw image";
    private static final String CBLACK      = "100";
    private static final String CWHITE      = "10000";
    private static final String PEDESTAL    = "100";
    private static final String DATAMAX     = "60000";
    private static final String SWCREATE    = "JWebCamCli Version 1.0";
    private static final String SBSTDVER    = "SBFITSEXT Version 1.0";
    private static final String EXPTIME     = "0.1";
    private static final String CCD_TEMP    = "0.0";
    private static final String EGAIN       = "1";
    private static final String PIXEL_WIDTH = "6.4";
    private static final String PIXEL_HEIGHT= "6.4";
    private static final String FOCALLEN    = "1363.0";
    private static final String APTDIA      = "300.0";
    private static final String APTAREA     = "62800.0";

    /**
     * Callers return right after this, so a bad command line ends the run before any socket opens.
     */
    private static void BadParams() {
        System.out.println("Use: java js.dev.cam.web.cli.JWebCamCli hostIpAddress listenerPort deviceName fitsSupport imgWidth, imgHeight, numberOfExposures");
        System.out.println("Example:");
        System.out.println("java js.dev.cam.web.cli.JWebCamCli localhost 5001 /dev/video1 FITS_NO 320 240 1");
    }

    /**
     * Only prefixes are compared, so subpackages of these packages pass too. sun.util.calendar
     * sits beside java.util so the Calendar inside VideoGrabResults can be read along with its
     * time-zone object.
     */
    private static final String[] ACCEPTED_PACKAGES = { "js.dev.", "java.lang.", "java.util.", "sun.util.calendar." };

    /**
     * Checks every class named in an incoming object stream before it loads, and rejects any name
     * outside ACCEPTED_PACKAGES by throwing InvalidClassException.
     */
    private static ObjectInputStream openResultsStream(InputStream in) throws IOException {
        return new ObjectInputStream(in) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                String name = desc.getName();
                // Counts the leading '[' characters that mark array dimensions. For the frame
                // buffer's name "[[S" this gives dims 2 and element "S".
                int dims = 0;
                while (dims < name.length() && name.charAt(dims) == '[') dims++;
                String element = name.substring(dims);
                // A one-character element after brackets is a primitive array such as short[][],
                // and it is accepted with no package check.
                if (dims > 0 && element.length() == 1) return super.resolveClass(desc);
                // Object arrays are named like "[Ljava.lang.String;", and removing the L and ;
                // leaves java.lang.String for the prefix test. Non-array names such as
                // js.dev.ERROR skip this step and are tested as they are.
                if (dims > 0 && element.startsWith("L") && element.endsWith(";")) {
                    element = element.substring(1, element.length() - 1);
                }
                for (String pkg : ACCEPTED_PACKAGES) {
                    if (element.startsWith(pkg)) return super.resolveClass(desc);
                }
                throw new InvalidClassException(name, "class not accepted");
            }

            @Override
            protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                throw new InvalidClassException("proxy", "proxy classes not accepted");
            }
        };
    }

    private static void msSleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ie) {}
    }
        
    /**
     * Writes one frame as a single-HDU FITS file named L_ followed by the exposure time string.
     * FitsException or IOException propagate to main, which prints the error and ends the run.
     */
    private static void saveFits(VideoGrabResults vgr) throws FitsException, IOException {
        // filename
        String fitsPathName = FITS_PATH + "L_" + vgr.getExposureStartTimeString();
        // header
        Header header = new Header();
        header.setSimple(true);
        header.setBitpix(BITPIX.SHORT.getBitpix());
        header.setNaxes(2);
        // FITS varies axis 1 fastest, so NAXIS1 is the width and NAXIS2 the height to match a
        // row-major short[height][width] array. A 320 by 240 frame gets NAXIS1 = 320 and NAXIS2 =
        // 240.
        header.setNaxis(1, vgr.getWidth());
        header.setNaxis(2, vgr.getHeight());
        header.addValue("OBJECT", OBJECT, "");
        header.addValue("TELESCOP", TELESCOP, "");
        header.addValue("INSTRUME", INSTRUME, "");
        header.addValue("OBSERVER", OBSERVER, "");
        header.addValue("DATE-OBS", vgr.getExposureStartTimeString(), "");
        header.addValue("BSCALE", 1.0, "");
        // With BSCALE 1 and BZERO 32768, a FITS reader maps each stored signed short to stored +
        // 32768, so -32768 reads as 0 and 32767 as 65535.
        header.addValue("BZERO", 32768.0, "");
        header.addValue("HISTORY", HISTORY, "");
        header.addValue("EXPTIME", EXPTIME, "");
        header.addValue("CCD-TEMP", CCD_TEMP, "");
        header.addValue("XPIXSZ", PIXEL_WIDTH, "");
        header.addValue("YPIXSZ", PIXEL_HEIGHT, "");
        header.addValue("XBINNING", "1", "");
        header.addValue("YBINNING", "1", "");
        header.addValue("XORGSUBF", 0L, "");
        header.addValue("YORGSUBF", 0L, "");
        header.addValue("EGAIN", EGAIN, "");
        header.addValue("FOCALLEN", Float.parseFloat(FOCALLEN), "");            
        header.addValue("APTDIA", Float.parseFloat(APTDIA), "");
        header.addValue("APTAREA", Float.parseFloat(APTAREA), "");
        header.addValue("CBLACK", Integer.parseInt(CBLACK), "");
        header.addValue("CWHITE", Integer.parseInt(CWHITE), "");
        header.addValue("PEDESTAL", Integer.parseInt(PEDESTAL), "");
        header.addValue("DATAMAX", Integer.parseInt(DATAMAX), "");
        header.addValue("SWCREATE", SWCREATE, "");
        header.addValue("SBSTDVER", SBSTDVER, "");
        header.addValue("IMAGETYP", "Light Frame", "");
        header.insertComment("JWebCamCli Test Image.");
        // data
        ImageData data = new ImageData(vgr.getArray());
        // fits hdu
        ImageHDU hdu = new ImageHDU(header, data);
        // fits
        Fits fits = new Fits();
        fits.addHDU(hdu);
        // write to file
        FileOutputStream fos = new FileOutputStream(fitsPathName);
        try (BufferedDataOutputStream bdos = new BufferedDataOutputStream(fos)) {
            fits.write(bdos);
            bdos.flush();
        }
        System.out.println("saveFits                 : " + fitsPathName);      
    }
    
    /**
     * Arguments are host, port, device, FITS_YES or FITS_NO, width, height and exposure count.
     * Fewer than seven arguments prints usage, and extra ones are ignored.
     */
    public static void main(String[] argv) {
        Socket socket = null;
        try {

            // check argv
            if (argv.length < 7) {
                BadParams();
                return;
            }

            // get params
            String host         = argv[0];
            // A non-numeric port, width, height or count throws NumberFormatException, which the
            // last catch prints.
            int port            = Integer.parseInt(argv[1]);
            String device       = argv[2];
            boolean bSaveFits;
            if (argv[3].equals("FITS_YES")) {
                bSaveFits = true;
            } else if (argv[3].equals("FITS_NO")) {
                bSaveFits = false;
            } else {
                BadParams();
                return;
            }
            int width           = Integer.parseInt(argv[4]);
            int height          = Integer.parseInt(argv[5]);
            int numExposures    = Integer.parseInt(argv[6]);

            System.out.println("Host: " + host + ", Port: " + port + ", Device: " + device + ", FITS: " + bSaveFits + ", Width: " + width + ", Height: " + height + ", numExposures: " + numExposures);

            socket                          = new Socket(host, port);
            // The output stream is built first because ObjectOutputStream writes its header on
            // construction, while ObjectInputStream blocks until it reads the peer's header.
            ObjectOutputStream os           = new ObjectOutputStream(socket.getOutputStream());
            ObjectInputStream is            = openResultsStream(socket.getInputStream());
            System.out.println("server                   : ok");

            // open
            OpenParams op = new OpenParams(device);
            os.writeObject(op);
            // reset clears the stream's record of objects already sent. A later write of the same
            // object is then sent in full rather than as a back-reference, which the grab loop
            // relies on because it resends one vgp.
            os.reset();
            // A reply of any other type raises ClassCastException, which the general Exception
            // catch reports.
            OpenResults or = (OpenResults)is.readObject();
            // An error here is only printed, and the client still goes on to enable video and grab
            // frames.
            if (or.getError() == ERROR.CE_NO_ERROR) {
                System.out.println("open                     : ok");
            } else {
                System.out.println("open error               : " + or.getError());
            }

            // videoEnable
            VideoEnableParams vep = new VideoEnableParams(width, height);
            os.writeObject(vep);
            os.reset();
            VideoEnableResults ver = (VideoEnableResults)is.readObject();
            if (ver.getError() == ERROR.CE_NO_ERROR) {
                System.out.println("videoEnable              : ok");
            } else {
                System.out.println("videoEnable error        : " + ver.getError());
            }

            // videoGrab
            VideoGrabParams vgp = new VideoGrabParams(width, height, new short[height][width]);
            VideoGrabResults vgr;
            int ms = 0;
            // A count of 0 or less skips grabbing and goes straight to disabling video.
            for (int i=1; i <= numExposures; i++) {
                // grab
                os.writeObject(vgp);
                os.reset();
                vgr = (VideoGrabResults)is.readObject();
                // Only error-free frames are saved. A failed frame prints its code, and the loop
                // moves on to the next frame.
                if (vgr.getError() == ERROR.CE_NO_ERROR) {
                    // save fits
                    if (bSaveFits) saveFits(vgr);
                } else {
                    System.out.println("videoGrab error          : " + vgr.getError());
                }
                System.out.println("Frame No:                : " + i);
                if (ms > 0) msSleep(ms);
            }
            
            // videoDisable
            VideoDisableParams stvp = new VideoDisableParams();
            os.writeObject(stvp);
            os.reset();
            VideoDisableResults stvr = (VideoDisableResults)is.readObject();
            if (stvr.getError() == ERROR.CE_NO_ERROR) {
                System.out.println("stopVideo                : ok");
            } else {
                System.out.println("stopVideo error          : " + stvr.getError());
            }
            
            // close
            CloseParams cp = new CloseParams();
            os.writeObject(cp);
            os.reset();
            CloseResults cr = (CloseResults)is.readObject();
            if (cr.getError() == ERROR.CE_NO_ERROR) {
                System.out.println("close                    : ok");
            } else {
                System.out.println("close error              : " + cr.getError());
            }

            // close connection
            socket.close();
            os.close();
            is.close();

        } catch (IOException ex) {
            // Rejected classes land here too, because InvalidClassException is an IOException.
            System.out.println("WebCamCli - IOException : " + ex);
        } catch (ClassNotFoundException ex) {
            System.out.println("WebCamCli - ClassNotFoundException : " + ex);
        } catch (Exception e) {
            System.out.println("WebCamCli - Exception : " + e);
        } finally {
            // Closing the socket closes its object streams too.
            try {
                // Closing an already closed socket has no further effect, so this also runs after
                // the normal path has closed it.
                if (socket != null) socket.close();
            } catch (IOException ex) {}
        }
    }
}
