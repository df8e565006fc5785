package js.dev.cam.web.srv;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

import js.gui.ImgWnd;
import js.gui.NightVisionTheme;
import js.gui.SCALE_ID;
import js.gui.ZoomPanel;
import js.gui.event.StatEvent;
import js.gui.listener.ImgStatListener;
import js.gui.listener.TogglePaneListener;
import js.gui.palette.PALETTE_ID;
import js.statistics.KappaSigmaClippingResults;
import js.statistics.Stat;

/**
 * Main window of the WebCam server application.
 * <pre>
 * Left side contains :
 *    <li> server IO panel - server port control, start / stop server, status messages, Save log file
 *    <li> Zoom panel
 *    <li> About, Night / Day, Mini / Maxi and Exit buttons
 * Right side - splitter panel containing :
 *         Image window and Image panel with Image Statistics panel and Display panel
 *
 * Image statistics panel contains :
 *    <li> cursor position x,y and PV
 *    <li> cursor box size, mean value and standard deviation
 *
 * Display panel contains data display presentation settings ( palette, scale, background, range ).
 * </pre>
 */
public class JWebCamSrv extends JFrame implements ImgStatListener, TogglePaneListener
{
	private static final long serialVersionUID = 123L;
	/**
	 * Classpath resource that initialize loads into defProperties; it backs every key the user
	 * file lacks and is the only source of the srv.Title prefix.
	 */
	static private final String DEF_PROP_FILE_NAME = "JWebCamSrvDefaultProperties";
	/**
	 * File name joined to the user.home system property with a slash; initialize reads it over the
	 * defaults and canClose rewrites it from the controls at exit.
	 */
	static private final String PROP_FILE_NAME = "JWebCamSrvProperties";
	/**
	 * Becomes the whole window title when defProperties has no srv.Title, otherwise it follows
	 * that title after " - "; the About dialog repeats the result.
	 */
	static private final String SUBTITLE = "JWebCamSrv v1.1";
	/**
	 * Second block of the About dialog, shown under the window title; the option pane shows each
	 * newline as a line break.
	 */
	static private final String AUTHOR = "Copyright  2006-2008  by Example Author\nExample Street 1, Example Town\nAll rights reserved.\n\nE-mail: author@mail.example\n\n";
	/**
	 * Frame size for Mini mode; the left column is also given MINI_WIDTH as its preferred width,
	 * which matches the frame width used when only that column is visible.
	 */
	static private final int MINI_WIDTH = 350;
	static private final int MINI_HEIGHT = 450;
	private JPanel jMainContentPane = null;
	private JSplitPane jSrvMainSplitPane = null;
	private JPanel jSrvMainLeftPanel = null;
	private JPanel jSrvIoPanel = null;
	private JButton jSrvStartButton = null;
	private JButton jSrvStopButton = null;
	private JScrollPane jSrvStatScrollPane = null;
	private JSrvStatTextArea jSrvStatTextArea = null;
	private JPanel jSrvStatFilePanel = null;
	private JTextField jSrvSaveStatFileTextField = null;
	private JCheckBox jSrvSaveStatFileCheckBox = null;
	private JButton jAboutButton = null;
	private JButton jNightVisionButton = null;
	private JButton jExitButton = null;
	private JPanel jPortPanel = null;
	private JTextField jSrvPortTextField = null;
	private ZoomPanel jZoomPanel = null;
	private JSplitPane jSrvMainRightSplitPane = null;
	private JScrollPane jImgScrollPane = null;
	private ImgWnd jImgWnd = null;
	private JPanel jImgPanel = null;
	private JPanel jImgStatisticsPanel = null;
	private JLabel jImgXLabel = null;
	private JLabel jImgXValue = null;
	private JLabel jImgYLabel = null;
	private JLabel jImgYValue = null;
	private JLabel jImgPvLabel = null;
	private JLabel jImgPvValue = null;
	/**
	 * Stop request shared through a static, package-visible field; initialize creates it false,
	 * and closeSrvSocket holds it true only while it waits for the worker, resetting it to false
	 * afterwards.
	 */
	static AtomicBoolean bCloseServer = null;
	/**
	 * Theme in effect when initialize ran; the Night/Day button switches back to it when leaving
	 * the night theme.
	 */
	private MetalTheme metalTheme = null;
	private NightVisionTheme nightVisionTheme = null;
	/**
	 * The open log file and its writer exist only while the Save box is selected and opening
	 * succeeded; deselecting closes the writer and nulls both, and getLogFileWriter hands out the
	 * writer, or null otherwise.
	 */
	private File logFile = null;
	private FileWriter logFileWriter = null;
	/**
	 * Worker created by Start; closeSrvSocket waits on it and sets it back to null, and canClose
	 * uses the null check to decide whether a stop is needed first.
	 */
	private JWebCamSrvThread srvThread = null;
	/**
	 * Here it only remembers a directory: restored from srv.FitsPath at start-up and written back
	 * to that key at exit.
	 */
	private JFileChooser fileChooser = null;
	/**
	 * sysProperties is the live System.getProperties view, used only for user.home; defProperties
	 * holds the classpath defaults; appProperties holds the user's values layered over
	 * defProperties and is updated at exit.
	 */
	private Properties sysProperties = null;
	private Properties defProperties = null;
	private Properties appProperties = null;
	/**
	 * Computed once in initialize and reused by the About dialog.
	 */
	private String title = null;
	/**
	 * True while togglePane has hidden the image panel; the next togglePane call shows it again.
	 */
	private boolean bVertToggleFlag = false;
	/**
	 * True in Mini mode; while set, drawImg drops incoming frames without storing them.
	 */
	private boolean bMiniToggleFlag = false;
	/**
	 * Frame size and both divider locations saved on entering Mini mode and applied on leaving it;
	 * origVertDividerLocation is also the divider that togglePane saves, so both features write
	 * the same field.
	 */
	private int origWidth;
	private int origHeight;
	private int origVertDividerLocation;
	private int origHoriDividerLocation;
	/**
	 * Holds the fifteen colour buttons so at most one is selected; Invert sits outside the group
	 * and combines with any of them.
	 */
	private ButtonGroup paletteButtonGroup = null;
	private JToggleButton jFSPalToggleButton = null;
	private JToggleButton jGreyPalToggleButton = null;
	private JToggleButton jRedPalToggleButton = null;
	private JToggleButton jGreenPalToggleButton = null;
	private JToggleButton jBluePalToggleButton = null;
	private JToggleButton jRyPalToggleButton = null;
	private JToggleButton jCbPalToggleButton = null;
	private JToggleButton jMrPalToggleButton = null;
	private JToggleButton jPal1PalToggleButton = null;
	private JToggleButton jPal2PalToggleButton = null;
	private JToggleButton jPal3PalToggleButton = null;
	private JToggleButton jPal4PalToggleButton = null;
	private JToggleButton jPal5PalToggleButton = null;
	private JToggleButton jPal6PalToggleButton = null;
	private JToggleButton jPal7PalToggleButton = null;
	private JToggleButton jPal8PalToggleButton = null;
	/**
	 * Holds the six scale buttons, including the two kept hidden, so at most one scale is
	 * selected.
	 */
	private ButtonGroup scaleButtonGroup = null;
	private JLabel jScaleLabel = null;
	/**
	 * Numeric parameter passed to the image window with every scale; text that is not a number is
	 * drawn as 1.0.
	 */
	private JTextField jScaleTextField = null;
	private JToggleButton jLinearScaleToggleButton = null;
	private JToggleButton jLogarithmicScaleToggleButton = null;
	private JToggleButton jPowerScaleToggleButton = null;
	private JToggleButton jHistogramScaleToggleButton = null;
	private JToggleButton jGammaScaleToggleButton = null;
	private JToggleButton jGammaLogScaleToggleButton = null;
	private JTabbedPane jImgTabbedPane = null;
	private JPanel jDisplayPanel = null;
	private JPanel jPalettePanel = null;
	private JPanel jScalePanel = null;
	private JPanel jBgrRngPanel = null;
	private JLabel jBgrLabel = null;
	private JTextField jBgrTextField = null;
	private JLabel jRngLabel = null;
	private JTextField jRngTextField = null;
	/**
	 * When selected, the background is recomputed from each drawn frame and the manual field and
	 * slider are disabled.
	 */
	private JCheckBox jAutoBgrCheckBox = null;
	/**
	 * Both sliders start with Swing's default range and get their bounds from updateRngSlider and
	 * updateBgrSlider; moving either writes its value into the matching text field and redraws.
	 */
	private JSlider jRngSlider = null;
	private JSlider jBgrSlider = null;
	private JLabel jImgBoxLabel = null;
	private JLabel jImgBoxValue = null;
	private JLabel jImgMeanLabel = null;
	private JLabel jImgMeanValue = null;
	private JLabel jImgStdevLabel = null;
	private JLabel jImgStdevValue = null;
	private JButton jMiniButton = null;
	private JTabbedPane jSrvStatTabbedPane = null;
	private JPanel jSrvStatPanel = null;
	private JPanel jSrvStatPathNamePanel = null;
	private JLabel jSpringLabel = null;
	
	/**
	 * This is the default constructor
	 */
	public JWebCamSrv()
	{
		// super builds an empty frame; initialize then loads the properties before building the
		// component tree, because several getters read appProperties while they create their
		// controls.
		super();
		initialize();
	}
	
	/**
	 * This method initializes jMainContentPane	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJMainContentPane()
	{
		if ( jMainContentPane == null )
		{
			jMainContentPane = new JPanel();
			// BoxLayout must be given its target; the nested getter returns the field already
			// assigned just above, so it stops at the null check instead of recursing.
			jMainContentPane.setLayout( new BoxLayout( getJMainContentPane(), BoxLayout.X_AXIS ) );
			jMainContentPane.setEnabled( true );
			jMainContentPane.add( getJSrvMainSplitPane(), null );
		}
		return jMainContentPane;
	}
	
	/**
	 * This method initializes jSrvMainSplitPane	
	 * 	
	 * @return javax.swing.JSplitPane	
	 */
	private JSplitPane getJSrvMainSplitPane()
	{
		if ( jSrvMainSplitPane == null )
		{
			jSrvMainSplitPane = new JSplitPane();
			jSrvMainSplitPane.setDividerSize( 8 );
			// The divider starts 336 pixels from the left; Mini mode saves the current location
			// before hiding the right side and restores it afterwards.
			jSrvMainSplitPane.setDividerLocation( 336 );
			jSrvMainSplitPane.setLeftComponent( getJSrvMainLeftPanel() );
			// The right side holds the image view above and the statistics and display tabs below.
			jSrvMainSplitPane.setRightComponent( getJSrvMainRightSplitPane() );
			jSrvMainSplitPane.setPreferredSize( new Dimension( 223, 50 ) );
		}
		return jSrvMainSplitPane;
	}
	
	/**
	 * This method initializes jSrvMainLeftPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJSrvMainLeftPanel()
	{
		if ( jSrvMainLeftPanel == null )
		{
			// Row 2 holds About, Night, Mini and Exit in columns 0 to 3, each with horizontal
			// weight 0.25, so they share any extra width equally.
			GridBagConstraints miniButtonConstraints = new GridBagConstraints();
			miniButtonConstraints.gridx = 2;
			miniButtonConstraints.insets = new Insets( 5, 0, 5, 5 );
			miniButtonConstraints.weightx = 0.25;
			miniButtonConstraints.fill = GridBagConstraints.BOTH;
			miniButtonConstraints.gridy = 2;
			GridBagConstraints aboutButtonConstraints = new GridBagConstraints();
			aboutButtonConstraints.gridx = 0;
			aboutButtonConstraints.insets = new Insets( 5, 5, 5, 5 );
			aboutButtonConstraints.fill = GridBagConstraints.BOTH;
			aboutButtonConstraints.weightx = 0.25;
			aboutButtonConstraints.weighty = 0.0;
			aboutButtonConstraints.gridy = 2;
			GridBagConstraints ioPanelConstraints = new GridBagConstraints();
			ioPanelConstraints.gridx = 0;
			ioPanelConstraints.gridy = 0;
			ioPanelConstraints.gridwidth = 4;
			ioPanelConstraints.fill = GridBagConstraints.BOTH;
			ioPanelConstraints.insets = new Insets( 5, 5, 5, 5 );
			// The server panel is the only component here with vertical weight, so extra height
			// goes to it while the zoom panel and buttons keep their preferred heights.
			ioPanelConstraints.weighty = 1.0D;
			ioPanelConstraints.gridheight = 1;
			ioPanelConstraints.weightx = 1.0D;
			ioPanelConstraints.anchor = GridBagConstraints.CENTER;
			GridBagConstraints zoomPanelConstraints = new GridBagConstraints();
			zoomPanelConstraints.gridx = 0;
			// The zoom panel spans all four button columns in row 1 and stretches only
			// horizontally.
			zoomPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
			zoomPanelConstraints.gridwidth = 4;
			zoomPanelConstraints.insets = new Insets( 0, 5, 5, 5 );
			zoomPanelConstraints.weighty = 0.0;
			zoomPanelConstraints.weightx = 1.0D;
			zoomPanelConstraints.gridy = 1;
			GridBagConstraints exitButtonConstraints = new GridBagConstraints();
			exitButtonConstraints.gridx = 3;
			exitButtonConstraints.insets = new Insets( 5, 0, 5, 5 );
			exitButtonConstraints.weightx = 0.25;
			exitButtonConstraints.fill = GridBagConstraints.BOTH;
			exitButtonConstraints.gridy = 2;
			GridBagConstraints nightButtonConstraints = new GridBagConstraints();
			nightButtonConstraints.gridx = 1;
			nightButtonConstraints.insets = new Insets( 5, 0, 5, 5 );
			nightButtonConstraints.weightx = 0.25;
			nightButtonConstraints.fill = GridBagConstraints.BOTH;
			nightButtonConstraints.gridy = 2;
			GridBagConstraints spacerConstraints = new GridBagConstraints();
			spacerConstraints.gridx = 0;
			spacerConstraints.fill = GridBagConstraints.BOTH;
			spacerConstraints.insets = new Insets( 5, 5, 5, 5 );
			spacerConstraints.weightx = 0.0D;
			spacerConstraints.weighty = 1.0D;
			spacerConstraints.gridy = 4;
			jSrvMainLeftPanel = new JPanel();
			jSrvMainLeftPanel.setLayout( new GridBagLayout() );
			jSrvMainLeftPanel.setPreferredSize( new Dimension( MINI_WIDTH, 755 ) );
			// The order of these add calls does not decide positions; each constraint's gridx and
			// gridy does.
			jSrvMainLeftPanel.add( getJSrvIoPanel(), ioPanelConstraints );
			jSrvMainLeftPanel.add( getJNightVisionButton(), nightButtonConstraints );
			jSrvMainLeftPanel.add( getJExitButton(), exitButtonConstraints );
			jSrvMainLeftPanel.add( getJAboutButton(), aboutButtonConstraints );
			jSrvMainLeftPanel.add( getJZoomPanel(), zoomPanelConstraints );
			jSrvMainLeftPanel.add( getJMiniButton(), miniButtonConstraints );
		}
		return jSrvMainLeftPanel;
	}
	
	/**
	 * This method initializes jSrvIoPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJSrvIoPanel()
	{
		if ( jSrvIoPanel == null )
		{
			// The status tabs in row 1, column 3, carry all of this panel's weight, so they take
			// the extra width and height while the port panel in row 0 keeps its preferred height.
			GridBagConstraints statTabConstraints = new GridBagConstraints();
			statTabConstraints.fill = GridBagConstraints.BOTH;
			statTabConstraints.gridy = 1;
			statTabConstraints.weightx = 1.0D;
			statTabConstraints.weighty = 1.0D;
			statTabConstraints.insets = new Insets( 0, 2, 0, 2 );
			statTabConstraints.gridx = 3;
			GridBagConstraints portPanelConstraints = new GridBagConstraints();
			portPanelConstraints.gridx = 0;
			portPanelConstraints.gridwidth = 4;
			portPanelConstraints.insets = new Insets( 5, 2, 5, 2 );
			portPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
			portPanelConstraints.gridy = 0;
			GridBagConstraints labelConstraints = new GridBagConstraints();
			labelConstraints.gridx = 0;
			labelConstraints.fill = GridBagConstraints.HORIZONTAL;
			labelConstraints.insets = new Insets( 5, 5, 5, 5 );
			labelConstraints.anchor = GridBagConstraints.CENTER;
			labelConstraints.gridy = 1;
			GridBagConstraints fieldConstraints = new GridBagConstraints();
			fieldConstraints.fill = GridBagConstraints.HORIZONTAL;
			fieldConstraints.gridy = 1;
			fieldConstraints.weightx = 1.0D;
			fieldConstraints.insets = new Insets( 5, 5, 5, 5 );
			fieldConstraints.gridx = 1;
			jSrvIoPanel = new JPanel();
			jSrvIoPanel.setLayout( new GridBagLayout() );
			jSrvIoPanel.setPreferredSize( new Dimension( 200, 500 ) );
			// Raised etched border titled Server in bold 12-point Dialog; the same style frames
			// the Port, Palette, Scale, Background & Range and Path Name panels.
			jSrvIoPanel.setBorder( BorderFactory.createTitledBorder( BorderFactory.createEtchedBorder( EtchedBorder.RAISED ), "Server", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font( "Dialog", Font.BOLD, 12 ), new Color( 51, 51, 51 ) ) );
			jSrvIoPanel.add( getJPortPanel(), portPanelConstraints );
			jSrvIoPanel.add( getJSrvStatTabbedPane(), statTabConstraints );
		}
		return jSrvIoPanel;
	}
	
	/**
	 * This method initializes jSrvStartButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJSrvStartButton()
	{
		if ( jSrvStartButton == null )
		{
			jSrvStartButton = new JButton();
			jSrvStartButton.setText( "Start" );
			jSrvStartButton.setToolTipText( "Start server" );
			jSrvStartButton.addActionListener( new java.awt.event.ActionListener()
			{
				public void actionPerformed( java.awt.event.ActionEvent ae )
				{
					try
					{
						// The worker gets this frame so it can call back into it. A port that does
						// not parse as an int starts no server and is refused with a message.
						srvThread = new JWebCamSrvThread( getSrv(), Integer.parseInt( getServerPort() ) );
						// execute starts the worker; the enabled states of Start and Stop are not
						// changed in this handler.
						srvThread.execute();
					}
					catch ( NumberFormatException nfe )
					{
						// Reached only when the trimmed port text is empty or not an integer.
						JOptionPane.showMessageDialog( null, "Bad server port number ! Valid range is < 1025 ; 65535 >." , "Alert", JOptionPane.ERROR_MESSAGE );
					}
				}
			} );
		}
		return jSrvStartButton;
	}
	
	/**
	 * This method initializes jSrvStopButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJSrvStopButton()
	{
		if ( jSrvStopButton == null )
		{
			jSrvStopButton = new JButton();
			jSrvStopButton.setText( "Stop" );
			jSrvStopButton.setToolTipText( "Stop server" );
			// Stop starts disabled; toggleStartStopButtons and cliThreadDone are the methods in
			// this class that enable it.
			jSrvStopButton.setEnabled( false );
			jSrvStopButton.addActionListener( new java.awt.event.ActionListener()
			{
				public synchronized void actionPerformed( java.awt.event.ActionEvent e )
				{
					// The handler returns only after closeSrvSocket's get call has returned, so
					// the event thread waits for the worker to end.
					closeSrvSocket();
				}
			} );
		}
		return jSrvStopButton;
	}
	
	/**
	 * This method initializes jSrvStatScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJSrvStatScrollPane()
	{
		if ( jSrvStatScrollPane == null )
		{
			// No border, so the text area appears directly inside the Status tab.
			jSrvStatScrollPane = new JScrollPane();
			jSrvStatScrollPane.setBorder( BorderFactory.createEmptyBorder( 0, 0, 0, 0 ) );
			jSrvStatScrollPane.setPreferredSize( new Dimension( 150, 80 ) );
			jSrvStatScrollPane.setName( "" );
			jSrvStatScrollPane.setViewportView( getJSrvStatTextArea() );
		}
		return jSrvStatScrollPane;
	}
	
	/**
	 * This method initializes jSrvStatTextArea	
	 * 	
	 * @return JSrvStatTextArea	
	 */
	public JSrvStatTextArea getJSrvStatTextArea()
	{
		if ( jSrvStatTextArea == null )
		{
			// The first call creates the text area; later calls, from here or from outside this
			// frame, return the same instance.
			jSrvStatTextArea = new JSrvStatTextArea();
			jSrvStatTextArea.setToolTipText( "Server status messages" );
		}
		return jSrvStatTextArea;
	}
	
	/**
	 * This method initializes jSrvStatFilePanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJSrvStatFilePanel()
	{
		if ( jSrvStatFilePanel == null )
		{
			// The path name panel takes column 0 with all horizontal weight; the Save box sits to
			// its right in column 1.
			GridBagConstraints pathPanelConstraints = new GridBagConstraints();
			pathPanelConstraints.gridx = 0;
			pathPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
			pathPanelConstraints.weightx = 1.0;
			pathPanelConstraints.gridy = 0;
			GridBagConstraints checkBoxConstraints = new GridBagConstraints();
			checkBoxConstraints.insets = new Insets( 5, 5, 5, 5 );
			checkBoxConstraints.gridy = 0;
			checkBoxConstraints.fill = GridBagConstraints.HORIZONTAL;
			checkBoxConstraints.weighty = 0.015D;
			checkBoxConstraints.gridx = 1;
			jSrvStatFilePanel = new JPanel();
			jSrvStatFilePanel.setLayout( new GridBagLayout() );
			jSrvStatFilePanel.setPreferredSize( new Dimension( 300, 65 ) );
			jSrvStatFilePanel.setBorder( BorderFactory.createEmptyBorder( 0, 0, 0, 0 ) );
			jSrvStatFilePanel.add( getJSrvSaveStatFileCheckBox(), checkBoxConstraints );
			jSrvStatFilePanel.add( getJSrvStatPathNamePanel(), pathPanelConstraints );
		}
		return jSrvStatFilePanel;
	}
	
	/**
	 * This method initializes jSrvSaveStatFileTextField	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJSrvSaveStatFileTextField()
	{
		if ( jSrvSaveStatFileTextField == null )
		{
			// Read from appProperties, so the properties must be loaded before this getter first
			// runs; the saved name is copied into the field as stored.
			String fname = appProperties.getProperty( "srv.LogFile" );
			jSrvSaveStatFileTextField = new JTextField();
			jSrvSaveStatFileTextField.setPreferredSize( new Dimension( 90, 24 ) );
			jSrvSaveStatFileTextField.setToolTipText( "Set status path name" );
			jSrvSaveStatFileTextField.setText( fname );
		}
		return jSrvSaveStatFileTextField;
	}
	
	/**
	 * This method initializes jSrvSaveStatFileCheckBox	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getJSrvSaveStatFileCheckBox()
	{
		if ( jSrvSaveStatFileCheckBox == null )
		{
			jSrvSaveStatFileCheckBox = new JCheckBox();
			jSrvSaveStatFileCheckBox.setText( "Save" );
			jSrvSaveStatFileCheckBox.setToolTipText( "Save status messages to the file" );
			// The stored state is only read here and is applied after the listener has been
			// attached.
			String sel = appProperties.getProperty( "srv.LogFileCheckBox" );
			jSrvSaveStatFileCheckBox.addItemListener( new java.awt.event.ItemListener()
			{
				public void itemStateChanged( java.awt.event.ItemEvent ie )
				{
					// Selecting opens the log file; deselecting, including the programmatic
					// deselects below, closes and forgets it.
					if ( ie.getStateChange() == ItemEvent.SELECTED )
					{
						if ( getJSrvSaveStatFileTextField().getText().isEmpty() )
						{
							JOptionPane.showMessageDialog( null, "Please supply Log file name.", "Alert", JOptionPane.ERROR_MESSAGE );
							// setSelected(false) fires this listener again with DESELECTED; the
							// writer is still null there, so that pass only clears logFile and
							// logFileWriter.
							jSrvSaveStatFileCheckBox.setSelected( false );
						}
						else
						{
							// The trimmed field text names the file, resolved against the working
							// directory unless it is absolute.
							logFile = new File( getLogFileName() );
							if ( !logFile.exists() )
							{
								try
								{
									// A missing file is created first and then opened for writing
									// from its start.
									logFile.createNewFile();
									logFileWriter = new FileWriter( logFile );
								}
								catch ( IOException ex )
								{
									JOptionPane.showMessageDialog( null, "Cannot create specified Log file...", "Alert", JOptionPane.ERROR_MESSAGE );
									jSrvSaveStatFileCheckBox.setSelected( false );
								}
							}
							else
							{
								try
								{
									// An existing file is opened in append mode, so earlier log
									// lines are kept and new ones follow them.
									logFileWriter = new FileWriter( logFile, true );
								}
								catch ( IOException ex )
								{
									JOptionPane.showMessageDialog( null, "Cannot create specified Log file...", "Alert", JOptionPane.ERROR_MESSAGE );
									// Deselecting here also runs the DESELECTED branch, which
									// drops the File object set above.
									jSrvSaveStatFileCheckBox.setSelected( false );
								}
							}
						}
					}
					else
					{
						try
						{
							// A failing close is only printed; both references are cleared
							// regardless, so a later select opens a fresh writer.
							if ( logFileWriter != null )
							{
								logFileWriter.close();
							}
						}
						catch ( IOException ex )
						{
							System.out.println( "Cannot close Log file..." );
						}
						logFileWriter = null;
						logFile = null;
					}
				}
			} );
			// Only the exact text "true" selects the box. Any other value leaves it unselected.
			// Set after the listener is attached, so a restored "true" opens the log file.
			if ( sel.equals( "true" ) )
			{
				// Selecting at this point fires the listener, which opens or creates the file
				// named by srv.LogFile, or shows an alert and clears the box when that name is
				// empty.
				jSrvSaveStatFileCheckBox.setSelected( true );
			}
			else
			{
				jSrvSaveStatFileCheckBox.setSelected( false );
			}
		}
		return jSrvSaveStatFileCheckBox;
	}
	
	/**
	 * This method initializes jAboutButton
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJAboutButton()
	{
		if ( jAboutButton == null )
		{
			jAboutButton = new JButton();
			jAboutButton.setPreferredSize( new Dimension( 70, 25 ) );
			jAboutButton.setMinimumSize( new Dimension( 60, 25 ) );
			jAboutButton.setToolTipText( "About" );
			jAboutButton.setText( "About" );
			jAboutButton.addActionListener( new java.awt.event.ActionListener()
			{
				public void actionPerformed( java.awt.event.ActionEvent e )
				{
				 	// Each array element becomes its own block in the dialog: the title first,
				 	// then AUTHOR.
				 	Object[] msg = { title + "\n\n", AUTHOR };       
			        JOptionPane.showMessageDialog( jAboutButton, msg, "About", JOptionPane.INFORMATION_MESSAGE );
				}
			} );
		}
		return jAboutButton;
	}
	
	/**
	 * This method initializes jNightVisionButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJNightVisionButton()
	{
		if ( jNightVisionButton == null )
		{
			jNightVisionButton = new JButton();
			jNightVisionButton.setText( "Night" );
			jNightVisionButton.setToolTipText( "Night / Day vision toggle button" );
			jNightVisionButton.setPreferredSize( new Dimension( 70, 25 ) );
			jNightVisionButton.addActionListener( new java.awt.event.ActionListener()
			{
				public void actionPerformed( java.awt.event.ActionEvent ae )
				{
					try
					{
						// The direction comes from the current theme's name: a theme named
						// NightVision switches back to metalTheme, any other switches to
						// nightVisionTheme. Example: at start-up the theme is metalTheme, so the
						// first click goes to night and relabels the button Day.
						MetalTheme mt = MetalLookAndFeel.getCurrentTheme();
						if ( mt.getName().equals( "NightVision" ) )
						{						
							MetalLookAndFeel.setCurrentTheme( metalTheme );
							jNightVisionButton.setText( "Night" );
						}
						else
						{
							MetalLookAndFeel.setCurrentTheme( nightVisionTheme );
							jNightVisionButton.setText( "Day" );
						}
						// Metal applies a new current theme only when the look and feel is
						// installed, so it is installed again and the whole frame's component tree
						// is refreshed.
						UIManager.setLookAndFeel( "javax.swing.plaf.metal.MetalLookAndFeel" );
						SwingUtilities.updateComponentTreeUI( getSrv() );
					}
					catch( Exception e )
					{
					}                                                           
				}
			} );
		}
		return jNightVisionButton;
	}
	
	/**
	 * This method initializes jExitButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJExitButton()
	{
		if ( jExitButton == null )
		{
			jExitButton = new JButton();
			jExitButton.setText( " Exit " );
			jExitButton.setToolTipText( "Exit application" );
			jExitButton.setPreferredSize( new Dimension( 60, 25 ) );
			jExitButton.addActionListener( new java.awt.event.ActionListener()
			{
				public void actionPerformed( java.awt.event.ActionEvent e )
				{
					// Same confirmation path as the window's close box, which initialize wires to
					// canClose.
					canClose();
				}
			} );
		}
		return jExitButton;
	}
	
   /**
     * Asks for exit confirmation, saves application properties and exits.
     */
	private void canClose()
	{
		// Answering No, or dismissing the dialog, returns without any change and leaves the
		// application running.
		int result = JOptionPane.showConfirmDialog( jExitButton, "Are you sure you want to exit this application ?", "Exit Confirmation", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE );
		if ( result == JOptionPane.YES_OPTION )
		{
			// The worker is stopped before anything is saved; closeSrvSocket waits for its result,
			// so saving starts only after the worker has finished.
			if ( srvThread != null )
				closeSrvSocket();
			try
			{
				// Closing flushes buffered log text before the JVM exits.
				if ( logFileWriter != null )
					logFileWriter.close();
				String path = sysProperties.getProperty( "user.home" ) + "/" + PROP_FILE_NAME;
				// The stream is opened before the values are copied in; store then writes the keys
				// held in appProperties itself, not the defaults behind it.
				FileOutputStream fos = new FileOutputStream( path );
				// Each control's text is stored as shown: a port or background cleared after a
				// rejected value is saved empty and read back empty next time.
				appProperties.setProperty( "srv.Port", getServerPort() );
				appProperties.setProperty( "srv.LogFile", getLogFileName() );
				appProperties.setProperty( "srv.LogFileCheckBox", getSaveStatFileSaveCheckBoxState() );
				appProperties.setProperty( "srv.AutoBackgroundCheckBox", getAutoBackgroundCheckBoxState() );
				appProperties.setProperty( "srv.Background", getJBgrTextField().getText() );
				appProperties.setProperty( "srv.Range", getJRngTextField().getText() );
				appProperties.setProperty( "srv.Gamma", getJScaleTextField().getText() );
				// The chooser's current directory, whether restored or its own default, is saved
				// so the next start restores it.
				File file = fileChooser.getCurrentDirectory();
				appProperties.setProperty( "srv.FitsPath", file.getPath() );
				appProperties.store( fos, null );                        
				fos.close();
			}
			catch ( NullPointerException npe )
			{
				System.out.println( npe );
			}
			catch ( IOException ioe )
			{
				System.out.println( ioe );
			}
			finally
			{
				// Runs after Yes whatever happened above: the frame is disposed and the JVM exits
				// with status 0.
				dispose();
				System.exit( 0 );
			}
		}
	}
	
	/**
	 * Close server socket.
	 */
	public void closeSrvSocket()
	{
		// Raised before waiting; the calling thread then blocks in get until the worker's result
		// is ready.
		bCloseServer.set( true );
		try
		{
			// get is called directly on srvThread, so a worker must exist; canClose checks for
			// null before calling this.
			srvThread.get();
		}
		catch ( InterruptedException ex )
		{
		}
		catch ( ExecutionException ex )
		{
		}
		finally
		{
			// Reset in every outcome, so the next Start begins with no old worker reference and
			// the flag false.
			srvThread = null;
			bCloseServer.set( false );
		}
	}
	
	/**
	 * Toggle Start and Stop buttons.
	 */
	public void toggleStartStopButtons()
	{
		// Each button is flipped on its own. From the start-up state, Start enabled and Stop
		// disabled, one call gives Start disabled and Stop enabled, and a second call returns to
		// the start-up state.
		if ( jSrvStartButton.isEnabled() )
			jSrvStartButton.setEnabled( false );
		else
			jSrvStartButton.setEnabled( true );
		if ( jSrvStopButton.isEnabled() )
			jSrvStopButton.setEnabled( false );
		else
			jSrvStopButton.setEnabled( true );
		
	}
	
	/**
	 * Client thread started: disable Start, Stop and Exit buttons.
	 */
	public void cliThreadStarted()
	{
		// Start, Stop and Exit all stay disabled until cliThreadDone, so neither a stop nor an
		// exit can be requested from these buttons meanwhile.
		jSrvStartButton.setEnabled( false );
		jSrvStopButton.setEnabled( false );
		jExitButton.setEnabled( false );
	}
	
	/**
	 * Client thread done: enable Stop and Exit buttons.
	 */
	public void cliThreadDone()
	{
		// Leaves Start disabled, the same state that one toggleStartStopButtons call gives from
		// start-up.
		jSrvStartButton.setEnabled( false );
		jSrvStopButton.setEnabled( true );
		jExitButton.setEnabled( true );
	}
	
	/**
	 * Return Save Status File Save Check Box state.
	 * @return		"true" if Check Box is selected, otherwise "false"
	 */
	public String getSaveStatFileSaveCheckBoxState()
	{
		// Returns text rather than a boolean because the value goes straight into appProperties;
		// the getters that restore it accept only the exact text true.
		if ( getJSrvSaveStatFileCheckBox().isSelected() )
			return "true";
		else
			return "false";
	}
	
	/**
	 * Return Auto Background Check Box state.
	 * @return		"true" if Check Box is selected, otherwise "false"
	 */
	public String getAutoBackgroundCheckBoxState()
	{
		// Same text form for the Auto background box, saved under srv.AutoBackgroundCheckBox.
		if ( getJAutoBgrCheckBox().isSelected() )
			return "true";
		else
			return "false";
	}
	
	/**
	 * Return Server port value.
	 * @return		returns Server port number
	 */
	public String getServerPort()
	{
		// Trimmed, so " 8080 " parses as 8080 at Start; a field cleared after a rejected port
		// gives an empty string, which Start refuses with a message.
		return getJSrvPortTextField().getText().trim();
	}
	
	/**
	 * Return Status File name.
	 * @return		returns Status Log File name
	 */
	public String getLogFileName()
	{
		// Trimmed before it reaches File and the saved properties.
		return getJSrvSaveStatFileTextField().getText().trim();
	}
	
	/**
	 * Return JWebCamSrv instance.
	 * @return		JWebCamSrv instance
	 */
	private JWebCamSrv getSrv()
	{
		// Anonymous listeners call this because inside them this names the listener, not the
		// frame.
		return this;
	}
	
	/**
	 * Get Log File Writer.
	 * @return      Log File Writer
	 */
	public final FileWriter getLogFileWriter()
	{
		// Null unless the Save box is selected and the file was opened.
		return logFileWriter;
	}
	
	/**
	 * Initialization of the Server.
	 * Read properties, initialize Night / Day vision
	 */
	private void initialize()
	{
		// Created before any component is built, and reset to false after each stop.
		bCloseServer = new AtomicBoolean( false );
		sysProperties = System.getProperties(); // Read System properties
		defProperties = new Properties();
		// Read default properties
		try
		{
			// The defaults are found through the class loader, so they are looked up beside the
			// classes rather than in the working directory.
			InputStream is = getClass().getClassLoader().getResourceAsStream( DEF_PROP_FILE_NAME );
			defProperties.load( is );         
			is.close();
		}
		catch ( FileNotFoundException e )
		{
			System.out.println( "FileNotFoundException :" + e );
		}
		catch ( IOException e )
		{
			System.out.println( "IOException :" + e );
		}
		// Create application properties with default
		appProperties = new Properties( defProperties );
		String path = sysProperties.getProperty( "user.home" ) + "/" + PROP_FILE_NAME;
		try
		{
			// Now try to read the application properties from this file.
			FileInputStream fis = new FileInputStream( path );
			appProperties.load( fis );
			fis.close();
		}
		catch ( FileNotFoundException e )
		{
		}
		catch ( IOException e )
		{
		}
		// Initialize FITS chooser
		fileChooser = new JFileChooser();
		fileChooser.setDialogTitle( "FITS Open Dialog" );
		// The empty default means a missing srv.FitsPath leaves the chooser at its own start
		// directory.
		String fitsPath = appProperties.getProperty( "srv.FitsPath", "" );
		if ( !fitsPath.isEmpty() )
			fileChooser.setCurrentDirectory( new File( fitsPath )  );
		this.setSize( 1077, 749 );
		this.setName( "jMainFrame" );
		// Building the content pane runs every lazy getter in the tree, and several read
		// appProperties, so this call must stay after the properties are loaded.
		this.setContentPane( getJMainContentPane() );
		// Read from defProperties, so a srv.Title in the user file has no effect. Example:
		// srv.Title "Cam" gives "Cam - " followed by SUBTITLE; an empty or missing value gives
		// SUBTITLE alone.
		title = defProperties.getProperty( "srv.Title", "" );
		if ( title.isEmpty() )
			title = SUBTITLE;
		else
			title += " - " + SUBTITLE;
		this.setTitle( title );
		// main sets DO_NOTHING_ON_CLOSE, so the close box only reaches this listener and the
		// window stays open when the answer is No.
		this.addWindowListener( new java.awt.event.WindowAdapter()
		{
			public void windowClosing( java.awt.event.WindowEvent we )
			{
				canClose();
			}
		} );        
		// Captured before any theme switch, so the Day side of the toggle returns to the start-up
		// theme.
		metalTheme =  MetalLookAndFeel.getCurrentTheme();
		nightVisionTheme = new NightVisionTheme();
		// Default palette
		getJGreyPalToggleButton().setSelected( true );
		// Default scale
		getJLinearScaleToggleButton().setSelected( true );
	}
	
	/**
	 * This method initializes jZoomPanel	
	 * 	
	 * @return ZoomPanel	
	 */
	private ZoomPanel getJZoomPanel()
	{
		if ( jZoomPanel == null )
		{
			// Created once and shared: drawImg wires each new image window to this panel and to
			// its zoom window.
			jZoomPanel = new ZoomPanel();
			jZoomPanel.setToolTipText( "Zoom window" );
		}
		return jZoomPanel;
	}
	
	/**
	 * This method initializes jSrvPortTextField	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJSrvPortTextField()
	{
		if ( jSrvPortTextField == null )
		{
			// srv.Port is copied into the field as stored; appProperties must be loaded before
			// this getter first runs.
			String port = appProperties.getProperty( "srv.Port" );
			jSrvPortTextField = new JTextField();
			jSrvPortTextField.setPreferredSize( new Dimension( 90, 24 ) );
			jSrvPortTextField.setToolTipText( "Set server port number <1025; 65535>" );
			jSrvPortTextField.setText( port );
			jSrvPortTextField.addActionListener( new java.awt.event.ActionListener()
			{
				public void actionPerformed( java.awt.event.ActionEvent e )
				{
					// The port is checked only when Enter is pressed. An out-of-range value clears
					// the field, and the Start button then fails to parse it and refuses it.
					int val = Integer.parseInt( ( ( JTextField )e.getSource() ).getText() );
					// Accepted ports run from 1025 to 65535 inclusive; for example 80 is refused
					// and the field cleared.
					if ( val < 1025 || val > 65535 )
					{
						JOptionPane.showMessageDialog( null, "Bad server port number ! Valid range is < 1025 ; 65535 >." , "Alert", JOptionPane.ERROR_MESSAGE );
						jSrvPortTextField.setText( "" );
					}
				}
			} );
		}
		return jSrvPortTextField;
	}
	
	/**
	 * This method initializes jPortPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPortPanel()
	{
		if ( jPortPanel == null )
		{
			// Row 0: the port field in column 0 takes all extra width, Start sits in column 2 and
			// Stop in column 3.
			GridBagConstraints stopButtonConstraints = new GridBagConstraints();
			stopButtonConstraints.anchor = GridBagConstraints.CENTER;
			stopButtonConstraints.insets = new Insets( 5, 5, 5, 5 );
			stopButtonConstraints.gridwidth = 1;
			stopButtonConstraints.gridx = 3;
			stopButtonConstraints.gridy = 0;
			stopButtonConstraints.weightx = 0.0;
			stopButtonConstraints.weighty = 0.0;
			stopButtonConstraints.fill = GridBagConstraints.HORIZONTAL;
			GridBagConstraints startButtonConstraints = new GridBagConstraints();
			startButtonConstraints.anchor = GridBagConstraints.CENTER;
			startButtonConstraints.insets = new Insets( 5, 5, 5, 5 );
			startButtonConstraints.gridheight = 1;
			startButtonConstraints.gridwidth = 1;
			startButtonConstraints.gridx = 2;
			startButtonConstraints.gridy = 0;
			startButtonConstraints.weightx = 0.0;
			startButtonConstraints.weighty = 0.0;
			startButtonConstraints.fill = GridBagConstraints.HORIZONTAL;
			GridBagConstraints portFieldConstraints = new GridBagConstraints();
			portFieldConstraints.fill = GridBagConstraints.BOTH;
			portFieldConstraints.gridx = 0;
			portFieldConstraints.gridy = 0;
			portFieldConstraints.weightx = 1.0;
			portFieldConstraints.weighty = 0.015D;
			portFieldConstraints.insets = new Insets( 5, 5, 5, 5 );
			jPortPanel = new JPanel();
			jPortPanel.setLayout( new GridBagLayout() );
			jPortPanel.setPreferredSize( new Dimension( 300, 65 ) );
			jPortPanel.setBorder( BorderFactory.createTitledBorder( BorderFactory.createEtchedBorder( EtchedBorder.RAISED ), "Port", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font( "Dialog", Font.BOLD, 12 ), new Color( 51, 51, 51 ) ) );
			jPortPanel.add( getJSrvPortTextField(), portFieldConstraints );
			jPortPanel.add( getJSrvStartButton(), startButtonConstraints );
			jPortPanel.add( getJSrvStopButton(), stopButtonConstraints );
		}
		return jPortPanel;
	}
	
	/**
	 * This method initializes jSrvMainRightSplitPane
	 * 	
	 * @return javax.swing.JSplitPane	
	 */
	private JSplitPane getJSrvMainRightSplitPane()
	{
		if ( jSrvMainRightSplitPane == null )
		{
			jSrvMainRightSplitPane = new JSplitPane();
			// Vertical split: the image scroll pane on top, the statistics and display panel
			// below, with the divider 420 pixels from the top.
			jSrvMainRightSplitPane.setOrientation( JSplitPane.VERTICAL_SPLIT );
			jSrvMainRightSplitPane.setDividerSize( 8 );
			jSrvMainRightSplitPane.setTopComponent( getJImgScrollPane() );
			jSrvMainRightSplitPane.setBottomComponent( getJImgPanel() );
			jSrvMainRightSplitPane.setDividerLocation( 420 );
		}
		return jSrvMainRightSplitPane;
	}
	
	/**
	 * This method initializes jImgScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJImgScrollPane()
	{
		if ( jImgScrollPane == null )
		{       	
			// Starts empty; drawImg sets the image window as its viewport view when the first
			// frame arrives.
			jImgScrollPane = new JScrollPane();
		}
		return jImgScrollPane;
	}
	
	/**
	 * This method initializes jImgPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJImgPanel()
	{
		if ( jImgPanel == null )
		{
			// Created here but placed by getJImgStatisticsPanel, which is called further down, so
			// this assignment must come first.
			jSpringLabel = new JLabel();
			jSpringLabel.setText( "" );
			GridBagConstraints springLabelConstraints = new GridBagConstraints();
			springLabelConstraints.gridx = 1;
			springLabelConstraints.fill = GridBagConstraints.BOTH;
			springLabelConstraints.insets = new Insets( 5, 5, 5, 5 );
			springLabelConstraints.weightx = 0.0D;
			springLabelConstraints.anchor = GridBagConstraints.EAST;
			springLabelConstraints.gridy = 0;
			GridBagConstraints tabbedPaneConstraints = new GridBagConstraints();
			tabbedPaneConstraints.fill = GridBagConstraints.BOTH;
			tabbedPaneConstraints.gridy = 1;
			tabbedPaneConstraints.weightx = 1.0D;
			tabbedPaneConstraints.weighty = 1.0D;
			tabbedPaneConstraints.insets = new Insets( 5, 5, 5, 5 );
			tabbedPaneConstraints.gridwidth = 2;
			tabbedPaneConstraints.gridx = 0;
			GridBagConstraints statisticsConstraints = new GridBagConstraints();
			statisticsConstraints.gridx = 0;
			statisticsConstraints.fill = GridBagConstraints.HORIZONTAL;
			statisticsConstraints.gridwidth = 1;
			statisticsConstraints.insets = new Insets( 5, 5, 5, 0 );
			statisticsConstraints.weightx = 0.9D;
			statisticsConstraints.anchor = GridBagConstraints.NORTH;
			statisticsConstraints.gridy = 0;
			jImgPanel = new JPanel();
			jImgPanel.setLayout( new GridBagLayout() );
			jImgPanel.setPreferredSize( new Dimension( 100, 100 ) );
			// The statistics row stretches only horizontally; the display tabs in row 1 have full
			// weight in both directions and take the remaining space.
			jImgPanel.add( getJImgStatisticsPanel(), statisticsConstraints );
			jImgPanel.add( getJImgTabbedPane(), tabbedPaneConstraints );
		}
		return jImgPanel;
	}
		
   /**
     * Set new image data and draw the image.
     * Recreates the image window when the image size changes.
     * <p>
     * @param width     image width
     * @param height    image height
     * @param data      image data
     */
    public void drawImg( int width, int height, short data[][] )
    {   	
    	// In Mini mode a frame is dropped without being stored, so after leaving Mini mode the
    	// last frame drawn before stays on screen until a new one arrives.
    	if ( bMiniToggleFlag )
    		return;
    	// A window is built for the first frame and rebuilt when the frame size differs from the
    	// window's width or height; frames of the same size reuse it.
    	if ( jImgWnd == null || jImgWnd.getWidth() != width || jImgWnd.getHeight() != height )
    	{
            // The window being replaced stops listening to the zoom window.
            if ( jImgWnd != null )
                getJZoomPanel().getJZoomWnd().removeZoomWndListener( jImgWnd );
            // The new window is built from this frame and wired below before it receives the data
            // again through setData.
            jImgWnd = new ImgWnd( width, height, data );
            // Installing the new window as the viewport view takes the previous one out of the
            // scroll pane.
            getJImgScrollPane().setViewportView( jImgWnd );
            // The view size equals the frame size in pixels, e.g. 640 by 480, so the scroll bars
            // match the image.
            getJImgScrollPane().getViewport().setViewSize( new Dimension( width, height ) );
            // This frame receives cursor statistics through imgStat and pane-toggle requests
            // through togglePane.
            jImgWnd.addImgStatListener( this );
            jImgWnd.addTogglePaneListener( this );
            // The zoom panel gets zoom statistics, its zoom window gets drawing updates, and the
            // zoom window reports its box back to the image window, so the two windows are linked
            // in both directions.
            jImgWnd.addZoomStatListener( getJZoomPanel() );
            // Attach zoom window as zoom draw listener
            jImgWnd.addZoomDrawListener( getJZoomPanel().getJZoomWnd() );
            // Attach image window as zoom box listener
            getJZoomPanel().getJZoomWnd().addZoomWndListener( jImgWnd );
    	}
    	// Every frame, new window or not, is handed over with setData before redrawing.
    	jImgWnd.setData( width, height, data );
    	// The redraw uses whatever display settings the controls hold at this moment.
    	drawImg();
    }
   
    /**
     * Draw image into image window.
     */
    private void drawImg()
    {
        // Nothing happens before the first frame; this is why the default palette and scale
        // selections made in initialize, which fire their listeners, draw nothing.
        if ( jImgWnd != null )
        {
            // All display settings are read from the controls on each call, so any control change
            // takes effect on the next draw.
            PALETTE_ID paletteId = getSelectedPalette();
            SCALE_ID scaleId = getSelectedScale();
            double param = getScaleParam();
            // With Auto on, this call may also rewrite the background field from the current
            // image.
            int bgr = getBackgroundValue();
            int rng = getRangeValue();
            jImgWnd.draw( paletteId, scaleId, param, bgr, rng );
            // Update image coordinates, PV and statistics
            jImgWnd.updateImgStatistics();
        }
    }
    
   /**
     * Listener method for Image Statistics.
     * <p>
     * @param ne    Image Statistic Event.
     */
    public void imgStat( StatEvent ne )
    {
        // X, Y and PV
        jImgXValue.setText( String.valueOf( ne.getX() ) );
        // X, Y and PV are shown exactly as the event gives them.
        jImgYValue.setText( String.valueOf( ne.getY() ) );
        jImgPvValue.setText( String.valueOf( ne.getPv() ) );
        // Mean value
        String s = String.format( "%.1f", ne.getMean() );
        // Mean and standard deviation are rounded to one decimal in the default locale, e.g.
        // 123.456 shows as 123.5, with a comma as the separator in some locales.
        jImgMeanValue.setText( s );
        // StD value
        s = String.format( "%.1f", ne.getStdev() );
        jImgStdevValue.setText( s );
        // Box size
        jImgBoxValue.setText( ne.getBox() );
    }
    
   /**
     * Listener method for Toggle Vertical Pane.
     */
    public void togglePane()
    {
        // The flag alternates between calls: the first call saves the divider location and hides
        // the image panel, the next shows the panel and puts the divider back.
        if ( bVertToggleFlag )
        {
            getJSrvMainRightSplitPane().setDividerLocation( origVertDividerLocation );
            getJImgPanel().setVisible( true );
            bVertToggleFlag = false;
        }
        else
        {
            // The saved location shares its field with Mini mode, which also stores and restores
            // the vertical divider.
            origVertDividerLocation = getJSrvMainRightSplitPane().getDividerLocation();
            getJImgPanel().setVisible( false );
            bVertToggleFlag = true;
        }
    }
    
   /**
     * Return Scale parameter value.
     * @return      parameter value
     */
    private double getScaleParam()
    {
        double val;
        try
        {
            // Surrounding spaces are trimmed; text that is not a number, including an empty field,
            // gives 1.0. Example: " 2.2 " gives 2.2, "abc" gives 1.0.
            val = Double.parseDouble( getJScaleTextField().getText().trim() );
        }
        catch ( NumberFormatException nfe )
        {
            val = 1.0;
        }
        return val;
    }
    
   /**
     * Return background level value.
     * @return      background level value
     */
    private int getBackgroundValue()
    {
        // Before the first frame there is nothing to compute the automatic background from, so
        // the field's value is used.
        if ( getJAutoBgrCheckBox().isSelected() && jImgWnd != null )
        {
            // The whole frame is passed with the constants 20, 5.0 and 1.6 as given; only the
            // resulting mean is used.
            KappaSigmaClippingResults ksc = Stat.calcKappaSigmaClipping( jImgWnd.getImg().getWidth(), jImgWnd.getImg().getHeight(), jImgWnd.getImg().getData(), 20, 5.0, 1.6 );
            // The cast drops the fraction, e.g. a mean of 312.9 becomes 312.
            int val = (int)ksc.getKscMean();
            // Writing the value into the field means the field shows, and exit saves, the last
            // automatic background.
            getJBgrTextField().setText( Integer.toString( val ) );
        }
        int val;
        try
        {
            // Non-numeric or empty text gives 100, e.g. when a rejected value has cleared the
            // field.
            val = Integer.parseInt( getJBgrTextField().getText().trim() );
        }
        catch ( NumberFormatException nfe )
        {
            val = 100;
        }
        return val;
    }
     
   /**
     * Return the value of a range value.
     * @return      returns back range value
     */
    private int getRangeValue()
    {
        int val;
        try
        {
            // Same rule as the background, with a fallback of 1000 for non-numeric or empty text.
            val = Integer.parseInt( getJRngTextField().getText().trim() );
        }
        catch ( NumberFormatException nfe )
        {
            val = 1000;
        }
        return val;
    }
    
   /**
     * Return currently selected palette ID
     * <p>
     * @return      currently selected palette ID
     */
    private PALETTE_ID getSelectedPalette()
    {
        // Invert is read once; each colour branch returns the inverted variant when Invert is
        // selected and the plain variant otherwise.
        boolean fs = getJFSPalToggleButton().isSelected();
        if ( getJGreyPalToggleButton().isSelected() )
        {
            if ( fs )
                return PALETTE_ID.GREY_I;
            else
                return PALETTE_ID.GREY;
        }
        else if ( getJRedPalToggleButton().isSelected() )
        {
            if ( fs )
                return PALETTE_ID.RED_I;
            else
                return PALETTE_ID.RED;
        }
        else if ( getJGreenPalToggleButton().isSelected() )
        {
            if ( fs )
                return PALETTE_ID.GREEN_I;
            else
                return PALETTE_ID.GREEN;
        }
        else if ( getJBluePalToggleButton().isSelected() )
        {
            if ( fs )
                return PALETTE_ID.BLUE_I;
            else
                return PALETTE_ID.BLUE;
        }
        else if ( getJRyPalToggleButton().isSelected() )
        {
            if ( fs )
                return PALETTE_ID.RY_I;
            else
                return PALETTE_ID.RY;
        }
        else if ( getJCbPalToggleButton().isSelected() )
        {
            if ( fs )
                return PALETTE_ID.CB_I;
            else
                return PALETTE_ID.CB;
        }
        else if ( getJMrPalToggleButton().isSelected() )
        {
            if ( fs )
                return PALETTE_ID.MR_I;
            else
                return PALETTE_ID.MR;
        }
        else if ( getJPal1PalToggleButton().isSelected() )
        {
            // For the numbered palettes the variant is the last digit of the identifier: 1 with
            // Invert, 0 without.
            if ( fs )
                return PALETTE_ID.PAL11;
            else
                return PALETTE_ID.PAL10;
        }
        else if ( getJPal2PalToggleButton().isSelected() )
        {
            if ( fs )
                return PALETTE_ID.PAL21;
            else
                return PALETTE_ID.PAL20;
        }
        else if ( getJPal3PalToggleButton().isSelected() )
        {
            if ( fs )
                return PALETTE_ID.PAL31;
            else
                return PALETTE_ID.PAL30;
        }
        else if ( getJPal4PalToggleButton().isSelected() )
        {
            if ( fs )
                return PALETTE_ID.PAL41;
            else
                return PALETTE_ID.PAL40;
        }
        else if ( getJPal5PalToggleButton().isSelected() )
        {
            if ( fs )
                return PALETTE_ID.PAL51;
            else
                return PALETTE_ID.PAL50;
        }
        else if ( getJPal6PalToggleButton().isSelected() )
        {
            if ( fs )
                return PALETTE_ID.PAL61;
            else
                return PALETTE_ID.PAL60;
        }
        else if ( getJPal7PalToggleButton().isSelected() )
        {
            if ( fs )
                return PALETTE_ID.PAL71;
            else
                return PALETTE_ID.PAL70;
        }
        else  if ( getJPal8PalToggleButton().isSelected() )
        {
            // With Pal8 selected and Invert on, PAL81 is returned here.
            if ( fs )
                return PALETTE_ID.PAL81;
        }
        // Reached when Pal8 is selected without Invert, or when no colour button is selected at
        // all; both give PAL80.
        return PALETTE_ID.PAL80;
    }
    
   /**
     * Return currently selected Scale ID
     * <p>
     * @return      currently selected scale ID
     */
    private SCALE_ID getSelectedScale()
    {
        // Buttons are checked in a fixed order; the button group keeps at most one of them
        // selected.
        if      ( getJLinearScaleToggleButton().isSelected() )
            return SCALE_ID.LINEAR;
        else if ( getJLogarithmicScaleToggleButton().isSelected() )
            return SCALE_ID.LOGARITHMIC;
        else if ( getJPowerScaleToggleButton().isSelected() )
            return SCALE_ID.POWER;
        else if ( getJHistogramScaleToggleButton().isSelected() )
            return SCALE_ID.HISTOGRAM;
        else if ( getJGammaScaleToggleButton().isSelected() )
            return SCALE_ID.GAMMA;
        else if ( getJGammaLogScaleToggleButton().isSelected() )
            return SCALE_ID.GAMMALOG;
        // When none is selected, Linear is selected and returned. Selecting it fires the scale
        // listener, which redraws once with Linear before this call returns LINEAR to its own
        // caller, so that frame is drawn twice.
        getJLinearScaleToggleButton().setSelected( true );
        return SCALE_ID.LINEAR;
    }


	/**
	 * This method initializes jImgStatisticsPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJImgStatisticsPanel()
	{
		if ( jImgStatisticsPanel == null )
		{
			// Thirteen components share row 0: the X, Y and PV pairs in columns 0 to 5, Mean and
			// StD in 6 to 9, Box in 10 and 11, and the spring label in 12.
			GridBagConstraints springConstraints = new GridBagConstraints();
			springConstraints.fill = GridBagConstraints.BOTH;
			springConstraints.gridy = 0;
			// The spring label is the only component with horizontal weight, so it takes all spare
			// width and keeps the labels packed on the left.
			springConstraints.weightx = 0.05D;
			springConstraints.gridx = 12;
			GridBagConstraints stdevValueConstraints = new GridBagConstraints();
			stdevValueConstraints.gridx = 9;
			stdevValueConstraints.insets = new Insets( 5, 0, 5, 5 );
			stdevValueConstraints.fill = GridBagConstraints.VERTICAL;
			stdevValueConstraints.weightx = 0.0D;
			stdevValueConstraints.weighty = 1.0D;
			stdevValueConstraints.anchor = GridBagConstraints.WEST;
			stdevValueConstraints.gridy = 0;
			// Value labels get a raised etched border and centred text; caption labels are
			// right-aligned and have no border.
			jImgStdevValue = new JLabel();
			jImgStdevValue.setBorder( BorderFactory.createEtchedBorder( EtchedBorder.RAISED ) );
			jImgStdevValue.setMinimumSize( new Dimension( 75, 20 ) );
			jImgStdevValue.setPreferredSize( new Dimension( 75, 25 ) );
			jImgStdevValue.setText( "" );
			jImgStdevValue.setHorizontalAlignment( SwingConstants.CENTER );
			jImgStdevValue.setToolTipText( "Experimental standard deviation (sigma) from the cursor box area" );
			jImgStdevValue.setMaximumSize( new Dimension( 75, 20 ) );
			GridBagConstraints stdevLabelConstraints = new GridBagConstraints();
			stdevLabelConstraints.gridx = 8;
			stdevLabelConstraints.insets = new Insets( 0, 0, 0, 0 );
			stdevLabelConstraints.fill = GridBagConstraints.VERTICAL;
			stdevLabelConstraints.weightx = 0.0D;
			stdevLabelConstraints.weighty = 0.0D;
			stdevLabelConstraints.anchor = GridBagConstraints.WEST;
			stdevLabelConstraints.gridy = 0;
			jImgStdevLabel = new JLabel();
			jImgStdevLabel.setMinimumSize( new Dimension( 35, 20 ) );
			jImgStdevLabel.setMaximumSize( new Dimension( 35, 20 ) );
			jImgStdevLabel.setPreferredSize( new Dimension( 35, 25 ) );
			jImgStdevLabel.setHorizontalAlignment( SwingConstants.RIGHT );
			jImgStdevLabel.setHorizontalTextPosition( SwingConstants.RIGHT );
			jImgStdevLabel.setText( "StD " );
			GridBagConstraints meanValueConstraints = new GridBagConstraints();
			meanValueConstraints.gridx = 7;
			meanValueConstraints.insets = new Insets( 5, 0, 5, 5 );
			meanValueConstraints.fill = GridBagConstraints.VERTICAL;
			meanValueConstraints.weightx = 0.0D;
			meanValueConstraints.weighty = 1.0D;
			meanValueConstraints.anchor = GridBagConstraints.WEST;
			meanValueConstraints.gridy = 0;
			jImgMeanValue = new JLabel();
			jImgMeanValue.setBorder( BorderFactory.createEtchedBorder( EtchedBorder.RAISED ) );
			jImgMeanValue.setMinimumSize( new Dimension( 75, 20 ) );
			jImgMeanValue.setPreferredSize( new Dimension( 75, 25 ) );
			jImgMeanValue.setText( "" );
			jImgMeanValue.setHorizontalAlignment( SwingConstants.CENTER );
			jImgMeanValue.setToolTipText( "Experimental mean value from the cursor box area" );
			jImgMeanValue.setMaximumSize( new Dimension( 75, 20 ) );
			GridBagConstraints meanLabelConstraints = new GridBagConstraints();
			meanLabelConstraints.gridx = 6;
			meanLabelConstraints.insets = new Insets( 0, 0, 0, 0 );
			meanLabelConstraints.fill = GridBagConstraints.VERTICAL;
			meanLabelConstraints.weightx = 0.0D;
			meanLabelConstraints.weighty = 0.0D;
			meanLabelConstraints.anchor = GridBagConstraints.WEST;
			meanLabelConstraints.gridy = 0;
			jImgMeanLabel = new JLabel();
			jImgMeanLabel.setMinimumSize( new Dimension( 45, 20 ) );
			jImgMeanLabel.setMaximumSize( new Dimension( 45, 20 ) );
			jImgMeanLabel.setPreferredSize( new Dimension( 45, 25 ) );
			jImgMeanLabel.setHorizontalAlignment( SwingConstants.RIGHT );
			jImgMeanLabel.setHorizontalTextPosition( SwingConstants.RIGHT );
			jImgMeanLabel.setText( "Mean " );
			GridBagConstraints boxValueConstraints = new GridBagConstraints();
			boxValueConstraints.gridx = 11;
			boxValueConstraints.insets = new Insets( 5, 0, 5, 5 );
			boxValueConstraints.fill = GridBagConstraints.VERTICAL;
			boxValueConstraints.weighty = 1.0D;
			boxValueConstraints.weightx = 0.0D;
			boxValueConstraints.anchor = GridBagConstraints.WEST;
			boxValueConstraints.gridy = 0;
			jImgBoxValue = new JLabel();
			jImgBoxValue.setBorder( BorderFactory.createEtchedBorder( EtchedBorder.RAISED ) );
			jImgBoxValue.setMinimumSize( new Dimension( 50, 20 ) );
			jImgBoxValue.setMaximumSize( new Dimension( 50, 20 ) );
			jImgBoxValue.setPreferredSize( new Dimension( 50, 25 ) );
			jImgBoxValue.setText( "" );
			jImgBoxValue.setToolTipText( "Cursor box size in pixels" );
			jImgBoxValue.setHorizontalAlignment( SwingConstants.CENTER );
			GridBagConstraints boxLabelConstraints = new GridBagConstraints();
			boxLabelConstraints.gridx = 10;
			boxLabelConstraints.insets = new Insets( 0, 0, 0, 0 );
			boxLabelConstraints.fill = GridBagConstraints.VERTICAL;
			boxLabelConstraints.gridwidth = 1;
			boxLabelConstraints.weightx = 0.0D;
			boxLabelConstraints.weighty = 0.0D;
			boxLabelConstraints.anchor = GridBagConstraints.WEST;
			boxLabelConstraints.gridy = 0;
			jImgBoxLabel = new JLabel();
			jImgBoxLabel.setMinimumSize( new Dimension( 35, 20 ) );
			jImgBoxLabel.setMaximumSize( new Dimension( 35, 20 ) );
			jImgBoxLabel.setPreferredSize( new Dimension( 35, 25 ) );
			jImgBoxLabel.setHorizontalAlignment( SwingConstants.RIGHT );
			jImgBoxLabel.setHorizontalTextPosition( SwingConstants.RIGHT );
			jImgBoxLabel.setText( "Box " );
			jImgBoxLabel.setMinimumSize( new Dimension( 35, 20 ) );
			GridBagConstraints pvValueConstraints = new GridBagConstraints();
			pvValueConstraints.insets = new Insets( 5, 0, 5, 5 );
			pvValueConstraints.gridy = 0;
			pvValueConstraints.weightx = 0.0D;
			pvValueConstraints.fill = GridBagConstraints.VERTICAL;
			pvValueConstraints.weighty = 1.0D;
			pvValueConstraints.anchor = GridBagConstraints.WEST;
			pvValueConstraints.gridx = 5;
			GridBagConstraints pvLabelConstraints = new GridBagConstraints();
			pvLabelConstraints.insets = new Insets( 0, 0, 0, 0 );
			pvLabelConstraints.gridy = 0;
			pvLabelConstraints.ipadx = 0;
			pvLabelConstraints.ipady = 0;
			pvLabelConstraints.fill = GridBagConstraints.VERTICAL;
			pvLabelConstraints.weightx = 0.0D;
			pvLabelConstraints.weighty = 0.0D;
			pvLabelConstraints.anchor = GridBagConstraints.WEST;
			pvLabelConstraints.gridx = 4;
			GridBagConstraints yValueConstraints = new GridBagConstraints();
			yValueConstraints.insets = new Insets( 5, 0, 5, 5 );
			yValueConstraints.gridy = 0;
			yValueConstraints.weighty = 1.0D;
			yValueConstraints.fill = GridBagConstraints.VERTICAL;
			yValueConstraints.weightx = 0.0D;
			yValueConstraints.anchor = GridBagConstraints.WEST;
			yValueConstraints.gridx = 3;
			GridBagConstraints yLabelConstraints = new GridBagConstraints();
			yLabelConstraints.insets = new Insets( 0, 0, 0, 0 );
			yLabelConstraints.gridy = 0;
			yLabelConstraints.ipadx = 0;
			yLabelConstraints.ipady = 0;
			yLabelConstraints.fill = GridBagConstraints.VERTICAL;
			yLabelConstraints.weightx = 0.0D;
			yLabelConstraints.weighty = 0.0D;
			yLabelConstraints.anchor = GridBagConstraints.WEST;
			yLabelConstraints.gridx = 2;
			GridBagConstraints xValueConstraints = new GridBagConstraints();
			xValueConstraints.insets = new Insets( 5, 0, 5, 5 );
			xValueConstraints.gridy = 0;
			xValueConstraints.ipady = 0;
			xValueConstraints.fill = GridBagConstraints.VERTICAL;
			xValueConstraints.weighty = 1.0D;
			xValueConstraints.weightx = 0.0D;
			xValueConstraints.anchor = GridBagConstraints.WEST;
			xValueConstraints.gridx = 1;
			GridBagConstraints xLabelConstraints = new GridBagConstraints();
			xLabelConstraints.insets = new Insets( 0, 5, 0, 0 );
			xLabelConstraints.gridy = 0;
			xLabelConstraints.ipadx = 0;
			xLabelConstraints.ipady = 0;
			xLabelConstraints.weighty = 0.0D;
			xLabelConstraints.anchor = GridBagConstraints.WEST;
			xLabelConstraints.fill = GridBagConstraints.VERTICAL;
			xLabelConstraints.weightx = 0.0D;
			xLabelConstraints.gridx = 0;
			jImgPvValue = new JLabel();
			jImgPvValue.setBorder( BorderFactory.createEtchedBorder( EtchedBorder.RAISED ) );
			jImgPvValue.setMinimumSize( new Dimension( 75, 20 ) );
			jImgPvValue.setMaximumSize( new Dimension( 75, 20 ) );
			jImgPvValue.setPreferredSize( new Dimension( 75, 25 ) );
			jImgPvValue.setText( "" );
			jImgPvValue.setToolTipText( "Pixel value in ADU at [X,Y]" );
			jImgPvValue.setHorizontalAlignment( SwingConstants.CENTER );
			jImgPvLabel = new JLabel();
			jImgPvLabel.setMinimumSize( new Dimension( 30, 20 ) );
			jImgPvLabel.setMaximumSize( new Dimension( 30, 20 ) );
			jImgPvLabel.setPreferredSize( new Dimension( 30, 25 ) );
			jImgPvLabel.setHorizontalAlignment( SwingConstants.RIGHT );
			jImgPvLabel.setHorizontalTextPosition( SwingConstants.RIGHT );
			jImgPvLabel.setText( "PV " );
			jImgYValue = new JLabel();
			jImgYValue.setBorder( BorderFactory.createEtchedBorder( EtchedBorder.RAISED ) );
			jImgYValue.setMinimumSize( new Dimension( 55, 20 ) );
			jImgYValue.setMaximumSize( new Dimension( 55, 20 ) );
			jImgYValue.setPreferredSize( new Dimension( 55, 25 ) );
			jImgYValue.setText( "" );
			jImgYValue.setToolTipText( "Y position of the cursor in pixels" );
			jImgYValue.setHorizontalAlignment( SwingConstants.CENTER );
			jImgYLabel = new JLabel();
			jImgYLabel.setMinimumSize( new Dimension( 25, 20 ) );
			jImgYLabel.setMaximumSize( new Dimension( 25, 20 ) );
			jImgYLabel.setPreferredSize( new Dimension( 25, 25 ) );
			jImgYLabel.setHorizontalAlignment( SwingConstants.RIGHT );
			jImgYLabel.setHorizontalTextPosition( SwingConstants.RIGHT );
			jImgYLabel.setText( "Y " );
			jImgXValue = new JLabel();
			jImgXValue.setBorder( BorderFactory.createEtchedBorder( EtchedBorder.RAISED ) );
			jImgXValue.setMinimumSize( new Dimension( 55, 20 ) );
			jImgXValue.setMaximumSize( new Dimension( 55, 20 ) );
			jImgXValue.setPreferredSize( new Dimension( 55, 25 ) );
			jImgXValue.setText( "" );
			jImgXValue.setToolTipText( "X position of the cursor in pixels" );
			jImgXValue.setHorizontalAlignment( SwingConstants.CENTER );
			jImgXLabel = new JLabel();
			jImgXLabel.setMinimumSize( new Dimension( 25, 20 ) );
			jImgXLabel.setMaximumSize( new Dimension( 25, 20 ) );
			jImgXLabel.setPreferredSize( new Dimension( 25, 25 ) );
			jImgXLabel.setHorizontalAlignment( SwingConstants.RIGHT );
			jImgXLabel.setHorizontalTextPosition( SwingConstants.RIGHT );
			jImgXLabel.setText( "X " );
			
			// The order of the adds below does not matter, since every constraint sets gridx and
			// gridy explicitly.
			jImgStatisticsPanel = new JPanel();
			jImgStatisticsPanel.setLayout( new GridBagLayout() );
			jImgStatisticsPanel.setPreferredSize( new Dimension( 80, 40 ) );
			jImgStatisticsPanel.setMinimumSize( new Dimension( 80, 40 ) );
			jImgStatisticsPanel.setBorder( BorderFactory.createEtchedBorder( EtchedBorder.RAISED ) );
			jImgStatisticsPanel.setVisible( true );
			jImgStatisticsPanel.add( jImgXLabel, xLabelConstraints );
			jImgStatisticsPanel.add( jImgXValue, xValueConstraints );
			jImgStatisticsPanel.add( jImgYLabel, yLabelConstraints );
			jImgStatisticsPanel.add( jImgYValue, yValueConstraints );
			jImgStatisticsPanel.add( jImgPvLabel, pvLabelConstraints );
			jImgStatisticsPanel.add( jImgPvValue, pvValueConstraints );
			jImgStatisticsPanel.add( jImgBoxLabel, boxLabelConstraints );
			jImgStatisticsPanel.add( jImgBoxValue, boxValueConstraints );
			jImgStatisticsPanel.add( jImgMeanLabel, meanLabelConstraints );
			jImgStatisticsPanel.add( jImgMeanValue, meanValueConstraints );
			jImgStatisticsPanel.add( jImgStdevLabel, stdevLabelConstraints );
			jImgStatisticsPanel.add( jImgStdevValue, stdevValueConstraints );
			jImgStatisticsPanel.add( jSpringLabel, springConstraints );
		}
		return jImgStatisticsPanel;
	}

	/**
	 * This method initializes jImgTabbedPane	
	 * 	
	 * @return javax.swing.JTabbedPane	
	 */
	private JTabbedPane getJImgTabbedPane()
	{
		if ( jImgTabbedPane == null )
		{
			// One tab, Display, holding the palette, scale and background controls.
			jImgTabbedPane = new JTabbedPane();
			jImgTabbedPane.setVisible( true );
			jImgTabbedPane.addTab( "Display", null, getJDisplayPanel(), null );
		}
		return jImgTabbedPane;
	}

	/**
	 * This method initializes jDisplayPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJDisplayPanel()
	{
		if ( jDisplayPanel == null )
		{
			GridBagConstraints unusedConstraints = new GridBagConstraints();
			unusedConstraints.gridx = 0;
			unusedConstraints.insets = new Insets( 0, 0, 3, 3 );
			unusedConstraints.fill = GridBagConstraints.BOTH;
			unusedConstraints.gridy = 2;
			// The Palette, Scale and Background & Range panels stack in rows 0 to 2, each with
			// vertical weight 0.333, so they share extra height about equally.
			GridBagConstraints bgrRngConstraints = new GridBagConstraints();
			bgrRngConstraints.fill = GridBagConstraints.BOTH;
			bgrRngConstraints.gridx = 0;
			bgrRngConstraints.gridy = 2;
			bgrRngConstraints.weightx = 1.0D;
			bgrRngConstraints.weighty = 0.333D;
			bgrRngConstraints.insets = new Insets( 0, 3, 3, 3 );
			GridBagConstraints scalePanelConstraints = new GridBagConstraints();
			scalePanelConstraints.fill = GridBagConstraints.BOTH;
			scalePanelConstraints.gridx = 0;
			scalePanelConstraints.gridy = 1;
			scalePanelConstraints.weightx = 1.0D;
			scalePanelConstraints.weighty = 0.333D;
			scalePanelConstraints.gridwidth = 1;
			scalePanelConstraints.insets = new Insets( 0, 0, 0, 0 );
			GridBagConstraints palettePanelConstraints = new GridBagConstraints();
			palettePanelConstraints.fill = GridBagConstraints.BOTH;
			palettePanelConstraints.gridx = 0;
			palettePanelConstraints.gridy = 0;
			palettePanelConstraints.weightx = 1.0D;
			palettePanelConstraints.weighty = 0.333D;
			palettePanelConstraints.gridwidth = 1;
			palettePanelConstraints.insets = new Insets( 0, 0, 0, 0 );
			jDisplayPanel = new JPanel();
			jDisplayPanel.setLayout( new GridBagLayout() );
			jDisplayPanel.setPreferredSize( new Dimension( 150, 60 ) );
			jDisplayPanel.add( getJPalettePanel(), palettePanelConstraints );
			jDisplayPanel.add( getJScalePanel(), scalePanelConstraints );
			jDisplayPanel.add( getJBgrRngPanel(), bgrRngConstraints );
		}
		return jDisplayPanel;
	}

	/**
	 * This method initializes jPalettePanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPalettePanel()
	{
		if ( jPalettePanel == null )
		{
			// Row 0: Invert, Grey, Red, Green, Blue, R-Y, C-B and M-R in columns 0 to 7; row 1:
			// Pal1 to Pal8 in the same eight columns.
			GridBagConstraints pal8Constraints = new GridBagConstraints();
			pal8Constraints.gridx = 7;
			pal8Constraints.fill = GridBagConstraints.HORIZONTAL;
			pal8Constraints.gridy = 1;
			GridBagConstraints pal7Constraints = new GridBagConstraints();
			pal7Constraints.gridx = 6;
			pal7Constraints.fill = GridBagConstraints.HORIZONTAL;
			pal7Constraints.gridy = 1;
			GridBagConstraints pal6Constraints = new GridBagConstraints();
			pal6Constraints.gridx = 5;
			pal6Constraints.fill = GridBagConstraints.HORIZONTAL;
			pal6Constraints.gridy = 1;
			GridBagConstraints pal5Constraints = new GridBagConstraints();
			pal5Constraints.gridx = 4;
			pal5Constraints.fill = GridBagConstraints.HORIZONTAL;
			pal5Constraints.gridy = 1;
			GridBagConstraints pal4Constraints = new GridBagConstraints();
			pal4Constraints.gridx = 3;
			pal4Constraints.fill = GridBagConstraints.HORIZONTAL;
			pal4Constraints.gridy = 1;
			GridBagConstraints pal3Constraints = new GridBagConstraints();
			pal3Constraints.gridx = 2;
			pal3Constraints.fill = GridBagConstraints.HORIZONTAL;
			pal3Constraints.gridy = 1;
			GridBagConstraints redConstraints = new GridBagConstraints();
			redConstraints.gridx = 2;
			redConstraints.fill = GridBagConstraints.HORIZONTAL;
			redConstraints.weightx = 0.1D;
			redConstraints.gridy = 0;
			GridBagConstraints mrConstraints = new GridBagConstraints();
			mrConstraints.gridx = 7;
			mrConstraints.fill = GridBagConstraints.HORIZONTAL;
			mrConstraints.weightx = 0.1D;
			mrConstraints.gridy = 0;
			GridBagConstraints cbConstraints = new GridBagConstraints();
			cbConstraints.gridx = 6;
			cbConstraints.fill = GridBagConstraints.HORIZONTAL;
			cbConstraints.weightx = 0.1D;
			cbConstraints.gridy = 0;
			GridBagConstraints ryConstraints = new GridBagConstraints();
			ryConstraints.gridx = 5;
			ryConstraints.fill = GridBagConstraints.HORIZONTAL;
			ryConstraints.weightx = 0.1D;
			ryConstraints.gridy = 0;
			GridBagConstraints pal2Constraints = new GridBagConstraints();
			pal2Constraints.gridx = 1;
			pal2Constraints.fill = GridBagConstraints.HORIZONTAL;
			pal2Constraints.gridy = 1;
			GridBagConstraints pal1Constraints = new GridBagConstraints();
			pal1Constraints.gridx = 0;
			pal1Constraints.fill = GridBagConstraints.HORIZONTAL;
			pal1Constraints.weightx = 0.1D;
			pal1Constraints.gridy = 1;
			GridBagConstraints blueConstraints = new GridBagConstraints();
			blueConstraints.gridx = 4;
			blueConstraints.fill = GridBagConstraints.HORIZONTAL;
			blueConstraints.weightx = 0.1D;
			blueConstraints.gridy = 0;
			GridBagConstraints greenConstraints = new GridBagConstraints();
			greenConstraints.gridx = 3;
			greenConstraints.fill = GridBagConstraints.HORIZONTAL;
			greenConstraints.weightx = 0.1D;
			greenConstraints.gridy = 0;
			GridBagConstraints greyConstraints = new GridBagConstraints();
			greyConstraints.gridx = 1;
			greyConstraints.fill = GridBagConstraints.HORIZONTAL;
			greyConstraints.weightx = 0.1D;
			greyConstraints.gridy = 0;
			GridBagConstraints fsConstraints = new GridBagConstraints();
			fsConstraints.gridx = 0;
			fsConstraints.fill = GridBagConstraints.HORIZONTAL;
			fsConstraints.weightx = 0.1D;
			fsConstraints.gridy = 0;
			jPalettePanel = new JPanel();
			jPalettePanel.setLayout( new GridBagLayout() );
			jPalettePanel.setPreferredSize( new Dimension( 150, 70 ) );
			jPalettePanel.setBorder( BorderFactory.createTitledBorder( BorderFactory.createEtchedBorder( EtchedBorder.RAISED ), "Palette", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font( "Dialog", Font.BOLD, 12 ), new Color( 51, 51, 51 ) ) );
			jPalettePanel.add( getJFSPalToggleButton(), fsConstraints );
			jPalettePanel.add( getJGreyPalToggleButton(), greyConstraints );
			jPalettePanel.add( getJRedPalToggleButton(), redConstraints );
			jPalettePanel.add( getJGreenPalToggleButton(), greenConstraints );
			jPalettePanel.add( getJBluePalToggleButton(), blueConstraints );
			jPalettePanel.add( getJRyPalToggleButton(), ryConstraints );
			jPalettePanel.add( getJCbPalToggleButton(), cbConstraints );
			jPalettePanel.add( getJMrPalToggleButton(), mrConstraints );
			jPalettePanel.add( getJPal1PalToggleButton(), pal1Constraints );
			jPalettePanel.add( getJPal2PalToggleButton(), pal2Constraints );
			jPalettePanel.add( getJPal3PalToggleButton(), pal3Constraints );
			jPalettePanel.add( getJPal4PalToggleButton(), pal4Constraints );
			jPalettePanel.add( getJPal5PalToggleButton(), pal5Constraints );
			jPalettePanel.add( getJPal6PalToggleButton(), pal6Constraints );
			jPalettePanel.add( getJPal7PalToggleButton(), pal7Constraints );
			jPalettePanel.add( getJPal8PalToggleButton(), pal8Constraints );
			// Add all buttons into button group to allow only one button selected
			paletteButtonGroup = new ButtonGroup();
			paletteButtonGroup.add( getJGreyPalToggleButton() );
			paletteButtonGroup.add( getJRedPalToggleButton() );
			paletteButtonGroup.add( getJGreenPalToggleButton() );
			paletteButtonGroup.add( getJBluePalToggleButton() );
			paletteButtonGroup.add( getJRyPalToggleButton() );
			paletteButtonGroup.add( getJCbPalToggleButton() );
			paletteButtonGroup.add( getJMrPalToggleButton() );
			paletteButtonGroup.add( getJPal1PalToggleButton() );
			paletteButtonGroup.add( getJPal2PalToggleButton() );
			paletteButtonGroup.add( getJPal3PalToggleButton() );
			paletteButtonGroup.add( getJPal4PalToggleButton() );
			paletteButtonGroup.add( getJPal5PalToggleButton() );
			paletteButtonGroup.add( getJPal6PalToggleButton() );
			paletteButtonGroup.add( getJPal7PalToggleButton() );
			paletteButtonGroup.add( getJPal8PalToggleButton() );
			// Only SELECTED events redraw: switching colours fires one DESELECTED and one SELECTED
			// event, so the image is drawn once.
			ItemListener paletteListener = new ItemListener()
			{
				public void itemStateChanged( ItemEvent e )
				{
					if ( e.getStateChange() == ItemEvent.SELECTED )
					{
						getSrv().drawImg();
					}
				}
			};
			// Invert gets this listener as well as its own, so turning Invert on draws twice and
			// turning it off draws once.
			getJFSPalToggleButton().addItemListener( paletteListener );
			getJGreyPalToggleButton().addItemListener( paletteListener );
			getJRedPalToggleButton().addItemListener( paletteListener );
			getJGreenPalToggleButton().addItemListener( paletteListener );
			getJBluePalToggleButton().addItemListener( paletteListener );
			getJRyPalToggleButton().addItemListener( paletteListener );
			getJCbPalToggleButton().addItemListener( paletteListener );
			getJMrPalToggleButton().addItemListener( paletteListener );
			getJPal1PalToggleButton().addItemListener( paletteListener );
			getJPal2PalToggleButton().addItemListener( paletteListener );
			getJPal3PalToggleButton().addItemListener( paletteListener );
			getJPal4PalToggleButton().addItemListener( paletteListener );
			getJPal5PalToggleButton().addItemListener( paletteListener );
			getJPal6PalToggleButton().addItemListener( paletteListener );
			getJPal7PalToggleButton().addItemListener( paletteListener );
			getJPal8PalToggleButton().addItemListener( paletteListener );
		}
		return jPalettePanel;
	}

	/**
	 * This method initializes jScalePanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJScalePanel()
	{
		if ( jScalePanel == null )
		{
			// Row 0: Linear, Logarithmic, Power, Histogram, Gamma and Gamma Log in columns 0 to 5,
			// then the Gamma caption and the parameter field in 6 and 7; Power and Histogram are
			// kept hidden.
			GridBagConstraints gammaLogConstraints = new GridBagConstraints();
			gammaLogConstraints.gridx = 5;
			gammaLogConstraints.insets = new Insets( 0, 0, 0, 0 );
			gammaLogConstraints.weightx = 0.25D;
			gammaLogConstraints.fill = GridBagConstraints.HORIZONTAL;
			gammaLogConstraints.gridy = 0;
			GridBagConstraints gammaConstraints = new GridBagConstraints();
			gammaConstraints.gridx = 4;
			gammaConstraints.fill = GridBagConstraints.HORIZONTAL;
			gammaConstraints.weightx = 0.25D;
			gammaConstraints.gridy = 0;
			GridBagConstraints histogramConstraints = new GridBagConstraints();
			histogramConstraints.gridx = 3;
			histogramConstraints.weightx = 0.1D;
			histogramConstraints.fill = GridBagConstraints.HORIZONTAL;
			histogramConstraints.gridy = 0;
			GridBagConstraints powerConstraints = new GridBagConstraints();
			powerConstraints.gridx = 2;
			powerConstraints.fill = GridBagConstraints.HORIZONTAL;
			powerConstraints.weightx = 0.1D;
			powerConstraints.gridy = 0;
			GridBagConstraints logConstraints = new GridBagConstraints();
			logConstraints.gridx = 1;
			logConstraints.weightx = 0.25D;
			logConstraints.fill = GridBagConstraints.HORIZONTAL;
			logConstraints.gridy = 0;
			GridBagConstraints linearConstraints = new GridBagConstraints();
			linearConstraints.gridx = 0;
			linearConstraints.fill = GridBagConstraints.HORIZONTAL;
			linearConstraints.weightx = 0.25D;
			linearConstraints.gridy = 0;
			GridBagConstraints scaleTextConstraints = new GridBagConstraints();
			scaleTextConstraints.fill = GridBagConstraints.HORIZONTAL;
			scaleTextConstraints.gridx = 7;
			scaleTextConstraints.gridy = 0;
			scaleTextConstraints.weightx = 0.1D;
			scaleTextConstraints.insets = new Insets( 0, 0, 0, 0 );
			GridBagConstraints scaleLabelConstraints = new GridBagConstraints();
			scaleLabelConstraints.fill = GridBagConstraints.BOTH;
			scaleLabelConstraints.gridx = 6;
			scaleLabelConstraints.gridy = 0;
			scaleLabelConstraints.weightx = 0.1D;
			scaleLabelConstraints.insets = new Insets( 0, 0, 0, 0 );
			jScaleLabel = new JLabel();
			jScaleLabel.setText( "Gamma" );
			jScaleLabel.setHorizontalAlignment( SwingConstants.CENTER );
			jScalePanel = new JPanel();
			jScalePanel.setLayout( new GridBagLayout() );
			jScalePanel.setPreferredSize( new Dimension( 150, 50 ) );
			jScalePanel.setBorder( BorderFactory.createTitledBorder( BorderFactory.createEtchedBorder( EtchedBorder.RAISED ), "Scale", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font( "Dialog", Font.BOLD, 12 ), new Color( 51, 51, 51 ) ) );
			jScalePanel.add( jScaleLabel, scaleLabelConstraints );
			jScalePanel.add( getJLinearScaleToggleButton(), linearConstraints );
			jScalePanel.add( getJLogarithmicScaleToggleButton(), logConstraints );
			jScalePanel.add( getJPowerScaleToggleButton(), powerConstraints );
			jScalePanel.add( getJHistogramScaleToggleButton(), histogramConstraints );
			jScalePanel.add( getJGammaScaleToggleButton(), gammaConstraints );
			jScalePanel.add( getJGammaLogScaleToggleButton(), gammaLogConstraints );
			jScalePanel.add( getJScaleTextField(), scaleTextConstraints );
			// Add all buttons into button group to allow only one button selected
			scaleButtonGroup = new ButtonGroup();
			scaleButtonGroup.add( getJLinearScaleToggleButton() );
			scaleButtonGroup.add( getJLogarithmicScaleToggleButton() );
			scaleButtonGroup.add( getJPowerScaleToggleButton() );
			scaleButtonGroup.add( getJHistogramScaleToggleButton() );
			scaleButtonGroup.add( getJGammaScaleToggleButton() );
			scaleButtonGroup.add( getJGammaLogScaleToggleButton() );
			// Same SELECTED-only rule as the palette listener, so changing the scale draws once.
			ItemListener scaleListener = new ItemListener()
			{
				public void itemStateChanged( ItemEvent e )
				{
					if ( e.getStateChange() == ItemEvent.SELECTED )
					{
						getSrv().drawImg();
					}
				}
			};
			getJLinearScaleToggleButton().addItemListener( scaleListener );			
			getJLogarithmicScaleToggleButton().addItemListener( scaleListener );			
			getJPowerScaleToggleButton().addItemListener( scaleListener );			
			getJHistogramScaleToggleButton().addItemListener( scaleListener );			
			getJGammaScaleToggleButton().addItemListener( scaleListener );
			getJGammaLogScaleToggleButton().addItemListener( scaleListener );
			
		}
		return jScalePanel;
	}
	
	/**
	 * This method initializes jScaleTextField	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJScaleTextField()
	{
		if ( jScaleTextField == null )
		{
			jScaleTextField = new JTextField();
			jScaleTextField.setEnabled( true );
			jScaleTextField.setMinimumSize( new Dimension( 20, 22 ) );
			jScaleTextField.setPreferredSize( new Dimension( 30, 22 ) );
			jScaleTextField.setToolTipText( "Set gamma value" );
			// srv.Gamma is copied into the field as stored; getScaleParam turns anything
			// non-numeric into 1.0 at draw time.
			jScaleTextField.setText( appProperties.getProperty( "srv.Gamma" ) );
			jScaleTextField.addActionListener( new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// Enter redraws with the new text; typing alone does not.
					drawImg();
				}
			});
		}
		return jScaleTextField;
	}
	
	/**
	 * This method initializes jBgrRngPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJBgrRngPanel()
	{
		if ( jBgrRngPanel == null )
		{
		    // Row 0: Auto in column 0, then the Bgr caption, field and slider in 1 to 3, then the
		    // Rng caption, field and slider in 4 to 6.
		    GridBagConstraints bgrSliderConstraints = new GridBagConstraints();
		    bgrSliderConstraints.fill = GridBagConstraints.BOTH;
		    bgrSliderConstraints.gridy = 0;
		    bgrSliderConstraints.weightx = 0.25D;
		    bgrSliderConstraints.insets = new Insets( 0, 0, 0, 5 );
		    bgrSliderConstraints.gridx = 3;
		    GridBagConstraints rngSliderConstraints = new GridBagConstraints();
		    rngSliderConstraints.fill = GridBagConstraints.BOTH;
		    rngSliderConstraints.gridy = 0;
		    rngSliderConstraints.weightx = 0.25D;
		    rngSliderConstraints.insets = new Insets( 0, 0, 0, 5 );
		    rngSliderConstraints.gridx = 6;
		    GridBagConstraints autoBgrConstraints = new GridBagConstraints();
		    autoBgrConstraints.insets = new Insets( 3, 3, 3, 15 );
		    autoBgrConstraints.gridy = 0;
		    autoBgrConstraints.gridx = 0;
		    GridBagConstraints rngTextConstraints = new GridBagConstraints();
		    rngTextConstraints.fill = GridBagConstraints.BOTH;
		    rngTextConstraints.gridx = 5;
		    rngTextConstraints.gridy = 0;
		    rngTextConstraints.weightx = 0.25D;
		    rngTextConstraints.insets = new Insets( 3, 0, 3, 3 );
		    GridBagConstraints rngLabelConstraints = new GridBagConstraints();
		    rngLabelConstraints.fill = GridBagConstraints.BOTH;
		    rngLabelConstraints.gridx = 4;
		    rngLabelConstraints.gridy = 0;
		    rngLabelConstraints.insets = new Insets( 3, 0, 3, 3 );
		    jRngLabel = new JLabel();
		    jRngLabel.setText( "Rng" );
		    GridBagConstraints bgrTextConstraints = new GridBagConstraints();
		    bgrTextConstraints.fill = GridBagConstraints.BOTH;
		    bgrTextConstraints.gridx = 2;
		    bgrTextConstraints.gridy = 0;
		    bgrTextConstraints.weightx = 0.25D;
		    bgrTextConstraints.insets = new Insets( 3, 0, 3, 5 );
		    GridBagConstraints bgrLabelConstraints = new GridBagConstraints();
		    bgrLabelConstraints.fill = GridBagConstraints.BOTH;
		    bgrLabelConstraints.gridx = 1;
		    bgrLabelConstraints.gridy = 0;
		    bgrLabelConstraints.insets = new Insets( 3, 0, 3, 3 );
		    jBgrLabel = new JLabel();
		    jBgrLabel.setText( "Bgr" );
			jBgrRngPanel = new JPanel();
			jBgrRngPanel.setLayout( new GridBagLayout() );
			jBgrRngPanel.setPreferredSize( new Dimension( 150, 50 ) );
			jBgrRngPanel.setBorder( BorderFactory.createTitledBorder( BorderFactory.createEtchedBorder( EtchedBorder.RAISED ), "Background & Range", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font( "Dialog", Font.BOLD, 12 ), new Color( 51, 51, 51 ) ) );
		    jBgrRngPanel.add( jBgrLabel, bgrLabelConstraints );
			jBgrRngPanel.add( getJBgrTextField(), bgrTextConstraints );
			jBgrRngPanel.add( jRngLabel, rngLabelConstraints );
			jBgrRngPanel.add( getJRngTextField(), rngTextConstraints );
			jBgrRngPanel.add( getJAutoBgrCheckBox(), autoBgrConstraints );
			jBgrRngPanel.add( getJRngSlider(), rngSliderConstraints );
			jBgrRngPanel.add( getJBgrSlider(), bgrSliderConstraints );
		}
		return jBgrRngPanel;
	}
	
	/**
	 * This method initializes jBgrTextField	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJBgrTextField()
	{
		if ( jBgrTextField == null )
		{
			jBgrTextField = new JTextField();
			jBgrTextField.setPreferredSize( new Dimension( 20, 15 ) );
			jBgrTextField.setToolTipText( "Set background value" );
			String str = appProperties.getProperty( "srv.Background" );
			// The slider setup that follows may create the Auto box through getBackgroundValue;
			// that getter then finds this field already assigned, and the slider's change events
			// copy the slider value back into this field.
			jBgrTextField.setText( str );
			// The slider is centred on the stored background. A stored value that is not an
			// integer, e.g. a rejected value cleared and saved at exit, gives the same fallback
			// as drawing does.
			updateBgrSlider( getBackgroundValue() );
			jBgrTextField.addActionListener( new java.awt.event.ActionListener()
			{
				public void actionPerformed( java.awt.event.ActionEvent e )
				{
					// The raw text is parsed without trimming; values below 0 or above 65536 are
					// refused and clear the field.
					int val = Integer.parseInt( ( ( JTextField )e.getSource() ).getText() );
					if ( val < 0 || val > 65536 )
					{
						JOptionPane.showMessageDialog( null, "Bad background value ! Valid range is < 0 ; 65535 >." , "Alert", JOptionPane.ERROR_MESSAGE );
						jBgrTextField.setText( "" );
					}
					else
					{
						// The slider is recentred on the accepted value before redrawing, e.g.
						// 1000 gives a slider from 500 to 1500.
						updateBgrSlider( val );
						drawImg();
					}
				}
			} );
		}
		return jBgrTextField;
	}
	
	/**
	 * This method initializes jRngTextField	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJRngTextField()
	{
		if ( jRngTextField == null )
		{
			jRngTextField = new JTextField();
			jRngTextField.setPreferredSize( new Dimension( 20, 15 ) );
			jRngTextField.setToolTipText( "Set Range value" );
			// srv.Range is copied into the field before the slider is centred on it.
			String str = appProperties.getProperty( "srv.Range" );
			jRngTextField.setText( str );
			// This follows the same rule as the background field.
			updateRngSlider( getRangeValue() );
			jRngTextField.addActionListener( new java.awt.event.ActionListener()
			{
				public void actionPerformed( java.awt.event.ActionEvent e )
				{
					// Same checks as the background field: raw text, refused below 0 or above
					// 65536.
					int val = Integer.parseInt( ( ( JTextField )e.getSource() ).getText() );
					if ( val < 0 || val > 65536 )
					{
						JOptionPane.showMessageDialog( null, "Bad range value ! Valid range is < 0; 65535 >." , "Alert", JOptionPane.ERROR_MESSAGE );
						jRngTextField.setText( "" );
					}
					else
					{
						// Recentres the range slider on the accepted value, then redraws.
						updateRngSlider( val );
						drawImg();
					}
				}
			} );
		}
		return jRngTextField;
	}
	
	/**
	 * Update background slider values
	 * 
	 * @param val	value the slider has to be set to be selected as default
	 */
	private void updateBgrSlider( int val )
	{
		// The window runs from half of val to one and a half times val, clipped to 0 and 65535,
		// with major ticks at half its width. Examples: 1000 gives 500 to 1500 with ticks every
		// 500; 60000 gives 30000 to 65535 with ticks every 17767; 0 gives a zero-width slider at
		// 0.
		int delta = val >> 1;
		int min = val - delta;
		int max = val + delta;
		if ( min < 0 )
			min = 0;
		if ( max > 65535 )
			max = 65535;
	    getJBgrSlider().setMajorTickSpacing( (max-min)>>1 );
        getJBgrSlider().setPaintTicks( true );
	    // setMinimum, setMaximum and setValue can each fire the slider's change listener, which
	    // writes the slider value into the background field and redraws; when val lies inside the
	    // new bounds, the slider and the field end at val.
	    getJBgrSlider().setMinimum( min );
	    getJBgrSlider().setMaximum( max );
	    getJBgrSlider().setValue( val );
	}
	
	/**
	 * Update range slider values
	 * 
	 * @param val	value the slider has to be set to be selected as default
	 */
	private void updateRngSlider( int val )
	{
		// Same window rule as the background slider, e.g. a range of 2000 gives a slider from 1000
		// to 3000 with ticks every 1000.
		int delta = val >> 1;
		int min = val - delta;
		int max = val + delta;
		if ( min < 0 )
			min = 0;
		if ( max > 65535 )
			max = 65535;
	    getJRngSlider().setMajorTickSpacing( (max-min)>>1 );
        getJRngSlider().setPaintTicks( true );
	    // As with the background slider, each of these calls can fire the change listener, which
	    // rewrites the Rng field and redraws.
	    getJRngSlider().setMinimum( min );
	    getJRngSlider().setMaximum( max );
	    getJRngSlider().setValue( val );
	}
	
	/**
	 * This method initializes jRngSlider	
	 * 	
	 * @return javax.swing.JSlider	
	 */
	private JSlider getJRngSlider() {
		if (jRngSlider == null) {
			// Starts with JSlider's default range until updateRngSlider sets its bounds.
			jRngSlider = new JSlider();
			jRngSlider.setPreferredSize(new Dimension(150, 16));
			jRngSlider.setToolTipText("To select new Range sider range, press Enter key when Rng text field is active");
			jRngSlider.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					// Each change event writes the value into the Rng field and redraws, so
					// dragging redraws at every step.
					int val = ((JSlider) e.getSource()).getValue();
					getJRngTextField().setText(String.valueOf(val));
					drawImg();
				}
			});
		}
		return jRngSlider;
	}
	
	/**
	 * This method initializes jBgrSlider	
	 * 	
	 * @return javax.swing.JSlider	
	 */
	private JSlider getJBgrSlider() {
		if (jBgrSlider == null) {
			// Starts with JSlider's default range until updateBgrSlider sets its bounds.
			jBgrSlider = new JSlider();
			jBgrSlider.setPreferredSize(new Dimension(150, 16));
			jBgrSlider
					.setToolTipText("To select new Background slider range, press Enter key when Brg text field is active");
			jBgrSlider.addChangeListener( new javax.swing.event.ChangeListener() {
					public void stateChanged(javax.swing.event.ChangeEvent e) {
						// Each change event writes the value into the Bgr field and redraws, the
						// same pattern as the range slider.
						int val = ((JSlider) e.getSource()).getValue();
						getJBgrTextField().setText(String.valueOf(val));
						drawImg();
					}
				});
		}
		return jBgrSlider;
	}

	/**
	 * This method initializes jAutoBgrCheckBox	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getJAutoBgrCheckBox()
	{
		if ( jAutoBgrCheckBox == null )
		{
			jAutoBgrCheckBox = new JCheckBox();
			jAutoBgrCheckBox.setSelected( false );
			jAutoBgrCheckBox.setToolTipText( "Select Auto background calculation" );
			jAutoBgrCheckBox.setText( "Auto" );
			// The stored state needs the exact text true; selecting here does not fire the action
			// listener, which is added afterwards and reacts to user clicks.
			String sel = appProperties.getProperty( "srv.AutoBackgroundCheckBox" );
			if ( sel.equals( "true" ) )
			{
				jAutoBgrCheckBox.setSelected( true );
				// getJBgrTextField returns the field already assigned, even when this getter runs
				// from inside that field's own construction.
				getJBgrTextField().setEnabled( false );
				getJBgrSlider().setEnabled( false );
			}
			else
			{
				jAutoBgrCheckBox.setSelected( false );
			}
			jAutoBgrCheckBox.addActionListener( new java.awt.event.ActionListener()
			{
				public void actionPerformed( java.awt.event.ActionEvent e )
				{
					boolean enabled = true;
					// Turning Auto on disables the manual controls and redraws, which writes the
					// automatic background into the field; turning it off re-enables them.
					if ( jAutoBgrCheckBox.isSelected() )
					{
						enabled = false;
						drawImg();
					}
					// When Auto is off, the last automatic or typed value is kept as the starting
					// manual value; non-numeric text gives the same fallback as drawing does.
					int val = getBackgroundValue();
					// Recentres the background slider on the value now in the field, which with
					// Auto on is the one just computed.
					updateBgrSlider( val );
					getJBgrTextField().setEnabled( enabled );
					getJBgrSlider().setEnabled( enabled );
				}
			} );
		}
		return jAutoBgrCheckBox;
	}

	/**
	 * This method initializes jFSPalToggleButton	
	 * 	
	 * @return javax.swing.JToggleButton	
	 */
	private JToggleButton getJFSPalToggleButton()
	{
		if ( jFSPalToggleButton == null )
		{
			jFSPalToggleButton = new JToggleButton();
			// Outside the palette group, so it toggles independently of the colour choice.
			jFSPalToggleButton.setText( "Invert" );
			jFSPalToggleButton.setToolTipText( "Invert selected palette " );
			jFSPalToggleButton.setSelected( false );
			jFSPalToggleButton.addItemListener( new java.awt.event.ItemListener()
			{
				public void itemStateChanged( java.awt.event.ItemEvent e )
				{
					// This listener redraws on both select and deselect.
					getSrv().drawImg();
				}
			} );
		}
		return jFSPalToggleButton;
	}

	/**
	 * This method initializes jGreyPalToggleButton	
	 * 	
	 * @return javax.swing.JToggleButton	
	 */
	private JToggleButton getJGreyPalToggleButton()
	{
		if ( jGreyPalToggleButton == null )
		{
			jGreyPalToggleButton = new JToggleButton();
			jGreyPalToggleButton.setText( "Grey" );
			// Grey is the palette that initialize selects at start-up.
			jGreyPalToggleButton.setToolTipText( "Select grey palette (256 colors) " );
		}
		return jGreyPalToggleButton;
	}

	/**
	 * This method initializes jGreenPalToggleButton	
	 * 	
	 * @return javax.swing.JToggleButton	
	 */
	private JToggleButton getJGreenPalToggleButton()
	{
		if ( jGreenPalToggleButton == null )
		{
			jGreenPalToggleButton = new JToggleButton();
			jGreenPalToggleButton.setText( "Green" );
			jGreenPalToggleButton.setToolTipText( "Select green palette (256 colors)" );
		}
		return jGreenPalToggleButton;
	}

	/**
	 * This method initializes jBluePalToggleButton	
	 * 	
	 * @return javax.swing.JToggleButton	
	 */
	private JToggleButton getJBluePalToggleButton()
	{
		if ( jBluePalToggleButton == null )
		{
			jBluePalToggleButton = new JToggleButton();
			jBluePalToggleButton.setText( "Blue" );
			jBluePalToggleButton.setToolTipText( "Select blue palette (256 colors)" );
		}
		return jBluePalToggleButton;
	}

	/**
	 * This method initializes jPal1PalToggleButton	
	 * 	
	 * @return javax.swing.JToggleButton	
	 */
	private JToggleButton getJPal1PalToggleButton()
	{
		if ( jPal1PalToggleButton == null )
		{
			jPal1PalToggleButton = new JToggleButton();
			jPal1PalToggleButton.setText( "Pal1" );
			jPal1PalToggleButton.setToolTipText( "Select palette 1  (216 colors)" );
		}
		return jPal1PalToggleButton;
	}

	/**
	 * This method initializes jPal2PalToggleButton	
	 * 	
	 * @return javax.swing.JToggleButton	
	 */
	private JToggleButton getJPal2PalToggleButton()
	{
		if ( jPal2PalToggleButton == null )
		{
			jPal2PalToggleButton = new JToggleButton();
			jPal2PalToggleButton.setText( "Pal2" );
			jPal2PalToggleButton.setToolTipText( "Select palette 2  (1331 colors)" );
		}
		return jPal2PalToggleButton;
	}

	/**
	 * This method initializes jRyPalToggleButton	
	 * 	
	 * @return javax.swing.JToggleButton	
	 */
	private JToggleButton getJRyPalToggleButton()
	{
		if ( jRyPalToggleButton == null )
		{
			jRyPalToggleButton = new JToggleButton();
			jRyPalToggleButton.setText( "R-Y" );
			jRyPalToggleButton.setToolTipText( "Select red to yellow palette (256 colors)" );
		}
		return jRyPalToggleButton;
	}

	/**
	 * This method initializes jCbPalToggleButton	
	 * 	
	 * @return javax.swing.JToggleButton	
	 */
	private JToggleButton getJCbPalToggleButton()
	{
		if ( jCbPalToggleButton == null )
		{
			jCbPalToggleButton = new JToggleButton();
			jCbPalToggleButton.setText( "C-B" );
			jCbPalToggleButton.setToolTipText( "Select cyan to blue palette (256 colors)" );
		}
		return jCbPalToggleButton;
	}

	/**
	 * This method initializes jMrPalToggleButton	
	 * 	
	 * @return javax.swing.JToggleButton	
	 */
	private JToggleButton getJMrPalToggleButton()
	{
		if ( jMrPalToggleButton == null )
		{
			jMrPalToggleButton = new JToggleButton();
			jMrPalToggleButton.setText( "M-R" );
			jMrPalToggleButton.setToolTipText( "Select magenta to red palette (256 colors)" );
		}
		return jMrPalToggleButton;
	}

	/**
	 * This method initializes jRedPalToggleButton	
	 * 	
	 * @return javax.swing.JToggleButton	
	 */
	private JToggleButton getJRedPalToggleButton()
	{
		if ( jRedPalToggleButton == null )
		{
			jRedPalToggleButton = new JToggleButton();
			jRedPalToggleButton.setText( "Red" );
			jRedPalToggleButton.setToolTipText( "Select red palette (256 colors)" );
		}
		return jRedPalToggleButton;
	}

	/**
	 * This method initializes jPal3PalToggleButton	
	 * 	
	 * @return javax.swing.JToggleButton	
	 */
	private JToggleButton getJPal3PalToggleButton()
	{
		if ( jPal3PalToggleButton == null )
		{
			jPal3PalToggleButton = new JToggleButton();
			jPal3PalToggleButton.setText( "Pal3" );
			jPal3PalToggleButton.setToolTipText( "Select palette 3  (17576 colors)" );
		}
		return jPal3PalToggleButton;
	}

	/**
	 * This method initializes jPal4PalToggleButton	
	 * 	
	 * @return javax.swing.JToggleButton	
	 */
	private JToggleButton getJPal4PalToggleButton()
	{
		if ( jPal4PalToggleButton == null )
		{
			jPal4PalToggleButton = new JToggleButton();
			jPal4PalToggleButton.setText( "Pal4" );
			jPal4PalToggleButton.setToolTipText( "Select palette 4  (216 colors)" );
		}
		return jPal4PalToggleButton;
	}

	/**
	 * This method initializes jPal5PalToggleButton	
	 * 	
	 * @return javax.swing.JToggleButton	
	 */
	private JToggleButton getJPal5PalToggleButton()
	{
		if ( jPal5PalToggleButton == null )
		{
			jPal5PalToggleButton = new JToggleButton();
			jPal5PalToggleButton.setText( "Pal5" );
			// The action command is set only on Pal5, Pal6 and Pal7; getSelectedPalette reads the
			// selection states, not these commands.
			jPal5PalToggleButton.setActionCommand( "Hot" );
			jPal5PalToggleButton.setToolTipText( " Select palette 5  (1024 colors)" );

		}
		return jPal5PalToggleButton;
	}

	/**
	 * This method initializes jPal6PalToggleButton	
	 * 	
	 * @return javax.swing.JToggleButton	
	 */
	private JToggleButton getJPal6PalToggleButton()
	{
		if ( jPal6PalToggleButton == null )
		{
			jPal6PalToggleButton = new JToggleButton();
			jPal6PalToggleButton.setText( "Pal6" );
			jPal6PalToggleButton.setToolTipText( "Select palette 6  (8 colors)" );
			jPal6PalToggleButton.setActionCommand( "RB6" );
		}
		return jPal6PalToggleButton;
	}

	/**
	 * This method initializes jPal7PalToggleButton	
	 * 	
	 * @return javax.swing.JToggleButton	
	 */
	private JToggleButton getJPal7PalToggleButton()
	{
		if ( jPal7PalToggleButton == null )
		{
			jPal7PalToggleButton = new JToggleButton();
			jPal7PalToggleButton.setText( "Pal7" );
			jPal7PalToggleButton.setToolTipText( "Select palette 7  (399 colors)" );
			jPal7PalToggleButton.setActionCommand( "RB7" );
		}
		return jPal7PalToggleButton;
	}

	/**
	 * This method initializes jPal8PalToggleButton	
	 * 	
	 * @return javax.swing.JToggleButton	
	 */
	private JToggleButton getJPal8PalToggleButton()
	{
		if ( jPal8PalToggleButton == null )
		{
			jPal8PalToggleButton = new JToggleButton();
			jPal8PalToggleButton.setText( "Pal8" );
			jPal8PalToggleButton.setToolTipText( "Select palette 8  (256 colors)" );
		}
		return jPal8PalToggleButton;
	}

	/**
	 * This method initializes jLinearScaleToggleButton	
	 * 	
	 * @return javax.swing.JToggleButton	
	 */
	private JToggleButton getJLinearScaleToggleButton()
	{
		if ( jLinearScaleToggleButton == null )
		{
			jLinearScaleToggleButton = new JToggleButton();
			jLinearScaleToggleButton.setText( "  Linear  " );
			jLinearScaleToggleButton.setToolTipText( "Linear scale" );
            // Starts unselected; initialize selects it as the default scale.
            jLinearScaleToggleButton.setSelected( false );
		}
		return jLinearScaleToggleButton;
	}

	/**
	 * This method initializes jLogarithmicScaleToggleButton	
	 * 	
	 * @return javax.swing.JToggleButton	
	 */
	private JToggleButton getJLogarithmicScaleToggleButton()
	{
		if ( jLogarithmicScaleToggleButton == null )
		{
			jLogarithmicScaleToggleButton = new JToggleButton();
			jLogarithmicScaleToggleButton.setText( "Logarithmic" );
			jLogarithmicScaleToggleButton.setToolTipText( "Logarithmic scale" );
		}
		return jLogarithmicScaleToggleButton;
	}

	/**
	 * This method initializes jPowerScaleToggleButton	
	 * 	
	 * @return javax.swing.JToggleButton	
	 */
	private JToggleButton getJPowerScaleToggleButton()
	{
		if ( jPowerScaleToggleButton == null )
		{
			jPowerScaleToggleButton = new JToggleButton();
			jPowerScaleToggleButton.setText( "Power" );
			// Created and grouped but kept out of view, so it can only become selected from code.
			jPowerScaleToggleButton.setEnabled( true );
			// Hidden from the scale panel
			jPowerScaleToggleButton.setVisible( false );
		}
		return jPowerScaleToggleButton;
	}

	/**
	 * This method initializes jHistogramScaleToggleButton	
	 * 	
	 * @return javax.swing.JToggleButton	
	 */
	private JToggleButton getJHistogramScaleToggleButton()
	{
		if ( jHistogramScaleToggleButton == null )
		{
			jHistogramScaleToggleButton = new JToggleButton();
			jHistogramScaleToggleButton.setText( "Histogram" );
			// Hidden like the Power button; it can only become selected from code.
			jHistogramScaleToggleButton.setEnabled( true );
			// Hidden from the scale panel
			jHistogramScaleToggleButton.setVisible( false );
		}
		return jHistogramScaleToggleButton;
	}

	/**
	 * This method initializes jGammaScaleToggleButton	
	 * 	
	 * @return javax.swing.JToggleButton	
	 */
	private JToggleButton getJGammaScaleToggleButton()
	{
		if ( jGammaScaleToggleButton == null )
		{
			jGammaScaleToggleButton = new JToggleButton();
			jGammaScaleToggleButton.setText( "  Gamma   " );
			jGammaScaleToggleButton.setToolTipText( "Gamma scale" );
		}
		return jGammaScaleToggleButton;
	}

	/**
	 * This method initializes jGammaLogScaleToggleButton	
	 * 	
	 * @return javax.swing.JToggleButton	
	 */
	private JToggleButton getJGammaLogScaleToggleButton()
	{
		if ( jGammaLogScaleToggleButton == null )
		{
			jGammaLogScaleToggleButton = new JToggleButton();
			jGammaLogScaleToggleButton.setText( "Gamma Log" );
			jGammaLogScaleToggleButton.setToolTipText( "Gamma Log scale" );
		}
		return jGammaLogScaleToggleButton;
	}

	/**
	 * This method initializes jMiniButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJMiniButton()
	{
		if ( jMiniButton == null )
		{
			jMiniButton = new JButton();
			jMiniButton.setText( "Mini" );
			jMiniButton.setPreferredSize( new Dimension( 70, 25 ) );
			jMiniButton.setToolTipText( "Mini / Maxi application toggle button" );
			jMiniButton.addActionListener( new java.awt.event.ActionListener()
			{
				public void actionPerformed( java.awt.event.ActionEvent e )
				{
					if ( !bMiniToggleFlag )
					{
				        // Entering Mini mode saves the frame size and both divider locations
				        // before hiding anything, so the values restored later are the ones in use
				        // before.
				        origWidth = getSrv().getWidth();
				        origHeight = getSrv().getHeight();
				        origHoriDividerLocation = getJSrvMainSplitPane().getDividerLocation();
				        origVertDividerLocation = getJSrvMainRightSplitPane().getDividerLocation();
				        // Hiding the image side and the zoom panel leaves only the server controls
				        // and buttons in the smaller frame.
				        getJSrvMainRightSplitPane().setVisible( false );
				        getJZoomPanel().setVisible( false );
				        getSrv().setSize( MINI_WIDTH, MINI_HEIGHT );
						bMiniToggleFlag = true;
						jMiniButton.setText( "Maxi" );
					}
					else
					{
						// Leaving Mini mode shows the panels and restores the size; both dividers
						// are set last, after the frame has its saved size again.
						getJSrvMainRightSplitPane().setVisible( true );
						getJZoomPanel().setVisible( true );
				        getSrv().setSize( origWidth, origHeight );
				        getJSrvMainSplitPane().setDividerLocation( origHoriDividerLocation );
				        getJSrvMainRightSplitPane().setDividerLocation( origVertDividerLocation );
						bMiniToggleFlag = false;
						jMiniButton.setText( "Mini" );
					}
				}
			} );
		}
		return jMiniButton;
	}

	/**
	 * This method initializes jSrvStatTabbedPane	
	 * 	
	 * @return javax.swing.JTabbedPane	
	 */
	private JTabbedPane getJSrvStatTabbedPane()
	{
		if ( jSrvStatTabbedPane == null )
		{
			jSrvStatTabbedPane = new JTabbedPane();
			// The Status tab shows the message area; the Log tab holds the log path name and the
			// Save box.
			jSrvStatTabbedPane.addTab( "Status", null, getJSrvStatPanel(), null );
			jSrvStatTabbedPane.addTab( "Log", null, getJSrvStatFilePanel(), null );
		}
		return jSrvStatTabbedPane;
	}

	/**
	 * This method initializes jSrvStatPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJSrvStatPanel()
	{
		if ( jSrvStatPanel == null )
		{
			// The scroll pane fills the Status tab with full weight in both directions.
			GridBagConstraints statScrollConstraints = new GridBagConstraints();
			statScrollConstraints.fill = GridBagConstraints.BOTH;
			statScrollConstraints.gridy = 0;
			statScrollConstraints.weightx = 1.0D;
			statScrollConstraints.weighty = 1.0D;
			statScrollConstraints.insets = new Insets( 5, 5, 5, 5 );
			statScrollConstraints.gridx = 0;
			jSrvStatPanel = new JPanel();
			jSrvStatPanel.setLayout( new GridBagLayout() );
			jSrvStatPanel.add( getJSrvStatScrollPane(), statScrollConstraints );
		}
		return jSrvStatPanel;
	}

	/**
	 * This method initializes jSrvStatPathNamePanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJSrvStatPathNamePanel()
	{
		if ( jSrvStatPathNamePanel == null )
		{
			// The log path field stretches across the titled panel and keeps its preferred height.
			GridBagConstraints pathNameConstraints = new GridBagConstraints();
			pathNameConstraints.fill = GridBagConstraints.HORIZONTAL;
			pathNameConstraints.gridx = 0;
			pathNameConstraints.gridy = 0;
			pathNameConstraints.weightx = 1.0D;
			pathNameConstraints.weighty = 0.0D;
			pathNameConstraints.insets = new Insets( 5, 5, 5, 5 );
			jSrvStatPathNamePanel = new JPanel();
			jSrvStatPathNamePanel.setLayout( new GridBagLayout() );
			jSrvStatPathNamePanel.setBorder( BorderFactory.createTitledBorder( BorderFactory.createEtchedBorder( EtchedBorder.RAISED ), "Path Name", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font( "Dialog", Font.BOLD, 12 ), new Color( 51, 51, 51 ) ) );
			jSrvStatPathNamePanel.add( getJSrvSaveStatFileTextField(), pathNameConstraints );
		}
		return jSrvStatPathNamePanel;
	}

	/**
	 * Main start function.
	 */
	public static void main( String[] args )
	{
		// The frame is built and shown on the event dispatch thread.
		SwingUtilities.invokeLater( new Runnable()
		{
			public void run()
			{
				JWebCamSrv thisClass = new JWebCamSrv();
				// Closing the window then does nothing by itself; the listener added in initialize
				// calls canClose, which decides whether to exit.
				thisClass.setDefaultCloseOperation( JFrame.DO_NOTHING_ON_CLOSE );
				// A null reference component centres the frame on the screen.
				thisClass.setLocationRelativeTo( null );
				thisClass.setVisible( true );
			}
		} );
	}
}
