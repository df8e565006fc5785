/*
 * Base for ordered display tests on one server window that stays open through all of them. start
 * writes a settings file in a temporary user.home, runs main and keeps the frame in a static
 * field. A subclass supplies draw, which the tests call to show a frame, and statusText. The tests
 * run in their @Order and build on each other's state: for example, test 3 unticks Auto and sets
 * the background to 400 and the range to 100, and test 4 relies on those values. Controls are
 * found by tooltip or text and driven on the event thread through SwingSupport.onEdt.
 */
package js.dev.cam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import js.SwingSupport;
import js.gui.ImgWnd;
import js.gui.ZoomPanel;
import js.gui.ZoomWnd;
import js.gui.event.StatEvent;
import js.gui.palette.PALETTE_ID;
import js.gui.palette.Palette;

/**
 * Display and window jobs of a server window, which starts from the settings that a previous exit
 * saved in user.home: Save ticked on an existing log file, Auto background on.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public abstract class ServerWindowTest {

	/**
	 * Each pair is a button text and the PALETTE_ID name prefix. The test adds the suffix for
	 * inverted or not.
	 */
	private static final String[][] PALETTES = { { "Grey", "GREY" }, { "Red", "RED" }, { "Green", "GREEN" },
			{ "Blue", "BLUE" }, { "R-Y", "RY" }, { "C-B", "CB" }, { "M-R", "MR" }, { "Pal1", "PAL1" },
			{ "Pal2", "PAL2" }, { "Pal3", "PAL3" }, { "Pal4", "PAL4" }, { "Pal5", "PAL5" }, { "Pal6", "PAL6" },
			{ "Pal7", "PAL7" }, { "Pal8", "PAL8" } };

	protected static JFrame srv;
	protected static File logFile;

	/** Writes the settings file as canClose does, then starts the window through main. */
	protected static <T extends JFrame> T start(String settingsName, Class<T> type, Runnable main) throws Exception {
		String home = SwingSupport.useTemporaryHome();
		// The log file already holds one line, so test 2 can check that status lines are appended
		// after it rather than replacing it.
		logFile = new File(home, "status.log");
		Files.writeString(logFile.toPath(), "earlier line\n");
		Properties p = new Properties();
		p.setProperty("srv.Port", "5123");
		p.setProperty("srv.LogFile", logFile.getPath());
		p.setProperty("srv.LogFileCheckBox", "true");
		p.setProperty("srv.AutoBackgroundCheckBox", "true");
		p.setProperty("srv.Background", "150");
		p.setProperty("srv.Range", "2000");
		p.setProperty("srv.Gamma", "0.8");
		p.setProperty("srv.FitsPath", home);
		// Stored as Properties under the subclass's file name in the temporary home.
		try (FileOutputStream fos = new FileOutputStream(new File(home, settingsName))) {
			p.store(fos, null);
		}
		T frame = SwingSupport.startFrame(type, main);
		srv = frame;
		return frame;
	}

	protected abstract void draw(int width, int height, short[][] array);

	protected abstract String statusText();

	private JTextField field(String tip) {
		// Text fields are found by tooltip, and find returns the first match depth-first.
		return SwingSupport.find(srv, JTextField.class, f -> tip.equals(f.getToolTipText()));
	}

	/** The image statistics label with this tooltip; the zoom panel has labels with the same tooltips. */
	private String label(String tip) {
		return SwingSupport.find(srv, JLabel.class,
				l -> tip.equals(l.getToolTipText()) && SwingUtilities.getAncestorOfClass(ZoomPanel.class, l) == null).getText();
	}

	private ImgWnd imgWnd() {
		return SwingSupport.find(srv, ImgWnd.class, w -> true);
	}

	private void click(String text) {
		// Matches any AbstractButton, so check boxes and toggle buttons such as "Auto" and "Save"
		// are found too.
		SwingSupport.find(srv, javax.swing.AbstractButton.class, b -> text.equals(b.getText().trim())).doClick();
	}

	/** An item of a submenu of the right-click menu. */
	private static JMenuItem menuItem(ImgWnd w, String text) {
		// Assumes every entry of the popup menu is a JMenu and every entry of each submenu is a
		// JMenuItem.
		for (java.awt.Component c : w.getComponentPopupMenu().getComponents())
			for (java.awt.Component i : ((javax.swing.JMenu) c).getMenuComponents())
				if (text.equals(((JMenuItem) i).getText())) return (JMenuItem) i;
		throw new AssertionError("no menu item " + text);
	}

	/** A frame of the given size filled with value - 32768. */
	private static short[][] frame(int width, int height, int value) {
		// Rows come first: a[y][x]. value - 32768 is stored, and the window reads it back as
		// value, as test 5 shows with 1040.0 for 1000 + 40. Here 490 is stored as -32278 and 60000
		// as 27232.
		short[][] a = new short[height][width];
		for (short[] row : a)
			java.util.Arrays.fill(row, (short) (value - 32768));
		return a;
	}

	@Test
	@Order(1)
	void startsWithTheSettingsSavedAtTheLastExit() throws Exception {
		// The settings written by start must appear in the fields, and with Auto ticked the
		// background field is disabled.
		SwingSupport.onEdt(() -> {
			assertEquals("5123", field("Set server port number <1025; 65535>").getText());
			assertEquals(logFile.getPath(), field("Set status path name").getText());
			assertEquals("150", field("Set background value").getText());
			assertEquals("2000", field("Set Range value").getText());
			assertEquals("0.8", field("Set gamma value").getText());
			assertTrue(SwingSupport.find(srv, JCheckBox.class, b -> b.getText().equals("Auto")).isSelected());
			assertFalse(field("Set background value").isEnabled());
		});
	}

	@Test
	@Order(2)
	void logFileRestoredTickedGetsTheStatusLinesAndEmptyNameIsRefused() throws Exception {
		SwingSupport.onEdt(() -> {
			// A free port replaces the saved 5123, so the test does not depend on that port being
			// free.
			try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
				field("Set server port number <1025; 65535>").setText(String.valueOf(free.getLocalPort()));
			} catch (java.io.IOException e) {
				throw new AssertionError(e);
			}
			click("Start");
		});
		SwingSupport.waitFor(() -> statusText().contains("Server started."), 10000);
		SwingSupport.onEdt(() -> {
			// Save was restored ticked, so this click unticks it. The log must then keep the
			// earlier line and also contain the start line.
			click("Stop");
			click("Save");
		});
		String log = Files.readString(logFile.toPath());
		assertTrue(log.startsWith("earlier line\n"), log);
		assertTrue(log.contains("Server started."), log);

		// With the name cleared, the next click on Save, which would tick it again, must be
		// refused with a dialog, and the box must stay unticked.
		SwingSupport.onEdt(() -> field("Set status path name").setText(""));
		// Uses invokeLater rather than onEdt: the click opens a modal dialog and does not return
		// until it closes, so onEdt would wait while answerDialog needs the test thread to close
		// it.
		SwingUtilities.invokeLater(() -> click("Save"));
		assertTrue(SwingSupport.answerDialog().contains("Please supply Log file name."));
		assertFalse(SwingSupport.onEdt(() -> SwingSupport.find(srv, JCheckBox.class, b -> b.getText().equals("Save")).isSelected()));
	}

	@Test
	@Order(3)
	void autoBackgroundIsTheClippedMeanAndEntriesRedraw() throws Exception {
		// 100 pixels at 490 and 100 at 510, of which two become 60000. The plain mean would be (99
		// × 490 + 99 × 510 + 2 × 60000) / 200 = 1095. The expected 500 is (99 × 490 + 99 × 510) /
		// 198, so the two bright pixels must be left out.
		short[][] image = frame(20, 10, 490);
		for (int y = 0; y < 10; y++)
			for (int x = 1; x < 20; x += 2)
				image[y][x] = (short) (510 - 32768);
		image[3][4] = image[3][5] = (short) (60000 - 32768);
		SwingSupport.onEdt(() -> draw(20, 10, image));
		assertEquals("500", SwingSupport.onEdt(() -> field("Set background value").getText()));

		// pixel 510 with range 2000: grey index 1 at background 500, 14 at 400, the last at range 100
		Palette grey = new Palette(PALETTE_ID.GREY);
		// Column 1 is odd, so this pixel holds 510.
		assertEquals(grey.getColor(1), SwingSupport.onEdt(() -> imgWnd().getBufImg().getRGB(1, 0)));
		SwingSupport.onEdt(() -> {
			// Auto is unticked first so the typed background is used. postActionEvent fires the
			// field's action as Enter would.
			click("Auto");
			field("Set background value").setText("400");
			field("Set background value").postActionEvent();
		});
		assertEquals(grey.getColor(14), SwingSupport.onEdt(() -> imgWnd().getBufImg().getRGB(1, 0)));
		SwingSupport.onEdt(() -> {
			field("Set Range value").setText("100");
			field("Set Range value").postActionEvent();
		});
		assertEquals(grey.getColor(255), SwingSupport.onEdt(() -> imgWnd().getBufImg().getRGB(1, 0)));
	}

	@Test
	@Order(4)
	void everyPaletteAndScaleMapsTheEndsOfTheRange() throws Exception {
		// The left half stores the lowest value, 0, and the right half the highest, 65535. With
		// test 3's background of 400 and range of 100, the two halves must land on the first and
		// last palette entries for every scale.
		short[][] image = frame(20, 10, 0);
		for (short[] row : image)
			java.util.Arrays.fill(row, 10, 20, (short) 32767);
		for (String scale : new String[] { "Linear", "Logarithmic", "Gamma", "Gamma Log" }) {
			for (String[] pal : PALETTES) {
				for (boolean invert : new boolean[] { false, true }) {
					// PAL palettes end in 0 or 1 for normal or inverted, and the others add _I
					// when inverted. For example, Pal3 inverted gives PAL31 and Red inverted gives
					// RED_I.
					String suffix = pal[1].startsWith("PAL") ? (invert ? "1" : "0") : (invert ? "_I" : "");
					Palette palette = new Palette(PALETTE_ID.valueOf(pal[1] + suffix));
					SwingSupport.onEdt(() -> {
						click(scale);
						click(pal[0]);
						JToggleButton inv = SwingSupport.button(srv, JToggleButton.class, "Invert");
						// Invert is a toggle that keeps its state, so it is clicked only when it
						// differs from the state wanted.
						if (inv.isSelected() != invert) inv.doClick();
						draw(20, 10, image);
						String what = scale + " " + pal[0] + " " + invert;
						// Sampled on row 5, in the first column (left half) and the last column
						// (right half).
						assertEquals(palette.getColor(0), imgWnd().getBufImg().getRGB(0, 5), what);
						assertEquals(palette.getColor(palette.getPaletteLength() - 1), imgWnd().getBufImg().getRGB(19, 5), what);
					});
				}
			}
		}
	}

	@Test
	@Order(5)
	void cursorBoxStatisticsZoomCentroidAndLowerPanel() throws Exception {
		// pixel value 1000 + x: a 25x25 box has the centre's value as mean
		short[][] ramp = new short[60][80];
		for (short[] row : ramp)
			for (int x = 0; x < 80; x++) row[x] = (short) (1000 + x - 32768);
		SwingSupport.onEdt(() -> {
			draw(80, 60, ramp);
			ImgWnd w = imgWnd();
			// The mouse moves to window point (40, 30). The labels must read X 41, Y 30, and pixel
			// 1040, which is 1000 + x at x = 40.
			w.dispatchEvent(new MouseEvent(w, MouseEvent.MOUSE_MOVED, 0, 0, 40, 30, 0, false));
			assertEquals("41", label("X position of the cursor in pixels"));
			assertEquals("30", label("Y position of the cursor in pixels"));
			assertEquals("1040.0", label("Pixel value in ADU at [X,Y]"));
			assertEquals(String.format("%.1f", 1040.0), label("Experimental mean value from the cursor box area"));
			// Sample deviation over 625 pixels. Each row holds the deviations -12 to 12, which
			// give 2 × 650 = 1300, so the sum is 25 × 1300 divided by 624, about 7.2.
			assertEquals(String.format("%.1f", Math.sqrt(1300.0 * 25 / 624)), label("Experimental standard deviation (sigma) from the cursor box area"));
			menuItem(w, "5x5").doClick();
			w.dispatchEvent(new MouseEvent(w, MouseEvent.MOUSE_MOVED, 0, 0, 40, 30, 0, false));
			assertEquals("5x5", label("Cursor box size in pixels"));
			// For a 5x5 box, the deviations -2 to 2 give 10 per row and 50 over five rows, divided
			// by 24.
			assertEquals(String.format("%.1f", Math.sqrt(50.0 / 24)), label("Experimental standard deviation (sigma) from the cursor box area"));
		});

		// one star on a flat background: a left click in the zoom window centres on it
		short[][] star = frame(80, 60, 1000);
		// A Gaussian of peak 20000 centred at x = 50 and y = 20, with y counted from the bottom
		// row because row 59 - y is written. -31768 + 20000 stays within the short range.
		for (int y = 0; y < 60; y++)
			for (int x = 0; x < 80; x++)
				star[59 - y][x] += (short) (20000 * Math.exp(-((x - 50) * (x - 50) + (y - 20) * (y - 20)) / 8.0));
		SwingSupport.onEdt(() -> {
			draw(80, 60, star);
			ImgWnd w = imgWnd();
			menuItem(w, "25x25").doClick();
			// A left press near the star at (53, 22) with a 25x25 box. A left press inside the
			// zoom window must then put the crosshair on the centroid at (50, 20).
			w.dispatchEvent(new MouseEvent(w, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 53, 22, 1, false, MouseEvent.BUTTON1));
			ZoomWnd z = SwingSupport.find(srv, ZoomWnd.class, c -> true);
			z.dispatchEvent(new MouseEvent(z, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 10, 10, 1, false, MouseEvent.BUTTON1));
			assertEquals(new Point(50, 20), w.getZoomCrosshairPos());
			// the cursor on the crosshair pixel: image and zoom statistics name the same pixel
			StatEvent[] stat = new StatEvent[2];
			// Each listener keeps the last event of its kind. paintImmediately forces a
			// synchronous paint before the two events are compared.
			w.addImgStatListener(e -> stat[0] = e);
			w.addZoomStatListener(e -> stat[1] = e);
			w.dispatchEvent(new MouseEvent(w, MouseEvent.MOUSE_MOVED, 0, 0, 50, 20, 0, false));
			w.paintImmediately(w.getVisibleRect());
			assertEquals(new Point(stat[0].getX(), stat[0].getY()), new Point(stat[1].getX(), stat[1].getY()));
			assertEquals(label("X position of the cursor in pixels"), SwingSupport.find(srv, JLabel.class,
					l -> "X coordinate of the centre of the cursor box".equals(l.getToolTipText())).getText());
			// One wheel unit in the zoom window, after which the zoom factor label must read " 5x"
			// with its leading space.
			z.dispatchEvent(new MouseWheelEvent(z, MouseEvent.MOUSE_WHEEL, 0, 0, 10, 10, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, 1));
			assertEquals(" 5x", SwingSupport.find(srv, JLabel.class, l -> "Zoom factor".equals(l.getToolTipText())).getText());

			JLabel x = SwingSupport.find(srv, JLabel.class, l -> "X position of the cursor in pixels".equals(l.getToolTipText()));
			// A middle press must hide the panel holding the X label, and a second middle press
			// must show it again.
			w.dispatchEvent(new MouseEvent(w, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON2_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON2));
			assertFalse(x.isShowing());
			w.dispatchEvent(new MouseEvent(w, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON2_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON2));
			assertTrue(x.isShowing());
		});
	}

	@Test
	@Order(6)
	void nightDayMiniMaxiAndAbout() throws Exception {
		SwingSupport.onEdt(() -> {
			click("Night");
			assertEquals("NightVision", MetalLookAndFeel.getCurrentTheme().getName());
			click("Day");
			assertNotEquals("NightVision", MetalLookAndFeel.getCurrentTheme().getName());
			assertEquals("Night", SwingSupport.find(srv, JButton.class, b -> b.getText().equals("Night")).getText());

			draw(20, 10, frame(20, 10, 100));
			// After Mini, a 30x30 frame is shown at width 20. After Maxi, the next frame keeps its
			// full width of 30.
			click("Mini");
			draw(30, 30, frame(30, 30, 100));
			assertEquals(20, imgWnd().getImg().getWidth());
			click("Maxi");
			draw(30, 30, frame(30, 30, 100));
			assertEquals(30, imgWnd().getImg().getWidth());
		});
		// Uses invokeLater for the same modal-dialog reason as in test 2.
		SwingUtilities.invokeLater(() -> click("About"));
		assertTrue(SwingSupport.answerDialog().contains(srv.getTitle()));
	}

	@Test
	@Order(7)
	void outOfRangePortIsRefused() throws Exception {
		// 80 is below 1025, so firing the field's action must bring up the bad-port dialog and
		// leave the field empty.
		SwingSupport.onEdt(() -> field("Set server port number <1025; 65535>").setText("80"));
		SwingUtilities.invokeLater(() -> field("Set server port number <1025; 65535>").postActionEvent());
		assertTrue(SwingSupport.answerDialog().contains("Bad server port number"));
		assertEquals("", SwingSupport.onEdt(() -> field("Set server port number <1025; 65535>").getText()));
	}
}
