/*
 * Starts the web camera server once on port 5001 and drives it through JWebCamCli, whose printed
 * step results and FITS files are checked, and through a raw object-stream socket. One test
 * compares the last saved frame with the image the server window shows. Another checks that a
 * device that fails to open gives an error at every step and that bad argument lists print the
 * usage line. The raw test sends each video command in turn and expects one matching Results
 * object back per command.
 */
package js.dev.cam.web.srv;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.List;


import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import js.SwingSupport;
import js.dev.CancelCommandParams;
import js.dev.CancelCommandResults;
import js.dev.CloseParams;
import js.dev.ERROR;
import js.dev.OpenParams;
import js.dev.Params;
import js.dev.Results;
import js.dev.cam.ExposureStartTimeParams;
import js.dev.cam.ExposureStartTimeResults;
import js.dev.cam.ServerSessionTest;
import js.dev.cam.web.VideoEnableParams;
import js.dev.cam.web.VideoGetControlsParams;
import js.dev.cam.web.VideoGetControlsResults;
import js.dev.cam.web.VideoGrabParams;
import js.dev.cam.web.VideoGrabResults;
import js.dev.cam.web.VideoSetBrightnessParams;
import js.dev.cam.web.VideoSetContrastParams;
import js.dev.cam.web.VideoSetGainParams;
import js.dev.cam.web.VideoSetSaturationParams;
import js.dev.cam.web.VideoTryFormatParams;
import js.dev.cam.web.VideoTryFormatResults;
import js.dev.cam.web.cli.JWebCamCli;
import js.gui.ImgWnd;
import nom.tam.fits.Fits;
import nom.tam.fits.Header;
import nom.tam.fits.ImageHDU;

/** The video server window started with its own Start button, driven by JWebCamCli and by a raw socket client. */
class JWebCamSrvSessionTest extends ServerSessionTest {

	private static JWebCamSrv srv;

	@BeforeAll
	static void open() throws Exception {
		srv = startServer(JWebCamSrv.class, () -> JWebCamSrv.main(new String[0]), "5001", s -> s.getJSrvStatTextArea().getText());
	}

	@Override
	protected String deviceName() {
		return "/dev/video0";
	}

	private static String runClient(String... args) {
		return output(() -> JWebCamCli.main(args));
	}

	@Test
	void clientSessionWritesFramesAndServerShowsThem() throws Exception {
		// Arguments are host, port, device, FITS switch, width 320, height 240 and a count of 2.
		String out = runClient("localhost", String.valueOf(port), "/dev/video1", "FITS_YES", "320", "240", "2");

		assertTrue(out.contains("open                     : ok"), out);
		assertTrue(out.contains("videoEnable              : ok"), out);
		assertTrue(out.contains("stopVideo                : ok"), out);
		assertTrue(out.contains("close                    : ok"), out);
		List<File> files = newFitsFiles();
		assertEquals(2, files.size(), out);
		// Files sort by path, and last keeps the pixels of the last file in that order for the
		// window comparison.
		files.sort(null);
		short[][] last = null;
		for (File f : files) {
			assertTrue(f.getName().startsWith("L_"));
			try (Fits fits = new Fits(f)) {
				ImageHDU hdu = (ImageHDU) fits.readHDU();
				Header header = hdu.getHeader();
				assertEquals(320, header.getIntValue("NAXIS1"));
				assertEquals(240, header.getIntValue("NAXIS2"));
				last = (short[][]) hdu.getKernel();
			}
		}
		int[][] img = SwingSupport.onEdt(() -> SwingSupport.find(srv, ImgWnd.class, w -> true).getImg().getData());
		assertEquals(240, img.length);
		assertEquals(320, img[0].length);
		for (int y = 0; y < 240; y++)
			for (int x = 0; x < 320; x++)
				assertEquals(last[239 - y][x] + 32768, img[y][x]);
	}

	@Test
	void refusedDeviceAndWrongArgumentsAreReported() {
		// "/tmp/none" fails to open with CE_OS_ERROR. The client still tries every later step, and
		// each one, close included, fails with CE_DEVICE_NOT_OPEN.
		String out = runClient("localhost", String.valueOf(port), "/tmp/none", "FITS_NO", "320", "240", "1");
		assertTrue(out.contains("open error               : CE_OS_ERROR"), out);
		assertTrue(out.contains("videoEnable error        : CE_DEVICE_NOT_OPEN"), out);
		assertTrue(out.contains("videoGrab error          : CE_DEVICE_NOT_OPEN"), out);
		assertTrue(out.contains("close error              : CE_DEVICE_NOT_OPEN"), out);
		// Four arguments are too few, and "FITS" is not an accepted switch value, so both lists
		// print the usage line.
		assertTrue(runClient("localhost", "5001", "/dev/video1", "FITS").startsWith("Use: java js.dev.cam.web.cli.JWebCamCli"));
		assertTrue(runClient("localhost", "5001", "/dev/video1", "FITS", "320", "240", "1").startsWith("Use:"));
	}

	@Test
	void rawClientGetsAnAnswerToEachCommand() throws Exception {
		try (Socket socket = new Socket("localhost", port)) {
			socket.setSoTimeout(30000);
			ObjectOutputStream os = new ObjectOutputStream(socket.getOutputStream());
			ObjectInputStream is = new ObjectInputStream(socket.getInputStream());
			// A local class that captures the streams; each write is followed by reset so every
			// command is sent in full.
			class Ask {
				Results ask(Params p) throws Exception {
					os.writeObject(p);
					os.reset();
					return (Results) is.readObject();
				}
			}
			Ask c = new Ask();
			assertEquals(ERROR.CE_NO_ERROR, c.ask(new OpenParams("/dev/video0")).getError());
			VideoTryFormatResults vtfr = assertInstanceOf(VideoTryFormatResults.class, c.ask(new VideoTryFormatParams(333, 2000)));
			assertEquals(ERROR.CE_NO_ERROR, vtfr.getError());
			// Asking for 333 by 2000 succeeds, and the results carry the size returned for it, 328
			// by 1024.
			assertArrayEquals(new int[] { 328, 1024 }, new int[] { vtfr.getWidth(), vtfr.getHeight() });

			VideoGetControlsResults vgcr = assertInstanceOf(VideoGetControlsResults.class, c.ask(new VideoGetControlsParams()));
			assertTrue(vgcr.isBBrightness());
			int max = vgcr.getMaxBrightness();
			assertEquals(ERROR.CE_NO_ERROR, c.ask(new VideoSetBrightnessParams(max)).getError());
			// The maximum brightness is accepted and one above it is refused with CE_OS_ERROR;
			// saturation one below its minimum is refused the same way.
			assertEquals(ERROR.CE_OS_ERROR, c.ask(new VideoSetBrightnessParams(max + 1)).getError());
			assertEquals(ERROR.CE_NO_ERROR, c.ask(new VideoSetContrastParams(vgcr.getDefContrast())).getError());
			assertEquals(ERROR.CE_OS_ERROR, c.ask(new VideoSetSaturationParams(vgcr.getMinSaturation() - 1)).getError());
			assertEquals(ERROR.CE_NO_ERROR, c.ask(new VideoSetGainParams(vgcr.getMaxGain())).getError());

			assertEquals(ERROR.CE_NO_ERROR, c.ask(new VideoEnableParams(160, 120)).getError());
			// Taken before the grab, so the reported exposure start must not be earlier than this.
			long before = System.currentTimeMillis();
			VideoGrabResults vgr = assertInstanceOf(VideoGrabResults.class, c.ask(new VideoGrabParams(160, 120, new short[120][160])));
			assertEquals(ERROR.CE_NO_ERROR, vgr.getError());
			ExposureStartTimeResults estr = assertInstanceOf(ExposureStartTimeResults.class, c.ask(new ExposureStartTimeParams()));
			assertTrue(estr.getExposureStartTime().getTimeInMillis() >= before);
			// Even with nothing running, cancel is answered with a CancelCommandResults, keeping
			// one answer per command.
			assertInstanceOf(CancelCommandResults.class, c.ask(new CancelCommandParams()));
			assertEquals(ERROR.CE_NO_ERROR, c.ask(new CloseParams()).getError());
		}
	}
}
