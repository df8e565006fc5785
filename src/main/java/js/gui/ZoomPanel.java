/*
 * Builds a fixed-size Swing panel that shows a ZoomWnd inside a bordered frame above a strip of
 * labels for cursor position, pixel value, box size, mean, standard deviation and zoom factor. The
 * constructor lays out both sub-panels and then registers the panel as a ZoomWndListener on the
 * same ZoomWnd it displays, so zoom-factor changes reach zoomValueChanged. Statistics arrive
 * through zoomStat, which only rewrites label text and needs the labels that the constructor has
 * already created. Both sub-panels and the ZoomWnd are built lazily and then cached in fields, so
 * every later getter call returns the same instances.
 */
package js.gui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import js.gui.event.StatEvent;
import js.gui.event.ZoomValueEvent;
import js.gui.listener.ZoomStatListener;
import js.gui.listener.ZoomWndListener;

/**
 * Acts as both the statistics listener and the zoom-window listener, so one instance receives
 * position and statistics updates as well as zoom-factor changes and writes them into its own
 * labels.
 */
public class ZoomPanel extends JPanel implements  
		ZoomStatListener, 
		ZoomWndListener {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Created on the first call to getJZoomStatPanel, which also creates every label field below;
	 * until then those label fields are null.
	 */
	private JPanel jZoomStatPanel = null;  
	private JLabel jZoomXLabel = null;
	private JLabel jZoomXValue = null;
	private JLabel jZoomYLabel = null;
	private JLabel jZoomYValue = null;
	private JLabel jZoomPvLabel = null;
	private JLabel jZoomPvValue = null;
	private JLabel jZoomValue = null;
	private JPanel jZoomBorderPanel = null;
	/**
	 * Shared by getJZoomWnd and getJZoomBorderPanel, so the window that is displayed and the
	 * window that receives this panel as a listener are one object.
	 */
	private ZoomWnd jZoomWnd = null;
	private JLabel jZoomBoxLabel = null;
	private JLabel jZoomBoxValue = null;
	private JLabel jZoomMeanLabel = null;
	private JLabel jZoomMeanValue = null;
	private JLabel jZoomStDLabel = null;
	private JLabel jZoomStDValue = null;

	/**
	 * This is the default constructor
	 */
	public ZoomPanel() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		// Puts the border panel in cell (0,0) with zero weights, so it keeps its own size. The
		// stat panel below takes row 1, spans two rows, fills both directions and has weight 1, so
		// it gets any spare space.
		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		gridBagConstraints4.gridy = 0;
		gridBagConstraints4.gridx = 0;
		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		gridBagConstraints3.gridx = 0;
		gridBagConstraints3.insets = new Insets(2, 2, 2, 2);
		gridBagConstraints3.fill = GridBagConstraints.BOTH;
		gridBagConstraints3.weightx = 1.0;
		gridBagConstraints3.weighty = 1.0;
		gridBagConstraints3.gridheight = 2;
		gridBagConstraints3.gridy = 1;
		// Minimum, preferred and maximum sizes are all pinned to 327x395, which stops a parent
		// layout from stretching or shrinking the panel. The children's heights of 319 and 70 plus
		// the 2-pixel top and bottom insets around the stat panel come to 393.
		this.setSize(320, 395);
		this.setLayout(new GridBagLayout());
		this.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		this.setPreferredSize(new Dimension(327, 395));
		this.setMinimumSize(new Dimension(327, 395));
		this.setMaximumSize(new Dimension(327, 395));
		// Cell positions come only from the constraints, not from the order of add calls.
		// GridBagLayout copies each constraints object when a component is added.
		this.add(getJZoomStatPanel(), gridBagConstraints3);
		this.add(getJZoomBorderPanel(), gridBagConstraints4);
		
	    // Runs after getJZoomBorderPanel has placed the ZoomWnd, and getJZoomWnd returns that same
	    // cached instance, so the listener is attached to the window on screen.
	    getJZoomWnd().addZoomWndListener(this);
		
	}

	/**
	 * Builds the statistics grid. Row 0 holds X label, X value, PV label, PV value, Box label and
	 * Box value in columns 0 to 5. Row 1 holds Y, Mean and StD in the same pattern. Column 6 spans
	 * both rows for the zoom factor. Each value label gets an etched border, a bold 12-point font
	 * and centred text, and each caption is a plain label.
	 */
	private final JPanel getJZoomStatPanel() {
		
		// The null check makes a second call return the cached panel. Without it, a new set of
		// labels would replace the fields while the old labels stayed on screen, and zoomStat
		// would update labels that are not shown.
		if (jZoomStatPanel == null) {
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 5;
			gridBagConstraints1.fill = GridBagConstraints.BOTH;
			gridBagConstraints1.insets = new Insets(0, 0, 5, 0);
			gridBagConstraints1.gridy = 1;
			jZoomStDValue = new JLabel();
			jZoomStDValue.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED)); 
			jZoomStDValue.setPreferredSize(new java.awt.Dimension(60,25));
			// Value labels start empty and stay blank until the first zoomStat or zoomValueChanged
			// call fills them.
			jZoomStDValue.setText("");
			jZoomStDValue.setHorizontalAlignment(SwingConstants.CENTER);
			jZoomStDValue.setHorizontalTextPosition(SwingConstants.CENTER);
			jZoomStDValue.setFont(new java.awt.Font("Dialog",java.awt.Font.BOLD,12));
			jZoomStDValue.setToolTipText("Experimental standard deviation (sigma) from the cursor box area");
			jZoomStDValue.setMinimumSize(new java.awt.Dimension(60,20));
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 4;
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			gridBagConstraints.insets = new Insets(0, 0, 5, 0);
			gridBagConstraints.weighty = 1.0;
			gridBagConstraints.gridy = 1;
			jZoomStDLabel = new JLabel();
			jZoomStDLabel.setMinimumSize(new java.awt.Dimension(40,20));
			jZoomStDLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			jZoomStDLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			jZoomStDLabel.setText("StD ");
			jZoomStDLabel.setPreferredSize(new java.awt.Dimension(40,20));
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 3;
			gridBagConstraints2.fill = GridBagConstraints.BOTH;
			gridBagConstraints2.insets = new Insets(0, 0, 5, 0);
			gridBagConstraints2.weighty = 1.0;
			gridBagConstraints2.gridy = 1;
			jZoomMeanValue = new JLabel();
			jZoomMeanValue.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED)); 
			jZoomMeanValue.setPreferredSize(new java.awt.Dimension(60,25));
			jZoomMeanValue.setText("");
			jZoomMeanValue.setHorizontalAlignment(SwingConstants.CENTER);
			jZoomMeanValue.setHorizontalTextPosition(SwingConstants.CENTER);
			jZoomMeanValue.setFont(new java.awt.Font("Dialog",java.awt.Font.BOLD,12));
			jZoomMeanValue.setToolTipText("Experimental mean value from the cursor box area");
			jZoomMeanValue.setMinimumSize(new java.awt.Dimension(60,25));
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridx = 2;
			gridBagConstraints11.fill = GridBagConstraints.BOTH;
			gridBagConstraints11.insets = new Insets(0, 0, 5, 0);
			gridBagConstraints11.gridy = 1;
			jZoomMeanLabel = new JLabel();
			jZoomMeanLabel.setMinimumSize(new java.awt.Dimension(40,20));
			jZoomMeanLabel.setHorizontalAlignment(SwingConstants.CENTER);
			jZoomMeanLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			jZoomMeanLabel.setText("Mean");
			jZoomMeanLabel.setPreferredSize(new java.awt.Dimension(40,20));
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.gridx = 5;
			gridBagConstraints10.fill = GridBagConstraints.BOTH;
			gridBagConstraints10.insets = new Insets(5, 0, 5, 0);
			gridBagConstraints10.weightx = 1.0;
			gridBagConstraints10.gridy = 0;
			jZoomBoxValue = new JLabel();
			jZoomBoxValue.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED)); 
			jZoomBoxValue.setPreferredSize(new java.awt.Dimension(60,25));
			jZoomBoxValue.setText("");
			jZoomBoxValue.setHorizontalAlignment(SwingConstants.CENTER);
			jZoomBoxValue.setHorizontalTextPosition(SwingConstants.CENTER);
			jZoomBoxValue.setFont(new java.awt.Font("Dialog",java.awt.Font.BOLD,12));
			jZoomBoxValue.setToolTipText("Cursor box size in pixels");
			jZoomBoxValue.setMinimumSize(new java.awt.Dimension(60,25));
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.gridx = 4;
			gridBagConstraints9.fill = GridBagConstraints.BOTH;
			gridBagConstraints9.weighty = 1.0;
			gridBagConstraints9.insets = new Insets(5, 0, 5, 0);
			gridBagConstraints9.gridy = 0;
			jZoomBoxLabel = new JLabel();
			jZoomBoxLabel.setMinimumSize(new java.awt.Dimension(25,20));
			jZoomBoxLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			jZoomBoxLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			jZoomBoxLabel.setText("Box ");
			jZoomBoxLabel.setPreferredSize(new java.awt.Dimension(25,20));
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			// Column 6 has horizontal weight 1 but fill NONE, so it takes the spare width while
			// the zoom label keeps its 45x35 preferred size, centred in that space.
			gridBagConstraints6.fill = GridBagConstraints.NONE;
			gridBagConstraints6.gridx = 6;
			gridBagConstraints6.gridy = 0;
			gridBagConstraints6.weightx = 1.0;
			gridBagConstraints6.weighty = 0.0;
			gridBagConstraints6.gridheight = 2;
			gridBagConstraints6.insets = new Insets(5, 5, 5, 5);
			jZoomValue = new JLabel();
			jZoomValue.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED)); 
			jZoomValue.setPreferredSize(new java.awt.Dimension(45,35));
			jZoomValue.setText("");
			jZoomValue.setHorizontalAlignment(SwingConstants.CENTER);
			jZoomValue.setHorizontalTextPosition(SwingConstants.CENTER);
			jZoomValue.setFont(new java.awt.Font("Dialog",java.awt.Font.BOLD,12));
			jZoomValue.setToolTipText("Zoom factor");
			jZoomValue.setMinimumSize(new java.awt.Dimension(45,35));
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.fill = GridBagConstraints.BOTH;
			gridBagConstraints5.gridx = 3;
			gridBagConstraints5.gridy = 0;
			gridBagConstraints5.weightx = 1.0;
			gridBagConstraints5.weighty = 1.0;
			gridBagConstraints5.insets = new Insets(5, 0, 5, 0);
			jZoomPvValue = new JLabel();
			jZoomPvValue.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED)); 
			jZoomPvValue.setPreferredSize(new java.awt.Dimension(60,25));
			jZoomPvValue.setText("");
			jZoomPvValue.setHorizontalAlignment(SwingConstants.CENTER);
			jZoomPvValue.setHorizontalTextPosition(SwingConstants.CENTER);
			jZoomPvValue.setFont(new java.awt.Font("Dialog",java.awt.Font.BOLD,12));
			jZoomPvValue.setToolTipText("Pixel value in ADU at [X,Y] position");
			jZoomPvValue.setMinimumSize(new java.awt.Dimension(60,20));
			GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
			gridBagConstraints16.fill = GridBagConstraints.BOTH;
			gridBagConstraints16.gridx = 2;
			gridBagConstraints16.gridy = 0;
			gridBagConstraints16.ipadx = 0;
			gridBagConstraints16.weighty = 1.0;
			gridBagConstraints16.weightx = 0.0;
			gridBagConstraints16.insets = new Insets(5, 0, 5, 0);
			jZoomPvLabel = new JLabel();
			jZoomPvLabel.setMinimumSize(new java.awt.Dimension(25,25));
			jZoomPvLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			jZoomPvLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			jZoomPvLabel.setText("PV ");
			jZoomPvLabel.setPreferredSize(new java.awt.Dimension(25,25));
			GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
			gridBagConstraints15.fill = GridBagConstraints.BOTH;
			gridBagConstraints15.gridx = 1;
			gridBagConstraints15.gridy = 1;
			gridBagConstraints15.weighty = 1.0;
			gridBagConstraints15.weightx = 1.0;
			gridBagConstraints15.insets = new Insets(0, 0, 5, 0);
			jZoomYValue = new JLabel();
			jZoomYValue.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED)); 
			jZoomYValue.setPreferredSize(new java.awt.Dimension(43,25));
			jZoomYValue.setText("");
			jZoomYValue.setHorizontalAlignment(SwingConstants.CENTER);
			jZoomYValue.setHorizontalTextPosition(SwingConstants.CENTER);
			jZoomYValue.setFont(new java.awt.Font("Dialog",java.awt.Font.BOLD,12));
			jZoomYValue.setToolTipText("Y coordinate of the centre of the cursor box");
			jZoomYValue.setMinimumSize(new java.awt.Dimension(43,25));
			GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
			gridBagConstraints14.fill = GridBagConstraints.BOTH;
			gridBagConstraints14.gridx = 0;
			gridBagConstraints14.gridy = 1;
			gridBagConstraints14.ipadx = 0;
			gridBagConstraints14.weighty = 1.0;
			gridBagConstraints14.insets = new Insets(0, 0, 5, 0);
			jZoomYLabel = new JLabel();
			jZoomYLabel.setMinimumSize(new java.awt.Dimension(20,20));
			jZoomYLabel.setHorizontalAlignment(SwingConstants.CENTER);
			jZoomYLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			jZoomYLabel.setText("Y");
			jZoomYLabel.setPreferredSize(new java.awt.Dimension(20,20));
			GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
			gridBagConstraints13.fill = GridBagConstraints.BOTH;
			gridBagConstraints13.gridx = 1;
			gridBagConstraints13.gridy = 0;
			gridBagConstraints13.weighty = 1.0;
			gridBagConstraints13.insets = new Insets(5, 0, 5, 0);
			jZoomXValue = new JLabel();
			jZoomXValue.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED)); 
			jZoomXValue.setPreferredSize(new java.awt.Dimension(43,25));
			jZoomXValue.setText("");
			jZoomXValue.setHorizontalAlignment(SwingConstants.CENTER);
			jZoomXValue.setHorizontalTextPosition(SwingConstants.CENTER);
			jZoomXValue.setFont(new java.awt.Font("Dialog",java.awt.Font.BOLD,12));
			jZoomXValue.setToolTipText("X coordinate of the centre of the cursor box");
			jZoomXValue.setMinimumSize(new java.awt.Dimension(43,25));
			GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
			// Unlike the other cells, the X caption fills only vertically, so it keeps its
			// 20-pixel width and is centred within its column.
			gridBagConstraints12.anchor = GridBagConstraints.CENTER;
			gridBagConstraints12.insets = new Insets(5, 0, 5, 0);
			gridBagConstraints12.gridx = 0;
			gridBagConstraints12.gridy = 0;
			gridBagConstraints12.ipadx = 0;
			gridBagConstraints12.weighty = 1.0;
			gridBagConstraints12.fill = GridBagConstraints.VERTICAL;
			jZoomXLabel = new JLabel();
			jZoomXLabel.setMinimumSize(new java.awt.Dimension(20,20));
			jZoomXLabel.setHorizontalAlignment(SwingConstants.CENTER);
			jZoomXLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			jZoomXLabel.setText("X");
			jZoomXLabel.setPreferredSize(new java.awt.Dimension(20,20));
			// The stat panel is pinned to 319x70 so that its width lines up with the 319-pixel
			// border panel above it.
			jZoomStatPanel = new JPanel();
			jZoomStatPanel.setLayout(new GridBagLayout());
			jZoomStatPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED)); 
			jZoomStatPanel.setMaximumSize(new java.awt.Dimension(319,70));
			jZoomStatPanel.setMinimumSize(new java.awt.Dimension(319,70));
			jZoomStatPanel.setPreferredSize(new java.awt.Dimension(319,70));
			jZoomStatPanel.setVisible(true);
			jZoomStatPanel.add(jZoomValue, gridBagConstraints6);
			jZoomStatPanel.add(jZoomYValue, gridBagConstraints15);
			jZoomStatPanel.add(jZoomPvValue, gridBagConstraints5);
			jZoomStatPanel.add(jZoomPvLabel, gridBagConstraints16);
			jZoomStatPanel.add(jZoomYLabel, gridBagConstraints14);
			jZoomStatPanel.add(jZoomXValue, gridBagConstraints13);
			jZoomStatPanel.add(jZoomXLabel, gridBagConstraints12);
			jZoomStatPanel.add(jZoomBoxLabel, gridBagConstraints9);
			jZoomStatPanel.add(jZoomBoxValue, gridBagConstraints10);
			jZoomStatPanel.add(jZoomMeanLabel, gridBagConstraints11);
			jZoomStatPanel.add(jZoomMeanValue, gridBagConstraints2);
			jZoomStatPanel.add(jZoomStDLabel, gridBagConstraints);
			jZoomStatPanel.add(jZoomStDValue, gridBagConstraints1);
		}
		return jZoomStatPanel;
	}

	/**
	 * Creates the ZoomWnd on first use and returns the cached instance afterwards. Callers outside
	 * this class get the same window that this panel listens to and displays.
	 */
	public final ZoomWnd getJZoomWnd() {
		if (jZoomWnd == null) {
			jZoomWnd = new ZoomWnd();
		}
		return jZoomWnd;
	}

	/**
	 * Wraps the ZoomWnd in a 319x319 etched panel with its own GridBagLayout, placing the window
	 * alone in cell (0,0) anchored to the south. The wrapper's fixed size keeps the outer layout
	 * stable whatever size the window reports.
	 */
	private final JPanel getJZoomBorderPanel() {
		if (jZoomBorderPanel == null) {
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.anchor = GridBagConstraints.SOUTH;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridx = 0;
			// Goes through getJZoomWnd so that this wrapper and the listener registration in
			// initialize use the one cached window, not a second one.
			jZoomWnd = getJZoomWnd();
			jZoomWnd.setToolTipText("Use mouse wheel to Zoom up / down image");
			jZoomBorderPanel = new JPanel();
			jZoomBorderPanel.setLayout(new GridBagLayout());
			jZoomBorderPanel.setMaximumSize(new java.awt.Dimension(319,319));
			jZoomBorderPanel.setMinimumSize(new java.awt.Dimension(319,319));
			jZoomBorderPanel.setPreferredSize(new java.awt.Dimension(319,319));
			jZoomBorderPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED)); 
			jZoomBorderPanel.add(jZoomWnd, gridBagConstraints);
		}
		return jZoomBorderPanel;
	}

	/**
	 * Copies each StatEvent field into its label. X, Y and pixel value are converted with
	 * String.valueOf, mean and standard deviation are rounded to one decimal place, and the box
	 * text is shown as given. For example, a mean of 1234.56 is shown as 1234.6.
	 */
	public void zoomStat(StatEvent e) {
		jZoomXValue.setText(String.valueOf(e.getX()));
		jZoomYValue.setText(String.valueOf(e.getY()));
		jZoomPvValue.setText(String.valueOf(e.getPv()));
		// String.format with no locale uses the default locale, so the decimal separator can be a
		// comma instead of a point.
		String s = String.format("%.1f", e.getMean());
		jZoomMeanValue.setText(s);
		s = String.format("%.1f", e.getStdev());
		jZoomStDValue.setText(s);
		jZoomBoxValue.setText(e.getBox());
	}

	public void zoomCalcCentroidRequest() {
		
	}

	public void zoomDrawRequest() {
		
	}

	public void zoomValueChanged(ZoomValueEvent e) {
		// Adds a leading space and a trailing x to the zoom value. For example, an integer value
		// of 4 is shown as " 4x" in the label spanning both rows of column 6.
		jZoomValue.setText(" " + String.valueOf(e.getZoomValue()) + "x");		
	}
}
