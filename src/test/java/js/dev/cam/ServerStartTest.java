/*
 * Base for checking how a server window opens through its main. A subclass supplies the window
 * class, the main to run, its settings file name, the expected title and the default port. Each
 * test points user.home at a new empty folder, may write a settings file there, and reads fields
 * by their tooltip. Every frame is disposed after each test.
 */
package js.dev.cam;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Frame;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import js.SwingSupport;

/** A server window opened through its main, with the bundled defaults or with the settings saved at an exit. */
public abstract class ServerStartTest {

	private final Class<? extends JFrame> type;
	private final Runnable main;
	private final String settingsName, title, port;

	protected ServerStartTest(Class<? extends JFrame> type, Runnable main, String settingsName, String title, String port) {
		this.type = type;
		this.main = main;
		this.settingsName = settingsName;
		this.title = title;
		this.port = port;
	}

	@AfterEach
	void closeWindow() {
		for (Frame f : Frame.getFrames()) f.dispose();
	}

	private String field(JFrame srv, String tip) throws Exception {
		// Finds the text field by its tooltip on the event thread and returns its text.
		return SwingSupport.onEdt(() -> SwingSupport.find(srv, JTextField.class, f -> tip.equals(f.getToolTipText())).getText());
	}

	@Test
	void windowOpensWithBundledDefaults() throws Exception {
		SwingSupport.useTemporaryHome();
		JFrame srv = SwingSupport.startFrame(type, main);
		assertEquals(title, SwingSupport.onEdt(srv::getTitle));
		assertEquals(port, field(srv, "Set server port number <1025; 65535>"));
	}

	@Test
	void windowOpensWhenTheSavedBackgroundAndRangeAreEmpty() throws Exception {
		String home = SwingSupport.useTemporaryHome();
		// Both keys are saved with empty values, and the fields must then show 100 and 1000.
		Files.writeString(Path.of(home, settingsName), "srv.Background=\nsrv.Range=\n");
		JFrame srv = SwingSupport.startFrame(type, main);
		assertEquals("100", field(srv, "Set background value"));
		assertEquals("1000", field(srv, "Set Range value"));
	}
}
