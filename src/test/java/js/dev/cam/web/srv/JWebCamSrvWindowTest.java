/*
 * Runs the shared ServerWindowTest checks on the web camera server window, supplying how to draw
 * an image into it and read its status text.
 */
package js.dev.cam.web.srv;

import org.junit.jupiter.api.BeforeAll;

import js.dev.cam.ServerWindowTest;

class JWebCamSrvWindowTest extends ServerWindowTest {

	@BeforeAll
	static void open() throws Exception {
		start("JWebCamSrvProperties", JWebCamSrv.class, () -> JWebCamSrv.main(new String[0]));
	}

	@Override
	protected void draw(int width, int height, short[][] array) {
		((JWebCamSrv) srv).drawImg(width, height, array);
	}

	@Override
	protected String statusText() {
		return ((JWebCamSrv) srv).getJSrvStatTextArea().getText();
	}
}
