/*
 * Gives Swing tests a small toolkit. It runs work on the event dispatch thread and brings back the
 * result or the exception, starts a program and picks up its visible frame, and searches a
 * container tree for components by class and predicate. It can also poll a condition until a
 * deadline, and read and then dismiss a modal dialog. The waiting methods poll from the calling
 * thread every 50 ms and throw AssertionError on timeout.
 */
package js;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/** Test helpers: run on the event thread, find components, wait, answer dialogs. */
public final class SwingSupport {

	private SwingSupport() {
	}

	/** Points user.home at a new empty folder, so no saved settings are read or written. */
	public static String useTemporaryHome() throws Exception {
		// Makes a new temporary directory on each call, so a test starts with no settings file
		// unless it writes one there itself.
		String home = Files.createTempDirectory("home").toString();
		System.setProperty("user.home", home);
		return home;
	}

	/**
	 * Must not be called on the event thread itself, because invokeAndWait refuses that. An
	 * Exception thrown by the call is caught and rethrown on the calling thread, so a test fails
	 * with the original exception. An Error such as AssertionError is not caught by this catch and
	 * arrives as the InvocationTargetException that invokeAndWait throws.
	 */
	public static <T> T onEdt(Callable<T> call) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Exception> failure = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(call.call());
			} catch (Exception e) {
				failure.set(e);
			}
		});
		if (failure.get() != null) throw failure.get();
		return result.get();
	}

	/**
	 * Any throwable from run reaches the caller wrapped in the InvocationTargetException of
	 * invokeAndWait.
	 */
	public static void onEdt(Runnable run) throws Exception {
		SwingUtilities.invokeAndWait(run);
	}

	/** Starts a program's main and returns its frame of the given class. */
	public static <T extends Frame> T startFrame(Class<T> type, Runnable main) throws Exception {
		// main runs on the calling thread, and the lookup starts only after main returns. The
		// frame is then found by polling Frame.getFrames for up to ten seconds.
		main.run();
		waitFor(() -> frame(type) != null, 10000);
		return frame(type);
	}

	private static <T extends Frame> T frame(Class<T> type) {
		for (Frame f : Frame.getFrames()) {
			// Returns the first visible frame of the class in Frame.getFrames order. Hidden or
			// disposed frames of the same class are skipped.
			if (type.isInstance(f) && f.isVisible()) return type.cast(f);
		}
		return null;
	}

	public static <T extends Component> List<T> findAll(Container root, Class<T> type, Predicate<T> test) {
		List<T> found = new ArrayList<>();
		for (Component c : root.getComponents()) {
			// The search is depth-first, with a parent before its children, so find returns the
			// first match in that order. A match that is itself a container is still searched.
			if (type.isInstance(c) && test.test(type.cast(c))) found.add(type.cast(c));
			if (c instanceof Container) found.addAll(findAll((Container) c, type, test));
		}
		return found;
	}

	public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
		List<T> found = findAll(root, type, test);
		if (found.isEmpty()) throw new AssertionError("no " + type.getSimpleName() + " found");
		return found.get(0);
	}

	public static <T extends AbstractButton> T button(Container root, Class<T> type, String text) {
		// Compares against the trimmed button text, so a label such as " Start " matches "Start".
		return find(root, type, b -> text.equals(b.getText().trim()));
	}

	public static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
		// The condition is checked before the deadline, so a condition that is already true
		// returns at once even with millis of zero. A failing wait can run up to about 50 ms past
		// the deadline before it throws.
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in " + millis + " ms");
			Thread.sleep(50);
		}
	}

	/** Waits for a modal dialog, returns its text labels joined, and closes it with its first button. */
	public static String answerDialog() throws Exception {
		AtomicReference<JDialog> dialog = new AtomicReference<>();
		waitFor(() -> {
			// If several dialogs are visible, the last one in Window.getWindows order is kept.
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isVisible()) dialog.set((JDialog) w);
			}
			return dialog.get() != null;
		}, 10000);
		// The labels are read and the click is made on the event thread. The button clicked is the
		// first JButton found depth-first in the content pane, whichever button that is.
		return onEdt(() -> {
			StringBuilder text = new StringBuilder();
			for (javax.swing.JLabel l : findAll(dialog.get().getContentPane(), javax.swing.JLabel.class, l -> true)) {
				text.append(l.getText()).append('\n');
			}
			find(dialog.get().getContentPane(), javax.swing.JButton.class, b -> true).doClick();
			return text.toString();
		});
	}
}
