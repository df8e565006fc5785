/*
 * Runs the shared ServerWindowTest checks on the SBIG camera server window, supplying how to draw
 * an image into it and read its status text.
 */
package js.dev.cam.sbig.srv;

import org.junit.jupiter.api.BeforeAll;

import js.dev.cam.ServerWindowTest;

class JSbigCamSrvWindowTest extends ServerWindowTest {

	@BeforeAll
	static void open() throws Exception {
		start("JSbigCamSrvProperties", JSbigCamSrv.class, () -> JSbigCamSrv.main(new String[0]));
	}

	@Override
	protected void draw(int width, int height, short[][] array) {
		((JSbigCamSrv) srv).drawImg(width, height, array);
	}

	@Override
	protected String statusText() {
		return ((JSbigCamSrv) srv).getJSrvStatTextArea().getText();
	}
}
