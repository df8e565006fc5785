/*
 * Shared JUnit base for one running server. startServer picks a free port, types it into the port
 * field, presses Start and waits for the status text. The tests then talk to the server over plain
 * sockets with Java object streams and watch the Start, Stop and Exit buttons. restart stops the
 * server and starts it again, so the next test finds it started. The FITS folder is listed before
 * each test, and files that appear during the test are deleted after it.
 */
package js.dev.cam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import js.SwingSupport;
import js.dev.CancelCommandParams;
import js.dev.CancelCommandResults;
import js.dev.ERROR;
import js.dev.OpenParams;
import js.dev.Results;

/** A server window started with its own Start button on a free port; the FITS files a test writes are removed. */
public abstract class ServerSessionTest {

	/**
	 * A fixed absolute folder. startServer creates it so the listing before and after each test
	 * finds it.
	 */
	private static final File FITS_DIR = new File("/data/observations/test/");
	protected static int port;
	private static JFrame window;
	private static Supplier<String> statusText;
	private List<File> before;

	protected static <T extends JFrame> T startServer(Class<T> type, Runnable main, String defaultPort,
			Function<T, String> status) throws Exception {
		SwingSupport.useTemporaryHome();
		Files.createDirectories(FITS_DIR.toPath());
		// Port 0 lets the system choose a free port. The socket is closed at once so the server
		// can bind that port.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		T srv = SwingSupport.startFrame(type, main);
		SwingSupport.onEdt(() -> {
			// Finds the port field by its current default text, so this must run before anything
			// else changes that field.
			SwingSupport.find(srv, JTextField.class, f -> defaultPort.equals(f.getText())).setText(String.valueOf(port));
			SwingSupport.button(srv, JButton.class, "Start").doClick();
		});
		// Waits up to ten seconds. The contains check would also pass on an earlier "Server
		// started." line in the text.
		SwingSupport.waitFor(() -> status.apply(srv).contains("Server started."), 10000);
		window = srv;
		// Kept in a static field so that closed and restart can read this window's status without
		// the type parameter.
		statusText = () -> status.apply(srv);
		return srv;
	}

	/** Whether the last status line of the two is "Server closed." rather than "Server started.". */
	private static boolean closed() {
		// lastIndexOf gives -1 for a missing line, so the result is false before any close. For
		// "Server started.\nServer closed.\n" it compares 16 with 0 and returns true, and it turns
		// false again once a later start is logged.
		return statusText.get().lastIndexOf("Server closed.") > statusText.get().lastIndexOf("Server started.");
	}

	/** The name under which the server's camera opens. */
	protected abstract String deviceName();

	/** Waits for Stop to come back after a client, presses it, waits for the server to close with Start and Exit on, then starts it again. */
	private static void restart() throws Exception {
		JButton start = SwingSupport.button(window, JButton.class, "Start");
		JButton stop = SwingSupport.button(window, JButton.class, "Stop");
		JButton exit = SwingSupport.button(window, JButton.class, "Exit");
		// Stop can stay disabled while a client is still being served, as the locking test shows,
		// so the click waits for Stop to be enabled.
		SwingSupport.waitFor(stop::isEnabled, 10000);
		SwingSupport.onEdt(() -> stop.doClick());
		// Checks the buttons and the status line together, so neither one alone can end the wait.
		SwingSupport.waitFor(() -> start.isEnabled() && !stop.isEnabled() && exit.isEnabled() && closed(), 10000);
		SwingSupport.onEdt(() -> start.doClick());
		// The restart counts as done once a "Server started." appears after the last "Server
		// closed.".
		SwingSupport.waitFor(() -> !closed(), 10000);
	}

	@Test
	void startStopAndExitAreLockedWhileAClientIsServed() throws Exception {
		JButton start = SwingSupport.button(window, JButton.class, "Start");
		JButton stop = SwingSupport.button(window, JButton.class, "Stop");
		JButton exit = SwingSupport.button(window, JButton.class, "Exit");
		// Building an ObjectOutputStream writes the stream header, and that is all this client
		// sends. While it is connected, all three buttons are expected to be disabled.
		try (Socket client = new Socket("localhost", port)) {
			new ObjectOutputStream(client.getOutputStream());
			SwingSupport.waitFor(() -> !start.isEnabled() && !stop.isEnabled() && !exit.isEnabled(), 10000);
		}
		// After the socket closes, Stop and Exit come back on while Start stays off.
		SwingSupport.waitFor(() -> stop.isEnabled() && exit.isEnabled(), 10000);
		assertFalse(start.isEnabled());

		// Leaves the server started for the next test.
		restart();
	}

	@Test
	void aClientThatSendsNoStreamHeaderIsDroppedAndTheNextOneIsServed() throws Exception {
		try (Socket silent = new Socket("localhost", port)) {
			// This client writes no header. read returning -1 means the server closed the
			// connection, and the ten-second timeout turns a hang into an exception instead of a
			// stuck test.
			silent.setSoTimeout(10000);
			assertEquals(-1, silent.getInputStream().read());
		}
		try (Socket client = new Socket("localhost", port)) {
			client.setSoTimeout(10000);
			// The output stream is built first on both sides, because the ObjectInputStream
			// constructor blocks until the peer's header arrives. Opening the input first on both
			// sides would block both for ever.
			ObjectOutputStream os = new ObjectOutputStream(client.getOutputStream());
			ObjectInputStream is = new ObjectInputStream(client.getInputStream());
			os.writeObject(new CancelCommandParams());
			// Only the reply type is checked, not its error code.
			assertInstanceOf(CancelCommandResults.class, is.readObject());
		}
	}

	@Test
	void aCameraLeftOpenByALostClientIsClosedWhenTheServerStops() throws Exception {
		// Length of the status text before this test, so the search below looks only at lines
		// added since.
		int before = statusText.get().length();
		try (Socket client = new Socket("localhost", port)) {
			client.setSoTimeout(10000);
			ObjectOutputStream os = new ObjectOutputStream(client.getOutputStream());
			ObjectInputStream is = new ObjectInputStream(client.getInputStream());
			// Opens the subclass's camera, checks that the open succeeded, and then drops the
			// connection without closing the camera.
			os.writeObject(new OpenParams(deviceName()));
			assertEquals(ERROR.CE_NO_ERROR, ((Results) is.readObject()).getError());
		}
		// Stopping the server must leave "close : ok" in the status text after the saved length.
		restart();
		assertTrue(statusText.get().indexOf("close : ok", before) > 0, statusText.get());
	}

	@BeforeEach
	void listFiles() {
		// Snapshot of the folder before each test.
		before = fitsFiles();
	}

	@AfterEach
	void removeNewFiles() {
		// Deletes only files that were not there before. The boolean result of delete is ignored.
		for (File f : newFitsFiles()) f.delete();
	}

	private static List<File> fitsFiles() {
		File[] files = FITS_DIR.listFiles();
		// listFiles gives null when the folder is missing or cannot be read, and an empty list is
		// returned in that case. The list is copied into an ArrayList so removeAll can change it.
		return files == null ? new ArrayList<>() : new ArrayList<>(List.of(files));
	}

	protected List<File> newFitsFiles() {
		List<File> now = fitsFiles();
		// File equality compares paths, so a file that existed before and was rewritten in place
		// is not counted as new.
		now.removeAll(before);
		return now;
	}

	/** Runs a client's main and returns what it printed. */
	protected static String output(Runnable client) {
		// Swaps System.out for a buffer around the client's main, and restores it in finally even
		// if main throws. Printing from other threads during the call is captured as well.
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
