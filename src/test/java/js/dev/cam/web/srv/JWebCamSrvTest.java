/*
 * Runs the ServerStartTest checks for the web camera server with its properties name, title and
 * port 5001.
 */
package js.dev.cam.web.srv;

import js.dev.cam.ServerStartTest;

class JWebCamSrvTest extends ServerStartTest {

	JWebCamSrvTest() {
		super(JWebCamSrv.class, () -> JWebCamSrv.main(new String[0]), "JWebCamSrvProperties",
				"Web Camera Server - JWebCamSrv v1.1", "5001");
	}
}
