/*
 * Drives JSbigCam directly through the call sequence the server uses. Before each test a fresh
 * camera is opened on "USB1" and linked, and after each test it is closed, so no test sees
 * another's state. The grab helper runs one exposure and then reads the frame line by line. The
 * max helper turns the signed pixels into unsigned counts so brightness can be compared. The tests
 * check that exposure time and the shutter change brightness, that binned modes report and enforce
 * smaller sizes, and that the open calls refuse a bad name or a second open.
 */
package js.dev.cam.sbig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import js.dev.CloseParams;
import js.dev.ERROR;
import js.dev.OpenParams;

/** JSbigCam as the server calls it, on the camera stand-in. */
class JSbigCamTest {

	/**
	 * Replaced before every test by openAndLink.
	 */
	private JSbigCam cam;

	@BeforeEach
	void openAndLink() {
		cam = new JSbigCam();
		assertEquals(ERROR.CE_NO_ERROR, cam.open(new OpenParams("USB1")).getError());
		assertEquals(ERROR.CE_NO_ERROR, cam.establishLink(new EstablishLinkParams()).getError());
		// The size and binning checks below depend on the model the link reports, so the type is
		// fixed here.
		assertEquals(CAMERA_TYPE.ST7_CAMERA, cam.cameraType());
	}

	/**
	 * Close must succeed even after a test has closed and reopened the camera itself, as the
	 * reopen test does, which leaves it open but unlinked.
	 */
	@AfterEach
	void close() {
		assertEquals(ERROR.CE_NO_ERROR, cam.close(new CloseParams()).getError());
	}

	/** Exposes the imaging CCD and reads the whole 1x1 frame, as JSbigCamSrvThread.grabImage does. */
	private short[][] grab(double seconds, SHUTTER_COMMAND shutter) throws InterruptedException {
		StartExposureParams sep = new StartExposureParams();
		sep.setExposureTime(seconds);
		sep.setOpenShutter(shutter);
		assertEquals(ERROR.CE_NO_ERROR, cam.startExposure(sep).getError());
		IsExposureCompleteParams iecp = new IsExposureCompleteParams(CCD_REQUEST.CCD_IMAGING);
		// Checked straight after the start, so the test proves that completion depends on elapsed
		// time.
		assertFalse(cam.isExposureComplete(iecp).isExposureComplete());
		// Waits for the exposure time plus a 50 ms margin; for 0.2 s that is 250 ms.
		Thread.sleep(Math.round(seconds * 1000) + 50);
		assertTrue(cam.isExposureComplete(iecp).isExposureComplete());
		assertEquals(ERROR.CE_NO_ERROR, cam.endExposure(new EndExposureParams(CCD_REQUEST.CCD_IMAGING)).getError());

		// The table is indexed by the mode's readout number, so the buffer gets exactly the 1x1
		// height and width.
		ReadoutInfo ri = cam.getCcdInfo0().getReadoutInfo()[READOUT_MODE.BIN_1x1.getReadoutMode()];
		short[][] image = new short[ri.getHeight()][ri.getWidth()];
		// Readout mode 0 here, two zeros, then the full height and width; each following
		// readoutLine call fills the next row from the top.
		assertEquals(ERROR.CE_NO_ERROR, cam.startReadout(
				new StartReadoutParams(CCD_REQUEST.CCD_IMAGING, 0, 0, 0, ri.getHeight(), ri.getWidth())).getError());
		for (short[] line : image)
			assertEquals(ERROR.CE_NO_ERROR, cam.readoutLine(
					new ReadoutLineParams(CCD_REQUEST.CCD_IMAGING, 0, 0, ri.getWidth(), line)).getError());
		cam.endReadout(new EndReadoutParams(CCD_REQUEST.CCD_IMAGING));
		return image;
	}

	/**
	 * Pixels are signed shorts holding unsigned counts, so adding 32768 maps -32768..32767 onto
	 * 0..65535. The result starts at 0, which is also what an empty image returns.
	 */
	private static int max(short[][] image) {
		int max = 0;
		for (short[] row : image)
			for (short v : row) max = Math.max(max, v + 32768);
		return max;
	}

	@Test
	void starsGrowWithExposureTimeAndNeedTheShutterOpen() throws Exception {
		int shortExposure = max(grab(0.2, SHUTTER_COMMAND.SC_OPEN_SHUTTER));
		// 0.5 s is 2.5 times 0.2 s, and the peak must grow by more than a factor of two.
		int longExposure = max(grab(0.5, SHUTTER_COMMAND.SC_OPEN_SHUTTER));
		int dark = max(grab(0.5, SHUTTER_COMMAND.SC_CLOSE_SHUTTER));
		assertTrue(longExposure > shortExposure * 2, shortExposure + " " + longExposure);
		// With the shutter closed, the peak must stay under 200 counts.
		assertTrue(dark < 200, "dark " + dark);
	}

	@Test
	void binnedModesHaveTheBinnedSize() {
		ReadoutInfo[] ri = cam.getCcdInfo0().getReadoutInfo();
		// A binned size is the full size divided by the bin factor with integer division, so any
		// leftover columns or rows are dropped.
		assertEquals(ri[0].getWidth() / 9, ri[READOUT_MODE.BIN_9x9.getReadoutMode()].getWidth());
		assertEquals(ri[0].getHeight() / 2, ri[READOUT_MODE.BIN_2x2.getReadoutMode()].getHeight());
		int rm = READOUT_MODE.BIN_2x2.getReadoutMode();
		// Asking for the unbinned frame size in 2x2 mode is refused with CE_BAD_PARAMETER; only
		// the binned size is accepted.
		assertEquals(ERROR.CE_BAD_PARAMETER, cam.startReadout(
				new StartReadoutParams(CCD_REQUEST.CCD_IMAGING, rm, 0, 0, ri[0].getHeight(), ri[0].getWidth())).getError());
		assertEquals(ERROR.CE_NO_ERROR, cam.startReadout(
				new StartReadoutParams(CCD_REQUEST.CCD_IMAGING, rm, 0, 0, ri[rm].getHeight(), ri[rm].getWidth())).getError());
		short[] line = new short[ri[rm].getWidth()];
		assertEquals(ERROR.CE_NO_ERROR,
				cam.readoutLine(new ReadoutLineParams(CCD_REQUEST.CCD_IMAGING, rm, 0, line.length, line)).getError());
		cam.endReadout(new EndReadoutParams(CCD_REQUEST.CCD_IMAGING));
	}

	@Test
	void exposureCheckAfterReopeningWithoutALinkReportsTheMissingCamera() {
		// Reopening without establishLink leaves the camera unlinked, and the exposure query then
		// reports CE_CAMERA_NOT_FOUND.
		assertEquals(ERROR.CE_NO_ERROR, cam.close(new CloseParams()).getError());
		assertEquals(ERROR.CE_NO_ERROR, cam.open(new OpenParams("USB1")).getError());
		assertEquals(ERROR.CE_CAMERA_NOT_FOUND,
				cam.isExposureComplete(new IsExposureCompleteParams(CCD_REQUEST.CCD_IMAGING)).getError());
	}

	@Test
	void openRulesRefuseUnknownNamesAndSecondOpens() {
		// A new instance tests the name check on an unopened camera. The already open cam reports
		// that both the device and the driver are not closed.
		assertEquals(ERROR.CE_BAD_PARAMETER, new JSbigCam().open(new OpenParams("COM1")).getError());
		assertEquals(ERROR.CE_DEVICE_NOT_CLOSED, cam.openDevice(new OpenDeviceParams()).getError());
		assertEquals(ERROR.CE_DRIVER_NOT_CLOSED, cam.openDriver().getError());
	}
}
