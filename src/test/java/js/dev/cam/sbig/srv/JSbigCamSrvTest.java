package js.dev.cam.sbig.srv;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import js.SwingSupport;

class JSbigCamSrvTest {

	@Test
	void windowOpensWithBundledDefaults() throws Exception {
		SwingSupport.useTemporaryHome();
		JSbigCamSrv srv = SwingSupport.startFrame(JSbigCamSrv.class, () -> JSbigCamSrv.main(new String[0]));
		assertEquals("CCD Camera Server - JSbigCamSrv v1.1", SwingSupport.onEdt(srv::getTitle));
		assertEquals("5000", SwingSupport.onEdt(srv::getServerPort));
	}
}
