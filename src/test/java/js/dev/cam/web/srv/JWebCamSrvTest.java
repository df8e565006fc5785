package js.dev.cam.web.srv;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import js.SwingSupport;

class JWebCamSrvTest {

	@Test
	void windowOpensWithBundledDefaults() throws Exception {
		SwingSupport.useTemporaryHome();
		JWebCamSrv srv = SwingSupport.startFrame(JWebCamSrv.class, () -> JWebCamSrv.main(new String[0]));
		assertEquals("Web Camera Server - JWebCamSrv v1.1", SwingSupport.onEdt(srv::getTitle));
		assertEquals("5001", SwingSupport.onEdt(srv::getServerPort));
	}
}
