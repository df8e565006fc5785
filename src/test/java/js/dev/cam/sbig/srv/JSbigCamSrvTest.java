/*
 * Runs the ServerStartTest checks for the SBIG server with its properties name, title and port
 * 5000.
 */
package js.dev.cam.sbig.srv;

import js.dev.cam.ServerStartTest;

class JSbigCamSrvTest extends ServerStartTest {

	JSbigCamSrvTest() {
		super(JSbigCamSrv.class, () -> JSbigCamSrv.main(new String[0]), "JSbigCamSrvProperties",
				"CCD Camera Server - JSbigCamSrv v1.1", "5000");
	}
}
