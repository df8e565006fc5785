/*
 * Shows 16-bit image data in a Swing label by mapping each pixel through a palette into the int
 * array behind a BufferedImage, then paints that image with an optional centre crosshair and a
 * square zoom box. The constructor builds the popup menu, the dispatchers, the image buffers, the
 * cursor and the mouse handlers; until draw fills the buffer it holds zeros, which TYPE_INT_ARGB
 * shows as fully transparent. Mouse movement and arrow keys send the mean and standard deviation
 * of a box around the pointer to image-statistics listeners. Each paint sends the same figures for
 * the zoom box to zoom-statistics listeners and asks zoom-draw listeners to redraw. The cursor's
 * name sets the box side boxLen and half side hBoxLen, which painting, statistics and the centroid
 * request all share.
 */
package js.gui;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.awt.image.WritableRaster;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.Scrollable;

import js.gui.cursor.CustomCursor;
import js.gui.dispatcher.ImgStatDispatcher;
import js.gui.dispatcher.TogglePaneDispatcher;
import js.gui.dispatcher.ZoomDrawDispatcher;
import js.gui.dispatcher.ZoomStatDispatcher;
import js.gui.event.ZoomValueEvent;
import js.gui.listener.ImgStatListener;
import js.gui.listener.TogglePaneListener;
import js.gui.listener.ZoomDrawListener;
import js.gui.listener.ZoomStatListener;
import js.gui.listener.ZoomWndListener;
import js.gui.palette.PALETTE_ID;
import js.gui.palette.Palette;
import js.img.Img;
import js.statistics.CentroidResults;
import js.statistics.MeanStdevResults;
import js.statistics.Stat;

/*
 * Displays 16-bit image data through a palette, with a selectable
 * box cursor and crosshairs, and reports statistics around the
 * cursor and the zoom crosshair.
 * 
 * NOTE: Methods using short data or short[][] need to cater for
 *       potential -ve values.
 *       
 */

public class ImgWnd extends JLabel implements Scrollable, ActionListener, KeyListener, ZoomWndListener {
	
	private static final long serialVersionUID = 2L;
	
	// Constants
	
	private static final String IMAGE_CROSSHAIR_NONE   = "Image Crosshair None";
	/**
	 * These texts are both the menu labels and the action commands; actionPerformed compares
	 * against the same constants, so editing a text changes which branch a click takes.
	 */
	private static final String IMAGE_CROSSHAIR_WHITE  = "Image Crosshair White";
	private static final String IMAGE_CROSSHAIR_BLACK  = "Image Crosshair Black";
	private static final String IMAGE_CROSSHAIR_RED    = "Image Crosshair Red";
	private static final String IMAGE_CROSSHAIR_GREEN  = "Image Crosshair Green";
	private static final String IMAGE_CROSSHAIR_BLUE   = "Image Crosshair Blue";
	private static final String IMAGE_CROSSHAIR_YELLOW = "Image Crosshair Yellow";
	
	private static final String ZOOM_CROSSHAIR_NONE    = "Zoom Crosshair None";
	private static final String ZOOM_CROSSHAIR_WHITE   = "Zoom Crosshair White";
	private static final String ZOOM_CROSSHAIR_BLACK   = "Zoom Crosshair Black";
	private static final String ZOOM_CROSSHAIR_RED     = "Zoom Crosshair Red";
	private static final String ZOOM_CROSSHAIR_GREEN   = "Zoom Crosshair Green";
	private static final String ZOOM_CROSSHAIR_BLUE    = "Zoom Crosshair Blue";
	private static final String ZOOM_CROSSHAIR_YELLOW  = "Zoom Crosshair Yellow";
	
	// Fields
	
	Img            img;
	/**
	 * This is the raster's own array, taken in init, so writes in draw change the displayed image
	 * directly; pixel (w, h) sits at index h * width + w.
	 */
	private int[]         argbBuffer;
	private BufferedImage bufImg; // Display image
	private Palette       palette;
	/**
	 * Its name, "3x3" to "31x31", is what setBoxLen reads to size the box, and it is passed to
	 * statistics listeners as the box label.
	 */
	private Cursor        cursor     = null;
	/**
	 * Null until the first paint with a display image; the drag clamp and the arrow-key bounds
	 * dereference it.
	 */
	private Rectangle     boundRect;
	/**
	 * Moves the real pointer when an arrow key steps the mouse; left null when it cannot be
	 * created.
	 */
	private Robot         robot;
	
	private Color         imageCrosshairColor = null; // null => no cross hair.
	private Color         zoomCrosshairColor  = null; // null => no square.
	/**
	 * Centre of the zoom box in component pixels with a top-left origin; the getter hands out this
	 * live object, so a caller that changes it moves the box.
	 */
	private Point         zoomCrosshairPos;           // Where the mouse was clicked.

	/**
	 * Both increments are returned for every orientation and direction.
	 */
	private int           scrollUnitIncrement  =  1;
	private int           scrollBlockIncrement = 50;
	
	/**
	 * boxLen is an odd side length from 3 to 31 and hBoxLen is boxLen >> 1, so a box centred on x
	 * covers x - hBoxLen to x + hBoxLen; 25 gives 12, covering x-12..x+12.
	 */
	private int boxLen;
	private int hBoxLen;
	
	private TogglePaneDispatcher togglePaneDispatcher;
	private ZoomDrawDispatcher   zoomDrawDispatcher;
	private ImgStatDispatcher    imgStatDispatcher;
	private ZoomStatDispatcher   zoomStatDispatcher;
	
	// Methods

	public ImgWnd (int n_width, int n_height, short[][] data) {
		
		// Context menu
		
		JMenu cursorMenu = new JMenu("Cursor");
		// Each label must also appear in actionPerformed's size list and setBoxLen's name checks,
		// and must be a name CustomCursor accepts.
		cursorMenu.add(makeMenuItem("3x3"));
		cursorMenu.add(makeMenuItem("5x5"));
		cursorMenu.add(makeMenuItem("7x7"));
		cursorMenu.add(makeMenuItem("9x9"));
		cursorMenu.add(makeMenuItem("11x11"));
		cursorMenu.add(makeMenuItem("13x13"));
		cursorMenu.add(makeMenuItem("15x15"));
		cursorMenu.add(makeMenuItem("17x17"));
		cursorMenu.add(makeMenuItem("19x19"));
		cursorMenu.add(makeMenuItem("21x21"));
		cursorMenu.add(makeMenuItem("23x23"));
		cursorMenu.add(makeMenuItem("25x25"));
		cursorMenu.add(makeMenuItem("27x27"));
		cursorMenu.add(makeMenuItem("29x29"));
		cursorMenu.add(makeMenuItem("31x31"));
		
		JMenu imageCrosshairMenu = new JMenu("Image Crosshair");
		
		imageCrosshairMenu.add(makeMenuItem(IMAGE_CROSSHAIR_NONE));
		imageCrosshairMenu.add(makeMenuItem(IMAGE_CROSSHAIR_WHITE));
		imageCrosshairMenu.add(makeMenuItem(IMAGE_CROSSHAIR_BLACK));
		imageCrosshairMenu.add(makeMenuItem(IMAGE_CROSSHAIR_RED));
		imageCrosshairMenu.add(makeMenuItem(IMAGE_CROSSHAIR_GREEN));
		imageCrosshairMenu.add(makeMenuItem(IMAGE_CROSSHAIR_BLUE));
		imageCrosshairMenu.add(makeMenuItem(IMAGE_CROSSHAIR_YELLOW));
		
		JMenu zoomCrosshairMenu = new JMenu("Zoom  Crosshair");
		
		zoomCrosshairMenu.add(makeMenuItem(ZOOM_CROSSHAIR_NONE));
		zoomCrosshairMenu.add(makeMenuItem(ZOOM_CROSSHAIR_WHITE));
		zoomCrosshairMenu.add(makeMenuItem(ZOOM_CROSSHAIR_BLACK));
		zoomCrosshairMenu.add(makeMenuItem(ZOOM_CROSSHAIR_RED));
		zoomCrosshairMenu.add(makeMenuItem(ZOOM_CROSSHAIR_GREEN));
		zoomCrosshairMenu.add(makeMenuItem(ZOOM_CROSSHAIR_BLUE));
		zoomCrosshairMenu.add(makeMenuItem(ZOOM_CROSSHAIR_YELLOW));
		
		JPopupMenu imgMenu = new JPopupMenu("ImgMenu");
		imgMenu.add(cursorMenu);
		imgMenu.add(imageCrosshairMenu);
		imgMenu.add(zoomCrosshairMenu);
		
		setComponentPopupMenu(imgMenu);
		
		// Dispatchers
		
		togglePaneDispatcher = new TogglePaneDispatcher();
		zoomDrawDispatcher   = new ZoomDrawDispatcher();
		imgStatDispatcher    = new ImgStatDispatcher();
		zoomStatDispatcher   = new ZoomStatDispatcher();
		
		// Constructor stuff
		
		init(n_width,n_height);
		setData(n_width, n_height, data);
		
		addKeyListener(this);
		setAutoscrolls(true);
		setFocusable(true);
		
		// The default 25x25 cursor makes setBoxLen set boxLen to 25 and hBoxLen to 12.
		setCursor(cursor = new CustomCursor().getImgCursor("25x25"));
		setBoxLen();
		
		// The box starts red at the origin, so it is first drawn at the top-left corner with part
		// of it outside the image.
		zoomCrosshairColor = new Color(255, 0, 0, 255);
		zoomCrosshairPos   = new Point(0, 0);
		
		// A left press moves the zoom box to the click and takes focus so arrow keys reach
		// keyPressed; a middle press asks toggle-pane listeners to switch panes.
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				if (e.getButton() == MouseEvent.BUTTON1) {
					getImgWnd().requestFocusInWindow();
					zoomCrosshairPos.x = e.getX();
					zoomCrosshairPos.y = e.getY();
					repaint();
				} else if (e.getButton() == MouseEvent.BUTTON2) {
					togglePaneDispatcher.togglePane();
				}
			}
		});
		
		addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent e) {
				getImgWnd().requestFocusInWindow();
				
				// If moving down and right, the top and left edges of the
				// cursor reach the pixel last (approx). So simply give the
				// location of the centre.
				
				updateImgStatistics(e.getX(), e.getY());
			}

			// Statistics use the raw pointer, but the box centre is clamped into the area visible
			// at the last paint; with boundRect (100, 50, 400, 300), dragging to x = 600 gives x =
			// 499.
			public void mouseDragged(MouseEvent e) {
				getImgWnd().requestFocusInWindow();
				
				updateImgStatistics(e.getX(), e.getY());
				
				zoomCrosshairPos.x = e.getX(); 
				zoomCrosshairPos.y = e.getY();
				
				int xMax = boundRect.x + boundRect.width - 1;
				int yMax = boundRect.y + boundRect.height - 1;
				
				if (zoomCrosshairPos.x < boundRect.x) {
					zoomCrosshairPos.x = boundRect.x;
				} else if (zoomCrosshairPos.x > xMax) {
					zoomCrosshairPos.x = xMax;
				}
				
				if (zoomCrosshairPos.y < boundRect.y) {
					zoomCrosshairPos.y = boundRect.y;
				} else if (zoomCrosshairPos.y > yMax) {
					zoomCrosshairPos.y = yMax;
				}
				
				repaint();
			}
		});
		
		// If creation fails the keyboard still updates statistics; only the pointer stops
		// following the arrow keys.
		try {
			robot = new Robot();
		} catch (AWTException e) {
			System.out.println("Cannot create AWT Robot!");
			robot = null;
		}
	}
	
	// Getter(s)
	
	public final Img getImg() {
		return this.img;
	}
	
	/**
	 * Lets the anonymous handlers and the dispatch calls pass this window.
	 */
	public final ImgWnd getImgWnd() {
		return this;
	}
	
	public final BufferedImage getBufImg() {
		return this.bufImg;
	}

	// Add listeners
	
	public void addZoomDrawListener(ZoomDrawListener l) {
		this.zoomDrawDispatcher.addZoomDrawListener(l);
	}
	
	public void addTogglePaneListener(TogglePaneListener l) {
		this.togglePaneDispatcher.addTogglePaneListener(l);
	}

	public void addImgStatListener(ImgStatListener l) {
		this.imgStatDispatcher.addImgStatListener(l);
	}

	public void addZoomStatListener(ZoomStatListener l) {
		this.zoomStatDispatcher.addZoomStatListener(l);
	}
	
	// From Scrollable
	
	public final Dimension 
	getPreferredScrollableViewportSize() {
		return getPreferredSize();
	}
	
	/**
	 * Matching the image size lets an enclosing scroll pane scroll over the whole image.
	 */
	public final Dimension getPreferredSize() {
		return new Dimension(bufImg.getWidth(), bufImg.getHeight());
	}
	
	public final boolean
	getScrollableTracksViewportWidth() {
		// Returning false for both axes keeps the component at image size instead of stretching it
		// to the viewport.
		return false;
	}
	
	public final boolean
	getScrollableTracksViewportHeight() {
		return false;
	}

	public final int getScrollableUnitIncrement(Rectangle visibleRect, int orientation,
			int direction) {
		return scrollUnitIncrement;
	}

	public final int getScrollableBlockIncrement(Rectangle visibleRect, int orientation,
			int direction) {
		return scrollBlockIncrement;
	}
	
	// From ActionListener
	
	private final JMenuItem makeMenuItem(String text) {
		// Every menu item registers this window, so all menu choices end up in actionPerformed.
		JMenuItem result = new JMenuItem(text);
		result.addActionListener(this);
		return result;
	}
	
	public void actionPerformed(ActionEvent e) {
		String item = e.getActionCommand();
		
		// Box-size commands install the new cursor and return early, because setBoxLen already
		// repaints; crosshair commands set the colour or clear it with null, and the final repaint
		// shows the change.
		if (   item.equals("3x3")
			|| item.equals("5x5")
		    || item.equals("7x7")
		    || item.equals("9x9")
		    || item.equals("11x11")
		    || item.equals("13x13")
		    || item.equals("15x15")
		    || item.equals("17x17")
		    || item.equals("19x19")
		    || item.equals("21x21")
		    || item.equals("23x23")
		    || item.equals("25x25")
		    || item.equals("27x27")
		    || item.equals("29x29")
		    || item.equals("31x31")) {
			setCursor(cursor = new CustomCursor().getImgCursor(item));
			setBoxLen();
			return;
			
		} else if (item.equals(IMAGE_CROSSHAIR_NONE)) {
			imageCrosshairColor = null;
			
		} else if (item.equals(IMAGE_CROSSHAIR_WHITE)) {
			imageCrosshairColor = new Color(255, 255, 255, 255);
			
		} else if (item.equals(IMAGE_CROSSHAIR_BLACK)) {
			imageCrosshairColor = new Color(0, 0, 0, 255);
			
		} else if (item.equals(IMAGE_CROSSHAIR_RED)) {
			imageCrosshairColor = new Color(255, 0, 0, 255);
			
		} else if (item.equals(IMAGE_CROSSHAIR_GREEN)) {
			imageCrosshairColor = new Color(0, 255, 0, 255);
			
		} else if (item.equals(IMAGE_CROSSHAIR_BLUE)) {
			imageCrosshairColor = new Color(0, 0, 255, 255);
			
		} else if (item.equals(IMAGE_CROSSHAIR_YELLOW)) {
			imageCrosshairColor = new Color(255, 255, 0, 255);
			
		} else if (item.equals(ZOOM_CROSSHAIR_NONE)) {
			zoomCrosshairColor = null;
			
		} else if (item.equals(ZOOM_CROSSHAIR_WHITE)) {
			zoomCrosshairColor = new Color(255, 255, 255, 255);
			
		} else if (item.equals(ZOOM_CROSSHAIR_BLACK)) {
			zoomCrosshairColor = new Color(0, 0, 0, 255);
			
		} else if (item.equals(ZOOM_CROSSHAIR_RED)) {
			zoomCrosshairColor = new Color(255, 0, 0, 255);
			
		} else if (item.equals(ZOOM_CROSSHAIR_GREEN)) {
			zoomCrosshairColor = new Color(0, 255, 0, 255);
			
		} else if (item.equals(ZOOM_CROSSHAIR_BLUE)) {
			zoomCrosshairColor = new Color(0, 0, 255, 255);
			
		} else if (item.equals(ZOOM_CROSSHAIR_YELLOW)) {
			zoomCrosshairColor = new Color(255, 255, 0, 255);
		}
		
		repaint();
	}

	// From KeyListener
	
	public void keyTyped(KeyEvent e) {}
	
	// Arrow keys move the mouse by one pixel; with Shift they move the zoom crosshair.
	
	public void keyPressed(KeyEvent e) {
		// getMousePosition gives null when the pointer is not over the component, which is why the
		// unshifted branches check pos.
		Point pos    = getMousePosition();
		Point offset = getLocationOnScreen();
		int width    = getWidth();
		int height   = getHeight();
		
		int keyCode   = e.getKeyCode();
		// The modifiers are compared with ==, so Shift must be the only modifier held; Shift with
		// Ctrl takes the pointer branch.
		int modifiers = e.getModifiersEx();
		
		if (keyCode == KeyEvent.VK_UP) {
			// With Shift the zoom box moves one pixel but never leaves the area visible at the
			// last paint.
			if (modifiers == KeyEvent.SHIFT_DOWN_MASK) {
				if (zoomCrosshairPos.y > boundRect.y) {
					zoomCrosshairPos.y--;
					repaint();
				}
			} else if (pos != null && pos.y > 0) {
				// When the visible area starts at the top edge, the robot moves the pointer up one
				// pixel in screen coordinates (screen offset plus pos); otherwise only the
				// statistics for the pixel above are reported and the pointer stays where it is.
				if (boundRect.y == 0) {
					pos.y--;
					updateImgStatistics(pos.x, pos.y);
					// robot is null if its creation failed in the constructor.
					if (robot != null) {
						robot.mouseMove(offset.x + pos.x, offset.y + pos.y);
					}
				} else {
					updateImgStatistics(pos.x, pos.y - 1);
				}
			}
			
		} else if (keyCode == KeyEvent.VK_DOWN) {
			if (modifiers == KeyEvent.SHIFT_DOWN_MASK) {
				if (zoomCrosshairPos.y < boundRect.y + boundRect.height - 1) {
					zoomCrosshairPos.y++;
					repaint();
				}
			} else if (pos != null && pos.y < height - 1) {
				// Equality means the visible area reaches the bottom of the image; this is the
				// downward form of the top-edge test.
				if (height == boundRect.y + boundRect.height) {
					pos.y++;
					updateImgStatistics(pos.x, pos.y);
					if (robot != null) {
						robot.mouseMove(offset.x + pos.x, offset.y + pos.y);
					}
				} else {
					updateImgStatistics(pos.x, pos.y + 1);
				}
			}
		
		} else if (keyCode == KeyEvent.VK_LEFT) {
			if (modifiers == KeyEvent.SHIFT_DOWN_MASK) {
				if (zoomCrosshairPos.x > boundRect.x) {
					zoomCrosshairPos.x--;
					repaint();
				}
			} else if (pos != null && pos.x > 0) {
				// Same rule as the up arrow, applied to the left edge.
				if (boundRect.x == 0) {
					pos.x--;
					updateImgStatistics(pos.x, pos.y);
					if (robot != null) {
						robot.mouseMove(offset.x + pos.x, offset.y + pos.y);
					}
				} else {
					updateImgStatistics(pos.x - 1, pos.y);
				}
			}
			
		} else if (keyCode == KeyEvent.VK_RIGHT) {
			if (modifiers == KeyEvent.SHIFT_DOWN_MASK) {
				if (zoomCrosshairPos.x < boundRect.x + boundRect.width - 1) {
					zoomCrosshairPos.x++;
					repaint();
				}
			} else if (pos != null && pos.x < width - 1) {
				// Same rule as the down arrow, applied to the right edge.
				if (width == boundRect.x + boundRect.width) {
					pos.x++;
					updateImgStatistics(pos.x, pos.y);
					if (robot != null) {
						robot.mouseMove(offset.x + pos.x, offset.y + pos.y);
					}
				} else {
					updateImgStatistics(pos.x + 1, pos.y);
				}
			}
		}
	}
	
	public void keyReleased(KeyEvent e) {}
	
	// From JComponent
	
	protected void paintComponent (Graphics g) {
		
		super.paintComponent(g);
		
		if (bufImg != null) {
			g.drawImage(bufImg, 0, 0, null);
		
			if (imageCrosshairColor != null) {
				Color save = g.getColor();
				g.setColor(imageCrosshairColor);
				
				// getWidth and getHeight are the image's size, so for a 512x512 image the lines
				// sit at y = 256 and x = 255.
				int y = getHeight() >> 1;
				int x = (getWidth() >> 1) - 1;
				
				g.drawLine(0, y, getWidth() - 1, y);
				g.drawLine(x, 0, x, getHeight() - 1);
				g.setColor(save);
			}
			
			if (zoomCrosshairColor != null) {
				Color save = g.getColor();
				g.setColor(zoomCrosshairColor);
				
				// drawRect spans width + 1 pixels, so a width of boxLen - 1 outlines exactly
				// boxLen pixels; boxLen 25 at (100, 100) gives 88..112.
				int x = zoomCrosshairPos.x - hBoxLen;
				int y = zoomCrosshairPos.y - hBoxLen;
				int len = boxLen - 1;
				
				g.drawRect(x, y, len, len);
				
				g.setColor(save);
			}
			
			// Every repaint, including ones from draw, menus and keys, refreshes the zoom-draw and
			// zoom-statistics listeners.
			zoomDrawRequest();
			
			// Uses the same box as the drawn outline: boxLen by boxLen pixels with its top-left at
			// centre minus hBoxLen.
			MeanStdevResults stat 
				= Stat.calcMeanAndStdev(
						zoomCrosshairPos.x - hBoxLen, zoomCrosshairPos.y - hBoxLen, boxLen, boxLen,
						img.getWidth(), img.getHeight(),
						img.getData());
			
			// As for the image statistics, x is one-based and y is flipped so that reported
			// coordinates count upward from the bottom of the image.
			zoomStatDispatcher.zoomStat(
					zoomCrosshairPos.x + 1,
					getImgWnd().getHeight() - zoomCrosshairPos.y, // inversion
					getImgWnd().getPv(zoomCrosshairPos.x, zoomCrosshairPos.y),
					stat.getMean(), stat.getStdev(), cursor.getName());
			
			// boundRect records the visible area at the last paint; the drag clamp and the
			// arrow-key logic use it, so it is only valid after the first paint.
			boundRect = getVisibleRect();
		}
	}
	
	// Other methods
	
	private void updateImgStatistics(int x, int y) {
		// Coordinates outside the image produce no statistics event.
		if (x >= 0 && x < getWidth() && y >= 0 && y < getHeight()) {
			
			MeanStdevResults stat 
				= Stat.calcMeanAndStdev(x - hBoxLen, y - hBoxLen, boxLen, boxLen,
						img.getWidth(), img.getHeight(),
						img.getData());
			
			// x is reported one-based and y is counted from the bottom; in a 512-high image row 0
			// reports 512 and row 511 reports 1.
			imgStatDispatcher.imgStat(x + 1, getHeight() - y, getPv(x, y),
					stat.getMean(), stat.getStdev(), cursor.getName());
		}
	}
	
	/**
	 * Reads the current pointer again and does nothing when the pointer is not over the component.
	 */
	public void updateImgStatistics() {
		Point pos = this.getMousePosition();
		if (pos != null) {			
			updateImgStatistics(pos.x, pos.y);
		}
	}
	
	// Utility methods
	
	// Getter
	
	public final int getWidth() {
		// Returns the image size rather than the component's laid-out size; the crosshair,
		// preferred size, key bounds and statistics guard all depend on this.
		return bufImg.getWidth();
	}
	
	public final int getHeight() {
		return bufImg.getHeight();
	}
	
	public final double getPv(int x, int y) {
		// draw assigns getPixelValue to an int, so this double holds a widened integer.
		return img.getPixelValue(x, y);
	}
	
	// Public methods
	
	public final boolean checkSize(int n_width, int n_height) {
		// setData never resizes bufImg, so this reports whether data of the given size matches the
		// display image.
		if (n_width != bufImg.getWidth())
			return false;
		if (n_height != bufImg.getHeight())
			return false;
		
		return true;
	}
	
	private void init(int n_width, int n_height) {

		// TYPE_INT_ARGB with a DataBufferInt lets draw store one palette colour per pixel straight
		// into the raster's array.
		bufImg = new BufferedImage(n_width, n_height, BufferedImage.TYPE_INT_ARGB);
		
		WritableRaster wr = bufImg.getRaster();
		DataBufferInt  db = (DataBufferInt) wr.getDataBuffer();
		
		argbBuffer = db.getData();
		
		img = new Img(n_width, n_height);
	}
	
	public void setData(int n_width, int n_height, short[][] data) {
		// Only the Img is updated; the screen keeps the old picture until draw runs.
		img.init(n_width, n_height, data);
	}
	
	// Method centred upon displaying
	
	public void draw(PALETTE_ID paletteId, SCALE_ID scaleId, double scaleParam, int background, int range) {
		int width   = getWidth();
		int height  = getHeight();
		int maxIValue = background + range;
		int idx = 0;
		
		if (palette == null || palette.getPaletteId() != paletteId) {
			palette = new Palette(paletteId);
		}
		
		int maxColor = palette.getPaletteLength() - 1;
		
		if (scaleId == SCALE_ID.LINEAR) {
			// Linear index = floor((v - background) * length / range); with length 256, background
			// 100, range 1000 and v = 600: floor(500 * 0.256) = 128.
			double dValue = ((double)palette.getPaletteLength()) / range;
			
			for (int h = 0; h < height; h++) {
				for (int w = 0; w < width; w++) {
					int iValue = img.getPixelValue(w, h);
					
					if (iValue < background) {
						argbBuffer[idx++] = palette.getColor(0);
					} else if (iValue >= maxIValue) {
						argbBuffer[idx++] = palette.getColor(maxColor);
					} else {
						iValue = (int)Math.floor((iValue - background) * dValue);
						argbBuffer[idx++] = palette.getColor(iValue);
					}
				}
			}
			
		} else if (scaleId == SCALE_ID.LOGARITHMIC) {
			for (int h = 0; h < height; h++) {
				for (int w = 0; w < width; w++) {
					int iValue = img.getPixelValue(w, h);
					
					if (iValue < background) {
						argbBuffer[idx++] = palette.getColor(0);
					} else if (iValue >= maxIValue) {
						argbBuffer[idx++] = palette.getColor(maxColor);
					} else {
						// v - background is raised to at least 1 so log10 gives 0, not a negative
						// value; with length 256, range 1000 and 100 above background: 256 * 2 / 3
						// = 170.
						double dValue = iValue - background;
						
						if (dValue < 1) {
							dValue = 1;
						}
						
						iValue = (int)(palette.getPaletteLength() * Math.log10(dValue) / Math.log10(range));
						
						argbBuffer[idx++] = palette.getColor(iValue);
					}
				}
			}
			
		} else if (scaleId == SCALE_ID.POWER) {
			
			System.out.println("ImgWnd.draw() SCALE_ID.POWER is not implemented yet!");
			
		} else if (scaleId == SCALE_ID.HISTOGRAM) {
			
			System.out.println("ImgWnd.draw() SCALE_ID.HISTOGRAM is not implemented yet!");
			
		} else if (scaleId == SCALE_ID.GAMMA) {
			for (int h = 0; h < height; h++) {
				for (int w = 0; w < width; w++) {
					int iValue = img.getPixelValue(w, h);
					
					if (iValue < background) {
						argbBuffer[idx++] = palette.getColor(0);
					} else if (iValue >= maxIValue) {
						argbBuffer[idx++] = palette.getColor(maxColor);
					} else {
						// The fraction (v - background) / range lies in [0, 1); at 0.25 with
						// scaleParam 0.5 it becomes 0.5, which is index 128 of 256.
						double dValue = (double)(iValue - background) / range;
												
						iValue = (int)(palette.getPaletteLength() * Math.pow(dValue, scaleParam));
						
						argbBuffer[idx++] = palette.getColor(iValue);
					}
				}
			}
			
		} else if (scaleId == SCALE_ID.GAMMALOG) {
			for (int h = 0; h < height; h++) {
				for (int w = 0; w < width; w++) {
					int iValue = img.getPixelValue(w, h);
					
					if (iValue < background) {
						argbBuffer[idx++] = palette.getColor(0);
					} else if (iValue >= maxIValue) {
						argbBuffer[idx++] = palette.getColor(maxColor);
					} else {
						double dValue = iValue - background;
						
						if (dValue < 1) {
							dValue = 1;
						}
						
						// The log fraction is then raised to scaleParam; with range 1000, 100
						// above background and scaleParam 2: (2/3)^2 = 0.444, which is index 113
						// of 256.
						dValue = Math.log10(dValue) / Math.log10(range);
						
						iValue = (int)(palette.getPaletteLength() * Math.pow(dValue, scaleParam));
						
						argbBuffer[idx++] = palette.getColor(iValue);
					}
				}
			}
			
		} else {
			System.out.println("Unknown scale function : " + scaleId);			
		}
		
		// Shows the refilled buffer and, through paintComponent, refreshes the zoom listeners.
		this.repaint();
	}
	
	private void setBoxLen() {
		// A null cursor is first replaced by the 25x25 default so there is always a name to read.
		if (cursor == null) {
			setCursor(cursor = new CustomCursor().getImgCursor("25x25"));
		}
		
		String curName = cursor.getName();

		if (curName.equals("3x3")) {
			boxLen = 3;
		} else if (curName.equals("5x5")) {
			boxLen = 5;
		} else if (curName.equals("7x7")) {
			boxLen = 7;
		} else if (curName.equals("9x9")) {
			boxLen = 9;
		} else if (curName.equals("11x11")) {
			boxLen = 11;
		} else if (curName.equals("13x13")) {
			boxLen = 13;
		} else if (curName.equals("15x15")) {
			boxLen = 15;
		} else if (curName.equals("17x17")) {
			boxLen = 17;
		} else if (curName.equals("19x19")) {
			boxLen = 19;
		} else if (curName.equals("21x21")) {
			boxLen = 21;
		} else if (curName.equals("23x23")) {
			boxLen = 23;
		} else if (curName.equals("25x25")) {
			boxLen = 25;
		} else if (curName.equals("27x27")) {
			boxLen = 27;
		} else if (curName.equals("29x29")) {
			boxLen = 29;
		} else {
			// Any name not listed, including "31x31", gives 31.
			boxLen = 31;
		}

		// For example 31 gives 15 and 3 gives 1.
		hBoxLen = boxLen >> 1;
		
		repaint();
	}

	// Getters and Setters
	
	public final int getHBoxLen() {
		return hBoxLen;
	}

	/**
	 * This setter and setBoxLen(int) do not update each other, so a caller changing one field must
	 * set the other to keep hBoxLen equal to boxLen >> 1.
	 */
	public void setHBoxLen(int hBoxLen) {
		this.hBoxLen = hBoxLen;
	}

	public final Point getZoomCrosshairPos() {
		return zoomCrosshairPos;
	}

	public void setZoomCrosshairPos(Point zoomCrosshairPos) {
		// Replaces the shared Point; the mouse and key handlers then change the new object in
		// place.
		this.zoomCrosshairPos = zoomCrosshairPos;
	}

	public final int getBoxLen() {
		return boxLen;
	}

	public void setBoxLen(int boxLen) {
		this.boxLen = boxLen;
	}

	// Methods from ZoomWndListener
	
	public void zoomValueChanged(ZoomValueEvent e) {
		// TODO
	}

	public void zoomCalcCentroidRequest() {
		// Centroid of the current zoom box, using the same top-left and size as the statistics.
		CentroidResults cr = Stat.calcCentroid(zoomCrosshairPos.x - hBoxLen, zoomCrosshairPos.y - hBoxLen, boxLen, boxLen,
				img.getWidth(), img.getHeight(), img.getData());
		
		// floor(c + 0.5) rounds to the nearest pixel: 100.5 becomes 101 and 100.49 becomes 100;
		// the repaint then redraws the box and reports statistics at the new centre.
		zoomCrosshairPos.x = (int) Math.floor(cr.getCentreX() + 0.5);
		zoomCrosshairPos.y = (int) Math.floor(cr.getCentreY() + 0.5);
		
		repaint();
	}

	public void zoomDrawRequest() {
		// Sends the zoom centre and this window to each zoom-draw listener; paintComponent calls
		// this on every paint.
		zoomDrawDispatcher.zoomDraw(zoomCrosshairPos.x, zoomCrosshairPos.y, getImgWnd());
	}
}
