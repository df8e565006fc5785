/*
 * Builds a fixed-size Swing panel that shows a ZoomWnd above a grid of labels for cursor position,
 * pixel value, box size, mean, standard deviation and zoom factor. The constructor runs
 * initialize, which lays out both sub-panels through lazy getters and then registers this panel
 * with the zoom window as a ZoomWndListener. After that, zoomStat copies each StatEvent into the
 * labels and zoomValueChanged rewrites the zoom-factor label. Both write to labels that exist only
 * once getJZoomStatPanel has run, which the constructor does before the object is handed out. The
 * two request callbacks do nothing here.
 */
package js.gui;

import java.awt.Dimension;
import java.awt.Font;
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

public class CopyOfZoomPanel extends JPanel implements ZoomStatListener, ZoomWndListener {

	private static final long serialVersionUID = 1L;

	/**
	 * Created on the first call to getJZoomStatPanel, which also creates all thirteen labels
	 * below; until then every label field is null.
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
	 * Shared by getJZoomWnd and getJZoomBorderPanel, so one instance is created and reused; this
	 * panel both hosts it and listens to it.
	 */
	private ZoomWnd jZoomWnd = null;
	private JLabel jZoomBoxLabel = null;
	private JLabel jZoomBoxValue = null;
	private JLabel jZoomMeanLabel = null;
	private JLabel jZoomMeanValue = null;
	private JLabel jZoomStDLabel = null;
	private JLabel jZoomStDValue = null;

	public CopyOfZoomPanel() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {		
		// Cell (0,0) holds the zoom-window frame. gridBagConstraints1 puts the statistics panel at
		// (0,1), spanning two rows and taking all spare space through weights of 1 and BOTH fill.
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 0;
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0D;
		gridBagConstraints1.weighty = 1.0D;
		gridBagConstraints1.gridheight = 2;
		gridBagConstraints1.gridy = 1;
		// setSize gives only an initial size; the matching preferred, minimum and maximum sizes of
		// 327 by 395 ask any containing layout to keep the panel fixed at that size.
		this.setSize(320, 395);
		this.setLayout(new GridBagLayout());
		this.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		this.setPreferredSize(new Dimension(327, 395));
		this.setMinimumSize(new Dimension(327, 395));
		this.setMaximumSize(new Dimension(327, 395));
		// The statistics panel is built and added before the listener registration below, because
		// the callbacks write into its labels.
		this.add(getJZoomStatPanel(), gridBagConstraints1);
		this.add(getJZoomBorderPanel(), gridBagConstraints2);

		// Goes through getJZoomWnd, which returns the instance already placed in the border panel,
		// so the listener is attached to the window on screen rather than to a new one.
		getJZoomWnd().addZoomWndListener( this );
	}

	/**
	 * This method initializes JZoomStatPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private final JPanel getJZoomStatPanel() {
		// Builds the panel and its labels once; later calls return the cached panel. Row 0 holds
		// the X, PV and Box label/value pairs in columns 0 to 5, row 1 holds the Y, Mean and StD
		// pairs in the same columns, and column 6 holds the zoom-factor label spanning both rows.
		if (jZoomStatPanel == null) {
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.gridx = 5;
			gridBagConstraints5.fill = GridBagConstraints.BOTH;
			gridBagConstraints5.insets = new Insets(0, 0, 5, 0);
			gridBagConstraints5.gridy = 1;
			// Each value label starts empty and stays so until zoomStat or zoomValueChanged fills
			// it; its tooltip names what it shows.
			jZoomStDValue = new JLabel();
			jZoomStDValue.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			jZoomStDValue.setPreferredSize(new Dimension(60, 25));
			jZoomStDValue.setText("");
			jZoomStDValue.setHorizontalAlignment(SwingConstants.CENTER);
			jZoomStDValue.setHorizontalTextPosition(SwingConstants.CENTER);
			jZoomStDValue.setFont(new Font("Dialog", Font.BOLD, 12));
			jZoomStDValue.setToolTipText("Experimental standard deviation (sigma) from the cursor box area");
			jZoomStDValue.setMinimumSize(new Dimension(60, 20));
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.gridx = 4;
			gridBagConstraints4.fill = GridBagConstraints.BOTH;
			gridBagConstraints4.insets = new Insets(0, 0, 5, 0);
			gridBagConstraints4.weighty = 1.0D;
			gridBagConstraints4.gridy = 1;
			jZoomStDLabel = new JLabel();
			// Minimum sizes that match the preferred sizes stop GridBagLayout from squeezing
			// labels below their intended width when the panel is tight.
			jZoomStDLabel.setMinimumSize(new Dimension(40, 20));
			jZoomStDLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			jZoomStDLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			jZoomStDLabel.setText("StD ");
			jZoomStDLabel.setPreferredSize(new Dimension(40, 20));
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.gridx = 3;
			gridBagConstraints3.fill = GridBagConstraints.BOTH;
			gridBagConstraints3.insets = new Insets(0, 0, 5, 0);
			gridBagConstraints3.weighty = 1.0D;
			gridBagConstraints3.gridy = 1;
			jZoomMeanValue = new JLabel();
			jZoomMeanValue.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			jZoomMeanValue.setPreferredSize(new Dimension(60, 25));
			jZoomMeanValue.setText("");
			jZoomMeanValue.setHorizontalAlignment(SwingConstants.CENTER);
			jZoomMeanValue.setHorizontalTextPosition(SwingConstants.CENTER);
			jZoomMeanValue.setFont(new Font("Dialog", Font.BOLD, 12));
			jZoomMeanValue.setToolTipText("Experimental mean value from the cursor box area");
			jZoomMeanValue.setMinimumSize(new Dimension(60, 25));
			GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
			gridBagConstraints21.gridx = 2;
			gridBagConstraints21.fill = GridBagConstraints.BOTH;
			gridBagConstraints21.insets = new Insets(0, 0, 5, 0);
			gridBagConstraints21.gridy = 1;
			jZoomMeanLabel = new JLabel();
			jZoomMeanLabel.setMinimumSize(new Dimension(40, 20));
			jZoomMeanLabel.setHorizontalAlignment(SwingConstants.CENTER);
			jZoomMeanLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			jZoomMeanLabel.setText("Mean");
			jZoomMeanLabel.setPreferredSize(new Dimension(40, 20));
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridx = 5;
			gridBagConstraints11.fill = GridBagConstraints.BOTH;
			gridBagConstraints11.insets = new Insets(5, 0, 5, 0);
			gridBagConstraints11.weightx = 1.0D;
			gridBagConstraints11.gridy = 0;
			jZoomBoxValue = new JLabel();
			jZoomBoxValue.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			jZoomBoxValue.setPreferredSize(new Dimension(60, 25));
			jZoomBoxValue.setText("");
			jZoomBoxValue.setHorizontalAlignment(SwingConstants.CENTER);
			jZoomBoxValue.setHorizontalTextPosition(SwingConstants.CENTER);
			jZoomBoxValue.setFont(new Font("Dialog", Font.BOLD, 12));
			jZoomBoxValue.setToolTipText("Cursor box size in pixels");
			jZoomBoxValue.setMinimumSize(new Dimension(60, 25));
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 4;
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			gridBagConstraints.weighty = 1.0D;
			gridBagConstraints.insets = new Insets(5, 0, 5, 0);
			gridBagConstraints.gridy = 0;
			jZoomBoxLabel = new JLabel();
			jZoomBoxLabel.setMinimumSize(new Dimension(25, 20));
			jZoomBoxLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			jZoomBoxLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			jZoomBoxLabel.setText("Box ");
			jZoomBoxLabel.setPreferredSize(new Dimension(25, 20));
			GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
			// NONE fill keeps the zoom label at its 45 by 35 preferred size, centred in a cell two
			// rows high, while its weightx of 1 still gives this column a share of spare width.
			gridBagConstraints32.fill = GridBagConstraints.NONE;
			gridBagConstraints32.gridx = 6;
			gridBagConstraints32.gridy = 0;
			gridBagConstraints32.weightx = 1.0D;
			gridBagConstraints32.weighty = 0.0D;
			gridBagConstraints32.gridheight = 2;
			gridBagConstraints32.insets = new Insets(5, 5, 5, 5);
			jZoomValue = new JLabel();
			jZoomValue.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			jZoomValue.setPreferredSize(new Dimension(45, 35));
			jZoomValue.setText("");
			jZoomValue.setHorizontalAlignment(SwingConstants.CENTER);
			jZoomValue.setHorizontalTextPosition(SwingConstants.CENTER);
			jZoomValue.setFont(new Font("Dialog", Font.BOLD, 12));
			jZoomValue.setToolTipText("Zoom factor");
			jZoomValue.setMinimumSize(new Dimension(45, 35));
			GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
			gridBagConstraints23.fill = GridBagConstraints.BOTH;
			gridBagConstraints23.gridx = 3;
			gridBagConstraints23.gridy = 0;
			gridBagConstraints23.weightx = 1.0D;
			gridBagConstraints23.weighty = 1.0D;
			gridBagConstraints23.insets = new Insets(5, 0, 5, 0);
			jZoomPvValue = new JLabel();
			jZoomPvValue.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			jZoomPvValue.setPreferredSize(new Dimension(60, 25));
			jZoomPvValue.setText("");
			jZoomPvValue.setHorizontalAlignment(SwingConstants.CENTER);
			jZoomPvValue.setHorizontalTextPosition(SwingConstants.CENTER);
			jZoomPvValue.setFont(new Font("Dialog", Font.BOLD, 12));
			jZoomPvValue.setToolTipText("Pixel value in ADU at [X,Y] position");
			jZoomPvValue.setMinimumSize(new Dimension(60, 20));
			GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
			gridBagConstraints22.fill = GridBagConstraints.BOTH;
			gridBagConstraints22.gridx = 2;
			gridBagConstraints22.gridy = 0;
			gridBagConstraints22.ipadx = 0;
			gridBagConstraints22.weighty = 1.0D;
			gridBagConstraints22.weightx = 0.0D;
			gridBagConstraints22.insets = new Insets(5, 0, 5, 0);
			jZoomPvLabel = new JLabel();
			jZoomPvLabel.setMinimumSize(new Dimension(25, 25));
			jZoomPvLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			jZoomPvLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			jZoomPvLabel.setText("PV ");
			jZoomPvLabel.setPreferredSize(new Dimension(25, 25));
			GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
			gridBagConstraints19.fill = GridBagConstraints.BOTH;
			gridBagConstraints19.gridx = 1;
			gridBagConstraints19.gridy = 1;
			gridBagConstraints19.weighty = 1.0D;
			gridBagConstraints19.weightx = 1.0D;
			gridBagConstraints19.insets = new Insets(0, 0, 5, 0);
			jZoomYValue = new JLabel();
			jZoomYValue.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			jZoomYValue.setPreferredSize(new Dimension(43, 25));
			jZoomYValue.setText("");
			jZoomYValue.setHorizontalAlignment(SwingConstants.CENTER);
			jZoomYValue.setHorizontalTextPosition(SwingConstants.CENTER);
			jZoomYValue.setFont(new Font("Dialog", Font.BOLD, 12));
			jZoomYValue.setToolTipText("Y coordinate of the centre of the cursor box");
			jZoomYValue.setMinimumSize(new Dimension(43, 25));
			GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
			gridBagConstraints18.fill = GridBagConstraints.BOTH;
			gridBagConstraints18.gridx = 0;
			gridBagConstraints18.gridy = 1;
			gridBagConstraints18.ipadx = 0;
			gridBagConstraints18.weighty = 1.0D;
			gridBagConstraints18.insets = new Insets(0, 0, 5, 0);
			jZoomYLabel = new JLabel();
			jZoomYLabel.setMinimumSize(new Dimension(20, 20));
			jZoomYLabel.setHorizontalAlignment(SwingConstants.CENTER);
			jZoomYLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			jZoomYLabel.setText("Y");
			jZoomYLabel.setPreferredSize(new Dimension(20, 20));
			GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
			gridBagConstraints17.fill = GridBagConstraints.BOTH;
			gridBagConstraints17.gridx = 1;
			gridBagConstraints17.gridy = 0;
			gridBagConstraints17.weighty = 1.0D;
			gridBagConstraints17.insets = new Insets(5, 0, 5, 0);
			jZoomXValue = new JLabel();
			jZoomXValue.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			jZoomXValue.setPreferredSize(new Dimension(43, 25));
			jZoomXValue.setText("");
			jZoomXValue.setHorizontalAlignment(SwingConstants.CENTER);
			jZoomXValue.setHorizontalTextPosition(SwingConstants.CENTER);
			jZoomXValue.setFont(new Font("Dialog", Font.BOLD, 12));
			jZoomXValue.setToolTipText("X coordinate of the centre of the cursor box");
			jZoomXValue.setMinimumSize(new Dimension(43, 25));
			GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
			gridBagConstraints16.anchor = GridBagConstraints.CENTER;
			gridBagConstraints16.insets = new Insets(5, 0, 5, 0);
			gridBagConstraints16.gridx = 0;
			gridBagConstraints16.gridy = 0;
			gridBagConstraints16.ipadx = 0;
			gridBagConstraints16.weighty = 1.0D;
			gridBagConstraints16.fill = GridBagConstraints.VERTICAL;
			jZoomXLabel = new JLabel();
			jZoomXLabel.setMinimumSize(new Dimension(20, 20));
			jZoomXLabel.setHorizontalAlignment(SwingConstants.CENTER);
			jZoomXLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			jZoomXLabel.setText("X");
			jZoomXLabel.setPreferredSize(new Dimension(20, 20));
			// All three sizes are fixed at 319 by 70, the same width as the 319-wide zoom frame
			// above it.
			jZoomStatPanel = new JPanel();
			jZoomStatPanel.setLayout(new GridBagLayout());
			jZoomStatPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			jZoomStatPanel.setMaximumSize(new Dimension(319, 70));
			jZoomStatPanel.setMinimumSize(new Dimension(319, 70));
			jZoomStatPanel.setPreferredSize(new Dimension(319, 70));
			jZoomStatPanel.setVisible(true);
			// The order of these add calls does not affect placement; each label's cell comes from
			// its own constraints object.
			jZoomStatPanel.add(jZoomValue, gridBagConstraints32);
			jZoomStatPanel.add(jZoomYValue, gridBagConstraints19);
			jZoomStatPanel.add(jZoomPvValue, gridBagConstraints23);
			jZoomStatPanel.add(jZoomPvLabel, gridBagConstraints22);
			jZoomStatPanel.add(jZoomYLabel, gridBagConstraints18);
			jZoomStatPanel.add(jZoomXValue, gridBagConstraints17);
			jZoomStatPanel.add(jZoomXLabel, gridBagConstraints16);
			jZoomStatPanel.add(jZoomBoxLabel, gridBagConstraints);
			jZoomStatPanel.add(jZoomBoxValue, gridBagConstraints11);
			jZoomStatPanel.add(jZoomMeanLabel, gridBagConstraints21);
			jZoomStatPanel.add(jZoomMeanValue, gridBagConstraints3);
			jZoomStatPanel.add(jZoomStDLabel, gridBagConstraints4);
			jZoomStatPanel.add(jZoomStDValue, gridBagConstraints5);
		}
		return jZoomStatPanel;
	}

	/**
	 * This method initializes jZoomWnd	
	 * 	
	 * @return js.gui.ZoomWnd	
	 */
	public final ZoomWnd getJZoomWnd() {
		// Lazily creates the single zoom window. It is public so that callers reach the same
		// instance this panel hosts and listens to.
		if (jZoomWnd == null) {
			jZoomWnd = new ZoomWnd();
		}
		return jZoomWnd;
	}

	/**
	 * This method initializes jZoomBorderPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private final JPanel getJZoomBorderPanel() {
		// Wraps the zoom window in a fixed 319 by 319 etched frame; because no weights are set,
		// GridBagLayout keeps the window at its preferred size in the middle of the frame.
		if (jZoomBorderPanel == null) {
			GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
			gridBagConstraints20.anchor = GridBagConstraints.SOUTH;
			gridBagConstraints20.gridy = 0;
			gridBagConstraints20.gridx = 0;
			// Calling the getter here, rather than constructing directly, means this method and
			// initialize share one ZoomWnd whichever of them runs first.
			jZoomWnd = getJZoomWnd();
			jZoomWnd.setToolTipText("Use mouse wheel to Zoom up / down image");
			jZoomBorderPanel = new JPanel();
			jZoomBorderPanel.setLayout(new GridBagLayout());
			jZoomBorderPanel.setMaximumSize(new Dimension(319, 319));
			jZoomBorderPanel.setMinimumSize(new Dimension(319, 319));
			jZoomBorderPanel.setPreferredSize(new Dimension(319, 319));
			jZoomBorderPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			jZoomBorderPanel.add(jZoomWnd, gridBagConstraints20);
		}
		return jZoomBorderPanel;
	}

	/**
	 * Writes each StatEvent field to its label: coordinates and pixel value via String.valueOf,
	 * mean and standard deviation rounded to one decimal with %.1f (a mean of 1234.567 shows as
	 * 1234.6), and the box text as given. String.format uses the default locale, so the decimal
	 * separator may be a comma. The label fields are null until getJZoomStatPanel has run.
	 */
	public void zoomStat( StatEvent e ) {
		jZoomXValue.setText( String.valueOf( e.getX() ) );
		jZoomYValue.setText( String.valueOf( e.getY() ) );
		jZoomPvValue.setText( String.valueOf( e.getPv() ) );
		String s = String.format("%.1f", e.getMean());
		jZoomMeanValue.setText( s );
		s = String.format("%.1f", e.getStdev());
		jZoomStDValue.setText( s );
		jZoomBoxValue.setText( e.getBox() );
	}

	/**
	 * A zoom value that prints as 4 shows as " 4x"; the leading space pads the text inside the
	 * bordered label.
	 */
	public void zoomValueChanged( ZoomValueEvent e ) {
		jZoomValue.setText ( " " + String.valueOf( e.getZoomValue() ) + "x" );
	}

	/**
	 * Accepted and ignored, because this panel does no centroid work of its own.
	 */
	public void zoomCalcCentroidRequest() {}	
	
	/**
	 * Also ignored; no redraw is started from this panel.
	 */
	public void zoomDrawRequest(){}
}
