/*
 * Drives a remote camera server from the command line: it checks 13 positional arguments, opens an
 * object-stream socket to the server and, for each step, sends one serialized request object and
 * reads back one results object. The steps run in a fixed order: open, driver info, link,
 * temperature regulation and a temperature query, imaging and tracking CCD info, an optional
 * filter-wheel open and goto, a loop of exposures, an optional filter-wheel close and a final
 * close. Each exposure reads progress objects until a final image result arrives, which can be
 * saved as a 16-bit FITS file. That file's header draws on the CCD info read earlier and on the
 * latest temperature reading. A failed filter-wheel open ends the run and a failed exposure ends
 * the exposure loop; no other failed step stops the sequence.
 */
package js.dev.cam.sbig.cli;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.Socket;
import java.util.Locale;

import js.dev.CloseParams;
import js.dev.CloseResults;
import js.dev.ERROR;
import js.dev.OpenParams;
import js.dev.OpenResults;
import js.dev.cam.BITPIX;
import js.dev.cam.ExposeCcdProgressResults;
import js.dev.cam.GrabImageParams;
import js.dev.cam.GrabImageResults;
import js.dev.cam.IMAGE_TYPE;
import js.dev.cam.ReadoutCcdProgressResults;
import js.dev.cam.sbig.CCD_INFO_REQUEST;
import js.dev.cam.sbig.CCD_REQUEST;
import js.dev.cam.sbig.CFW_COM_PORT;
import js.dev.cam.sbig.CFW_MODEL_SELECT;
import js.dev.cam.sbig.CFW_POSITION;
import js.dev.cam.sbig.CfwCloseDeviceParams;
import js.dev.cam.sbig.CfwCloseDeviceResults;
import js.dev.cam.sbig.CfwGotoParams;
import js.dev.cam.sbig.CfwGotoResults;
import js.dev.cam.sbig.CfwOpenDeviceParams;
import js.dev.cam.sbig.CfwOpenDeviceResults;
import js.dev.cam.sbig.EstablishLinkParams;
import js.dev.cam.sbig.EstablishLinkResults;
import js.dev.cam.sbig.GetCcdInfoParams;
import js.dev.cam.sbig.GetCcdInfoResults0;
import js.dev.cam.sbig.GetDriverInfoParams;
import js.dev.cam.sbig.GetDriverInfoResults0;
import js.dev.cam.sbig.QueryTemperatureStatusParams;
import js.dev.cam.sbig.QueryTemperatureStatusResults;
import js.dev.cam.sbig.READOUT_MODE;
import js.dev.cam.sbig.ReadoutInfo;
import js.dev.cam.sbig.SetTemperatureRegulationParams;
import js.dev.cam.sbig.SetTemperatureRegulationResults;
import js.dev.cam.sbig.TEMPERATURE_REGULATION;

import nom.tam.fits.Fits;
import nom.tam.fits.Header;
import nom.tam.fits.ImageData;
import nom.tam.fits.ImageHDU;
import nom.tam.util.BufferedDataOutputStream;

/**
 * Holds only static constants and methods; all of the work happens in main, on one connection.
 */
public class JSbigCamCli
{
  /**
   * Setpoint sent with the temperature regulation request, in the same units the server reports
   * back through getCcdSetpoint.
   */
  private static final double ccdSetpoint = -5.0;
  /**
   * Directory prefix for saved FITS files; file names are appended to it directly, so it must end
   * with a separator.
   */
  private static final String FITS_PATH = "/data/observations/test/";
  private static final String OBJECT = "unknown";
  private static final String TELESCOP = "AP-900, Newton 300/4.6 + Televue Paracorr";
  private static final String OBSERVER = "Alex Sample";
  private static final String HISTORY = "Raw image";
  /**
   * The numeric header values below are kept as strings and parsed when the header is built, so
   * the FITS cards hold numbers rather than quoted strings.
   */
  private static final String FOCALLEN = "1363.0";
  private static final String APTDIA = "300.0";
  private static final String APTAREA = "62800.0";
  private static final String CBLACK = "100";
  private static final String CWHITE = "10000";
  private static final String PEDESTAL = "100";
  private static final String DATAMAX = "60000";
  private static final String SWCREATE = "JSbigCamCli Version 1.0";
  private static final String SBSTDVER = "SBFITSEXT Version 1.0";
  
  /**
   * Prints the expected argument order and an example; main calls it and returns whenever an
   * argument is missing or not one of the accepted words.
   */
  private static void BadParams()
  {
    System.out.println("Use: java js.dev.cam.sbig.cli.JSbigCamCli host port PROGRESS_YES/NO FITS_YES/NO CFW_YES/NO CFW_COM_PORT CFW_MODEL CFW_GOTO LIGHT/DARK IMAGING/TRACKING binning numOfExps exposureInSec");
    System.out.println("Example:");
    System.out.println("java js.dev.cam.sbig.cli.JSbigCamCli localhost 5000 PROGRESS_NO FITS_NO CFW_YES CFW_COM0 CFW10_SERIAL 3 LIGHT IMAGING 1x1 1 1");
  }
  
  /**
   * Runs the whole session: it validates arguments before connecting, then exchanges request and
   * result objects strictly one after another, since each readObject expects the result type of
   * the request just written.
   */
  public static void main(String argv[])
  {
    Socket socket = null;
    try {
      // Only the first 13 arguments are read; any extra arguments are ignored.
      if (argv.length < 13) { // host, port, grab image params ...
        BadParams();
        return;
      }
      
      OpenParams op;
      OpenResults or;
      GetDriverInfoParams gdip;
      GetDriverInfoResults0 gdir;
      EstablishLinkParams elp;
      EstablishLinkResults elr;
      GetCcdInfoParams gccdip;
      GetCcdInfoResults0 imgCcdir0, trackCcdir0;
      GrabImageParams gip;
      GrabImageResults gir;
      SetTemperatureRegulationParams strp;
      SetTemperatureRegulationResults strr;
      QueryTemperatureStatusParams qtsp;
      QueryTemperatureStatusResults qtsr;
      CloseParams cp;
      CloseResults cr;
      CfwOpenDeviceParams cfwodp;
      CfwOpenDeviceResults cfwodr;
      CfwGotoParams cfwgtp;
      CfwGotoResults cfwgtr;
      CfwCloseDeviceParams cfwcdp;
      CfwCloseDeviceResults cfwcdr;
      ReadoutInfo ri;
            
      String host = argv[0];
      int port = Integer.parseInt(argv[1]);
      boolean ccdReadoutProgress;
      boolean fitsFlag;
      boolean cfwFlag;
      CFW_COM_PORT cfwComPort;
      CFW_MODEL_SELECT cfwModel;
      CFW_POSITION cfwPosition;
      IMAGE_TYPE imageType;
      CCD_REQUEST ccdRequest;
      READOUT_MODE binning;
            
      if (argv[2].equals("PROGRESS_YES")) ccdReadoutProgress = true;
      else if (argv[2].equals("PROGRESS_NO")) ccdReadoutProgress = false;
      else {
        BadParams();
        return;
      }
      
      if (argv[3].equals("FITS_YES")) fitsFlag = true;
      else if (argv[3].equals("FITS_NO")) fitsFlag = false;
      else {
        BadParams();
        return;
      }
      
      if (argv[4].equals("CFW_YES")) cfwFlag = true;
      else if (argv[4].equals("CFW_NO")) cfwFlag = false;
      else {
        BadParams();
        return;
      }
      
      if (argv[5].equals("CFW_COM0")) cfwComPort = CFW_COM_PORT.CFWPORT_COM0;
      else if (argv[5].equals("CFW_COM1")) cfwComPort = CFW_COM_PORT.CFWPORT_COM1;
      else if (argv[5].equals("CFW_COM2")) cfwComPort = CFW_COM_PORT.CFWPORT_COM2;
      else if (argv[5].equals("CFW_COM3")) cfwComPort = CFW_COM_PORT.CFWPORT_COM3;
      else {
        BadParams();
        return;
      }
      
      if (argv[6].equals("CFW_UNKNOWN")) cfwModel = CFW_MODEL_SELECT.CFWSEL_UNKNOWN;
      else if (argv[6].equals("CFW2")) cfwModel = CFW_MODEL_SELECT.CFWSEL_CFW2;
      else if (argv[6].equals("CFW5")) cfwModel = CFW_MODEL_SELECT.CFWSEL_CFW5;
      else if (argv[6].equals("CFW8")) cfwModel = CFW_MODEL_SELECT.CFWSEL_CFW8;
      else if (argv[6].equals("CFWL")) cfwModel = CFW_MODEL_SELECT.CFWSEL_CFWL;
      else if (argv[6].equals("CFW402")) cfwModel = CFW_MODEL_SELECT.CFWSEL_CFW402;
      else if (argv[6].equals("CFW_AUTO")) cfwModel = CFW_MODEL_SELECT.CFWSEL_AUTO;
      else if (argv[6].equals("CFW6A")) cfwModel = CFW_MODEL_SELECT.CFWSEL_CFW6A;
      else if (argv[6].equals("CFW10")) cfwModel = CFW_MODEL_SELECT.CFWSEL_CFW10;
      else if (argv[6].equals("CFW10_SERIAL")) cfwModel = CFW_MODEL_SELECT.CFWSEL_CFW10_SERIAL;
      else if (argv[6].equals("CFW9")) cfwModel = CFW_MODEL_SELECT.CFWSEL_CFW9;
      else if (argv[6].equals("CFWL8")) cfwModel = CFW_MODEL_SELECT.CFWSEL_CFWL8;
      else if (argv[6].equals("CFWL8G")) cfwModel = CFW_MODEL_SELECT.CFWSEL_CFWL8G;
      else {
        BadParams();
        return;
      }
      
      // A non-numeric value throws NumberFormatException, which ends up in the general Exception
      // handler rather than the usage text; numbers outside 1..10 print the usage text.
      switch (Integer.parseInt(argv[7])) {
      case 1: cfwPosition = CFW_POSITION.CFWP_1; break;
      case 2: cfwPosition = CFW_POSITION.CFWP_2; break;
      case 3: cfwPosition = CFW_POSITION.CFWP_3; break;
      case 4: cfwPosition = CFW_POSITION.CFWP_4; break;
      case 5: cfwPosition = CFW_POSITION.CFWP_5; break;
      case 6: cfwPosition = CFW_POSITION.CFWP_6; break;
      case 7: cfwPosition = CFW_POSITION.CFWP_7; break;
      case 8: cfwPosition = CFW_POSITION.CFWP_8; break;
      case 9: cfwPosition = CFW_POSITION.CFWP_9; break;
      case 10: cfwPosition = CFW_POSITION.CFWP_10; break;
      default:
        BadParams();
        return;
      }

      if (argv[8].equals("LIGHT")) imageType = IMAGE_TYPE.LIGHT;
      else if (argv[8].equals("DARK")) imageType = IMAGE_TYPE.DARK;
      else {
        BadParams();
        return;
      }
            
      if (argv[9].equals("IMAGING")) ccdRequest = CCD_REQUEST.CCD_IMAGING;
      else if (argv[9].equals("TRACKING")) ccdRequest = CCD_REQUEST.CCD_TRACKING;
      else {
        BadParams();
        return;
      }
      
      // Only these four binning words are accepted; any other text, such as "4x4", prints the
      // usage text.
      if (argv[10].equals("1x1")) binning = READOUT_MODE.BIN_1x1;
      else if (argv[10].equals("2x2")) binning = READOUT_MODE.BIN_2x2;
      else if (argv[10].equals("3x3")) binning = READOUT_MODE.BIN_3x3;
      else if (argv[10].equals("9x9")) binning = READOUT_MODE.BIN_9x9;
      else {
        BadParams();
        return;
      }
      
      // Neither value is range-checked; a count of 0 or less skips the exposure loop, but the
      // filter-wheel and close steps still run.
      int numExposures = Integer.parseInt(argv[11]);
      double exposure = Double.parseDouble(argv[12]);
      
      System.out.println("Host: " + host + ", Port: " + port +
                         ", Progress: " + ccdReadoutProgress +
                         ", FITS flag: " + fitsFlag +
                         ", CFW flag: " + cfwFlag +
                         ", CFW_COM_PORT: " + cfwComPort +
                         ", CFW model: " + cfwModel +
                         ", CFW GOTO: " + cfwPosition +
                         ", Image type: " + imageType +
                         ", CCD request: " + ccdRequest +
                         ", Binning: " + binning +
                         ", numExposures: " + numExposures +
                         ", exposure time: " + exposure);
      
      // connection to server
      ObjectOutputStream os;
      ObjectInputStream is;
      
      socket = new Socket(host, port);
      // Creating the output stream first sends its stream header, so the server side can build its
      // input stream; the ObjectInputStream constructor below blocks until the server's header
      // arrives.
      os = new ObjectOutputStream(socket.getOutputStream());
      is = new ObjectInputStream(socket.getInputStream()) {
        @Override
        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
          String name = desc.getName();
          // Strips any array prefix: for "[Ljs.dev.Foo;" lastIndexOf gives 0, so element is
          // "Ljs.dev.Foo;" and then "js.dev.Foo"; for "[[I" element is "I", a one-letter primitive
          // code; for a plain "java.lang.String" lastIndexOf gives -1, so element is the whole
          // name.
          String element = name.substring(name.lastIndexOf('[') + 1);
          if (name.startsWith("[") && element.length() == 1) return super.resolveClass(desc); // primitive array
          if (name.startsWith("[") && element.startsWith("L") && element.endsWith(";"))
            element = element.substring(1, element.length() - 1);
          // Any class name outside these package prefixes is rejected before it is resolved; the
          // InvalidClassException is an IOException, so it reaches the IOException handler and the
          // run ends.
          if (!(element.startsWith("js.") || element.startsWith("java.lang.")
                || element.startsWith("java.util.") || element.startsWith("java.time.")
                || element.startsWith("sun.util.calendar.")))
            throw new InvalidClassException(name, "class not accepted from server");
          return super.resolveClass(desc);
        }
      };
      
      // Reached only after both stream headers have been exchanged, so the server has answered.
      System.out.println("server ok");

      // open
      op = new OpenParams("USB1"); // just dummy
      os.writeObject(op);
      // Reset clears the stream's record of objects already written; without it, request objects
      // that are sent again (gccdip, qtsp, gip) would go out as back-references, and the server
      // would see their first state.
      os.reset();
      or = (OpenResults) is.readObject();
      // An error here is only printed; the later steps are still sent.
      if (or.getError() == ERROR.CE_NO_ERROR)
        System.out.println("open                     : ok");
      else
        System.out.println("open error               : " + or.getError());
      
      // getDriverInfo
      gdip = new GetDriverInfoParams();
      os.writeObject(gdip);
      os.reset();
      gdir = (GetDriverInfoResults0) is.readObject();
      if (gdir.getError() == ERROR.CE_NO_ERROR) {
        System.out.println("getDriverInfo            : ok");
        System.out.println("version                  : " + gdir.getVersion());
        System.out.println("name                     : " + gdir.getName());
        System.out.println("maxRequest               : " + gdir.getMaxRequest());
      } else System.out.println("getDriverInfo error      : " + gdir.getError());

      // establishLink
      elp = new EstablishLinkParams();
      os.writeObject(elp);
      os.reset();
      elr = (EstablishLinkResults) is.readObject();
      if (elr.getError() == ERROR.CE_NO_ERROR) {
        System.out.println("establishLink            : ok");
        System.out.println("Camera type              : " + elr.getCameraType());
      } else System.out.println("establishLink error      : " + elr.getError());

      // setTemperatureRegulation
      strp = new SetTemperatureRegulationParams();
      strp.setRegulation(TEMPERATURE_REGULATION.REGULATION_ON);
      strp.setCcdSetpoint(ccdSetpoint);
      os.writeObject(strp);
      os.reset();
      strr = (SetTemperatureRegulationResults) is.readObject();
      if (strr.getError() == ERROR.CE_NO_ERROR) {
        System.out.println("setTemperatureRegulation : ok");
      } else System.out.println("setTemperatureRegulation error : " + strr.getError());

      // queryTemperatureStatus
      qtsp = new QueryTemperatureStatusParams();
      os.writeObject(qtsp);
      os.reset();
      qtsr = (QueryTemperatureStatusResults) is.readObject();
      if (qtsr.getError() == ERROR.CE_NO_ERROR) {
        // Power is multiplied by 100 for display as a percentage: a power of 0.425 prints as 42.5.
        System.out.printf("queryTemperatureStatus   : ok -> ccdSetpoint: %.1f, ccdTemp: %.1f, Power: %.1f\n", qtsr.getCcdSetpoint(), qtsr.getCcdThermistor(), (qtsr.getPower()*100.0));
      }
      
      // getCcdInfo - CCD_INFO_IMAGING
      gccdip = new GetCcdInfoParams();
      gccdip.setRequest(CCD_INFO_REQUEST.CCD_INFO_IMAGING);
      os.writeObject(gccdip);
      os.reset();
      imgCcdir0 = (GetCcdInfoResults0) is.readObject();
      if (imgCcdir0.getError() == ERROR.CE_NO_ERROR) {
        System.out.println("getCcdInfo 0             : ok");
        System.out.println("firmwareVersion          : " + imgCcdir0.getFirmwareVersion());
        System.out.println("cameraType               : " + imgCcdir0.getCameraType());
        System.out.println("name                     : " + imgCcdir0.getName());
        System.out.println("readoutModes             : " + imgCcdir0.getReadoutModes());
        // Walks the first readoutModes entries of the readout info array, one entry per readout
        // mode the imaging CCD reports.
        int rmMax = imgCcdir0.getReadoutModes();
        for (int rm = 0; rm < rmMax; rm++) {
          ri = imgCcdir0.getReadoutInfo()[rm];
          System.out.println("--------------------------------");
          // Labels each entry with the request kind the params object currently holds.
          System.out.println("ReadoutInfo              : " + gccdip.getRequest());
          System.out.println("mode                     : " + ri.getMode());
          System.out.println("width                    : " + ri.getWidth());
          System.out.println("height                   : " + ri.getHeight());
          System.out.println("gain                     : " + ri.getGain());
          System.out.println("pixelWidth               : " + ri.getPixelWidth());
          System.out.println("pixelHeight              : " + ri.getPixelHeight());
        }
      } else System.out.println("getCcdInfo 0 error       : " + imgCcdir0.getError());
            
      // getCcdInfo - CCD_INFO_TRACKING
      System.out.println("--------------------------------");
      // Reuses the same params object with a new request; the reset after each write makes this
      // write carry the changed request value.
      gccdip.setRequest(CCD_INFO_REQUEST.CCD_INFO_TRACKING);
      os.writeObject(gccdip);
      os.reset();
      trackCcdir0 = (GetCcdInfoResults0) is.readObject();
      if (trackCcdir0.getError() == ERROR.CE_NO_ERROR) {
        System.out.println("getCcdInfo 1             : ok");
        System.out.println("firmwareVersion          : " + trackCcdir0.getFirmwareVersion());
        System.out.println("cameraType               : " + trackCcdir0.getCameraType());
        System.out.println("name                     : " + trackCcdir0.getName());
        System.out.println("readoutModes             : " + trackCcdir0.getReadoutModes());
        int rmMax = trackCcdir0.getReadoutModes();
        for (int rm = 0; rm < rmMax; rm++) {
          ri = trackCcdir0.getReadoutInfo()[rm];
          System.out.println("--------------------------------");
          System.out.println("ReadoutInfo              : " + gccdip.getRequest());
          System.out.println("mode                     : " + ri.getMode());
          System.out.println("width                    : " + ri.getWidth());
          System.out.println("height                   : " + ri.getHeight());
          System.out.println("gain                     : " + ri.getGain());
          System.out.println("pixelWidth               : " + ri.getPixelWidth());
          System.out.println("pixelHeight              : " + ri.getPixelHeight());
        }
      } else System.out.println("getCcdInfo 1 error       : " + trackCcdir0.getError());
      

      System.out.println("--------------------------------");
      if (cfwFlag) {
        // Only the CFW10_SERIAL model is opened through a COM port first; other models go straight
        // to the goto request.
        if (cfwModel == CFW_MODEL_SELECT.CFWSEL_CFW10_SERIAL) {
          // cfwOpenDevice
          cfwodp = new CfwOpenDeviceParams();
          cfwodp.setCfwModel(cfwModel);
          cfwodp.setCfwComPort(cfwComPort);
          os.writeObject(cfwodp);
          os.reset();
          cfwodr = (CfwOpenDeviceResults) is.readObject();
          if (cfwodr.getError() != ERROR.CE_NO_ERROR) {
            System.out.println("cfwOpenDevice            : " + cfwodr.getError());
            // Returns without sending close; the finally block still closes the socket.
            return;
          } else System.out.println("cfwOpenDevice            : ok");
        }
        // cfwGoto
        cfwgtp = new CfwGotoParams();
        cfwgtp.setCfwModel(cfwModel);
        cfwgtp.setCfwPosition(cfwPosition);
        os.writeObject(cfwgtp);
        os.reset();
        cfwgtr = (CfwGotoResults) is.readObject();
        // A failed goto is only reported; exposures still proceed at whatever position the wheel
        // holds.
        if (cfwgtr.getError() == ERROR.CE_NO_ERROR) System.out.println("cfwGoto                  : ok");
        else System.out.println("cfwGoto                  : " + cfwgtr.getError());
      }
      
      // grabImage
      gip = new GrabImageParams(exposure, imageType, ccdRequest, binning, ccdReadoutProgress);
      
      // The label lets a failed exposure leave this for loop from inside the inner while loop; an
      // unlabelled break would only end the while loop, and the next exposure would start. The
      // same gip object is resent for every frame.
      exposures:
      for (int i = 1; i <= numExposures; i++) {
        
        // queryTemperatureStatus - before grabImage
        os.writeObject(qtsp);
        os.reset();
        qtsr = (QueryTemperatureStatusResults) is.readObject();
        if (qtsr.getError() == ERROR.CE_NO_ERROR) {
          System.out.printf("queryTemperatureStatus   : ok -> ccdSetpoint: %.1f, ccdTemp: %.1f, Power: %.1f\n", qtsr.getCcdSetpoint(), qtsr.getCcdThermistor(), (qtsr.getPower()*100.0));
        }

        // grabImage
        os.writeObject(gip);
        os.reset();

        boolean receivingGrabImageResults = true;
        Object obj;

        // The server may send any number of progress objects before the final result; each one is
        // printed and the loop reads again.
        while (receivingGrabImageResults) {
          obj = is.readObject();
          if (obj instanceof ExposeCcdProgressResults) {
            System.out.println("exposeCcd progress       : " + ((ExposeCcdProgressResults) obj).getProgress());
            continue;
          } else if (obj instanceof ReadoutCcdProgressResults) {
            System.out.println("readoutCcd progress      : " + ((ReadoutCcdProgressResults) obj).getProgress());
            continue;
          }

          receivingGrabImageResults = false;
          // The first object that is not a progress object is taken as the final result; any other
          // type throws ClassCastException, which reaches the general Exception handler.
          gir = (GrabImageResults) obj;

          if (gir.getError() == ERROR.CE_NO_ERROR) {

            // write FITS ..
            if (fitsFlag) {
              String fitsPathName;
              // The name is the prefix plus "L_" or "D_" and the exposure start time string, with
              // nothing added after it; FileOutputStream replaces any existing file of that name.
              if (gip.getImageType() == IMAGE_TYPE.LIGHT) fitsPathName = FITS_PATH + "L_" + gir.getExposureStartTimeString();
              else fitsPathName = FITS_PATH + "D_" + gir.getExposureStartTimeString();
              Header header = new Header();
              header.setSimple(true);
              header.setBitpix(BITPIX.SHORT.getBitpix()); //16
              header.setNaxes(2);
              // NAXIS1 is the image width and NAXIS2 is the height, both from the same result that
              // supplies the pixel array.
              header.setNaxis(1, gir.getWidth());
              header.setNaxis(2, gir.getHeight());
              header.addValue("OBJECT", OBJECT, "");
              header.addValue("TELESCOP", TELESCOP, "");
              header.addValue("INSTRUME", imgCcdir0.getName(), "");
              header.addValue("OBSERVER", OBSERVER, "");
              header.addValue("DATE-OBS", gir.getExposureStartTimeString(), "");
              // With BSCALE 1 and BZERO 32768, a stored signed value of -32768 reads as 0 and
              // 32767 reads as 65535.
              header.addValue("BSCALE", 1.0, "");
              header.addValue("BZERO", 32768.0, ""); // offset for 16-bit unsigned values
              header.addValue("HISTORY", HISTORY, "");
              header.addValue("EXPTIME", exposure, "");
              // formatted with a decimal point whatever the default locale, as parseDouble reads it
              String ccdTemp = String.format(Locale.ROOT, "%.2f", qtsr.getCcdThermistor());
              // Rounds the reading to two decimals: a thermistor value of -4.987 becomes "-4.99"
              // and then -4.99.
              header.addValue("CCD-TEMP", Double.parseDouble(ccdTemp), "");

              // Picks the readout info of the CCD that took the frame, indexed by the numeric
              // readout mode of the requested binning.
              if (gip.getCcdRequest() == CCD_REQUEST.CCD_IMAGING) ri = imgCcdir0.getReadoutInfo()[gip.getReadoutMode().getReadoutMode()];
              else ri = trackCcdir0.getReadoutInfo()[gip.getReadoutMode().getReadoutMode()];
              header.addValue("XPIXSZ", ri.getPixelWidth(), "");
              header.addValue("YPIXSZ", ri.getPixelHeight(), "");
              // Binning is derived as the readout info mode plus one, so mode 0 gives 1; the same
              // value is used for both axes.
              header.addValue("XBINNING", ri.getMode() + 1, "");
              header.addValue("YBINNING", ri.getMode() + 1, "");
              // The subframe origin is recorded as 0,0.
              header.addValue("XORGSUBF", 0L, "");
              header.addValue("YORGSUBF", 0L, "");
              header.addValue("EGAIN", ri.getGain(), "");
              header.addValue("FOCALLEN", Float.parseFloat(FOCALLEN), "");
              header.addValue("APTDIA", Float.parseFloat(APTDIA), "");
              header.addValue("APTAREA", Float.parseFloat(APTAREA), "");

              header.addValue("CBLACK", Integer.parseInt(CBLACK), "");
              header.addValue("CWHITE", Integer.parseInt(CWHITE), "");
              header.addValue("PEDESTAL", Integer.parseInt(PEDESTAL), "");
              header.addValue("DATAMAX", Integer.parseInt(DATAMAX), "");

              header.addValue("SWCREATE", SWCREATE, "");
              header.addValue("SBSTDVER", SBSTDVER, "");
              if (gip.getImageType() == IMAGE_TYPE.LIGHT) header.addValue("IMAGETYP", "Light Frame", "");
              else header.addValue("IMAGETYP", "Dark Frame", "");
              
              header.insertComment("JSbigCamCli Test Image.");
              // The header's axis sizes come from the same result as this pixel array.
              ImageData data = new ImageData(gir.getArray());
              ImageHDU hdu = new ImageHDU(header, data);
              Fits fits = new Fits();
              fits.addHDU(hdu);

              FileOutputStream fos = new FileOutputStream(fitsPathName);
              // Try-with-resources closes the buffered stream, which also closes fos, so each
              // frame's file is closed before the next exposure starts.
              try (BufferedDataOutputStream bdos = new BufferedDataOutputStream(fos)) {
                fits.write(bdos);
                bdos.flush();
              }
            }
          } else {
            // Breaks out of the labelled loop, so no "Frame No" line is printed for the failed
            // frame and no further exposures are taken.
            System.out.println("grabImage error          : " + gir.getError());
            break exposures;
          }
        }
        // Printed once for each frame that completed without error, after its result has been read
        // and any file written.
        System.out.println("Frame No                 : " + i);
      }
      
      // cfwClose
      if (cfwFlag && cfwModel == CFW_MODEL_SELECT.CFWSEL_CFW10_SERIAL) {
        cfwcdp = new CfwCloseDeviceParams();
        cfwcdp.setCfwModel(cfwModel);
        cfwcdp.setCfwComPort(cfwComPort);
        os.writeObject(cfwcdp);
        os.reset();
        cfwcdr = (CfwCloseDeviceResults) is.readObject();
        if (cfwcdr.getError() != ERROR.CE_NO_ERROR) {
          System.out.println("cfwCloseDevice           : " + cfwcdr.getError());
        } else System.out.println("cfwCloseDevice           : ok");
        }
      // close
      cp = new CloseParams();
      // Close is sent even when earlier steps reported errors.
      os.writeObject(cp);
      os.reset();
      cr = (CloseResults) is.readObject();
      if (cr.getError() == ERROR.CE_NO_ERROR)
        System.out.println("close                    : ok");
      else
        System.out.println("close error              : " + cr.getError());
            
      // close connection
      socket.close();
      os.close();
      is.close();
      
    } catch (IOException e) {
      // Also catches InvalidClassException raised by the class filter, as well as connection and
      // file-write failures.
      System.out.println("SbigCamCli - IOException : " + e);
    } catch (ClassNotFoundException e) {
      System.out.println("SbigCamCli - ClassNotFoundException : " + e);
    } catch (Exception e) {
      // Catches NumberFormatException from argument parsing and ClassCastException from an
      // unexpected result type.
      System.out.println("SbigCamCli - Exception : " + e);
    } finally {
      // closing the socket closes its object streams too
      try {
        // Runs on every exit path, including early returns; socket is still null when main returns
        // before connecting.
        if (socket != null) socket.close();
      } catch (IOException e) {}
    }
  }
}
