/*
 * Builds and runs the Swing main window of a server application. The left side holds port entry,
 * Start and Stop, a status area and an optional status log file. The right side renders
 * short-valued images passed to drawImg, using the chosen palette, scale, parameter, background
 * and range. Most widgets are created lazily by their getJ… getter on first call, so building the
 * content pane in initialize pulls in the whole tree; because many getters read appProperties, the
 * bundled defaults and the user-home properties file must be loaded first. Control changes funnel
 * into the private drawImg(), which reads the current widget values and redraws the image window,
 * and that window reports cursor statistics and pane toggles back through imgStat and togglePane.
 * Start launches a worker and closeSrvSocket stops it through the shared static bCloseServer flag,
 * while a confirmed exit stops it, closes the log and writes the settings back to the user-home
 * file.
 */
package js.dev.cam.sbig.srv;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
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
 * The frame is itself the listener the image window reports to: drawImg registers it for cursor
 * statistics, which arrive in imgStat, and for pane toggling, which arrives in togglePane. Every
 * widget is held in a field here, most of them built by their own getter on first request and
 * cached.
 */
public class JSbigCamSrv extends JFrame implements ImgStatListener, TogglePaneListener {

   private static final long serialVersionUID = 123456L;
   /**
    * Class-path resource holding the bundled defaults, including srv.Title; initialize loads it
    * through the class loader.
    */
   private static final String DEF_PROP_FILE_NAME = "JSbigCamSrvDefaultProperties";
   /**
    * Name of the per-user settings file under user.home, read at start-up and rewritten on a
    * confirmed exit.
    */
   private static final String PROP_FILE_NAME = "JSbigCamSrvProperties";
   /**
    * Fixed part of the frame title, used alone when the bundled defaults give no title.
    */
   private static final String SUBTITLE = ("JSbigCamSrv v" + "1.1");
   /**
    * Second block of the About dialog, shown under the title.
    */
   private static final String AUTHOR = ("Copyright  " + "2006-2008" + "  by " + "Example Author"
      + "\n" + "Example Street 1, Example City" + "\n" + "All rights reserved." + "\n\n"
      + "E-mail: " + "author@mail.example" + "\n\n");
   /**
    * MINI_WIDTH serves twice: it is the frame width in mini mode and the preferred width of the
    * left control column, so shrinking the frame leaves just the controls in view. MINI_HEIGHT is
    * used only for the mini frame height.
    */
   private static final int MINI_WIDTH = 350;
   private static final int MINI_HEIGHT = 450;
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
    * Stop request shared with the server worker. It is static and package-visible, so code in this
    * package can read it without a reference to the frame. Here it is only written: set true by
    * closeSrvSocket while it waits and reset to false afterwards, and AtomicBoolean makes those
    * writes visible across threads.
    */
   static AtomicBoolean bCloseServer = null;
   /**
    * Theme in effect when the frame was built; the Night/Day button switches back to it, and
    * nightVisionTheme is the other side of that switch.
    */
   private MetalTheme metalTheme = null;
   private NightVisionTheme nightVisionTheme = null;
   /**
    * Non-null only while the Save box is selected and the file could be opened. The box's item
    * listener creates both fields, and deselecting closes the writer and sets both back to null.
    * getLogFileWriter hands the writer out, so callers get null whenever logging is off.
    */
   private File logFile = null;
   private FileWriter logFileWriter = null;
   /**
    * Worker created by each Start click and reset to null by closeSrvSocket once it has finished;
    * canClose uses the null check to tell whether a server is running.
    */
   private JSbigCamSrvThread srvThread = null;
   /**
    * Only its current directory is used here: it is seeded from srv.FitsPath at start-up and
    * written back to that key on exit.
    */
   private JFileChooser fileChooser = null;
   /**
    * Three property layers: the JVM system properties, read here for user.home; the bundled
    * defaults; and the application properties, which fall back to the defaults for any key the
    * user file lacks.
    */
   private Properties sysProperties = null;
   private Properties defProperties = null;
   private Properties appProperties = null;
   /**
    * Frame title built in initialize and repeated at the top of the About dialog.
    */
   private String title = null;
   /**
    * True while togglePane has hidden the image panel; the next call shows the panel again.
    */
   private boolean bVertToggleFlag = false;
   /**
    * True in mini mode, where the right side is hidden and drawImg discards incoming images.
    */
   private boolean bMiniToggleFlag = false;
   private int origWidth;  // width and height before mini
   private int origHeight;
   /**
    * Besides togglePane, the Mini button also saves this divider location on entering mini mode
    * and restores it on leaving.
    */
   private int origVertDividerLocation; // vert divider location before toggle
   /**
    * Main left/right divider position, saved on entering mini mode and put back on leaving it.
    */
   private int origHoriDividerLocation;
   /**
    * Holds every palette button except Invert, so at most one palette is selected at a time while
    * Invert switches on and off independently as a modifier.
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
    * Holds all six scale buttons, visible or not, so selecting one deselects the previous one.
    */
   private ButtonGroup scaleButtonGroup = null;
   private JLabel jScaleLabel = null;
   /**
    * Numeric scale parameter, labelled Gamma, which getScaleParam reads on every redraw.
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
    * When selected, the background is computed from the image itself, and the Bgr field and slider
    * are disabled.
    */
   private JCheckBox jAutoBgrCheckBox = null;
   /**
    * Both sliders mirror their text fields over a window centred on the last entered value; see
    * updateRngSlider and updateBgrSlider.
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
    * All construction happens in initialize; main creates the frame inside invokeLater, so this
    * runs on the event dispatch thread.
    */
   public JSbigCamSrv() {
      initialize();
   }

   /**
    * This method initializes jMainContentPane
    * 
    * @return javax.swing.JPanel
    */
   public JPanel getJMainContentPane() {
      // This is the lazy getter pattern used throughout: the widget is built once and cached in
      // its field, and later calls return the same instance.
      if (jMainContentPane == null) {
         jMainContentPane = new JPanel();
         // Calling getJMainContentPane() here does not recurse, because the field was assigned on
         // the line above and the inner call returns it at once.
         jMainContentPane.setLayout(new BoxLayout(getJMainContentPane(), BoxLayout.X_AXIS));
         jMainContentPane.setEnabled(true);
         // Adding the main split pane builds the whole component tree through the getters it calls
         // in turn.
         jMainContentPane.add(getJSrvMainSplitPane(), null);
      }
      return jMainContentPane;
   }

   /**
    * This method initializes jSrvMainSplitPane
    * 
    * @return javax.swing.JSplitPane
    */
   private JSplitPane getJSrvMainSplitPane() {
      // Splits the frame horizontally, with controls on the left and the image view plus its
      // display settings on the right. The divider starts 336 pixels from the left edge.
      if (jSrvMainSplitPane == null) {
         jSrvMainSplitPane = new JSplitPane();
         jSrvMainSplitPane.setDividerSize(8);
         jSrvMainSplitPane.setDividerLocation(336);
         jSrvMainSplitPane.setLeftComponent(getJSrvMainLeftPanel());
         jSrvMainSplitPane.setRightComponent(getJSrvMainRightSplitPane());
         jSrvMainSplitPane.setPreferredSize(new Dimension(223, 50));
      }
      return jSrvMainSplitPane;
   }

   /**
    * This method initializes jSrvMainLeftPanel
    * 
    * @return javax.swing.JPanel
    */
   private JPanel getJSrvMainLeftPanel() {
      // Lays out the control column on a four-column grid. The server panel fills row 0 across all
      // columns and takes all spare height (weighty 1). The zoom panel spans row 1 at its natural
      // height. Row 2 holds About, Night, Mini and Exit in columns 0 to 3, each with weightx 0.25,
      // so they share the width evenly.
      if (jSrvMainLeftPanel == null) {
         GridBagConstraints miniButtonConstraints = new GridBagConstraints();
         miniButtonConstraints.gridx = 2;
         miniButtonConstraints.insets = new Insets(5, 0, 5, 5);
         miniButtonConstraints.weightx = 0.25D;
         miniButtonConstraints.fill = GridBagConstraints.BOTH;
         miniButtonConstraints.gridy = 2;
         GridBagConstraints aboutButtonConstraints = new GridBagConstraints();
         aboutButtonConstraints.gridx = 0;
         aboutButtonConstraints.insets = new Insets(5, 5, 5, 5);
         aboutButtonConstraints.fill = GridBagConstraints.BOTH;
         aboutButtonConstraints.weightx = 0.25D;
         aboutButtonConstraints.weighty = 0.0D;
         aboutButtonConstraints.gridy = 2;
         GridBagConstraints srvIoPanelConstraints = new GridBagConstraints();
         srvIoPanelConstraints.gridx = 0;
         srvIoPanelConstraints.gridy = 0;
         srvIoPanelConstraints.gridwidth = 4;
         srvIoPanelConstraints.fill = GridBagConstraints.BOTH;
         srvIoPanelConstraints.insets = new Insets(5, 5, 5, 5);
         srvIoPanelConstraints.weighty = 1.0D;
         srvIoPanelConstraints.gridheight = 1;
         srvIoPanelConstraints.weightx = 1.0D;
         srvIoPanelConstraints.anchor = GridBagConstraints.CENTER;
         GridBagConstraints zoomPanelConstraints = new GridBagConstraints();
         zoomPanelConstraints.gridx = 0;
         zoomPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
         zoomPanelConstraints.gridwidth = 4;
         zoomPanelConstraints.insets = new Insets(0, 5, 5, 5);
         zoomPanelConstraints.weighty = 0.0D;
         zoomPanelConstraints.weightx = 1.0D;
         zoomPanelConstraints.gridy = 1;
         GridBagConstraints exitButtonConstraints = new GridBagConstraints();
         exitButtonConstraints.gridx = 3;
         exitButtonConstraints.insets = new Insets(5, 0, 5, 5);
         exitButtonConstraints.weightx = 0.25D;
         exitButtonConstraints.fill = GridBagConstraints.BOTH;
         exitButtonConstraints.gridy = 2;
         GridBagConstraints nightVisionButtonConstraints = new GridBagConstraints();
         nightVisionButtonConstraints.gridx = 1;
         nightVisionButtonConstraints.insets = new Insets(5, 0, 5, 5);
         nightVisionButtonConstraints.weightx = 0.25D;
         nightVisionButtonConstraints.fill = GridBagConstraints.BOTH;
         nightVisionButtonConstraints.gridy = 2;
         GridBagConstraints spacerConstraints = new GridBagConstraints();
         spacerConstraints.gridx = 0;
         spacerConstraints.fill = GridBagConstraints.BOTH;
         spacerConstraints.insets = new Insets(5, 5, 5, 5);
         spacerConstraints.weightx = 0.0D;
         spacerConstraints.weighty = 1.0D;
         spacerConstraints.gridy = 4;
         jSrvMainLeftPanel = new JPanel();
         jSrvMainLeftPanel.setLayout(new GridBagLayout());
         // The preferred width equals MINI_WIDTH so the column matches the mini frame width; the
         // height is only a preference.
         jSrvMainLeftPanel.setPreferredSize(new Dimension(MINI_WIDTH, 755));
         jSrvMainLeftPanel.add(getJSrvIoPanel(), srvIoPanelConstraints);
         jSrvMainLeftPanel.add(getJNightVisionButton(), nightVisionButtonConstraints);
         jSrvMainLeftPanel.add(getJExitButton(), exitButtonConstraints);
         jSrvMainLeftPanel.add(getJAboutButton(), aboutButtonConstraints);
         jSrvMainLeftPanel.add(getJZoomPanel(), zoomPanelConstraints);
         jSrvMainLeftPanel.add(getJMiniButton(), miniButtonConstraints);
      }
      return jSrvMainLeftPanel;
   }

   /**
    * This method initializes jSrvIoPanel
    * 
    * @return javax.swing.JPanel
    */
   private JPanel getJSrvIoPanel() {
      // Server box: the port row sits on top across four columns, and below it the Status/Log tabs
      // take the spare width and height.
      if (jSrvIoPanel == null) {
         GridBagConstraints statTabbedPaneConstraints = new GridBagConstraints();
         statTabbedPaneConstraints.fill = GridBagConstraints.BOTH;
         statTabbedPaneConstraints.gridy = 1;
         statTabbedPaneConstraints.weightx = 1.0D;
         statTabbedPaneConstraints.weighty = 1.0D;
         statTabbedPaneConstraints.insets = new Insets(0, 2, 0, 2);
         statTabbedPaneConstraints.gridx = 3;
         GridBagConstraints portPanelConstraints = new GridBagConstraints();
         portPanelConstraints.gridx = 0;
         portPanelConstraints.gridwidth = 4;
         portPanelConstraints.insets = new Insets(5, 2, 5, 2);
         portPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
         portPanelConstraints.gridy = 0;
         GridBagConstraints ioSpacerConstraints = new GridBagConstraints();
         ioSpacerConstraints.gridx = 0;
         ioSpacerConstraints.fill = GridBagConstraints.HORIZONTAL;
         ioSpacerConstraints.insets = new Insets(5, 5, 5, 5);
         ioSpacerConstraints.anchor = GridBagConstraints.CENTER;
         ioSpacerConstraints.gridy = 1;
         GridBagConstraints ioFillerConstraints = new GridBagConstraints();
         ioFillerConstraints.fill = GridBagConstraints.HORIZONTAL;
         ioFillerConstraints.gridy = 1;
         ioFillerConstraints.weightx = 1.0D;
         ioFillerConstraints.insets = new Insets(5, 5, 5, 5);
         ioFillerConstraints.gridx = 1;
         jSrvIoPanel = new JPanel();
         jSrvIoPanel.setLayout(new GridBagLayout());
         jSrvIoPanel.setPreferredSize(new Dimension(200, 500));
         jSrvIoPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(
            EtchedBorder.RAISED), "Server", TitledBorder.DEFAULT_JUSTIFICATION,
            TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
         jSrvIoPanel.add(getJPortPanel(), portPanelConstraints);
         jSrvIoPanel.add(getJSrvStatTabbedPane(), statTabbedPaneConstraints);
      }
      return jSrvIoPanel;
   }

   /**
    * This method initializes jSrvStartButton
    * 
    * @return javax.swing.JButton
    */
   private JButton getJSrvStartButton() {
      // Start builds a fresh worker around this frame and the current port text, then runs it.
      // Start does not change any button's enabled state itself; toggleStartStopButtons,
      // cliThreadStarted and cliThreadDone are the methods here that do.
      if (jSrvStartButton == null) {
         jSrvStartButton = new JButton();
         jSrvStartButton.setText("Start");
         jSrvStartButton.setToolTipText("Start server");
         jSrvStartButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent ae) {

               try {
                  // The port text is parsed at click time; a non-numeric port throws here and is
                  // refused with a message.
                  srvThread = new JSbigCamSrvThread(getSrv(), Integer.parseInt(getServerPort()));
                  srvThread.execute();
               } catch (NumberFormatException nfe) {
                  JOptionPane.showMessageDialog(null,
                     "Bad server port number ! Valid range is < 1025 ; 65535 >.", "Alert",
                     JOptionPane.ERROR_MESSAGE);
               }
            }
         });
      }
      return jSrvStartButton;
   }

   /**
    * This method initializes jSrvStopButton
    * 
    * @return javax.swing.JButton
    */
   private JButton getJSrvStopButton() {
      // Stop begins disabled and is enabled only through the public button-state methods below.
      // Its handler blocks in closeSrvSocket until the worker has finished.
      if (jSrvStopButton == null) {
         jSrvStopButton = new JButton();
         jSrvStopButton.setText("Stop");
         jSrvStopButton.setToolTipText("Stop server");
         jSrvStopButton.setEnabled(false);
         jSrvStopButton.addActionListener(new java.awt.event.ActionListener() {

            public synchronized void actionPerformed(java.awt.event.ActionEvent e) {

               closeSrvSocket();
            }
         });
      }
      return jSrvStopButton;
   }

   /**
    * This method initializes jSrvStatScrollPane
    * 
    * @return javax.swing.JScrollPane
    */
   private JScrollPane getJSrvStatScrollPane() {
      // Borderless scroll pane that wraps the status text area shown on the Status tab.
      if (jSrvStatScrollPane == null) {
         jSrvStatScrollPane = new JScrollPane();
         jSrvStatScrollPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
         jSrvStatScrollPane.setPreferredSize(new Dimension(150, 80));
         jSrvStatScrollPane.setName("");
         jSrvStatScrollPane.setViewportView(getJSrvStatTextArea());
      }
      return jSrvStatScrollPane;
   }

   /**
    * This method initializes jSrvStatTextArea
    * 
    * @return js.dev.cam.sbig.srv.JSrvStatTextArea
    */
   public JSrvStatTextArea getJSrvStatTextArea() {
      // Public so code outside the frame can reach the status area; it is built once, with only a
      // tooltip set here.
      if (jSrvStatTextArea == null) {
         jSrvStatTextArea = new JSrvStatTextArea();
         jSrvStatTextArea.setToolTipText("Server status messages");
      }
      return jSrvStatTextArea;
   }

   /**
    * This method initializes jNightVisionButton
    * 
    * @return javax.swing.JButton
    */
   private JButton getJNightVisionButton() {
      // Night/Day toggle. The choice rests on the current Metal theme's name, so only a theme
      // named NightVision counts as night. The button label shows the mode the next click will
      // switch to.
      if (jNightVisionButton == null) {
         jNightVisionButton = new JButton();
         jNightVisionButton.setText("Night");
         jNightVisionButton.setToolTipText("Night / Day vision toggle button");

         jNightVisionButton.setPreferredSize(new Dimension(70, 25));
         jNightVisionButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent ae) {

               try {
                  MetalTheme mt = MetalLookAndFeel.getCurrentTheme();
                  if (mt.getName().equals("NightVision")) {
                     MetalLookAndFeel.setCurrentTheme(metalTheme);
                     jNightVisionButton.setText("Night");
                  } else {
                     MetalLookAndFeel.setCurrentTheme(nightVisionTheme);
                     jNightVisionButton.setText("Day");
                  }
                  // Setting the Metal theme alone does not restyle live components. A new
                  // MetalLookAndFeel is therefore installed, and updateComponentTreeUI re-applies
                  // the UI delegates to the whole frame. Any exception on the way is swallowed.
                  UIManager.setLookAndFeel(new MetalLookAndFeel());
                  // getSrv() names the frame from inside the anonymous listener, where this would
                  // refer to the listener.
                  SwingUtilities.updateComponentTreeUI(getSrv());
               } catch (Exception e) {
                  // do nothing
               }
            }
         });
      }
      return jNightVisionButton;
   }

   /**
    * This method initializes jSrvStatFilePanel
    * 
    * @return javax.swing.JPanel
    */
   private JPanel getJSrvStatFilePanel() {
      // Log tab: the path name box in column 0 takes the spare width, and the Save box sits to its
      // right in column 1.
      if (jSrvStatFilePanel == null) {
         GridBagConstraints statPathNamePanelConstraints = new GridBagConstraints();
         statPathNamePanelConstraints.gridx = 0;
         statPathNamePanelConstraints.fill = GridBagConstraints.HORIZONTAL;
         statPathNamePanelConstraints.weightx = 1.0D;
         statPathNamePanelConstraints.gridy = 0;
         GridBagConstraints saveCheckBoxConstraints = new GridBagConstraints();
         saveCheckBoxConstraints.insets = new Insets(5, 5, 5, 5);
         saveCheckBoxConstraints.gridy = 0;
         saveCheckBoxConstraints.fill = GridBagConstraints.HORIZONTAL;
         saveCheckBoxConstraints.weighty = 0.015D;
         saveCheckBoxConstraints.gridx = 1;
         jSrvStatFilePanel = new JPanel();
         jSrvStatFilePanel.setLayout(new GridBagLayout());
         jSrvStatFilePanel.setPreferredSize(new Dimension(300, 65));
         jSrvStatFilePanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

         jSrvStatFilePanel.add(getJSrvSaveStatFileCheckBox(), saveCheckBoxConstraints);
         jSrvStatFilePanel.add(getJSrvStatPathNamePanel(), statPathNamePanelConstraints);
      }
      return jSrvStatFilePanel;
   }

   /**
    * This method initializes jSrvSaveStatFileTextField
    * 
    * @return javax.swing.JTextField
    */
   private JTextField getJSrvSaveStatFileTextField() {
      // Starts with the saved srv.LogFile path, so appProperties must already be loaded when this
      // is first called.
      if (jSrvSaveStatFileTextField == null) {
         String fname = appProperties.getProperty("srv.LogFile");
         jSrvSaveStatFileTextField = new JTextField();
         jSrvSaveStatFileTextField.setPreferredSize(new Dimension(90, 24));
         jSrvSaveStatFileTextField.setToolTipText("Set status path name");
         jSrvSaveStatFileTextField.setText(fname);
      }
      return jSrvSaveStatFileTextField;
   }

   /**
    * This method initializes jSrvSaveStatFileCheckBox
    * 
    * @return javax.swing.JCheckBox
    */
   private JCheckBox getJSrvSaveStatFileCheckBox() {
      // Save box. Its item listener opens or closes the log file as the selection changes. Because
      // the listener also runs for programmatic setSelected calls, every forced deselect below
      // passes back through its close branch.
      if (jSrvSaveStatFileCheckBox == null) {
         jSrvSaveStatFileCheckBox = new JCheckBox();
         jSrvSaveStatFileCheckBox.setText("Save");
         jSrvSaveStatFileCheckBox.setToolTipText("Save status messages to the file");
         String sel = appProperties.getProperty("srv.LogFileCheckBox");
         jSrvSaveStatFileCheckBox.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent ie) {

               // Selecting while the name field is empty is refused with an alert, and the box is
               // cleared again.
               if (ie.getStateChange() == ItemEvent.SELECTED) {
                  if (getJSrvSaveStatFileTextField().getText().isEmpty()) {
                     JOptionPane.showMessageDialog(null, "Please supply Log file name.", "Alert",
                        JOptionPane.ERROR_MESSAGE);
                     // This setSelected(false) fires the listener again with DESELECTED. The
                     // writer is still null at that point, so that pass only sets logFile and
                     // logFileWriter to null.
                     jSrvSaveStatFileCheckBox.setSelected(false);
                  } else {
                     logFile = new File(getLogFileName());
                     // A new file is created and written from the start. An existing file is
                     // opened in append mode (the true argument below), so earlier status lines
                     // are kept.
                     if (!logFile.exists()) {
                        try {
                           logFile.createNewFile();
                           logFileWriter = new FileWriter(logFile);
                        } catch (IOException ex) {
                           JOptionPane.showMessageDialog(null, "Cannot create specified Log file...",
                              "Alert", JOptionPane.ERROR_MESSAGE);
                           // On a failed create or open the box is cleared, and the resulting
                           // DESELECTED pass leaves both log fields null.
                           jSrvSaveStatFileCheckBox.setSelected(false);
                        }
                     } else {
                        try {
                           logFileWriter = new FileWriter(logFile, true);
                        } catch (IOException ex) {
                           JOptionPane.showMessageDialog(null, "Cannot create specified Log file...",
                              "Alert", JOptionPane.ERROR_MESSAGE);
                           jSrvSaveStatFileCheckBox.setSelected(false);
                        }
                     }
                  }
               } else {
                  // Deselecting closes any open writer. A close failure is only printed, and the
                  // fields are cleared either way, so getLogFileWriter then returns null.
                  try {
                     if (logFileWriter != null) {
                        logFileWriter.close();
                     }
                  } catch (IOException ex) {
                     System.out.println("Cannot close Log file...");
                  }
                  logFileWriter = null;
                  logFile = null;
               }
            }
         });
         // The initial state is set after the listener is attached, so restoring a saved "true"
         // opens the log file at start-up.
         if (sel.equals("true")) {
            jSrvSaveStatFileCheckBox.setSelected(true);
         } else {
            jSrvSaveStatFileCheckBox.setSelected(false);
         }
      }
      return jSrvSaveStatFileCheckBox;
   }

   /**
    * This method initializes jAboutButton
    * 
    * @return javax.swing.JButton
    */
   private JButton getJAboutButton() {
      // About shows the title built in initialize followed by the AUTHOR text. Passing an Object
      // array makes JOptionPane show each element as its own block.
      if (jAboutButton == null) {
         jAboutButton = new JButton();
         jAboutButton.setPreferredSize(new Dimension(70, 25));
         jAboutButton.setMinimumSize(new Dimension(60, 25));
         jAboutButton.setToolTipText("About");
         jAboutButton.setText("About");
         jAboutButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent e) {

               Object[] msg = {(title + "\n\n"), AUTHOR};
               JOptionPane.showMessageDialog(jAboutButton, msg, "About",
                  JOptionPane.INFORMATION_MESSAGE);
            }
         });
      }
      return jAboutButton;
   }

   /**
    * This method initializes jExitButton
    * 
    * @return javax.swing.JButton
    */
   private JButton getJExitButton() {
      // Exit goes through the same confirmation as closing the window.
      if (jExitButton == null) {
         jExitButton = new JButton();
         jExitButton.setText(" Exit ");
         jExitButton.setToolTipText("Exit application");
         jExitButton.setPreferredSize(new Dimension(60, 25));
         jExitButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent e) {

               canClose();
            }
         });
      }
      return jExitButton;
   }

   /**
    * Shared exit path for the Exit button and the window close box. Only a Yes answer continues. A
    * running worker is stopped first, blocking until it is done; then the log writer is closed and
    * seven settings are written to the user-home file. The finally block disposes the frame and
    * exits the JVM even if saving failed, so a No answer is the only way this method returns.
    */
   private void canClose() {
      int result = JOptionPane.showConfirmDialog(jExitButton,
         "Are you sure you want to exit this application ?", "Exit Confirmation",
         JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
      if (result == JOptionPane.YES_OPTION) {
         // srvThread is null when no server was started or when closeSrvSocket already ran, so
         // only a live worker is waited for.
         if (srvThread != null) {
            closeSrvSocket();
         }
         try {
            if (logFileWriter != null) {
               logFileWriter.close();
            }

            // set and store properties
            String path = sysProperties.getProperty("user.home") + "/" + PROP_FILE_NAME;
            // The stream is opened before any property is set. If it cannot be opened, the
            // IOException skips all saving and goes straight to finally.
            FileOutputStream fos = new FileOutputStream(path);
            // Port and log name are saved as their trimmed field text, the same form Start and the
            // Save box use.
            appProperties.setProperty("srv.Port", getServerPort());
            appProperties.setProperty("srv.LogFile", getLogFileName());
            // Checkbox states are stored as the strings true and false, the same spellings the
            // getters compare against when restoring.
            appProperties.setProperty("srv.LogFileCheckBox", getSaveStatFileSaveCheckBoxState());
            appProperties
               .setProperty("srv.AutoBackgroundCheckBox", getAutoBackgroundCheckBoxState());
            // Bgr, Rng and Gamma are saved as raw field text. An empty or non-numeric entry is
            // stored as is, and on the next start it meets the same fallbacks as during drawing.
            appProperties.setProperty("srv.Background", getJBgrTextField().getText());
            appProperties.setProperty("srv.Range", getJRngTextField().getText());
            appProperties.setProperty("srv.Gamma", getJScaleTextField().getText());

            // Stores the file chooser's current directory, which seeds the chooser from this key
            // on the next start.
            File file = fileChooser.getCurrentDirectory();
            appProperties.setProperty("srv.FitsPath", file.getPath());

            // Properties.store writes only the entries held in appProperties itself, not its
            // defaults. The keys set above are included, while other bundled values stay only in
            // the bundled file.
            appProperties.store(fos, null);
            fos.close();
         } catch (NullPointerException npe) {
            System.out.println(npe);
         } catch (IOException ioe) {
            System.out.println(ioe);
         } finally {
            this.dispose();
            System.exit(0);
         }
      }
   }

   /**
    * Stop protocol: raise the shared flag, then block in get() until the worker has finished,
    * discarding an interruption or an exception thrown by the worker. The finally block clears
    * srvThread and lowers the flag whatever happens, so the next Start begins with the flag false.
    * srvThread must be non-null here, and canClose checks this before calling. Both callers here
    * are button or window handlers, so the window stays unresponsive for as long as the worker
    * takes to end.
    */
   public void closeSrvSocket() {
      bCloseServer.set(true);
      try {
         srvThread.get();
      } catch (InterruptedException ex) {
      } catch (ExecutionException ex) {
      } finally {
         srvThread = null;
         bCloseServer.set(false);
      }
   }

   /**
    * Flips Start and Stop independently. From the initial state (Start enabled, Stop disabled),
    * one call gives Start disabled and Stop enabled, and a second call restores the starting
    * state. It uses the fields directly, so the buttons must already exist, which holds once the
    * constructor has run.
    */
   public void toggleStartStopButtons() {

      if (jSrvStartButton.isEnabled()) {
         jSrvStartButton.setEnabled(false);
      } else {
         jSrvStartButton.setEnabled(true);
      }
      if (jSrvStopButton.isEnabled()) {
         jSrvStopButton.setEnabled(false);
      } else {
         jSrvStopButton.setEnabled(true);
      }

   }

   /**
    * Disables Start, Stop and Exit together, so no button can start, stop or exit until
    * cliThreadDone runs. Closing the window still reaches canClose through the window listener.
    */
   public void cliThreadStarted() {

      jSrvStartButton.setEnabled(false);
      jSrvStopButton.setEnabled(false);
      jExitButton.setEnabled(false);
   }

   /**
    * Leaves Start disabled but enables Stop and Exit again.
    */
   public void cliThreadDone() {

      jSrvStartButton.setEnabled(false);
      jSrvStopButton.setEnabled(true);
      jExitButton.setEnabled(true);
   }

   /**
    * String form of the Save box state, used when saving properties.
    */
   public String getSaveStatFileSaveCheckBoxState() {
      if (getJSrvSaveStatFileCheckBox().isSelected()) {
         return "true";
      } else {
         return "false";
      }
   }

   /**
    * String form of the Auto background box state, used when saving properties.
    */
   public String getAutoBackgroundCheckBoxState() {
      if (getJAutoBgrCheckBox().isSelected()) {
         return "true";
      } else {
         return "false";
      }
   }

   /**
    * Port text with surrounding spaces trimmed, so " 5000 " becomes "5000". Start and the settings
    * save both use it.
    */
   public String getServerPort() {
      return getJSrvPortTextField().getText().trim();
   }

   /**
    * Trimmed log path, used to open the log file and when saving settings.
    */
   public String getLogFileName() {
      return getJSrvSaveStatFileTextField().getText().trim();
   }

   /**
    * Returns the frame so anonymous listeners can pass it on or call its private drawImg().
    */
   private JSbigCamSrv getSrv() {
      return this;
   }

   /**
    * Null whenever status logging is off.
    */
   public final FileWriter getLogFileWriter() {
      return logFileWriter;
   }

   /**
    * This method initializes this
    * 
    * @return void
    */
   private void initialize() {

      // The flag is static, so it is created afresh here and starts false.
      bCloseServer = new AtomicBoolean(false);


      // preset system properties and application properties
      // 1. system properties
      sysProperties = System.getProperties();

      // 2. default properties (i.e. bundled properties)
      defProperties = new Properties();
      try {
         // Defaults are read as a class-path resource through the class's own loader. An
         // IOException is printed, and start-up continues with whatever was loaded.
         ClassLoader cLoader = getClass().getClassLoader();
         InputStream is = cLoader.getResourceAsStream(DEF_PROP_FILE_NAME);
         defProperties.load(is);
         is.close();
      } catch (FileNotFoundException ex) {
         System.out.println("FileNotFoundException :" + ex);
      } catch (IOException ex) {
         System.out.println("IOException :" + ex);
      }

      // 3. application properties
      appProperties = new Properties(defProperties);
      String path = sysProperties.getProperty("user.home") + "/" + PROP_FILE_NAME;
      try {
         // A missing or unreadable user file is ignored silently, leaving only the defaults.
         FileInputStream fis = new FileInputStream(path);
         appProperties.load(fis);
         fis.close();
      } catch (FileNotFoundException fnfe) {
      } catch (IOException ioe) {
      }

      // set FITS file chooser
      fileChooser = new JFileChooser();
      fileChooser.setDialogTitle("FITS Open Dialog");

      // The empty default means no directory is set when neither file names one, and the chooser
      // keeps its own starting directory.
      String fitsPath = appProperties.getProperty("srv.FitsPath", "");
      if (!fitsPath.isEmpty()) {
         // set working directory
         fileChooser.setCurrentDirectory(new File(fitsPath));
      }

      // set application main frame
      this.setSize(1077, 749);
      this.setName("jMainFrame");
      // Building the content pane runs every lazy getter, including those that read appProperties,
      // so this must follow the property loading above.
      this.setContentPane(getJMainContentPane());

      // get app title from resource properties
      title = defProperties.getProperty("srv.Title", "");
      if (title.isEmpty()) {
         title = SUBTITLE;
      } else {
         title = title + " - " + SUBTITLE;
      }
      this.setTitle(title);

      // Routes the close box to canClose. main sets DO_NOTHING_ON_CLOSE, so answering No keeps the
      // window open.
      this.addWindowListener(new WindowAdapter() {

         @Override
         public void windowClosing(WindowEvent we) {
            canClose();
         }
      });

      // The theme in effect before any switch is kept so the Day side of the toggle can return to
      // it.
      metalTheme = MetalLookAndFeel.getCurrentTheme();
      nightVisionTheme = new NightVisionTheme();
      // Selecting Grey and Linear gives each group its starting choice. The resulting item events
      // call drawImg, which does nothing yet because no image window exists.
      getJGreyPalToggleButton().setSelected(true);
      getJLinearScaleToggleButton().setSelected(true);
   }


   /**
    * This method initializes jZoomPanel
    * 
    * @return js.gui.ZoomPanel
    */
   private ZoomPanel getJZoomPanel() {
      // Zoom view in the left column; drawImg connects it to each new image window in both
      // directions.
      if (jZoomPanel == null) {
         jZoomPanel = new ZoomPanel();
         jZoomPanel.setToolTipText("Zoom window");
      }
      return jZoomPanel;
   }


   /**
    * This method initializes jSrvPortTextField
    * 
    * @return javax.swing.JTextField
    */
   private JTextField getJSrvPortTextField() {
      // Port field seeded from srv.Port. Pressing Enter range-checks the number: 80 is refused and
      // the field emptied, while 5000 is kept.
      if (jSrvPortTextField == null) {
         String port = appProperties.getProperty("srv.Port");
         jSrvPortTextField = new JTextField();
         jSrvPortTextField.setPreferredSize(new Dimension(90, 24));
         jSrvPortTextField.setToolTipText("Set server port number <1025; 65535>");
         jSrvPortTextField.setText(port);
         jSrvPortTextField.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent e) {

               String str = ((JTextField) e.getSource()).getText();
               int val = Integer.parseInt(str);
               // Out-of-range numbers are rejected and the field cleared, so Start will then fail
               // to parse and refuse it.
               if ((val < 1025) || (val > 65535)) {
                  JOptionPane.showMessageDialog(null,
                     "Bad server port number ! Valid range is < 1025 ; 65535 >.", "Alert",
                     JOptionPane.ERROR_MESSAGE);
                  jSrvPortTextField.setText("");
               }
            }
         });
      }
      return jSrvPortTextField;
   }

   /**
    * This method initializes jPortPanel
    * 
    * @return javax.swing.JPanel
    */
   private JPanel getJPortPanel() {
      // Port row: the text field in column 0 takes all spare width (weightx 1), and Start and Stop
      // sit at natural width in columns 2 and 3.
      if (jPortPanel == null) {
         GridBagConstraints stopButtonConstraints = new GridBagConstraints();
         stopButtonConstraints.anchor = GridBagConstraints.CENTER;
         stopButtonConstraints.insets = new Insets(5, 5, 5, 5);
         stopButtonConstraints.gridwidth = 1;
         stopButtonConstraints.gridx = 3;
         stopButtonConstraints.gridy = 0;
         stopButtonConstraints.weightx = 0.0;
         stopButtonConstraints.weighty = 0.0;
         stopButtonConstraints.fill = GridBagConstraints.HORIZONTAL;
         GridBagConstraints startButtonConstraints = new GridBagConstraints();
         startButtonConstraints.anchor = GridBagConstraints.CENTER;
         startButtonConstraints.insets = new Insets(5, 5, 5, 5);
         startButtonConstraints.gridheight = 1;
         startButtonConstraints.gridwidth = 1;
         startButtonConstraints.gridx = 2;
         startButtonConstraints.gridy = 0;
         startButtonConstraints.weightx = 0.0;
         startButtonConstraints.weighty = 0.0;
         startButtonConstraints.fill = GridBagConstraints.HORIZONTAL;
         GridBagConstraints portTextFieldConstraints = new GridBagConstraints();
         portTextFieldConstraints.fill = GridBagConstraints.BOTH;
         portTextFieldConstraints.gridx = 0;
         portTextFieldConstraints.gridy = 0;
         portTextFieldConstraints.weightx = 1.0D;
         portTextFieldConstraints.weighty = 0.015D;
         portTextFieldConstraints.insets = new Insets(5, 5, 5, 5);
         jPortPanel = new JPanel();
         jPortPanel.setLayout(new GridBagLayout());
         jPortPanel.setPreferredSize(new Dimension(300, 65));
         jPortPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(
            EtchedBorder.RAISED), "Port", TitledBorder.DEFAULT_JUSTIFICATION,
            TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
         jPortPanel.add(getJSrvPortTextField(), portTextFieldConstraints);
         jPortPanel.add(getJSrvStartButton(), startButtonConstraints);
         jPortPanel.add(getJSrvStopButton(), stopButtonConstraints);
      }
      return jPortPanel;
   }

   /**
    * This method initializes jSrvMainRightSplitPane
    * 
    * @return javax.swing.JSplitPane
    */
   private JSplitPane getJSrvMainRightSplitPane() {
      // Vertical split on the right: the scrolling image above, and the statistics and display
      // controls below. The divider starts 420 pixels from the top.
      if (jSrvMainRightSplitPane == null) {
         jSrvMainRightSplitPane = new JSplitPane();
         jSrvMainRightSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
         jSrvMainRightSplitPane.setDividerSize(8);
         jSrvMainRightSplitPane.setTopComponent(getJImgScrollPane());
         jSrvMainRightSplitPane.setBottomComponent(getJImgPanel());
         jSrvMainRightSplitPane.setDividerLocation(420);
      }
      return jSrvMainRightSplitPane;
   }

   /**
    * This method initializes jImgScrollPane
    * 
    * @return javax.swing.JScrollPane
    */
   private JScrollPane getJImgScrollPane() {
      // Stays empty until the first drawImg installs an image window as its view.
      if (jImgScrollPane == null) {
         jImgScrollPane = new JScrollPane();
      }
      return jImgScrollPane;
   }

   /**
    * This method initializes jImgPanel
    * 
    * @return javax.swing.JPanel
    */
   private JPanel getJImgPanel() {
      // jSpringLabel must exist before getJImgStatisticsPanel runs below, because that panel adds
      // it as its last-column filler.
      if (jImgPanel == null) {
         jSpringLabel = new JLabel();
         jSpringLabel.setText("");
         GridBagConstraints springLabelConstraints = new GridBagConstraints();
         springLabelConstraints.gridx = 1;
         springLabelConstraints.fill = GridBagConstraints.BOTH;
         springLabelConstraints.insets = new Insets(5, 5, 5, 5);
         springLabelConstraints.weightx = 0.0D;
         springLabelConstraints.anchor = GridBagConstraints.EAST;
         springLabelConstraints.gridy = 0;
         GridBagConstraints tabbedPaneConstraints = new GridBagConstraints();
         tabbedPaneConstraints.fill = GridBagConstraints.BOTH;
         tabbedPaneConstraints.gridy = 1;
         tabbedPaneConstraints.weightx = 1.0D;
         tabbedPaneConstraints.weighty = 1.0D;
         tabbedPaneConstraints.insets = new Insets(5, 5, 5, 5);
         tabbedPaneConstraints.gridwidth = 2;
         tabbedPaneConstraints.gridx = 0;
         GridBagConstraints statisticsPanelConstraints = new GridBagConstraints();
         statisticsPanelConstraints.gridx = 0;
         statisticsPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
         statisticsPanelConstraints.gridwidth = 1;
         statisticsPanelConstraints.insets = new Insets(5, 5, 5, 0);
         statisticsPanelConstraints.weightx = 0.9;
         statisticsPanelConstraints.anchor = GridBagConstraints.NORTH;
         statisticsPanelConstraints.gridy = 0;
         jImgPanel = new JPanel();
         jImgPanel.setLayout(new GridBagLayout());
         jImgPanel.setPreferredSize(new Dimension(100, 100));
         // The statistics strip sits on row 0 (weightx 0.9, anchored to the top), and the Display
         // tabs sit below in row 1, taking all spare height.
         jImgPanel.add(getJImgStatisticsPanel(), statisticsPanelConstraints);
         jImgPanel.add(getJImgTabbedPane(), tabbedPaneConstraints);

      }
      return jImgPanel;
   }

   /**
    * Public entry for a new image. The image window is reused while width and height stay the same
    * and replaced when either changes: a 512x512 image after another 512x512 one reuses it, while
    * a 256x256 one replaces it. Either way, setData loads the array and the private drawImg()
    * renders it with the current settings.
    */
   public void drawImg(int width, int height, short[][] array) {

      // Leaving mini mode shows the last image drawn before entering it, since nothing is kept
      // while in mini mode.
      if (bMiniToggleFlag) {
         return; // all images are ignored in mini mode
      }
      if ((jImgWnd == null) || (jImgWnd.getWidth() != width) || (jImgWnd.getHeight() != height)) {
         // The window being replaced stops listening to the zoom window.
         if (jImgWnd != null) {
            getJZoomPanel().getJZoomWnd().removeZoomWndListener(jImgWnd);
         }
         // A replacement window is built directly from the array, then wired to this frame and to
         // the zoom panel below.
         jImgWnd = new ImgWnd(width, height, array);

         // add listeners
         getJImgScrollPane().setViewportView(jImgWnd);
         // The viewport's view size matches the image in pixels, so the scroll bars cover the
         // whole image.
         getJImgScrollPane().getViewport().setViewSize(new Dimension(width, height));
         // Wiring: the frame receives cursor statistics (imgStat) and pane toggles (togglePane),
         // and the zoom panel and its zoom window receive zoom events from the image window. The
         // zoom window also reports back to the image window, which is why the old window was
         // unregistered first.
         jImgWnd.addImgStatListener(this);
         jImgWnd.addTogglePaneListener(this);
         jImgWnd.addZoomStatListener(getJZoomPanel());
         jImgWnd.addZoomDrawListener(getJZoomPanel().getJZoomWnd());
         getJZoomPanel().getJZoomWnd().addZoomWndListener(jImgWnd);
      }
      // setData runs for reused and new windows alike, so the window always holds the latest array
      // before rendering.
      jImgWnd.setData(width, height, array);
      drawImg();
   }

   /**
    * Renders image to the screen
    */
   private void drawImg() {

      if (jImgWnd != null) {
         // get selected palette and scale
         PALETTE_ID paletteId = getSelectedPalette();
         SCALE_ID scaleId = getSelectedScale();
         double param = getScaleParam();
         // With Auto on, this also recomputes the background from the current image and writes it
         // into the Bgr field on every redraw.
         int bgr = getBackgroundValue();
         int rng = getRangeValue();

         jImgWnd.draw(paletteId, scaleId, param, bgr, rng);

         jImgWnd.updateImgStatistics();
      }
   }

   /**
    * Callback from the image window. It shows the cursor position, pixel value and box text as
    * given. The box mean and standard deviation get one decimal (1234.567 becomes 1234.6), using
    * the default locale's decimal separator.
    */
   public void imgStat(StatEvent e) {
      // update image statistics
      jImgXValue.setText(String.valueOf(e.getX()));
      jImgYValue.setText(String.valueOf(e.getY()));
      jImgPvValue.setText(String.valueOf(e.getPv()));
      String s = String.format("%.1f", e.getMean());
      jImgMeanValue.setText(s);
      s = String.format("%.1f", e.getStdev());
      jImgStdevValue.setText(s);
      jImgBoxValue.setText(e.getBox());
   }

   /**
    * Callback from the image window. Hiding the bottom panel lets the split pane give the image
    * all the height, which moves the divider. Its position is therefore recorded first and
    * restored before the panel is shown again.
    */
   public void togglePane() {

      if (!bVertToggleFlag) {
         origVertDividerLocation = getJSrvMainRightSplitPane().getDividerLocation();
         getJImgPanel().setVisible(false);
         bVertToggleFlag = true;
      } else {
         getJSrvMainRightSplitPane().setDividerLocation(origVertDividerLocation);
         getJImgPanel().setVisible(true);
         bVertToggleFlag = false;
      }
   }

   /**
    * Parses the scale field, falling back to 1.0 for empty or non-numeric text: " 2.2 " gives 2.2,
    * and "abc" gives 1.0.
    */
   private double getScaleParam() {

      double val;
      try {
         val = Double.parseDouble(getJScaleTextField().getText().trim());
      } catch (NumberFormatException nfe) {
         val = 1.0;
      }
      return val;
   }

   /**
    * Background level used for drawing. With Auto on and an image present, the kappa-sigma clipped
    * mean of the image data is truncated to an int (812.9 becomes 812) and written into the Bgr
    * field. The returned value is always parsed back from the field, falling back to 100 when the
    * text is empty or non-numeric.
    */
   private int getBackgroundValue() {

      int val;
      // Before the first image there is nothing to compute the automatic background from, so
      // the field's value is used.
      if (getJAutoBgrCheckBox().isSelected() && jImgWnd != null) {

         // The clipping call's numeric arguments are fixed here, while width, height and data come
         // from the current window's image.
         KappaSigmaClippingResults ksc = Stat.calcKappaSigmaClipping(jImgWnd.getImg().getWidth(),
            jImgWnd.getImg().getHeight(), jImgWnd.getImg().getData(), 20, 5.0, 1.6);
         val = (int) ksc.getKscMean();
         getJBgrTextField().setText(Integer.toString(val));
      }
      try {
         val = Integer.parseInt(getJBgrTextField().getText().trim());
      } catch (NumberFormatException nfe) {
         val = 100;
      }
      return val;
   }

   /**
    * Range used for drawing, parsed from the Rng field, with a fallback of 1000 for empty or
    * non-numeric text.
    */
   private int getRangeValue() {

      int val;
      try {
         val = Integer.parseInt(getJRngTextField().getText().trim());
      } catch (NumberFormatException nfe) {
         val = 1000;
      }
      return val;
   }

   /**
    * Maps the selected palette button and the Invert toggle to a palette id. Each palette has a
    * plain and an inverted id, and Invert picks the inverted one: Red with Invert gives RED_I, and
    * Pal3 without Invert gives PAL30. Buttons are tested in a fixed order and the first selected
    * one wins; the group keeps at most one selected.
    */
   private PALETTE_ID getSelectedPalette() {

      boolean fs = getJFSPalToggleButton().isSelected();
      if (getJGreyPalToggleButton().isSelected()) {
         if (fs) {
            return PALETTE_ID.GREY_I;
         }
         return PALETTE_ID.GREY;
      } else if (getJRedPalToggleButton().isSelected()) {
         if (fs) {
            return PALETTE_ID.RED_I;
         }
         return PALETTE_ID.RED;
      } else if (getJGreenPalToggleButton().isSelected()) {
         if (fs) {
            return PALETTE_ID.GREEN_I;
         }
         return PALETTE_ID.GREEN;
      } else if (getJBluePalToggleButton().isSelected()) {
         if (fs) {
            return PALETTE_ID.BLUE_I;
         }
         return PALETTE_ID.BLUE;
      } else if (getJRyPalToggleButton().isSelected()) {
         if (fs) {
            return PALETTE_ID.RY_I;
         }
         return PALETTE_ID.RY;
      } else if (getJCbPalToggleButton().isSelected()) {
         if (fs) {
            return PALETTE_ID.CB_I;
         }
         return PALETTE_ID.CB;
      } else if (getJMrPalToggleButton().isSelected()) {
         if (fs) {
            return PALETTE_ID.MR_I;
         }
         return PALETTE_ID.MR;
      } else if (getJPal1PalToggleButton().isSelected()) { // get palette 1
         if (fs) {
            return PALETTE_ID.PAL11;
         }
         return PALETTE_ID.PAL10;
      } else if (getJPal2PalToggleButton().isSelected()) { // get palette 2
         if (fs) {
            return PALETTE_ID.PAL21;
         }
         return PALETTE_ID.PAL20;
      } else if (getJPal3PalToggleButton().isSelected()) { // get palette 3
         if (fs) {
            return PALETTE_ID.PAL31;
         }
         return PALETTE_ID.PAL30;
      } else if (getJPal4PalToggleButton().isSelected()) { // get palette 4
         if (fs) {
            return PALETTE_ID.PAL41;
         }
         return PALETTE_ID.PAL40;
      } else if (getJPal5PalToggleButton().isSelected()) { // get palette 5
         if (fs) {
            return PALETTE_ID.PAL51;
         }
         return PALETTE_ID.PAL50;
      } else if (getJPal6PalToggleButton().isSelected()) { // get palette 6
         if (fs) {
            return PALETTE_ID.PAL61;
         }
         return PALETTE_ID.PAL60;
      } else if (getJPal7PalToggleButton().isSelected()) { // get palette 7
         if (fs) {
            return PALETTE_ID.PAL71;
         }
         return PALETTE_ID.PAL70;
      } else if (getJPal8PalToggleButton().isSelected()) { // get palette 8
         if (fs) {
            return PALETTE_ID.PAL81;
         }
         return PALETTE_ID.PAL80;
      }
      // With no palette selected, the result is PAL80 whether or not Invert is on.
      return PALETTE_ID.PAL80;
   }

   /**
    * Returns the id of the selected scale button, checked in order from Linear to GammaLog. If
    * none is selected, Linear is selected here. That fires the scale listener and a nested redraw,
    * which now finds Linear, before LINEAR is returned.
    */
   private SCALE_ID getSelectedScale() {

      if (getJLinearScaleToggleButton().isSelected()) {
         return SCALE_ID.LINEAR;
      } else if (getJLogarithmicScaleToggleButton().isSelected()) {
         return SCALE_ID.LOGARITHMIC;
      } else if (getJPowerScaleToggleButton().isSelected()) {
         return SCALE_ID.POWER;
      } else if (getJHistogramScaleToggleButton().isSelected()) {
         return SCALE_ID.HISTOGRAM;
      } else if (getJGammaScaleToggleButton().isSelected()) {
         return SCALE_ID.GAMMA;
      } else if (getJGammaLogScaleToggleButton().isSelected()) {
         return SCALE_ID.GAMMALOG;
      }
      getJLinearScaleToggleButton().setSelected(true);
      return SCALE_ID.LINEAR;
   }

   /**
    * This method initializes jImgStatisticsPanel
    * 
    * @return javax.swing.JPanel
    */
   private JPanel getJImgStatisticsPanel() {
      // Builds the statistics strip as label/value pairs on one row: X in columns 0-1, Y 2-3, PV
      // 4-5, Mean 6-7, StD 8-9 and Box 10-11. All of these have weightx 0, so the spring label in
      // column 12 takes the extra width and keeps the pairs packed to the left. Columns come from
      // gridx, so the order of the add calls below does not matter.
      if (jImgStatisticsPanel == null) {
         GridBagConstraints springConstraints = new GridBagConstraints();
         springConstraints.fill = GridBagConstraints.BOTH;
         springConstraints.gridy = 0;
         springConstraints.weightx = 0.05;
         springConstraints.gridx = 12;
         GridBagConstraints stdevValueConstraints = new GridBagConstraints();
         stdevValueConstraints.gridx = 9;
         stdevValueConstraints.insets = new Insets(5, 0, 5, 5);
         stdevValueConstraints.fill = GridBagConstraints.VERTICAL;
         stdevValueConstraints.weightx = 0.0D;
         stdevValueConstraints.weighty = 1.0D;
         stdevValueConstraints.anchor = GridBagConstraints.WEST;
         stdevValueConstraints.gridy = 0;
         jImgStdevValue = new JLabel();
         jImgStdevValue.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
         jImgStdevValue.setMinimumSize(new Dimension(75, 20));
         jImgStdevValue.setPreferredSize(new Dimension(75, 25));
         jImgStdevValue.setText("");
         jImgStdevValue.setHorizontalAlignment(SwingConstants.CENTER);
         jImgStdevValue
            .setToolTipText("Experimental standard deviation (sigma) from the cursor box area");
         jImgStdevValue.setMaximumSize(new Dimension(75, 20));
         GridBagConstraints stdevLabelConstraints = new GridBagConstraints();
         stdevLabelConstraints.gridx = 8;
         stdevLabelConstraints.insets = new Insets(0, 0, 0, 0);
         stdevLabelConstraints.fill = GridBagConstraints.VERTICAL;
         stdevLabelConstraints.weightx = 0.0D;
         stdevLabelConstraints.weighty = 0.0D;
         stdevLabelConstraints.anchor = GridBagConstraints.WEST;
         stdevLabelConstraints.gridy = 0;
         jImgStdevLabel = new JLabel();
         jImgStdevLabel.setMinimumSize(new Dimension(35, 20));
         jImgStdevLabel.setMaximumSize(new Dimension(35, 20));
         jImgStdevLabel.setPreferredSize(new Dimension(35, 25));
         jImgStdevLabel.setHorizontalAlignment(SwingConstants.RIGHT);
         jImgStdevLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
         jImgStdevLabel.setText("StD ");
         GridBagConstraints meanValueConstraints = new GridBagConstraints();
         meanValueConstraints.gridx = 7;
         meanValueConstraints.insets = new Insets(5, 0, 5, 5);
         meanValueConstraints.fill = GridBagConstraints.VERTICAL;
         meanValueConstraints.weightx = 0.0D;
         meanValueConstraints.weighty = 1.0D;
         meanValueConstraints.anchor = GridBagConstraints.WEST;
         meanValueConstraints.gridy = 0;
         jImgMeanValue = new JLabel();
         jImgMeanValue.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
         jImgMeanValue.setMinimumSize(new Dimension(75, 20));
         jImgMeanValue.setPreferredSize(new Dimension(75, 25));
         jImgMeanValue.setText("");
         jImgMeanValue.setHorizontalAlignment(SwingConstants.CENTER);
         jImgMeanValue.setToolTipText("Experimental mean value from the cursor box area");
         jImgMeanValue.setMaximumSize(new Dimension(75, 20));
         GridBagConstraints meanLabelConstraints = new GridBagConstraints();
         meanLabelConstraints.gridx = 6;
         meanLabelConstraints.insets = new Insets(0, 0, 0, 0);
         meanLabelConstraints.fill = GridBagConstraints.VERTICAL;
         meanLabelConstraints.weightx = 0.0D;
         meanLabelConstraints.weighty = 0.0D;
         meanLabelConstraints.anchor = GridBagConstraints.WEST;
         meanLabelConstraints.gridy = 0;
         jImgMeanLabel = new JLabel();
         jImgMeanLabel.setMinimumSize(new Dimension(45, 20));
         jImgMeanLabel.setMaximumSize(new Dimension(45, 20));
         jImgMeanLabel.setPreferredSize(new Dimension(45, 25));
         jImgMeanLabel.setHorizontalAlignment(SwingConstants.RIGHT);
         jImgMeanLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
         jImgMeanLabel.setText("Mean ");
         GridBagConstraints boxValueConstraints = new GridBagConstraints();
         boxValueConstraints.gridx = 11;
         boxValueConstraints.insets = new Insets(5, 0, 5, 5);
         boxValueConstraints.fill = GridBagConstraints.VERTICAL;
         boxValueConstraints.weighty = 1.0D;
         boxValueConstraints.weightx = 0.0D;
         boxValueConstraints.anchor = GridBagConstraints.WEST;
         boxValueConstraints.gridy = 0;
         jImgBoxValue = new JLabel();
         jImgBoxValue.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
         jImgBoxValue.setMinimumSize(new Dimension(50, 20));
         jImgBoxValue.setMaximumSize(new Dimension(50, 20));
         jImgBoxValue.setPreferredSize(new Dimension(50, 25));
         jImgBoxValue.setText("");
         jImgBoxValue.setToolTipText("Cursor box size in pixels");
         jImgBoxValue.setHorizontalAlignment(SwingConstants.CENTER);
         GridBagConstraints boxLabelConstraints = new GridBagConstraints();
         boxLabelConstraints.gridx = 10;
         boxLabelConstraints.insets = new Insets(0, 0, 0, 0);
         boxLabelConstraints.fill = GridBagConstraints.VERTICAL;
         boxLabelConstraints.gridwidth = 1;
         boxLabelConstraints.weightx = 0.0D;
         boxLabelConstraints.weighty = 0.0D;
         boxLabelConstraints.anchor = GridBagConstraints.WEST;
         boxLabelConstraints.gridy = 0;
         jImgBoxLabel = new JLabel();
         jImgBoxLabel.setMinimumSize(new Dimension(35, 20));
         jImgBoxLabel.setMaximumSize(new Dimension(35, 20));
         jImgBoxLabel.setPreferredSize(new Dimension(35, 25));
         jImgBoxLabel.setHorizontalAlignment(SwingConstants.RIGHT);
         jImgBoxLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
         jImgBoxLabel.setText("Box ");
         jImgBoxLabel.setMinimumSize(new Dimension(35, 20));
         GridBagConstraints pvValueConstraints = new GridBagConstraints();
         pvValueConstraints.insets = new Insets(5, 0, 5, 5);
         pvValueConstraints.gridy = 0;
         pvValueConstraints.weightx = 0.0D;
         pvValueConstraints.fill = GridBagConstraints.VERTICAL;
         pvValueConstraints.weighty = 1.0D;
         pvValueConstraints.anchor = GridBagConstraints.WEST;
         pvValueConstraints.gridx = 5;
         GridBagConstraints pvLabelConstraints = new GridBagConstraints();
         pvLabelConstraints.insets = new Insets(0, 0, 0, 0);
         pvLabelConstraints.gridy = 0;
         pvLabelConstraints.ipadx = 0;
         pvLabelConstraints.ipady = 0;
         pvLabelConstraints.fill = GridBagConstraints.VERTICAL;
         pvLabelConstraints.weightx = 0.0D;
         pvLabelConstraints.weighty = 0.0D;
         pvLabelConstraints.anchor = GridBagConstraints.WEST;
         pvLabelConstraints.gridx = 4;
         GridBagConstraints yValueConstraints = new GridBagConstraints();
         yValueConstraints.insets = new Insets(5, 0, 5, 5);
         yValueConstraints.gridy = 0;
         yValueConstraints.weighty = 1.0D;
         yValueConstraints.fill = GridBagConstraints.VERTICAL;
         yValueConstraints.weightx = 0.0D;
         yValueConstraints.anchor = GridBagConstraints.WEST;
         yValueConstraints.gridx = 3;
         GridBagConstraints yLabelConstraints = new GridBagConstraints();
         yLabelConstraints.insets = new Insets(0, 0, 0, 0);
         yLabelConstraints.gridy = 0;
         yLabelConstraints.ipadx = 0;
         yLabelConstraints.ipady = 0;
         yLabelConstraints.fill = GridBagConstraints.VERTICAL;
         yLabelConstraints.weightx = 0.0D;
         yLabelConstraints.weighty = 0.0D;
         yLabelConstraints.anchor = GridBagConstraints.WEST;
         yLabelConstraints.gridx = 2;
         GridBagConstraints xValueConstraints = new GridBagConstraints();
         xValueConstraints.insets = new Insets(5, 0, 5, 5);
         xValueConstraints.gridy = 0;
         xValueConstraints.ipady = 0;
         xValueConstraints.fill = GridBagConstraints.VERTICAL;
         xValueConstraints.weighty = 1.0D;
         xValueConstraints.weightx = 0.0D;
         xValueConstraints.anchor = GridBagConstraints.WEST;
         xValueConstraints.gridx = 1;
         GridBagConstraints xLabelConstraints = new GridBagConstraints();
         xLabelConstraints.insets = new Insets(0, 5, 0, 0);
         xLabelConstraints.gridy = 0;
         xLabelConstraints.ipadx = 0;
         xLabelConstraints.ipady = 0;
         xLabelConstraints.weighty = 0.0D;
         xLabelConstraints.anchor = GridBagConstraints.WEST;
         xLabelConstraints.fill = GridBagConstraints.VERTICAL;
         xLabelConstraints.weightx = 0.0D;
         xLabelConstraints.gridx = 0;
         jImgPvValue = new JLabel();
         jImgPvValue.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
         jImgPvValue.setMinimumSize(new Dimension(75, 20));
         jImgPvValue.setMaximumSize(new Dimension(75, 20));
         jImgPvValue.setPreferredSize(new Dimension(75, 25));
         jImgPvValue.setText("");
         jImgPvValue.setToolTipText("Pixel value in ADU at [X,Y]");
         jImgPvValue.setHorizontalAlignment(SwingConstants.CENTER);
         jImgPvLabel = new JLabel();
         jImgPvLabel.setMinimumSize(new Dimension(30, 20));
         jImgPvLabel.setMaximumSize(new Dimension(30, 20));
         jImgPvLabel.setPreferredSize(new Dimension(30, 25));
         jImgPvLabel.setHorizontalAlignment(SwingConstants.RIGHT);
         jImgPvLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
         jImgPvLabel.setText("PV ");
         jImgYValue = new JLabel();
         jImgYValue.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
         jImgYValue.setMinimumSize(new Dimension(55, 20));
         jImgYValue.setMaximumSize(new Dimension(55, 20));
         jImgYValue.setPreferredSize(new Dimension(55, 25));
         jImgYValue.setText("");
         jImgYValue.setToolTipText("Y position of the cursor in pixels");
         jImgYValue.setHorizontalAlignment(SwingConstants.CENTER);
         jImgYLabel = new JLabel();
         jImgYLabel.setMinimumSize(new Dimension(25, 20));
         jImgYLabel.setMaximumSize(new Dimension(25, 20));
         jImgYLabel.setPreferredSize(new Dimension(25, 25));
         jImgYLabel.setHorizontalAlignment(SwingConstants.RIGHT);
         jImgYLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
         jImgYLabel.setText("Y ");
         jImgXValue = new JLabel();
         jImgXValue.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
         jImgXValue.setMinimumSize(new Dimension(55, 20));
         jImgXValue.setMaximumSize(new Dimension(55, 20));
         jImgXValue.setPreferredSize(new Dimension(55, 25));
         jImgXValue.setText("");
         jImgXValue.setToolTipText("X position of the cursor in pixels");
         jImgXValue.setHorizontalAlignment(SwingConstants.CENTER);
         jImgXLabel = new JLabel();
         jImgXLabel.setMinimumSize(new Dimension(25, 20));
         jImgXLabel.setMaximumSize(new Dimension(25, 20));
         jImgXLabel.setPreferredSize(new Dimension(25, 25));
         jImgXLabel.setHorizontalAlignment(SwingConstants.RIGHT);
         jImgXLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
         jImgXLabel.setText("X ");
         jImgStatisticsPanel = new JPanel();
         jImgStatisticsPanel.setLayout(new GridBagLayout());
         jImgStatisticsPanel.setPreferredSize(new Dimension(80, 40));
         jImgStatisticsPanel.setMinimumSize(new Dimension(80, 40));
         jImgStatisticsPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
         jImgStatisticsPanel.setVisible(true);
         jImgStatisticsPanel.add(jImgXLabel, xLabelConstraints);
         jImgStatisticsPanel.add(jImgXValue, xValueConstraints);
         jImgStatisticsPanel.add(jImgYLabel, yLabelConstraints);
         jImgStatisticsPanel.add(jImgYValue, yValueConstraints);
         jImgStatisticsPanel.add(jImgPvLabel, pvLabelConstraints);
         jImgStatisticsPanel.add(jImgPvValue, pvValueConstraints);
         jImgStatisticsPanel.add(jImgBoxLabel, boxLabelConstraints);
         jImgStatisticsPanel.add(jImgBoxValue, boxValueConstraints);
         jImgStatisticsPanel.add(jImgMeanLabel, meanLabelConstraints);
         jImgStatisticsPanel.add(jImgMeanValue, meanValueConstraints);
         jImgStatisticsPanel.add(jImgStdevLabel, stdevLabelConstraints);
         jImgStatisticsPanel.add(jImgStdevValue, stdevValueConstraints);
         jImgStatisticsPanel.add(jSpringLabel, springConstraints);
      }
      return jImgStatisticsPanel;
   }

   /**
    * This method initializes jImgTabbedPane
    * 
    * @return javax.swing.JTabbedPane
    */
   private JTabbedPane getJImgTabbedPane() {
      // The image controls sit in a tabbed pane with a single Display tab.
      if (jImgTabbedPane == null) {
         jImgTabbedPane = new JTabbedPane();
         jImgTabbedPane.setVisible(true);
         jImgTabbedPane.addTab("Display", null, getJDisplayPanel(), null);
      }
      return jImgTabbedPane;
   }

   /**
    * This method initializes jDisplayPanel
    * 
    * @return javax.swing.JPanel
    */
   private JPanel getJDisplayPanel() {
      // Stacks the Palette, Scale and Background & Range boxes in rows 0 to 2. Equal weighty
      // values of 0.333 share the spare height evenly between them.
      if (jDisplayPanel == null) {
         GridBagConstraints spacerConstraints = new GridBagConstraints();
         spacerConstraints.gridx = 0;
         spacerConstraints.insets = new Insets(0, 0, 3, 3);
         spacerConstraints.fill = GridBagConstraints.BOTH;
         spacerConstraints.gridy = 2;
         GridBagConstraints bgrRngPanelConstraints = new GridBagConstraints();
         bgrRngPanelConstraints.fill = GridBagConstraints.BOTH;
         bgrRngPanelConstraints.gridx = 0;
         bgrRngPanelConstraints.gridy = 2;
         bgrRngPanelConstraints.weightx = 1.0;
         bgrRngPanelConstraints.weighty = 0.333;
         bgrRngPanelConstraints.insets = new Insets(0, 3, 3, 3);
         GridBagConstraints scalePanelConstraints = new GridBagConstraints();
         scalePanelConstraints.fill = GridBagConstraints.BOTH;
         scalePanelConstraints.gridx = 0;
         scalePanelConstraints.gridy = 1;
         scalePanelConstraints.weightx = 1.0;
         scalePanelConstraints.weighty = 0.333;
         scalePanelConstraints.gridwidth = 1;
         scalePanelConstraints.insets = new Insets(0, 0, 0, 0);
         GridBagConstraints palettePanelConstraints = new GridBagConstraints();
         palettePanelConstraints.fill = GridBagConstraints.BOTH;
         palettePanelConstraints.gridx = 0;
         palettePanelConstraints.gridy = 0;
         palettePanelConstraints.weightx = 1.0;
         palettePanelConstraints.weighty = 0.333;
         palettePanelConstraints.gridwidth = 1;
         palettePanelConstraints.insets = new Insets(0, 0, 0, 0);
         jDisplayPanel = new JPanel();
         jDisplayPanel.setLayout(new GridBagLayout());
         jDisplayPanel.setPreferredSize(new Dimension(150, 60));
         jDisplayPanel.add(getJPalettePanel(), palettePanelConstraints);
         jDisplayPanel.add(getJScalePanel(), scalePanelConstraints);
         jDisplayPanel.add(getJBgrRngPanel(), bgrRngPanelConstraints);
      }
      return jDisplayPanel;
   }

   /**
    * This method initializes jPalettePanel
    * 
    * @return javax.swing.JPanel
    */
   private JPanel getJPalettePanel() {
      // Row 0 holds Invert and the seven named palettes (Grey, Red, Green, Blue, R-Y, C-B, M-R) in
      // columns 0 to 7. Row 1 holds Pal1 to Pal8 in columns 0 to 7.
      if (jPalettePanel == null) {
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
         jPalettePanel.setLayout(new GridBagLayout());
         jPalettePanel.setPreferredSize(new Dimension(150, 70));
         jPalettePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory
            .createEtchedBorder(EtchedBorder.RAISED), "Palette",
            TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog",
               Font.BOLD, 12), new Color(51, 51, 51)));
         jPalettePanel.add(getJFSPalToggleButton(), fsConstraints);
         jPalettePanel.add(getJGreyPalToggleButton(), greyConstraints);
         jPalettePanel.add(getJRedPalToggleButton(), redConstraints);
         jPalettePanel.add(getJGreenPalToggleButton(), greenConstraints);
         jPalettePanel.add(getJBluePalToggleButton(), blueConstraints);
         jPalettePanel.add(getJRyPalToggleButton(), ryConstraints);
         jPalettePanel.add(getJCbPalToggleButton(), cbConstraints);
         jPalettePanel.add(getJMrPalToggleButton(), mrConstraints);
         jPalettePanel.add(getJPal1PalToggleButton(), pal1Constraints);
         jPalettePanel.add(getJPal2PalToggleButton(), pal2Constraints);
         jPalettePanel.add(getJPal3PalToggleButton(), pal3Constraints);
         jPalettePanel.add(getJPal4PalToggleButton(), pal4Constraints);
         jPalettePanel.add(getJPal5PalToggleButton(), pal5Constraints);
         jPalettePanel.add(getJPal6PalToggleButton(), pal6Constraints);
         jPalettePanel.add(getJPal7PalToggleButton(), pal7Constraints);
         jPalettePanel.add(getJPal8PalToggleButton(), pal8Constraints);
         // Invert is left out of the group so it can combine with any palette.
         paletteButtonGroup = new ButtonGroup();
         paletteButtonGroup.add(getJGreyPalToggleButton());
         paletteButtonGroup.add(getJRedPalToggleButton());
         paletteButtonGroup.add(getJGreenPalToggleButton());
         paletteButtonGroup.add(getJBluePalToggleButton());
         paletteButtonGroup.add(getJRyPalToggleButton());
         paletteButtonGroup.add(getJCbPalToggleButton());
         paletteButtonGroup.add(getJMrPalToggleButton());
         paletteButtonGroup.add(getJPal1PalToggleButton());
         paletteButtonGroup.add(getJPal2PalToggleButton());
         paletteButtonGroup.add(getJPal3PalToggleButton());
         paletteButtonGroup.add(getJPal4PalToggleButton());
         paletteButtonGroup.add(getJPal5PalToggleButton());
         paletteButtonGroup.add(getJPal6PalToggleButton());
         paletteButtonGroup.add(getJPal7PalToggleButton());
         paletteButtonGroup.add(getJPal8PalToggleButton());

         // Redraws only on SELECTED. Within the group, a switch fires DESELECTED on the old button
         // and SELECTED on the new one, so each switch redraws once. Invert also has its own
         // listener that redraws on both states, so switching it on redraws twice and switching it
         // off redraws once.
         ItemListener paletteListener = new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent e) {

               if (e.getStateChange() == ItemEvent.SELECTED) {
                  getSrv().drawImg();
               }
            }
         };
         getJFSPalToggleButton().addItemListener(paletteListener);
         getJGreyPalToggleButton().addItemListener(paletteListener);
         getJRedPalToggleButton().addItemListener(paletteListener);
         getJGreenPalToggleButton().addItemListener(paletteListener);
         getJBluePalToggleButton().addItemListener(paletteListener);
         getJRyPalToggleButton().addItemListener(paletteListener);
         getJCbPalToggleButton().addItemListener(paletteListener);
         getJMrPalToggleButton().addItemListener(paletteListener);
         getJPal1PalToggleButton().addItemListener(paletteListener);
         getJPal2PalToggleButton().addItemListener(paletteListener);
         getJPal3PalToggleButton().addItemListener(paletteListener);
         getJPal4PalToggleButton().addItemListener(paletteListener);
         getJPal5PalToggleButton().addItemListener(paletteListener);
         getJPal6PalToggleButton().addItemListener(paletteListener);
         getJPal7PalToggleButton().addItemListener(paletteListener);
         getJPal8PalToggleButton().addItemListener(paletteListener);
      }
      return jPalettePanel;
   }

   /**
    * This method initializes jScalePanel
    * 
    * @return javax.swing.JPanel
    */
   private JPanel getJScalePanel() {
      // A row of scale buttons in columns 0 to 5, followed by the Gamma label and the parameter
      // field in columns 6 and 7.
      if (jScalePanel == null) {
         GridBagConstraints gammaLogConstraints = new GridBagConstraints();
         gammaLogConstraints.gridx = 5;
         gammaLogConstraints.insets = new Insets(0, 0, 0, 0);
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
         GridBagConstraints logarithmicConstraints = new GridBagConstraints();
         logarithmicConstraints.gridx = 1;
         logarithmicConstraints.weightx = 0.25D;
         logarithmicConstraints.fill = GridBagConstraints.HORIZONTAL;
         logarithmicConstraints.gridy = 0;
         GridBagConstraints linearConstraints = new GridBagConstraints();
         linearConstraints.gridx = 0;
         linearConstraints.fill = GridBagConstraints.HORIZONTAL;
         linearConstraints.weightx = 0.25D;
         linearConstraints.gridy = 0;
         GridBagConstraints scaleTextFieldConstraints = new GridBagConstraints();
         scaleTextFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
         scaleTextFieldConstraints.gridx = 7;
         scaleTextFieldConstraints.gridy = 0;
         scaleTextFieldConstraints.weightx = 0.1D;
         scaleTextFieldConstraints.insets = new Insets(0, 0, 0, 0);
         GridBagConstraints scaleLabelConstraints = new GridBagConstraints();
         scaleLabelConstraints.fill = GridBagConstraints.BOTH;
         scaleLabelConstraints.gridx = 6;
         scaleLabelConstraints.gridy = 0;
         scaleLabelConstraints.weightx = 0.1D;
         scaleLabelConstraints.insets = new Insets(0, 0, 0, 0);
         jScaleLabel = new JLabel();
         jScaleLabel.setText("Gamma");
         jScaleLabel.setHorizontalAlignment(SwingConstants.CENTER);
         jScalePanel = new JPanel();
         jScalePanel.setLayout(new GridBagLayout());
         jScalePanel.setPreferredSize(new Dimension(150, 50));
         jScalePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory
            .createEtchedBorder(EtchedBorder.RAISED), "Scale",
            TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog",
               Font.BOLD, 12), new Color(51, 51, 51)));
         jScalePanel.add(jScaleLabel, scaleLabelConstraints);
         jScalePanel.add(getJLinearScaleToggleButton(), linearConstraints);
         jScalePanel.add(getJLogarithmicScaleToggleButton(), logarithmicConstraints);
         jScalePanel.add(getJPowerScaleToggleButton(), powerConstraints);
         jScalePanel.add(getJHistogramScaleToggleButton(), histogramConstraints);
         jScalePanel.add(getJGammaScaleToggleButton(), gammaConstraints);
         jScalePanel.add(getJGammaLogScaleToggleButton(), gammaLogConstraints);
         jScalePanel.add(getJScaleTextField(), scaleTextFieldConstraints);

         // Power and Histogram are grouped and checked like the others even though they are
         // hidden, so only code can select them.
         scaleButtonGroup = new ButtonGroup();
         scaleButtonGroup.add(getJLinearScaleToggleButton());
         scaleButtonGroup.add(getJLogarithmicScaleToggleButton());
         scaleButtonGroup.add(getJPowerScaleToggleButton());
         scaleButtonGroup.add(getJHistogramScaleToggleButton());
         scaleButtonGroup.add(getJGammaScaleToggleButton());
         scaleButtonGroup.add(getJGammaLogScaleToggleButton());

         // Same SELECTED-only rule as the palette listener: one redraw per scale switch.
         ItemListener scaleListener = new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent e) {

               if (e.getStateChange() == ItemEvent.SELECTED) {
                  getSrv().drawImg();
               }
            }
         };
         getJLinearScaleToggleButton().addItemListener(scaleListener);
         getJLogarithmicScaleToggleButton().addItemListener(scaleListener);
         getJPowerScaleToggleButton().addItemListener(scaleListener);
         getJHistogramScaleToggleButton().addItemListener(scaleListener);
         getJGammaScaleToggleButton().addItemListener(scaleListener);
         getJGammaLogScaleToggleButton().addItemListener(scaleListener);
      }
      return jScalePanel;
   }


   /**
    * This method initializes jScaleTextField
    * 
    * @return javax.swing.JTextField
    */
   private JTextField getJScaleTextField() {
      // Parameter field seeded from srv.Gamma. Enter redraws, and getScaleParam reads the text,
      // using 1.0 if it is not a number.
      if (jScaleTextField == null) {
         jScaleTextField = new JTextField();
         jScaleTextField.setEnabled(true);
         jScaleTextField.setMinimumSize(new Dimension(20, 22));
         jScaleTextField.setPreferredSize(new Dimension(30, 22));
         jScaleTextField.setToolTipText("Set gamma value");
         jScaleTextField.setText(appProperties.getProperty("srv.Gamma"));
         jScaleTextField.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent e) {

               // update image scale according to gamma
               getSrv().drawImg();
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
   private JPanel getJBgrRngPanel() {
      // One row: Auto in column 0, then the Bgr label, field and slider in columns 1 to 3, and the
      // Rng label, field and slider in columns 4 to 6.
      if (jBgrRngPanel == null) {
         GridBagConstraints bgrSliderConstraints = new GridBagConstraints();
         bgrSliderConstraints.fill = GridBagConstraints.BOTH;
         bgrSliderConstraints.gridy = 0;
         bgrSliderConstraints.weightx = 0.25D;
         bgrSliderConstraints.insets = new Insets(0, 0, 0, 5);
         bgrSliderConstraints.gridx = 3;
         GridBagConstraints rngSliderConstraints = new GridBagConstraints();
         rngSliderConstraints.fill = GridBagConstraints.BOTH;
         rngSliderConstraints.gridy = 0;
         rngSliderConstraints.weightx = 0.25D;
         rngSliderConstraints.insets = new Insets(0, 0, 0, 5);
         rngSliderConstraints.gridx = 6;
         GridBagConstraints autoBgrConstraints = new GridBagConstraints();
         autoBgrConstraints.insets = new Insets(3, 3, 3, 15);
         autoBgrConstraints.gridy = 0;
         autoBgrConstraints.gridx = 0;
         GridBagConstraints rngTextFieldConstraints = new GridBagConstraints();
         rngTextFieldConstraints.fill = GridBagConstraints.BOTH;
         rngTextFieldConstraints.gridx = 5;
         rngTextFieldConstraints.gridy = 0;
         rngTextFieldConstraints.weightx = 0.25D;
         rngTextFieldConstraints.insets = new Insets(3, 0, 3, 3);
         GridBagConstraints rngLabelConstraints = new GridBagConstraints();
         rngLabelConstraints.fill = GridBagConstraints.BOTH;
         rngLabelConstraints.gridx = 4;
         rngLabelConstraints.gridy = 0;
         rngLabelConstraints.insets = new Insets(3, 0, 3, 3);
         jRngLabel = new JLabel();
         jRngLabel.setText("Rng");
         GridBagConstraints bgrTextFieldConstraints = new GridBagConstraints();
         bgrTextFieldConstraints.fill = GridBagConstraints.BOTH;
         bgrTextFieldConstraints.gridx = 2;
         bgrTextFieldConstraints.gridy = 0;
         bgrTextFieldConstraints.weightx = 0.25D;
         bgrTextFieldConstraints.insets = new Insets(3, 0, 3, 5);
         GridBagConstraints bgrLabelConstraints = new GridBagConstraints();
         bgrLabelConstraints.fill = GridBagConstraints.BOTH;
         bgrLabelConstraints.gridx = 1;
         bgrLabelConstraints.gridy = 0;
         bgrLabelConstraints.insets = new Insets(3, 0, 3, 3);
         jBgrLabel = new JLabel();
         jBgrLabel.setText("Bgr");
         jBgrRngPanel = new JPanel();
         jBgrRngPanel.setLayout(new GridBagLayout());
         jBgrRngPanel.setPreferredSize(new Dimension(150, 50));
         jBgrRngPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory
            .createEtchedBorder(EtchedBorder.RAISED), "Background & Range",
            TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog",
               Font.BOLD, 12), new Color(51, 51, 51)));
         jBgrRngPanel.add(jBgrLabel, bgrLabelConstraints);
         jBgrRngPanel.add(getJBgrTextField(), bgrTextFieldConstraints);
         jBgrRngPanel.add(jRngLabel, rngLabelConstraints);
         jBgrRngPanel.add(getJRngTextField(), rngTextFieldConstraints);
         jBgrRngPanel.add(getJAutoBgrCheckBox(), autoBgrConstraints);
         jBgrRngPanel.add(getJRngSlider(), rngSliderConstraints);
         jBgrRngPanel.add(getJBgrSlider(), bgrSliderConstraints);
      }
      return jBgrRngPanel;
   }

   /**
    * This method initializes jBgrTextField
    * 
    * @return javax.swing.JTextField
    */
   private JTextField getJBgrTextField() {
      // Background field seeded from srv.Background. The field is assigned before updateBgrSlider
      // runs, so when getBackgroundValue builds the Auto box, which may disable this field, the
      // getter returns the field instead of recursing. On Enter, a refused value empties the field
      // and returns before the slider or image changes.
      if (jBgrTextField == null) {
         jBgrTextField = new JTextField();
         jBgrTextField.setPreferredSize(new Dimension(20, 15));
         jBgrTextField.setToolTipText("Set background value");
         String str = appProperties.getProperty("srv.Background");
         jBgrTextField.setText(str);
         // Stored text that is not an integer, e.g. a rejected value cleared and saved at exit,
         // gives the same fallback as drawing does.
         updateBgrSlider(getBackgroundValue());
         jBgrTextField.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent e) {

               String str = ((JTextField) e.getSource()).getText();
               int val = Integer.parseInt(str);
               if (val < 0 || val > 65536) {
                  JOptionPane.showMessageDialog(null,
                     "Bad background value ! Valid range is < 0 ; 65535 >.", "Alert",
                     JOptionPane.ERROR_MESSAGE);
                  jBgrTextField.setText("");
                  return;
               }
               // Re-centring the slider fires its change listener, which writes slider values back
               // into this field and redraws. The final setValue leaves the field holding val, and
               // the image is drawn once more below.
               updateBgrSlider(val);
               getSrv().drawImg();
            }
         });
      }
      return jBgrTextField;
   }

   /**
    * This method initializes jRngTextField
    * 
    * @return javax.swing.JTextField
    */
   private JTextField getJRngTextField() {
      // Range field seeded from srv.Range and handled like the background field: Enter checks the
      // value, a refused value is cleared, and an accepted one re-centres the slider and redraws.
      if (jRngTextField == null) {
         jRngTextField = new JTextField();
         jRngTextField.setPreferredSize(new Dimension(20, 15));
         jRngTextField.setToolTipText("Set Range value");
         String str = appProperties.getProperty("srv.Range");
         jRngTextField.setText(str);
         // Stored text that is not an integer gives the same fallback as drawing does.
         updateRngSlider(getRangeValue());
         jRngTextField.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent e) {

               String str = ((JTextField) e.getSource()).getText();
               int val = Integer.parseInt(str);
               if (val < 0 || val > 65536) {
                  JOptionPane.showMessageDialog(null,
                     "Bad range value ! Valid range is < 0; 65535 >.", "Alert",
                     JOptionPane.ERROR_MESSAGE);
                  jRngTextField.setText("");
                  return;
               }
               // As with the background, the slider updates write back into this field and redraw
               // before the redraw that follows.
               updateRngSlider(val);
               getSrv().drawImg();
            }
         });
      }
      return jRngTextField;
   }

   /**
    * Re-centres the background slider on val, with half of val on each side, clamped to 0..65535,
    * and a major tick every half of the span. For 1000: delta 500, range 500..1500, ticks every
    * 500. For 60000: range 30000..65535, ticks every 17767. For 0 the range collapses to 0..0.
    */
   private void updateBgrSlider(int val) {

      int delta = (val >> 1);
      int min = val - delta;
      int max = val + delta;
      if (min < 0) {
         min = 0;
      }
      if (max > 65535) {
         max = 65535;
      }
      getJBgrSlider().setMajorTickSpacing((max - min) >> 1);
      getJBgrSlider().setPaintTicks(true);
      // Each of these setters fires the slider's change listener when the model changes. On a
      // fresh slider (0..100 at 50) with val 1000, setMinimum(500) raises both value and maximum
      // to 500 and writes 500 into the field. setMaximum(1500) then writes 500 again, and
      // setValue(1000) writes 1000, so the field ends at val.
      getJBgrSlider().setMinimum(min);
      getJBgrSlider().setMaximum(max);
      getJBgrSlider().setValue(val);
   }

   /**
    * Same re-centring for the range slider; with the fallback range of 1000 it spans 500..1500
    * with ticks every 500.
    */
   private void updateRngSlider(int val) {

      int delta = (val >> 1);
      int min = val - delta;
      int max = val + delta;
      if (min < 0) {
         min = 0;
      }
      if (max > 65535) {
         max = 65535;
      }
      getJRngSlider().setMajorTickSpacing((max - min) >> 1);
      getJRngSlider().setPaintTicks(true);
      getJRngSlider().setMinimum(min);
      getJRngSlider().setMaximum(max);
      getJRngSlider().setValue(val);
   }

   /**
    * This method initializes jRngSlider
    * 
    * @return javax.swing.JSlider
    */
   private JSlider getJRngSlider() {
      // Every value change of the range slider, whether from dragging or from updateRngSlider,
      // writes the value into the Rng field and redraws. Its bounds move only when updateRngSlider
      // runs, at start-up and on Enter in the Rng field.
      if (jRngSlider == null) {
         jRngSlider = new JSlider();
         jRngSlider.setPreferredSize(new Dimension(150, 16));
         jRngSlider
            .setToolTipText("To select new Range sider range, press Enter key when Rng text field is active");
         jRngSlider.addChangeListener(new javax.swing.event.ChangeListener() {

            public void stateChanged(javax.swing.event.ChangeEvent e) {

               int val = ((JSlider) e.getSource()).getValue();
               getJRngTextField().setText(String.valueOf(val));
               getSrv().drawImg();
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
      // Background slider with the same behaviour as the range slider. Its bounds are reset at
      // start-up, on Enter in the Bgr field and when Auto is clicked.
      if (jBgrSlider == null) {
         jBgrSlider = new JSlider();
         jBgrSlider.setPreferredSize(new Dimension(150, 16));
         jBgrSlider
            .setToolTipText("To select new Background slider range, press Enter key when Brg text field is active");
         jBgrSlider.addChangeListener(new javax.swing.event.ChangeListener() {

            public void stateChanged(javax.swing.event.ChangeEvent e) {

               int val = ((JSlider) e.getSource()).getValue();
               getJBgrTextField().setText(String.valueOf(val));
               getSrv().drawImg();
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
   private JCheckBox getJAutoBgrCheckBox() {
      // Auto box restored from srv.AutoBackgroundCheckBox; when restored on, the Bgr field and
      // slider start disabled. It reacts through an ActionListener, which fires on user clicks but
      // not on setSelected.
      if (jAutoBgrCheckBox == null) {
         jAutoBgrCheckBox = new JCheckBox();
         jAutoBgrCheckBox.setSelected(false);
         jAutoBgrCheckBox.setToolTipText("Select Auto background calculation");
         jAutoBgrCheckBox.setText("Auto");
         String sel = appProperties.getProperty("srv.AutoBackgroundCheckBox");
         if (sel.equals("true")) {
            jAutoBgrCheckBox.setSelected(true);
            getJBgrTextField().setEnabled(false);
            getJBgrSlider().setEnabled(false);
         } else {
            jAutoBgrCheckBox.setSelected(false);
         }
         jAutoBgrCheckBox.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent e) {

               // Turning Auto on redraws first, so the field receives the computed background, and
               // the slider is then re-centred on it. Turning it off skips the redraw, re-centres
               // on the value last in the field and enables manual editing again.
               boolean enabled = true;
               if (jAutoBgrCheckBox.isSelected()) {
                  enabled = false;
                  getSrv().drawImg();
               }
               // Non-numeric text in the field gives the same fallback as drawing does.
               int val = getBackgroundValue();
               updateBgrSlider(val);
               getJBgrTextField().setEnabled(enabled);
               getJBgrSlider().setEnabled(enabled);
            }
         });
      }
      return jAutoBgrCheckBox;
   }

   /**
    * This method initializes jFSPalToggleButton
    * 
    * @return javax.swing.JToggleButton
    */
   private JToggleButton getJFSPalToggleButton() {
      // Invert toggle: this listener redraws on both states, and the palette listener added in
      // getJPalettePanel adds a second redraw when Invert is switched on.
      if (jFSPalToggleButton == null) {
         jFSPalToggleButton = new JToggleButton();
         jFSPalToggleButton.setText("Invert");
         jFSPalToggleButton.setToolTipText("Invert selected palette ");
         jFSPalToggleButton.setSelected(false);
         jFSPalToggleButton.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent e) {

               getSrv().drawImg();
            }
         });
      }
      return jFSPalToggleButton;
   }


   /**
    * This method initializes jGreyPalToggleButton
    * 
    * @return javax.swing.JToggleButton
    */
   private JToggleButton getJGreyPalToggleButton() {
      // The palette button getters only set label and tooltip; grouping and the redraw listener
      // are added in getJPalettePanel.
      if (jGreyPalToggleButton == null) {
         jGreyPalToggleButton = new JToggleButton();
         jGreyPalToggleButton.setText("Grey");
         jGreyPalToggleButton.setToolTipText("Select grey palette (256 colors) ");
      }
      return jGreyPalToggleButton;
   }

   /**
    * This method initializes jGreenPalToggleButton
    * 
    * @return javax.swing.JToggleButton
    */
   private JToggleButton getJGreenPalToggleButton() {
      if (jGreenPalToggleButton == null) {
         jGreenPalToggleButton = new JToggleButton();
         jGreenPalToggleButton.setText("Green");
         jGreenPalToggleButton.setToolTipText("Select green palette (256 colors)");
      }
      return jGreenPalToggleButton;
   }

   /**
    * This method initializes jBluePalToggleButton
    * 
    * @return javax.swing.JToggleButton
    */
   private JToggleButton getJBluePalToggleButton() {
      if (jBluePalToggleButton == null) {
         jBluePalToggleButton = new JToggleButton();
         jBluePalToggleButton.setText("Blue");
         jBluePalToggleButton.setToolTipText("Select blue palette (256 colors)");
      }
      return jBluePalToggleButton;
   }

   /**
    * This method initializes jPal1PalToggleButton
    * 
    * @return javax.swing.JToggleButton
    */
   private JToggleButton getJPal1PalToggleButton() {
      if (jPal1PalToggleButton == null) {
         jPal1PalToggleButton = new JToggleButton();
         jPal1PalToggleButton.setText("Pal1");
         jPal1PalToggleButton.setToolTipText("Select palette 1  (216 colors)");
      }
      return jPal1PalToggleButton;
   }

   /**
    * This method initializes jPal2PalToggleButton
    * 
    * @return javax.swing.JToggleButton
    */
   private JToggleButton getJPal2PalToggleButton() {
      if (jPal2PalToggleButton == null) {
         jPal2PalToggleButton = new JToggleButton();
         jPal2PalToggleButton.setText("Pal2");
         jPal2PalToggleButton.setToolTipText("Select palette 2  (1331 colors)");
      }
      return jPal2PalToggleButton;
   }

   /**
    * This method initializes jRyPalToggleButton
    * 
    * @return javax.swing.JToggleButton
    */
   private JToggleButton getJRyPalToggleButton() {
      if (jRyPalToggleButton == null) {
         jRyPalToggleButton = new JToggleButton();
         jRyPalToggleButton.setText("R-Y");
         jRyPalToggleButton.setToolTipText("Select red to yellow palette (256 colors)");
      }
      return jRyPalToggleButton;
   }

   /**
    * This method initializes jCbPalToggleButton
    * 
    * @return javax.swing.JToggleButton
    */
   private JToggleButton getJCbPalToggleButton() {
      if (jCbPalToggleButton == null) {
         jCbPalToggleButton = new JToggleButton();
         jCbPalToggleButton.setText("C-B");
         jCbPalToggleButton.setToolTipText("Select cyan to blue palette (256 colors)");
      }
      return jCbPalToggleButton;
   }

   /**
    * This method initializes jMrPalToggleButton
    * 
    * @return javax.swing.JToggleButton
    */
   private JToggleButton getJMrPalToggleButton() {
      if (jMrPalToggleButton == null) {
         jMrPalToggleButton = new JToggleButton();
         jMrPalToggleButton.setText("M-R");
         jMrPalToggleButton.setToolTipText("Select magenta to red palette (256 colors)");
      }
      return jMrPalToggleButton;
   }

   /**
    * This method initializes jRedPalToggleButton
    * 
    * @return javax.swing.JToggleButton
    */
   private JToggleButton getJRedPalToggleButton() {
      if (jRedPalToggleButton == null) {
         jRedPalToggleButton = new JToggleButton();
         jRedPalToggleButton.setText("Red");
         jRedPalToggleButton.setToolTipText("Select red palette (256 colors)");
      }
      return jRedPalToggleButton;
   }

   /**
    * This method initializes jPal3PalToggleButton
    * 
    * @return javax.swing.JToggleButton
    */
   private JToggleButton getJPal3PalToggleButton() {
      if (jPal3PalToggleButton == null) {
         jPal3PalToggleButton = new JToggleButton();
         jPal3PalToggleButton.setText("Pal3");
         jPal3PalToggleButton.setToolTipText("Select palette 3  (17576 colors)");
      }
      return jPal3PalToggleButton;
   }

   /**
    * This method initializes jPal4PalToggleButton
    * 
    * @return javax.swing.JToggleButton
    */
   private JToggleButton getJPal4PalToggleButton() {
      if (jPal4PalToggleButton == null) {
         jPal4PalToggleButton = new JToggleButton();
         jPal4PalToggleButton.setText("Pal4");
         jPal4PalToggleButton.setToolTipText("Select palette 4  (216 colors)");
      }
      return jPal4PalToggleButton;
   }

   /**
    * This method initializes jPal5PalToggleButton
    * 
    * @return javax.swing.JToggleButton
    */
   private JToggleButton getJPal5PalToggleButton() {
      if (jPal5PalToggleButton == null) {
         jPal5PalToggleButton = new JToggleButton();
         jPal5PalToggleButton.setText("Pal5");
         jPal5PalToggleButton.setActionCommand("Hot");
         jPal5PalToggleButton.setToolTipText(" Select palette 5  (1024 colors)");
      }
      return jPal5PalToggleButton;
   }

   /**
    * This method initializes jPal6PalToggleButton
    * 
    * @return javax.swing.JToggleButton
    */
   private JToggleButton getJPal6PalToggleButton() {
      if (jPal6PalToggleButton == null) {
         jPal6PalToggleButton = new JToggleButton();
         jPal6PalToggleButton.setText("Pal6");
         jPal6PalToggleButton.setToolTipText("Select palette 6  (8 colors)");
         jPal6PalToggleButton.setActionCommand("RB6");
      }
      return jPal6PalToggleButton;
   }

   /**
    * This method initializes jPal7PalToggleButton
    * 
    * @return javax.swing.JToggleButton
    */
   private JToggleButton getJPal7PalToggleButton() {
      if (jPal7PalToggleButton == null) {
         jPal7PalToggleButton = new JToggleButton();
         jPal7PalToggleButton.setText("Pal7");
         jPal7PalToggleButton.setToolTipText("Select palette 7  (399 colors)");
         jPal7PalToggleButton.setActionCommand("RB7");
      }
      return jPal7PalToggleButton;
   }

   /**
    * This method initializes jPal8PalToggleButton
    * 
    * @return javax.swing.JToggleButton
    */
   private JToggleButton getJPal8PalToggleButton() {
      if (jPal8PalToggleButton == null) {
         jPal8PalToggleButton = new JToggleButton();
         jPal8PalToggleButton.setText("Pal8");
         jPal8PalToggleButton.setToolTipText("Select palette 8  (256 colors)");
      }
      return jPal8PalToggleButton;
   }



   /**
    * This method initializes jLinearScaleToggleButton
    * 
    * @return javax.swing.JToggleButton
    */
   private JToggleButton getJLinearScaleToggleButton() {
      // Starts unselected; initialize selects it after the scale group exists, so the group gets
      // its first choice.
      if (jLinearScaleToggleButton == null) {
         jLinearScaleToggleButton = new JToggleButton();
         jLinearScaleToggleButton.setText("  Linear  ");
         jLinearScaleToggleButton.setToolTipText("Linear scale");
         jLinearScaleToggleButton.setSelected(false);
      }
      return jLinearScaleToggleButton;
   }



   /**
    * This method initializes jLogarithmicScaleToggleButton
    * 
    * @return javax.swing.JToggleButton
    */
   private JToggleButton getJLogarithmicScaleToggleButton() {
      if (jLogarithmicScaleToggleButton == null) {
         jLogarithmicScaleToggleButton = new JToggleButton();
         jLogarithmicScaleToggleButton.setText("Logarithmic");
         jLogarithmicScaleToggleButton.setToolTipText("Logarithmic scale");
      }
      return jLogarithmicScaleToggleButton;
   }



   /**
    * This method initializes jPowerScaleToggleButton
    * 
    * @return javax.swing.JToggleButton
    */
   private JToggleButton getJPowerScaleToggleButton() {
      // Power stays in the scale group and in getSelectedScale, but it is hidden, so it cannot be
      // clicked.
      if (jPowerScaleToggleButton == null) {
         jPowerScaleToggleButton = new JToggleButton();
         jPowerScaleToggleButton.setText("Power");
         jPowerScaleToggleButton.setEnabled(true);
         jPowerScaleToggleButton.setVisible(false);

      }
      return jPowerScaleToggleButton;
   }



   /**
    * This method initializes jHistogramScaleToggleButton
    * 
    * @return javax.swing.JToggleButton
    */
   private JToggleButton getJHistogramScaleToggleButton() {
      // Hidden like Power and handled the same way.
      if (jHistogramScaleToggleButton == null) {
         jHistogramScaleToggleButton = new JToggleButton();
         jHistogramScaleToggleButton.setText("Histogram");
         jHistogramScaleToggleButton.setEnabled(true);
         jHistogramScaleToggleButton.setVisible(false);
      }
      return jHistogramScaleToggleButton;
   }

   /**
    * This method initializes jGammaScaleToggleButton
    * 
    * @return javax.swing.JToggleButton
    */
   private JToggleButton getJGammaScaleToggleButton() {
      // Gamma button; the parameter field beside it is passed to drawing whichever scale is
      // selected.
      if (jGammaScaleToggleButton == null) {
         jGammaScaleToggleButton = new JToggleButton();
         jGammaScaleToggleButton.setText("  Gamma   ");
         jGammaScaleToggleButton.setToolTipText("Gamma scale");
      }
      return jGammaScaleToggleButton;
   }

   /**
    * This method initializes jGammaLogScaleToggleButton
    * 
    * @return javax.swing.JToggleButton
    */
   private JToggleButton getJGammaLogScaleToggleButton() {
      if (jGammaLogScaleToggleButton == null) {
         jGammaLogScaleToggleButton = new JToggleButton();
         jGammaLogScaleToggleButton.setText("Gamma Log");
         jGammaLogScaleToggleButton.setToolTipText("Gamma Log scale");
      }
      return jGammaLogScaleToggleButton;
   }


   /**
    * This method initializes jMiniButton
    * 
    * @return javax.swing.JButton
    */
   private JButton getJMiniButton() {
      // Mini toggles between the full window and the control column alone. Entering saves the
      // frame size and both divider positions, hides the right split and the zoom panel, and
      // shrinks the frame to MINI_WIDTH x MINI_HEIGHT (350 x 450). Leaving shows them again and
      // restores the size first, then the dividers, so the positions apply to the restored layout.
      if (jMiniButton == null) {
         jMiniButton = new JButton();
         jMiniButton.setText("Mini");
         jMiniButton.setPreferredSize(new Dimension(70, 25));
         jMiniButton.setToolTipText("Mini / Maxi application toggle button");
         jMiniButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent e) {

               if (!bMiniToggleFlag) {
                  origWidth = getSrv().getWidth();
                  origHeight = getSrv().getHeight();
                  origHoriDividerLocation = getJSrvMainSplitPane().getDividerLocation();
                  origVertDividerLocation = getJSrvMainRightSplitPane().getDividerLocation();
                  getJSrvMainRightSplitPane().setVisible(false);
                  getJZoomPanel().setVisible(false);
                  // From here until Maxi is pressed, drawImg ignores new images, because
                  // bMiniToggleFlag is set just below.
                  getSrv().setSize(MINI_WIDTH, MINI_HEIGHT);
                  bMiniToggleFlag = true;
                  jMiniButton.setText("Maxi");
               } else {
                  getJSrvMainRightSplitPane().setVisible(true);
                  getJZoomPanel().setVisible(true);
                  getSrv().setSize(origWidth, origHeight);
                  getJSrvMainSplitPane().setDividerLocation(origHoriDividerLocation);
                  getJSrvMainRightSplitPane().setDividerLocation(origVertDividerLocation);
                  bMiniToggleFlag = false;
                  jMiniButton.setText("Mini");
               }
            }
         });
      }
      return jMiniButton;
   }

   /**
    * This method initializes jSrvStatTabbedPane
    * 
    * @return javax.swing.JTabbedPane
    */
   private JTabbedPane getJSrvStatTabbedPane() {
      // A Status tab with the message area and a Log tab with the log-file controls.
      if (jSrvStatTabbedPane == null) {
         jSrvStatTabbedPane = new JTabbedPane();
         jSrvStatTabbedPane.addTab("Status", null, getJSrvStatPanel(), null);
         jSrvStatTabbedPane.addTab("Log", null, getJSrvStatFilePanel(), null);
      }
      return jSrvStatTabbedPane;
   }

   /**
    * This method initializes jSrvStatPanel
    * 
    * @return javax.swing.JPanel
    */
   private JPanel getJSrvStatPanel() {
      // Status tab body: the scroll pane fills all of it with a 5-pixel margin.
      if (jSrvStatPanel == null) {
         GridBagConstraints statScrollPaneConstraints = new GridBagConstraints();
         statScrollPaneConstraints.fill = GridBagConstraints.BOTH;
         statScrollPaneConstraints.gridy = 0;
         statScrollPaneConstraints.weightx = 1.0D;
         statScrollPaneConstraints.weighty = 1.0D;
         statScrollPaneConstraints.insets = new Insets(5, 5, 5, 5);
         statScrollPaneConstraints.gridx = 0;
         jSrvStatPanel = new JPanel();
         jSrvStatPanel.setLayout(new GridBagLayout());
         jSrvStatPanel.add(getJSrvStatScrollPane(), statScrollPaneConstraints);
      }
      return jSrvStatPanel;
   }

   /**
    * This method initializes jSrvStatPathNamePanel
    * 
    * @return javax.swing.JPanel
    */
   private JPanel getJSrvStatPathNamePanel() {
      // Titled box around the log path field, which takes the full width.
      if (jSrvStatPathNamePanel == null) {
         GridBagConstraints pathNameTextFieldConstraints = new GridBagConstraints();
         pathNameTextFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
         pathNameTextFieldConstraints.gridx = 0;
         pathNameTextFieldConstraints.gridy = 0;
         pathNameTextFieldConstraints.weightx = 1.0D;
         pathNameTextFieldConstraints.weighty = 0.0D;
         pathNameTextFieldConstraints.insets = new Insets(5, 5, 5, 5);
         jSrvStatPathNamePanel = new JPanel();
         jSrvStatPathNamePanel.setLayout(new GridBagLayout());
         jSrvStatPathNamePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory
            .createEtchedBorder(EtchedBorder.RAISED), "Path Name",
            TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog",
               Font.BOLD, 12), new Color(51, 51, 51)));
         jSrvStatPathNamePanel.add(getJSrvSaveStatFileTextField(), pathNameTextFieldConstraints);
      }
      return jSrvStatPathNamePanel;
   }

   /**
    * Builds and shows the frame on the event dispatch thread. DO_NOTHING_ON_CLOSE leaves closing
    * to canClose through the window listener, and a null relative component centres the frame on
    * the screen.
    */
   public static void main(String[] args) {

      javax.swing.SwingUtilities.invokeLater(new Runnable() {

         public void run() {

            JSbigCamSrv thisClass = new JSbigCamSrv();
            thisClass.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
            thisClass.setLocationRelativeTo(null);
            thisClass.setVisible(true);
         }
      });
   }

}
