package js.dev.cam;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import js.SwingSupport;

/** A server window started with its own Start button on a free port; the FITS files a test writes are removed. */
public abstract class ServerSessionTest {

	private static final File FITS_DIR = new File("/data/observations/test/");
	protected static int port;
	private List<File> before;

	protected static <T extends JFrame> T startServer(Class<T> type, Runnable main, String defaultPort,
			Function<T, String> status) throws Exception {
		SwingSupport.useTemporaryHome();
		Files.createDirectories(FITS_DIR.toPath());
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		T srv = SwingSupport.startFrame(type, main);
		SwingSupport.onEdt(() -> {
			SwingSupport.find(srv, JTextField.class, f -> defaultPort.equals(f.getText())).setText(String.valueOf(port));
			SwingSupport.button(srv, JButton.class, "Start").doClick();
		});
		SwingSupport.waitFor(() -> status.apply(srv).contains("Server started."), 10000);
		return srv;
	}

	@BeforeEach
	void listFiles() {
		before = fitsFiles();
	}

	@AfterEach
	void removeNewFiles() {
		for (File f : newFitsFiles()) f.delete();
	}

	private static List<File> fitsFiles() {
		File[] files = FITS_DIR.listFiles();
		return files == null ? new ArrayList<>() : new ArrayList<>(List.of(files));
	}

	protected List<File> newFitsFiles() {
		List<File> now = fitsFiles();
		now.removeAll(before);
		return now;
	}

	/** Runs a client's main and returns what it printed. */
	protected static String output(Runnable client) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			client.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}
}
