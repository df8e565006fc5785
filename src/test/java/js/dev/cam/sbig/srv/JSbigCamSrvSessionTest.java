/*
 * Starts the SBIG camera server window once for the whole class on port 5000 and drives it in two
 * ways. JSbigCamCli runs with argument lists and its printed lines are checked. A Client sends
 * parameter objects over its own object-stream socket and reads the results back. FITS files
 * written by the client are found with newFitsFiles and read with nom.tam.fits to check header
 * keys and pixel ranges. All tests share the one running server, and each raw Client opens and
 * links the camera on connect and closes it when done.
 */
package js.dev.cam.sbig.srv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import js.SwingSupport;
import js.dev.CancelCommandParams;
import js.dev.CancelCommandResults;
import js.dev.CloseParams;
import js.dev.ERROR;
import js.dev.OpenParams;
import js.dev.Results;
import js.dev.cam.ExposeCcdProgressResults;
import js.dev.cam.GrabImageParams;
import js.dev.cam.GrabImageResults;
import js.dev.cam.IMAGE_TYPE;
import js.dev.cam.ReadoutCcdProgressResults;
import js.dev.cam.ServerSessionTest;
import js.dev.cam.sbig.CFW_MODEL_SELECT;
import js.dev.cam.sbig.CfwQueryParams;
import js.dev.cam.sbig.CfwQueryResults;
import js.dev.cam.sbig.EstablishLinkParams;
import js.dev.cam.sbig.ExposeCcdParams;
import js.dev.cam.sbig.ExposeCcdResults;
import js.dev.cam.sbig.MF_COMMAND;
import js.dev.cam.sbig.MF_MODEL_SELECT;
import js.dev.cam.sbig.MfParams;
import js.dev.cam.sbig.MfResults;
import js.dev.cam.sbig.OpenDeviceParams;
import js.dev.cam.sbig.QueryMiscellaneousControlParams;
import js.dev.cam.sbig.QueryMiscellaneousControlResults;
import js.dev.cam.sbig.ReadoutCcdParams;
import js.dev.cam.sbig.ReadoutCcdResults;
import js.dev.cam.sbig.cli.JSbigCamCli;
import js.img.Img;
import nom.tam.fits.Fits;
import nom.tam.fits.Header;
import nom.tam.fits.ImageHDU;

/** The server window started with its own Start button, driven by JSbigCamCli and by raw socket clients. */
class JSbigCamSrvSessionTest extends ServerSessionTest {

	private static JSbigCamSrv srv;

	@BeforeAll
	static void open() throws Exception {
		// The last lambda gives startServer a way to read the server's status text area.
		srv = startServer(JSbigCamSrv.class, () -> JSbigCamSrv.main(new String[0]), "5000", s -> s.getJSrvStatTextArea().getText());
	}

	@Override
	protected String deviceName() {
		// The device name reported to ServerSessionTest; it is the same "USB1" that Client opens.
		return "USB1";
	}

	private static String runClient(String... args) {
		return output(() -> JSbigCamCli.main(args));
	}

	/**
	 * Builds JSbigCamCli arguments in positional order: host, port, the progress and FITS
	 * switches, filter wheel on with its port and model, "3", then image type, CCD, binning,
	 * number of exposures and "1".
	 */
	private String[] session(String imageType, String binning, String exposures) {
		return new String[] { "localhost", String.valueOf(port), "PROGRESS_YES", "FITS_YES", "CFW_YES", "CFW_COM0",
				"CFW10_SERIAL", "3", imageType, "IMAGING", binning, exposures, "1" };
	}

	/**
	 * header is a one-element array used as an out parameter, so the method returns the pixels and
	 * still hands back the first HDU's header. The file is closed by try-with-resources before
	 * returning.
	 */
	private static short[][] pixels(File file, Header[] header) throws Exception {
		try (Fits fits = new Fits(file)) {
			ImageHDU hdu = (ImageHDU) fits.readHDU();
			header[0] = hdu.getHeader();
			return (short[][]) hdu.getKernel();
		}
	}

	/**
	 * Uses the same +32768 unsigned mapping as JSbigCamTest.max. An empty image returns
	 * Integer.MAX_VALUE and Integer.MIN_VALUE unchanged.
	 */
	private static int[] minMax(short[][] image) {
		int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
		for (short[] row : image)
			for (short v : row) {
				min = Math.min(min, v + 32768);
				max = Math.max(max, v + 32768);
			}
		return new int[] { min, max };
	}

	@Test
	void clientSessionWritesLightFramesAndServerShowsThem() throws Exception {
		String out = runClient(session("LIGHT", "1x1", "2"));

		// Client lines pad the label to a fixed column before ": ", so these matches depend on
		// that exact spacing.
		assertTrue(out.contains("cfwGoto                  : ok"), out);
		assertTrue(out.contains("readoutCcd progress      : 100"), out);
		assertTrue(out.contains("Frame No                 : 2"), out);
		assertTrue(out.contains("close                    : ok"), out);
		List<File> files = newFitsFiles();
		// One file per requested exposure, here two.
		assertEquals(2, files.size(), out);
		for (File f : files) {
			// Light frames get an L_ prefix, while dark frames below get D_.
			assertTrue(f.getName().startsWith("L_"));
			Header[] header = new Header[1];
			int[] range = minMax(pixels(f, header));
			// 768 by 512 is the full 1x1 frame; the 2x2 test expects half of each, 384 by 256.
			assertEquals(768, header[0].getIntValue("NAXIS1"));
			assertEquals(512, header[0].getIntValue("NAXIS2"));
			assertEquals(1.0, header[0].getDoubleValue("EXPTIME"));
			// BZERO 32768 is the FITS convention for storing unsigned 16-bit data in signed
			// shorts, which matches the offset used in minMax.
			assertEquals(32768.0, header[0].getDoubleValue("BZERO"));
			assertEquals("Light Frame", header[0].getStringValue("IMAGETYP"));
			// A spread of more than 1000 counts between the darkest and brightest pixel is taken
			// as stars above the background.
			assertTrue(range[1] > range[0] + 1000, "stars above the background");
		}
		// The window lookup runs on the Swing event thread through SwingSupport.onEdt. The image
		// shown must have the full 1x1 size.
		Img shown = SwingSupport.onEdt(() -> SwingSupport.find(srv, js.gui.ImgWnd.class, w -> true).getImg());
		assertEquals(768, shown.getWidth());
		assertEquals(512, shown.getHeight());
	}

	@Test
	void darkFrameHasNoStarsAndBinningHalvesTheSizeUnderADecimalCommaLocale() throws Exception {
		// German uses a decimal comma. The default locale is switched only around the client run
		// and restored in finally, so later tests in the same JVM keep the original.
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			runClient(session("DARK", "2x2", "1"));
		} finally {
			Locale.setDefault(locale);
		}

		List<File> files = newFitsFiles();
		assertEquals(1, files.size());
		assertTrue(files.get(0).getName().startsWith("D_"));
		Header[] header = new Header[1];
		int[] range = minMax(pixels(files.get(0), header));
		assertEquals(384, header[0].getIntValue("NAXIS1"));
		assertEquals(256, header[0].getIntValue("NAXIS2"));
		assertEquals("Dark Frame", header[0].getStringValue("IMAGETYP"));
		// A spread under 100 counts means no stars.
		assertTrue(range[1] - range[0] < 100, "no stars in a dark frame");
	}

	@Test
	void missingOrWrongArgumentsPrintTheUsage() {
		// Both an empty argument list and the unaccepted "4x4" binning make the client print its
		// usage line instead of running.
		assertTrue(runClient().startsWith("Use: java js.dev.cam.sbig.cli.JSbigCamCli"));
		String[] wrong = session("LIGHT", "4x4", "1");
		assertTrue(runClient(wrong).startsWith("Use: java js.dev.cam.sbig.cli.JSbigCamCli"));
	}

	/** A raw client connection with the camera opened and linked; closed again at the end. */
	private static final class Client implements AutoCloseable {
		final Socket socket;
		final ObjectOutputStream os;
		final ObjectInputStream is;

		Client() throws Exception {
			socket = new Socket("localhost", port);
			// A 30 s read timeout makes readObject throw instead of hanging if the server stalls.
			socket.setSoTimeout(30000);
			// ObjectOutputStream writes its header as soon as it is built, while the
			// ObjectInputStream constructor blocks until the server's header arrives, so the
			// output stream is made first.
			os = new ObjectOutputStream(socket.getOutputStream());
			is = new ObjectInputStream(socket.getInputStream());
			assertEquals(ERROR.CE_NO_ERROR, ask(new OpenParams("USB1")).getError());
			assertEquals(ERROR.CE_NO_ERROR, ask(new EstablishLinkParams()).getError());
		}

		void send(Object o) throws Exception {
			os.writeObject(o);
			// reset clears the stream's handle table, so an object written again is sent in full
			// rather than as a back-reference to the earlier copy.
			os.reset();
		}

		/**
		 * Only for commands that answer with exactly one Results; commands that report progress
		 * use send and read in a loop.
		 */
		Results ask(Object o) throws Exception {
			send(o);
			return (Results) is.readObject();
		}

		@Override
		public void close() throws Exception {
			// Closes the camera before the socket, so the next test can open it again.
			assertEquals(ERROR.CE_NO_ERROR, ask(new CloseParams()).getError());
			socket.close();
		}
	}

	@Test
	void exposeAndReadoutSendProgressThenTheirResults() throws Exception {
		try (Client c = new Client()) {
			ExposeCcdParams ecp = new ExposeCcdParams();
			ecp.setExposureTime(3.2);
			ecp.setProgress(true);
			c.send(ecp);
			Object o;
			int progress = 0;
			while ((o = c.is.readObject()) instanceof ExposeCcdProgressResults) progress++;
			// A 3.2 s exposure must produce at least two progress messages.
			assertTrue(progress > 1);
			assertInstanceOf(ExposeCcdResults.class, o);
			assertEquals(ERROR.CE_NO_ERROR, ((Results) o).getError());

			ReadoutCcdParams rcp = new ReadoutCcdParams();
			rcp.setProgress(true);
			c.send(rcp);
			progress = 0;
			while ((o = c.is.readObject()) instanceof ReadoutCcdProgressResults) progress++;
			assertTrue(progress > 2);
			ReadoutCcdResults rcr = assertInstanceOf(ReadoutCcdResults.class, o);
			assertEquals(ERROR.CE_NO_ERROR, rcr.getError());
			// The array is rows by columns: 512 rows of 768 pixels.
			assertEquals(512, rcr.getArray().length);
			assertEquals(768, rcr.getArray()[0].length);
		}
	}

	@Test
	void cancelEndsALongGrabOrExposureAndTheSessionGoesOn() throws Exception {
		try (Client c = new Client()) {
			ExposeCcdParams ecp = new ExposeCcdParams();
			ecp.setExposureTime(30.0);
			c.send(ecp);
			// The half-second pause lets the exposure start before the cancel arrives.
			Thread.sleep(500);
			c.send(new CancelCommandParams());
			// The reads are sequential: the cancel's own result comes first, then the pending
			// exposure answers CE_EXPOSE_CCD_CANCELLED.
			assertInstanceOf(CancelCommandResults.class, c.is.readObject());
			assertEquals(ERROR.CE_EXPOSE_CCD_CANCELLED, assertInstanceOf(ExposeCcdResults.class, c.is.readObject()).getError());

			c.send(new GrabImageParams(30.0, IMAGE_TYPE.LIGHT, false));
			Thread.sleep(500);
			c.send(new CancelCommandParams());
			long start = System.currentTimeMillis();
			// For the grab, the next object read must already be the GrabImageResults carrying the
			// cancel error.
			GrabImageResults gir = assertInstanceOf(GrabImageResults.class, c.is.readObject());
			assertEquals(ERROR.CE_EXPOSE_CCD_CANCELLED, gir.getError());
			// It must arrive within 5 s of the cancel, far short of the 30 s exposure.
			assertTrue(System.currentTimeMillis() - start < 5000);
		}
	}

	@Test
	void deviceErrorsAndQueriesReachTheClient() throws Exception {
		try (Client c = new Client()) {
			// A second device open on a linked session is refused, and that error code travels
			// back to the client.
			assertEquals(ERROR.CE_DEVICE_NOT_CLOSED, c.ask(new OpenDeviceParams()).getError());

			CfwQueryParams cqp = new CfwQueryParams();
			cqp.setCfwModel(CFW_MODEL_SELECT.CFWSEL_CFW8);
			assertEquals(ERROR.CE_NO_ERROR, assertInstanceOf(CfwQueryResults.class, c.ask(cqp)).getError());
			assertEquals(ERROR.CE_NO_ERROR,
					assertInstanceOf(QueryMiscellaneousControlResults.class, c.ask(new QueryMiscellaneousControlParams())).getError());
			MfResults mfr = assertInstanceOf(MfResults.class,
					c.ask(new MfParams(MF_MODEL_SELECT.MFSEL_STF, MF_COMMAND.MFC_GOTO, 1200, 0, null, null)));
			assertEquals(ERROR.CE_NO_ERROR, mfr.getError());
			// The focuser reports back the 1200 position the goto asked for.
			assertEquals(1200, mfr.getMfPosition());
		}
	}
}
