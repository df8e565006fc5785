/*
 * Calls JWebCam directly. Open must fail on an empty device name, video calls must report the
 * device not open until an open succeeds, and two grabs must give different frames. The
 * JWebCamTest console program is also run with System.out captured, and each of its steps must
 * report ok exactly once.
 */
package js.dev.cam.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import js.dev.CloseParams;
import js.dev.ERROR;
import js.dev.OpenParams;

/** JWebCam as the server calls it, and the JWebCamTest program, on the video stand-in. */
class JWebCamTest {

	@Test
	void grabsFramesThatChange() {
		JWebCam cam = new JWebCam();
		// An empty device name gives CE_OS_ERROR, and afterwards the camera counts as not open.
		assertEquals(ERROR.CE_OS_ERROR, cam.open(new OpenParams("")).getError());
		assertEquals(ERROR.CE_DEVICE_NOT_OPEN, cam.videoEnable(new VideoEnableParams(320, 240)).getError());
		assertEquals(ERROR.CE_NO_ERROR, cam.open(new OpenParams("/dev/video0")).getError());
		assertEquals(ERROR.CE_NO_ERROR, cam.videoEnable(new VideoEnableParams(320, 240)).getError());
		short[][] first = new short[240][320], second = new short[240][320];
		assertEquals(ERROR.CE_NO_ERROR, cam.videoGrab(new VideoGrabParams(320, 240, first)).getError());
		VideoGrabResults vgr = cam.videoGrab(new VideoGrabParams(320, 240, second));
		assertEquals(ERROR.CE_NO_ERROR, vgr.getError());
		assertEquals(320, vgr.getWidth());
		// Two frames in a row must not be equal.
		assertFalse(Arrays.deepEquals(first, second));
		assertEquals(ERROR.CE_NO_ERROR, cam.close(new CloseParams()).getError());
	}

	@Test
	void programPrintsOkForEachStep() {
		// The original System.out is restored in finally, even if main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			js.dev.cam.web.test.JWebCamTest.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String text = buffer.toString();
		for (String step : new String[] { "open", "videoEnable", "videoGrab", "videoDisable", "close" })
			assertEquals(1, text.lines().filter(l -> l.matches(step + " +: ok")).count(), text);
	}
}
