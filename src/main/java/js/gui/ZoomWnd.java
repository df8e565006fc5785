package js.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import js.gui.cursor.CustomCursor;
import js.gui.dispatcher.ZoomWndDispatcher;
import js.gui.event.ZoomDrawEvent;
import js.gui.listener.ZoomDrawListener;
import js.gui.listener.ZoomWndListener;

/**
 * <code>ZoomWnd</code> class.
 * 
 */
public class ZoomWnd extends JLabel implements ActionListener, ZoomDrawListener
{
	private static final long serialVersionUID = 5L;

	// Crosshair colors
	private static final String CROSSHAIR_NONE = "None";
	private static final String CROSSHAIR_WHITE = "White";
	private static final String CROSSHAIR_BLACK = "Black";
	private static final String CROSSHAIR_RED = "Red";
	private static final String CROSSHAIR_GREEN = "Green";
	private static final String CROSSHAIR_BLUE = "Blue";
	private static final String CROSSHAIR_YELLOW = "Yellow";

	// Zoom constants
	private static final int ZOOM_SIZE = 315;
	/**
	 * Middle pixel of the 315-pixel window (315 / 2 = 157 in integer division), so the crosshair
	 * lines cross at its centre.
	 */
	private static final int ZOOM_CENTER = 157;

	/**
	 * Each ZOOM_n value is the width in source pixels shown across the window, and 315 / width
	 * gives the magnification n: 315 / 105 = 3, 315 / 9 = 35. Every value divides 315 exactly, so
	 * one source pixel maps to a whole number of window pixels.
	 */
	private static final int ZOOM_1 = 315;
	private static final int ZOOM_3 = 105;
	private static final int ZOOM_5 = 63;
	private static final int ZOOM_7 = 45;
	private static final int ZOOM_9 = 35;
	private static final int ZOOM_15 = 21;
	private static final int ZOOM_21 = 15;
	private static final int ZOOM_35 = 9;
	private static final int ZOOM_45 = 7;
	private static final int ZOOM_63 = 5;
	private static final int ZOOM_105 = 3;

	/**
	 * Holds one of the ZOOM_n constants; the wheel handler ignores any other value, so assigning
	 * something else freezes wheel zooming.
	 */
	private int zoom; // Current value of the zoom
	private Color zoomCrosshairColor; // Color of the zoom window crosshair
	private BufferedImage bufImg; // Buffer to hold the zoom window 'drawing'

	// The ZoomWnd dispatcher
	private ZoomWndDispatcher zoomWndDispatcher;

	/**
	 * Class constructor.
	 */
	public ZoomWnd()
	{
		super();
		bufImg = null;
		zoomWndDispatcher = new ZoomWndDispatcher();

		// Popup menu for zoom window
		JMenu zoomCrosshairPopupSubmenu = new JMenu("Crosshair");
		zoomCrosshairPopupSubmenu.add(makeMenuItem(CROSSHAIR_NONE));
		zoomCrosshairPopupSubmenu.add(makeMenuItem(CROSSHAIR_WHITE));
		zoomCrosshairPopupSubmenu.add(makeMenuItem(CROSSHAIR_BLACK));
		zoomCrosshairPopupSubmenu.add(makeMenuItem(CROSSHAIR_RED));
		zoomCrosshairPopupSubmenu.add(makeMenuItem(CROSSHAIR_GREEN));
		zoomCrosshairPopupSubmenu.add(makeMenuItem(CROSSHAIR_BLUE));
		zoomCrosshairPopupSubmenu.add(makeMenuItem(CROSSHAIR_YELLOW));

		final JPopupMenu zoomLabelPopupMenu = new JPopupMenu("ZoomLabelPopupMenu");
		zoomLabelPopupMenu.add(zoomCrosshairPopupSubmenu);
		setComponentPopupMenu(zoomLabelPopupMenu);

		// Default values for the zoom window
		zoomCrosshairColor = new Color(255, 0, 0, 255);

		// Buffer for the zoom window
		bufImg = new BufferedImage(ZOOM_SIZE, ZOOM_SIZE, BufferedImage.TYPE_INT_ARGB);

		// Zoom level passed through the ZoomValueEvent event
		// Default is 3 times zoom
		zoom = ZOOM_3;

		// Set zoom label display
		setCursor(new CustomCursor().getZoomCursor());
		setPreferredSize(new Dimension(ZOOM_SIZE, ZOOM_SIZE));
		setMinimumSize(new Dimension(ZOOM_SIZE, ZOOM_SIZE));
		setMaximumSize(new Dimension(ZOOM_SIZE, ZOOM_SIZE));
		setText("");

		// Only a left-button press asks listeners to recompute the centroid; the right button is
		// left to the popup menu.
		addMouseListener(new MouseAdapter()
		{
			@SuppressWarnings("synthetic-access")
			public void mousePressed(MouseEvent e)
			{
				if (e.getButton() == MouseEvent.BUTTON1)
					zoomWndDispatcher.zoomCalcCentroidRequest();
			}
		});

		addMouseWheelListener(new MouseWheelListener()
		{
			@SuppressWarnings("synthetic-access")
			public void mouseWheelMoved(MouseWheelEvent e)
			{
				// Mouse wheel rotated up: zoom out
				if (e.getWheelRotation() < 0)
				{
					// The source width grows, so magnification falls; ZOOM_1 (magnification 1) has
					// no case and wheel-up stops there.
					switch (zoom)
					{
						case ZOOM_105:
							zoom = ZOOM_63;
							break;

						case ZOOM_63:
							zoom = ZOOM_45;
							break;

						case ZOOM_45:
							zoom = ZOOM_35;
							break;

						case ZOOM_35:
							zoom = ZOOM_21;
							break;

						case ZOOM_21:
							zoom = ZOOM_15;
							break;

						case ZOOM_15:
							zoom = ZOOM_9;
							break;

						case ZOOM_9:
							zoom = ZOOM_7;
							break;

						case ZOOM_7:
							zoom = ZOOM_5;
							break;

						case ZOOM_5:
							zoom = ZOOM_3;
							break;

						case ZOOM_3:
							zoom = ZOOM_1;
							break;

						// Already at the limit: return without a redraw request.
						default:
							return;
					}
				}

				// Mouse wheel rotated down: zoom in
				else
				{
					// The source width shrinks, so magnification rises; ZOOM_105 (magnification
					// 105) is the upper limit and has no case.
					switch (zoom)
					{
						case ZOOM_3:
							zoom = ZOOM_5;
							break;

						case ZOOM_5:
							zoom = ZOOM_7;
							break;

						case ZOOM_7:
							zoom = ZOOM_9;
							break;

						case ZOOM_9:
							zoom = ZOOM_15;
							break;

						case ZOOM_15:
							zoom = ZOOM_21;
							break;

						case ZOOM_21:
							zoom = ZOOM_35;
							break;

						case ZOOM_35:
							zoom = ZOOM_45;
							break;

						case ZOOM_45:
							zoom = ZOOM_63;
							break;

						case ZOOM_63:
							zoom = ZOOM_105;
							break;

						case ZOOM_1:
							zoom = ZOOM_3;
							break;

						default:
							return;
					}
				}

				// Reached only when the zoom value actually changed.
				zoomWndDispatcher.zoomDrawRequest();
			}
		});
	}

	/**
	 * Get <code>ZoomWnd</code> object.
	 * 
	 * @return ZoomWnd this window object.
	 */
	public final ZoomWnd getZoomWnd()
	{
		return this;
	}

	/**
	 * Add listener.
	 * 
	 * @param l Listener to be added.
	 */
	public void addZoomWndListener(ZoomWndListener l)
	{
		zoomWndDispatcher.addZoomWndListener(l);
	}

	/**
	 * Remove listener.
	 * 
	 * @param l Listener to be removed.
	 */
	public void removeZoomWndListener(ZoomWndListener l)
	{
		zoomWndDispatcher.removeZoomWndListener(l);
	}

	/**
	 * Create and return JMenuItem with a specific label.
	 * 
	 * @param label JMenuItem label
	 * @return JMenuItem
	 */
	private final JMenuItem makeMenuItem(String label)
	{
		final JMenuItem item = new JMenuItem(label);
		item.addActionListener(this);
		return item;
	}

	/**
	 * Handles the events of the popup menu on the zoom label, and is used to set the crosshair color of the zoom
	 * window.
	 */
	@SuppressWarnings("synthetic-access")
	public void actionPerformed(ActionEvent e)
	{
		// The menu item label is the action command, so these comparisons depend on makeMenuItem
		// labelling items with the CROSSHAIR_ constants.
		String item = e.getActionCommand();
		// A null color means zoomDraw skips the crosshair.
		if (item.equals(CROSSHAIR_NONE))
			zoomCrosshairColor = null;
		else if (item.equals(CROSSHAIR_WHITE))
			zoomCrosshairColor = new Color(255, 255, 255, 255);
		else if (item.equals(CROSSHAIR_BLACK))
			zoomCrosshairColor = new Color(0, 0, 0, 255);
		else if (item.equals(CROSSHAIR_RED))
			zoomCrosshairColor = new Color(255, 0, 0, 255);
		else if (item.equals(CROSSHAIR_GREEN))
			zoomCrosshairColor = new Color(0, 255, 0, 255);
		else if (item.equals(CROSSHAIR_BLUE))
			zoomCrosshairColor = new Color(0, 0, 255, 255);
		else if (item.equals(CROSSHAIR_YELLOW))
			zoomCrosshairColor = new Color(255, 255, 0, 255);

		// Redraw so the new crosshair color shows at once.
		zoomWndDispatcher.zoomDrawRequest();
	}

	/**
	 * Handle ZoomDrawEvent event.
	 * 
	 * @param e ZoomDrawEvent event object.
	 */
	@SuppressWarnings("synthetic-access")
	public void zoomDraw(ZoomDrawEvent e)
	{
		// Half the source width, so the sampled square is centred on the event point. Example:
		// zoom 105 at (200, 200) gives zh 52 and a source square of 147..252.
		int zh = zoom >> 1;
		int sx1 = e.getX() - zh;
		int sy1 = e.getY() - zh;
		int sx2 = sx1 + zoom;
		int sy2 = sy1 + zoom;

		// Draw the zoomed pixel area
		Graphics2D g = bufImg.createGraphics();

		Color color = g.getColor();

		// Clear to black first; where the source square extends past the image edge, nothing is
		// copied and black shows.
		g.setColor(Color.black);
		g.fillRect(0, 0, ZOOM_SIZE, ZOOM_SIZE);

		// Scales the zoom-by-zoom source square up to fill the whole 315 by 315 buffer.
		g.drawImage(e.getImgWnd().getBufImg(), 0, 0, ZOOM_SIZE, ZOOM_SIZE, sx1, sy1, sx2, sy2, null);

		// Draw the crosshair
		if (zoomCrosshairColor != null)
		{
			g.setColor(zoomCrosshairColor);
			g.drawLine(0, ZOOM_CENTER, ZOOM_SIZE, ZOOM_CENTER);
			g.drawLine(ZOOM_CENTER, 0, ZOOM_CENTER, ZOOM_SIZE);
		}

		// Restore the previous color before releasing the graphics context.
		g.setColor(color);
		g.dispose();

		// Display zoom window
		setIcon(new ImageIcon(bufImg));
		// Reports the magnification, e.g. 315 / 105 = 3, not the source width.
		zoomWndDispatcher.zoomValueChanged(ZOOM_SIZE / zoom);
	}
}
