package js.dev.cam.sbig.srv;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.ObjectInputFilter;
import java.util.Calendar;
import java.util.List;

import javax.swing.JTextArea;
import javax.swing.SwingWorker;

import js.dev.CancelCommandParams;
import js.dev.CancelCommandResults;
import js.dev.CloseParams;
import js.dev.CloseResults;
import js.dev.ERROR;
import js.dev.InitParams;
import js.dev.InitResults;
import js.dev.OpenParams;
import js.dev.OpenResults;
import js.dev.PRIORITY;
import js.dev.Params;
import js.dev.cam.ExposeCcdProgressResults;
import js.dev.cam.ExposureStartTimeParams;
import js.dev.cam.ExposureStartTimeResults;
import js.dev.cam.GrabImageParams;
import js.dev.cam.GrabImageResults;
import js.dev.cam.IMAGE_TYPE;
import js.dev.cam.ReadoutCcdProgressResults;
import js.dev.cam.sbig.ABG_STATE7;
import js.dev.cam.sbig.ActivateRelayParams;
import js.dev.cam.sbig.ActivateRelayResults;
import js.dev.cam.sbig.AoDelayParams;
import js.dev.cam.sbig.AoDelayResults;
import js.dev.cam.sbig.AoTipTiltParams;
import js.dev.cam.sbig.AoTipTiltResults;
import js.dev.cam.sbig.BitIoParams;
import js.dev.cam.sbig.BitIoResults;
import js.dev.cam.sbig.CCD_INFO_REQUEST;
import js.dev.cam.sbig.CCD_REQUEST;
import js.dev.cam.sbig.CfwCloseDeviceParams;
import js.dev.cam.sbig.CfwCloseDeviceResults;
import js.dev.cam.sbig.CfwGetFirmwareVersionParams;
import js.dev.cam.sbig.CfwGetFirmwareVersionResults;
import js.dev.cam.sbig.CfwGotoParams;
import js.dev.cam.sbig.CfwGotoResults;
import js.dev.cam.sbig.CfwInitParams;
import js.dev.cam.sbig.CfwInitResults;
import js.dev.cam.sbig.CfwOpenDeviceParams;
import js.dev.cam.sbig.CfwOpenDeviceResults;
import js.dev.cam.sbig.CfwParams;
import js.dev.cam.sbig.CfwQueryParams;
import js.dev.cam.sbig.CfwQueryResults;
import js.dev.cam.sbig.CfwResults;
import js.dev.cam.sbig.CloseDeviceParams;
import js.dev.cam.sbig.CloseDeviceResults;
import js.dev.cam.sbig.CloseDriverParams;
import js.dev.cam.sbig.CloseDriverResults;
import js.dev.cam.sbig.DumpLinesParams;
import js.dev.cam.sbig.DumpLinesResults;
import js.dev.cam.sbig.EndExposureParams;
import js.dev.cam.sbig.EndExposureResults;
import js.dev.cam.sbig.EndReadoutParams;
import js.dev.cam.sbig.EndReadoutResults;
import js.dev.cam.sbig.EstablishLinkParams;
import js.dev.cam.sbig.EstablishLinkResults;
import js.dev.cam.sbig.ExposeCcdParams;
import js.dev.cam.sbig.ExposeCcdResults;
import js.dev.cam.sbig.GetCcdInfoParams;
import js.dev.cam.sbig.GetCcdInfoResults0;
import js.dev.cam.sbig.GetCcdInfoResults2;
import js.dev.cam.sbig.GetCcdInfoResults3;
import js.dev.cam.sbig.GetCcdInfoResults4;
import js.dev.cam.sbig.GetDriverControlParams;
import js.dev.cam.sbig.GetDriverControlResults;
import js.dev.cam.sbig.GetDriverInfoParams;
import js.dev.cam.sbig.GetDriverInfoResults0;
import js.dev.cam.sbig.GetErrorStringParams;
import js.dev.cam.sbig.GetErrorStringResults;
import js.dev.cam.sbig.GetLinkStatusParams;
import js.dev.cam.sbig.GetLinkStatusResults;
import js.dev.cam.sbig.IsCfwIdleParams;
import js.dev.cam.sbig.IsCfwIdleResults;
import js.dev.cam.sbig.IsExposureCompleteParams;
import js.dev.cam.sbig.IsExposureCompleteResults;
import js.dev.cam.sbig.JSbigCam;
import js.dev.cam.sbig.MfParams;
import js.dev.cam.sbig.MfResults;
import js.dev.cam.sbig.MiscellaneousControlParams;
import js.dev.cam.sbig.MiscellaneousControlResults;
import js.dev.cam.sbig.OpenDeviceParams;
import js.dev.cam.sbig.OpenDeviceResults;
import js.dev.cam.sbig.OpenDriverParams;
import js.dev.cam.sbig.OpenDriverResults;
import js.dev.cam.sbig.QueryActivateRelayStatusParams;
import js.dev.cam.sbig.QueryActivateRelayStatusResults;
import js.dev.cam.sbig.QueryCommandStatusParams;
import js.dev.cam.sbig.QueryCommandStatusResults;
import js.dev.cam.sbig.QueryMiscellaneousControlParams;
import js.dev.cam.sbig.QueryMiscellaneousControlResults;
import js.dev.cam.sbig.QueryTemperatureStatusParams;
import js.dev.cam.sbig.QueryTemperatureStatusResults;
import js.dev.cam.sbig.QueryUsbParams;
import js.dev.cam.sbig.QueryUsbResults;
import js.dev.cam.sbig.ReadOffsetParams;
import js.dev.cam.sbig.ReadOffsetResults;
import js.dev.cam.sbig.ReadoutCcdParams;
import js.dev.cam.sbig.ReadoutCcdResults;
import js.dev.cam.sbig.ReadoutLineParams;
import js.dev.cam.sbig.ReadoutLineResults;
import js.dev.cam.sbig.SHUTTER_COMMAND;
import js.dev.cam.sbig.SetDriverControlParams;
import js.dev.cam.sbig.SetDriverControlResults;
import js.dev.cam.sbig.SetTemperatureRegulationParams;
import js.dev.cam.sbig.SetTemperatureRegulationResults;
import js.dev.cam.sbig.StartExposureParams;
import js.dev.cam.sbig.StartExposureResults;
import js.dev.cam.sbig.StartReadoutParams;
import js.dev.cam.sbig.StartReadoutResults;

/** A SwingWorker class used to accept a client connection over a socket.<br> 
 * The {@link #doInBackground} method
 * invoked by the SwingWorker is used by the JSbigCamSrvThread, to accept a connection from a single
 * client. Then it runs a loop to get the {@link Params}
 * objects from the client and executes {@link js.dev.cam.sbig.JSbigCam JSbigCam} functions using these
 * objects. The options of the JSbigCam
 * functions are encapsulated in the {@link Params} objects, and 
 * each function returns a results object containing
 * the results of the command which initiated the function.
 * The results object is written to the client by a 
 * {@link java.io.ObjectOutputStream ObjectOutputStream} over the 
 * socket.
 * @see JSbigCamSrv
 */
class JSbigCamSrvThread extends javax.swing.SwingWorker<Void,String> {

	/** SO_Timeout for srvSocket and cliSocket - 250 ms */
	private static final 	int     SO_TIMEOUT_MS = 250;

	/** Minimum exposure duration for progress to be calculated */
	private static final 	long    MIN_PROGRESS_EXPOSURE_MS = 3000;

	/** Reference to the main GUI class */
	private 				JSbigCamSrv srvGui;

	/** Server port */
	private 				int     srvPort;

	/** Server socket */
	private 				java.net.ServerSocket   srvSocket;

	/** Client socket */
	private 				java.net.Socket         cliSocket;

	/** Object input stream, used to read serializable Params objects 
	 * this stream is constructed on top of the cliSocket input stream */
	private 				java.io.ObjectInputStream   inpStream;

	/** Object output stream, used to write serializeable Results objects
	 *  this stream is constructed on top of the cliSocket output stream */
	private 				java.io.ObjectOutputStream  outStream;

	/** Host address */
	private 				String  hostAddress;

	/** Host name */
	private 				String  hostName;

	/** JSbigCam instance to communicate with the camera device */
	private 				JSbigCam device;

	/** List holding the Params objects */
	private 				java.util.List<Params> parList;

	/** Constructor to construct the JSbigCamSrvThread worker accepting connections
	 *  from a client over the socket. This constructor also creates 
	 *  the JSbigCam instance to be used to communicate with the cam. 
	 * @param   srvGui reference to the main GUI class
	 * @param	srvPort  server port to listen on
	 */
	JSbigCamSrvThread( JSbigCamSrv srvGui, int srvPort ) {
		this.srvGui = srvGui;
		this.srvPort = srvPort;
		// Each worker owns its own JSbigCam, which closeResources closes when the worker ends.
		device = new JSbigCam();
		parList = new java.util.ArrayList<>();

		// Add PropertyChangeListener
		this.addPropertyChangeListener(
				new java.beans.PropertyChangeListener() {
					// Only STARTED and DONE toggle the buttons. The toggle is queued with
					// invokeLater so the GUI is changed on the event dispatch thread.
					public void propertyChange(java.beans.PropertyChangeEvent event) {
						if ("state".equals(event.getPropertyName()) 
								&& (SwingWorker.StateValue.STARTED == event.getNewValue()
								|| SwingWorker.StateValue.DONE == event.getNewValue())) {
							javax.swing.SwingUtilities.invokeLater( new ToggleStartStopButtons() );
						}
					}
				} );
	}

	/** This method is executed in background after execute() is called.
	 * First creates a server socket at the {@link #srvPort} and reports why and returns null
	 * if it cannot be created.
	 * Then waits for a single client; the accept timeout is {@link #SO_TIMEOUT_MS} millis.
	 * On every timeout the method checks if the server is requested to close, and in this case returns null
	 * and the worker terminates.
	 * After a client is accepted the object streams are created (a client that does not
	 * send its stream header in time is dropped) and the
	 * {@link Params} objects are read and processed until processing fails.
	 * When reading from the client fails, the worker waits for the next client.
	 * @return null 
	 */
	@Override
	public Void doInBackground() {

		// Try to open a server connection
		try {
			srvSocket = new java.net.ServerSocket( srvPort );
			// The accept timeout lets the loop see the close flag about four times a second.
			srvSocket.setSoTimeout(SO_TIMEOUT_MS);
			publish( "Server started." );
		} catch ( IOException | IllegalArgumentException eio ) {
			publish( "Server not started: " + eio.getMessage() );
			return null;
		}

		// Find the client
		clientLoop:
		while (true) {
			try {
				cliSocket = srvSocket.accept();
				// The read timeout lets updateList return regularly, so the exposure loops keep
				// polling the device while the client is silent.
				cliSocket.setSoTimeout(SO_TIMEOUT_MS);
			} catch ( InterruptedIOException eint ) {
				// The close flag is checked only here, between accept timeouts. While a client is
				// connected it is not looked at.
				if (JSbigCamSrv.bCloseServer.get()) {
					return null;
				}
				continue;
			} catch ( IOException eio ) {
				// Any other accept failure, such as a closed server socket, ends the worker.
				return null;
			}

			// Create the input/output objects streams
			try {
				// Commands queued for a previous client are discarded.
				parList.clear();
				// The ObjectInputStream constructor blocks reading the client's stream header,
				// bounded by the 250 ms read timeout. The client must write its ObjectOutputStream
				// header first; otherwise a SocketTimeoutException drops it.
				inpStream = new java.io.ObjectInputStream( cliSocket.getInputStream() );
				// The filter must be installed before the first readObject, because
				// ObjectInputStream does not allow it to be set once reading has started.
				inpStream.setObjectInputFilter( JSbigCamSrvThread::checkParamsClass );
				// The ObjectOutputStream constructor writes this side's header at once, which lets
				// the client finish building its input stream.
				outStream = new java.io.ObjectOutputStream( cliSocket.getOutputStream() );

				hostAddress = cliSocket.getInetAddress().getHostAddress();
				hostName = cliSocket.getInetAddress().getHostName();

			} catch ( IOException eio ) {
				// A client whose stream header does not come in time is dropped;
				// wait for the next one
				try {
					// The socket is closed so a half-open client does not hold the connection
					// while the next one is awaited.
					cliSocket.close();
				} catch ( IOException e ) {}
				continue;
			}

			// Report
			publish( "Server connected to: " + hostAddress + " , " + hostName );
			javax.swing.SwingUtilities.invokeLater( srvGui::cliThreadStarted );

			// Process the list; on a lost client wait for the next one
			do {
				// Each pass reads at most one object and handles at most one queued command.
				if ( !updateList() ) {
					javax.swing.SwingUtilities.invokeLater( srvGui::cliThreadDone );
					try {
						cliSocket.close();
					} catch ( IOException e ) {}
					continue clientLoop;
				}
			} while ( processList() );

			// Unlike a lost client, a false from processList ends the worker, and no further
			// clients are accepted.
			javax.swing.SwingUtilities.invokeLater( srvGui::cliThreadDone );
			return null;
		}
	}

	/** Accepts only the classes that make up the Params objects sent by the client:
	 *  the js.dev types, primitives and the java.lang / java.util types.
	 * @param info the filter information for the class being read
	 * @return the filter status
	 */
	private static ObjectInputFilter.Status checkParamsClass( ObjectInputFilter.FilterInfo info ) {
		// serialClass is null for the non-class checks (depth, references, array length);
		// UNDECIDED leaves those to any other configured filter.
		Class<?> cls = info.serialClass();
		if ( cls == null ) {
			return ObjectInputFilter.Status.UNDECIDED;
		}
		// Arrays are judged by their element type. For example, short[][] reduces to short and is
		// allowed.
		while ( cls.isArray() ) {
			cls = cls.getComponentType();
		}
		if ( cls.isPrimitive() ) {
			return ObjectInputFilter.Status.ALLOWED;
		}
		String name = cls.getName();
		// Plain name-prefix match: any class in these packages or their subpackages passes, and
		// everything else is rejected, which makes readObject throw InvalidClassException.
		if ( name.startsWith("js.dev.") || name.startsWith("java.lang.") || name.startsWith("java.util.") ) {
			return ObjectInputFilter.Status.ALLOWED;
		}
		return ObjectInputFilter.Status.REJECTED;
	}

	/** Attempts to get a Params object from {@link #inpStream}. 
	 *  Low priority objects are added to the end of {@link #parList parList},
	 *  all others to its beginning.
	 *  Returns true also when the read timed out (InterruptedIOException).
	 * @return false if reading failed with any other exception, otherwise true
	 */
	private final boolean updateList() {
		Params par;
		try {
			par = (Params)inpStream.readObject();
			// LOW objects are queued in arrival order. Each other object goes to the front, so
			// among them the newest runs first. For example, HIGH A then HIGH B gives [B, A].
			if( par.getPriority() == PRIORITY.LOW ) {
				parList.add(par);
			} else {
				parList.add(0, par);
			}
			return true;
		} catch (InterruptedIOException eint) {
			// A read timeout is normal idling and keeps the caller's loop running. EOF, a closed
			// socket, a rejected or unknown class, a non-Params object or null all return false.
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Checks the List {@link #parList}.
	 *  If the list is empty returns true. Otherwise the first
	 *  {@link Params Params} object is removed and identified by
	 *  a batch of if statements.
	 *  If not identified - return true.
	 *  Otherwise using the {@link #device} instance to call the 
	 *  appropriate JSbigCam method. The results
	 *  object is written to the stream.
	 * @return false on IOException or when an exposure / readout command fails, otherwise true
	 */
	private final boolean processList() {
		try {
			Params par;

			if (parList.isEmpty()) {
				return true;
			} else {
				par = parList.remove(0);

				if( par instanceof OpenDriverParams ) {
					OpenDriverResults res = device.openDriver(); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "openDriver : ok" );
					} else {
						publish( "openDriver : " + res.getError() );
					} 
					outStream.writeObject(res);
					// Every reply is followed by reset() so objects the worker reuses and
					// rewrites, such as the progress objects, go out with their current state, and
					// the stream's table of written objects does not keep growing.
					outStream.reset();
					return true;
				} else if( par instanceof CloseDriverParams ) {
					CloseDriverResults res = device.closeDriver(); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "closeDriver : ok" );
					} else {
						publish( "closeDriver : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof OpenDeviceParams ) {
					OpenDeviceResults res = device.openDevice( (OpenDeviceParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "openDevice : ok" );
					} else {
						publish( "openDevice : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof CloseDeviceParams ) {
					CloseDeviceResults res = device.closeDevice(); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "closeDevice : ok" );
					} else {
						publish( "closeDevice : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof GetDriverInfoParams ) {
					GetDriverInfoResults0 res = device.getDriverInfo( (GetDriverInfoParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "getDriverInfo : ok" );
					} else {
						publish( "getDriverInfo : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof StartExposureParams ) {
					StartExposureResults res = device.startExposure( (StartExposureParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "startExposure : ok" );
					} else {
						publish( "startExposure : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof IsExposureCompleteParams ) {
					IsExposureCompleteResults res = device.isExposureComplete( (IsExposureCompleteParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "isExposureComplete : ok" );
					} else {
						publish( "isExposureComplete : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof EndExposureParams ) {
					EndExposureResults res = device.endExposure( (EndExposureParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "endExposure : ok" );
					} else {
						publish( "endExposure : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof StartReadoutParams ) {
					StartReadoutResults res = device.startReadout( (StartReadoutParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "startReadout : ok" );
					} else {
						publish( "startReadout : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof ReadoutLineParams ) {
					ReadoutLineResults res = device.readoutLine( (ReadoutLineParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "readoutLine : ok" );
					} else {
						publish( "readoutLine : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof DumpLinesParams ) {
					DumpLinesResults res = device.dumpLines( (DumpLinesParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "dumpLines : ok" );
					} else {
						publish( "dumpLines : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof EndReadoutParams ) {
					EndReadoutResults res = device.endReadout( (EndReadoutParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "endReadout : ok" );
					} else {
						publish( "endReadout : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof SetTemperatureRegulationParams ) {
					SetTemperatureRegulationResults res = device.setTemperatureRegulation( (SetTemperatureRegulationParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "setTemperatureRegulation : ok" );
					} else {
						publish( "setTemperatureRegulation : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof QueryTemperatureStatusParams ) {
					QueryTemperatureStatusResults res = device.queryTemperatureStatus(); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "queryTemperatureStatus : ok" );
					} else {
						publish( "queryTemperatureStatus : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof ActivateRelayParams ) {
					ActivateRelayResults res = device.activateRelay( (ActivateRelayParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "activateRelay : ok" );
					} else {
						publish( "activateRelay : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof QueryActivateRelayStatusParams ) {
					QueryActivateRelayStatusResults res = device.queryActivateRelayStatus(); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "queryActivateRelayStatus : ok" );
					} else {
						publish( "queryActivateRelayStatus : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof AoTipTiltParams ) {
					AoTipTiltResults res = device.aoTipTilt( (AoTipTiltParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "aoTipTilt : ok" );
					} else {
						publish( "aoTipTilt : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof AoDelayParams ) {
					AoDelayResults res = device.aoDelay( (AoDelayParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "aoDelay : ok" );
					} else {
						publish( "aoDelay : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof CfwParams ) {
					CfwResults res = device.cfw( (CfwParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "cfw : ok" );
					} else {
						publish( "cfw : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof CfwOpenDeviceParams ) {
					CfwOpenDeviceResults res = device.cfwOpenDevice( (CfwOpenDeviceParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "cfwOpenDevice : ok" );
					} else {
						publish( "cfwOpenDevice : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof CfwCloseDeviceParams ) {
					CfwCloseDeviceResults res = device.cfwCloseDevice( (CfwCloseDeviceParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "cfwCloseDevice : ok" );
					} else {
						publish( "cfwCloseDevice : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof CfwInitParams ) {
					CfwInitResults res = device.cfwInit( (CfwInitParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "cfwInit : ok" );
					} else {
						publish( "cfwInit : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof CfwGotoParams ) {
					CfwGotoResults res = device.cfwGoto( (CfwGotoParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "cfwGoto : ok" );
					} else {
						publish( "cfwGoto : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof CfwGetFirmwareVersionParams ) {
					CfwGetFirmwareVersionResults res = device.cfwGetFirmwareVersion( (CfwGetFirmwareVersionParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "cfwGetFirmwareVersion : ok" );
					} else {
						publish( "cfwGetFirmwareVersion : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof IsCfwIdleParams ) {
					IsCfwIdleResults res = device.isCfwIdle( (IsCfwIdleParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "isCfwIdle : ok" );
					} else {
						publish( "isCfwIdle : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof CfwQueryParams ) {
					CfwQueryResults res = device.cfwQuery( (CfwQueryParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "cfwQuery : ok" );
					} else {
						publish( "cfwQuery : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof QueryMiscellaneousControlParams ) {
					QueryMiscellaneousControlResults res = device.queryMiscellaneousControl(); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "queryMiscellaneousControl : ok" );
					} else {
						publish( "queryMiscellaneousControl : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof MfParams ) {
					MfResults res = device.motorFocus( (MfParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "motorFocus : ok" );
					} else {
						publish( "motorFocus : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof EstablishLinkParams ) {
					EstablishLinkResults res = device.establishLink( (EstablishLinkParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "establishLink : ok" );
					} else {
						publish( "establishLink : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof GetCcdInfoParams ) {
					CCD_INFO_REQUEST ccdir = ((GetCcdInfoParams)par).getRequest();
					if (ccdir == CCD_INFO_REQUEST.CCD_INFO_IMAGING) {
						GetCcdInfoResults0 res = device.getCcdInfo0();
						if ( res.getError() == ERROR.CE_NO_ERROR ) {
							publish( "getCcdInfo0 : ok" );
						} else {
							publish( "getCcdInfo0 : " + res.getError() );
						} 
						outStream.writeObject(res);
						outStream.reset();
						return true;
					} else if (ccdir == CCD_INFO_REQUEST.CCD_INFO_TRACKING) {
						GetCcdInfoResults0 res = device.getCcdInfo1();
						if ( res.getError() == ERROR.CE_NO_ERROR ) {
							publish( "getCcdInfo1 : ok" );
						} else {
							publish( "getCcdInfo1 : " + res.getError() );
						} 
						outStream.writeObject(res);
						outStream.reset();
						return true;
					} else if (ccdir == CCD_INFO_REQUEST.CCD_INFO_EXTENDED) {
						GetCcdInfoResults2 res = device.getCcdInfo2();
						if ( res.getError() == ERROR.CE_NO_ERROR ) {
							publish( "getCcdInfo2 : ok" );
						} else {
							publish( "getCcdInfo2 : " + res.getError() );
						} 
						outStream.writeObject(res);
						outStream.reset();
						return true;
					} else if (ccdir == CCD_INFO_REQUEST.CCD_INFO_EXTENDED_5C) {
						GetCcdInfoResults3 res = device.getCcdInfo3();
						if ( res.getError() == ERROR.CE_NO_ERROR ) {
							publish( "getCcdInfo3 : ok" );
						} else {
							publish( "getCcdInfo3 : " + res.getError() );
						} 
						outStream.writeObject(res);
						outStream.reset();
						return true;
					} else if (ccdir == CCD_INFO_REQUEST.CCD_INFO_EXTENDED2_IMAGING) {
						GetCcdInfoResults4 res = device.getCcdInfo4();
						if ( res.getError() == ERROR.CE_NO_ERROR ) {
							publish( "getCcdInfo4 : ok" );
						} else {
							publish( "getCcdInfo4 : " + res.getError() );
						} 
						outStream.writeObject(res);
						outStream.reset();
						return true;
					} else if (ccdir == CCD_INFO_REQUEST.CCD_INFO_EXTENDED2_TRACKING) {
						GetCcdInfoResults4 res = device.getCcdInfo5();
						if ( res.getError() == ERROR.CE_NO_ERROR ) {
							publish( "getCcdInfo5 : ok" );
						} else {
							publish( "getCcdInfo5 : " + res.getError() );
						} 
						outStream.writeObject(res);
						outStream.reset();
						return true;
					}
				}
				// An unknown CCD info request falls through to the remaining checks
				if( par instanceof QueryCommandStatusParams ) {
					QueryCommandStatusResults res = device.queryCommandStatus( (QueryCommandStatusParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "queryCommandStatus : ok" );
					} else {
						publish( "queryCommandStatus : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof MiscellaneousControlParams ) {
					MiscellaneousControlResults res = device.miscellaneousControl( (MiscellaneousControlParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "miscellaneousControl : ok" );
					} else {
						publish( "miscellaneousControl : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof ReadOffsetParams ) {
					ReadOffsetResults res = device.readOffset( (ReadOffsetParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "readOffset : ok" );
					} else {
						publish( "readOffset : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof GetLinkStatusParams ) {
					GetLinkStatusResults res = device.getLinkStatus(); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "getLinkStatus : ok" );
					} else {
						publish( "getLinkStatus : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof GetErrorStringParams ) {
					GetErrorStringResults res = device.getErrorString( (GetErrorStringParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "getErrorString : ok" );
					} else {
						publish( "getErrorString : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof SetDriverControlParams ) {
					SetDriverControlResults res = device.setDriverControl( (SetDriverControlParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "setDriverControl : ok" );
					} else {
						publish( "setDriverControl : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof GetDriverControlParams ) {
					GetDriverControlResults res = device.getDriverControl( (GetDriverControlParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "getDriverControl : ok" );
					} else {
						publish( "getDriverControl : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if(par instanceof QueryUsbParams ) {
					QueryUsbResults qur = device.queryUsb(); 
					if ( qur.getError() != ERROR.CE_NO_ERROR ) {
						publish( "queryUsb : " + qur.getError() );
					} else {
						publish( "queryUsb : ok"  );
					} 
					outStream.writeObject(qur);
					outStream.reset();
					return true;
				} else if( par instanceof BitIoParams ) {
					BitIoResults res = device.bitIo( (BitIoParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "bitIo : ok" );
					} else {
						publish( "bitIo : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof OpenParams ) {
					OpenResults res = device.open( (OpenParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "open : ok" );
					} else {
						publish( "open : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof CloseParams ) {
					CloseResults res = device.close( (CloseParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "close : ok" );
					} else {
						publish( "close : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if(par instanceof InitParams ) {
					InitResults res = device.init( (InitParams)par ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "init  : ok" );
					} else {
						publish( "init  : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else if( par instanceof CancelCommandParams ) {
					// Outside an exposure, a cancel only empties the queue when cancel-all is set.
					// A CancelCommandResults is always replied.
					if( ((CancelCommandParams)par).isCancelAll() ) {
						parList.clear();
					}
					outStream.writeObject(new CancelCommandResults());
					outStream.reset();
					return true;
				} else if(par instanceof ExposeCcdParams) {
					return exposeCcd((ExposeCcdParams)par);
				} else if(par instanceof ReadoutCcdParams) {
					return readoutCcd((ReadoutCcdParams)par);
				} else if(par instanceof GrabImageParams) {
					return grabImage((GrabImageParams)par);
				} else if(par instanceof ExposureStartTimeParams) {
					ExposureStartTimeResults res = device.getExposureStartTime();
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "getExposureStartTime : ok" );
					} else {
						publish( "getExposureStartTime : " + res.getError() );
					} 
					outStream.writeObject(res);
					outStream.reset();
					return true;
				} else {
					return true;
				}
			}
		} catch (IOException eio) {
		}

		// Reached only when writing a reply throws IOException, which ends the worker through
		// doInBackground.
		return false;
	}

	/** Performs an exposure of the CCD.
	 *  Builds a {@link StartExposureParams StartExposureParams} object from the
	 *  {@link ExposeCcdParams ExposeCcdParams} and starts the exposure, then polls
	 *  the device until the exposure is complete. While waiting, a
	 *  {@link CancelCommandParams CancelCommandParams} from the client cancels the exposure,
	 *  and if requested the progress is sent to the client by a
	 *  {@link ExposeCcdProgressResults ExposeCcdProgressResults} object.
	 *  Finally the exposure is ended and the {@link ExposeCcdResults ExposeCcdResults}
	 *  object is sent to the client.
	 * @param par  {@link ExposeCcdParams ExposeCcdParams} object
	 * @return true on success and cancel, false on error
	 */
	protected final boolean exposeCcd(ExposeCcdParams par) {
		// The instance of the exposure reply
		ExposeCcdResults res = new ExposeCcdResults();

		// Construct the Start exposure.
		StartExposureParams sep = new StartExposureParams();
		sep.setCcdRequest(par.getCcdRequest());
		sep.setExposureTime(par.getExposureTime());
		// The anti-blooming state is always ABG_LOW7, whatever the client asked.
		sep.setAbgState(ABG_STATE7.ABG_LOW7);
		// Only LIGHT frames open the shutter; every other image type exposes with it closed. The
		// external tracking CCD uses the external shutter commands.
		if(par.getImageType() == IMAGE_TYPE.LIGHT) {
			if(par.getCcdRequest() == CCD_REQUEST.CCD_EXT_TRACKING) {
				sep.setOpenShutter(SHUTTER_COMMAND.SC_OPEN_EXT_SHUTTER);
			} else {
				sep.setOpenShutter(SHUTTER_COMMAND.SC_OPEN_SHUTTER);
			}
		} else {
			if(par.getCcdRequest() == CCD_REQUEST.CCD_EXT_TRACKING) {
				sep.setOpenShutter(SHUTTER_COMMAND.SC_CLOSE_EXT_SHUTTER);
			} else {
				sep.setOpenShutter(SHUTTER_COMMAND.SC_CLOSE_SHUTTER);
			}
		}

		// Start exposure from the camera device
		sep.setSepCcdFlag(par.getSepCcdFlag());
		sep.setSepExposureTimeFlag(par.getSepExposureTimeFlag());
		StartExposureResults ser = device.startExposure(sep);
		// On error send the results and return
		if ( ser.getError() != ERROR.CE_NO_ERROR ) {
			// Report
			res.setError(ser.getError());
			// Send
			try {
				outStream.writeObject(res);
				outStream.reset();
			} catch (IOException eio) {}
			publish( "exposeCcd : " + res.getError() );
			return false;
		}

		// Expected end of the exposure, used to calculate the progress
		Calendar scal = Calendar.getInstance();
		Calendar ecal = Calendar.getInstance();
		// The exposure time is taken in seconds and converted to milliseconds. For example, 2.5 s
		// gives 2500 ms, and expDelta below equals that rounded value.
		ecal.add(Calendar.MILLISECOND, (int)Math.round(par.getExposureTime()*1000));

		// Values used to show exposure progress
		long expStart = scal.getTimeInMillis(); 
		long expDelta = ecal.getTimeInMillis()-expStart; 
		long expDiff;
		// Starting at -1 guarantees the first computed value, normally 0, is sent, and later polls
		// send only changed values.
		long oldProg = -1; long newProg;
		boolean cancel = false;

		// Wait until exposure is complete.
		boolean complete = false;
		ExposeCcdProgressResults epr = new ExposeCcdProgressResults();
		IsExposureCompleteParams ecp = new IsExposureCompleteParams(par.getCcdRequest());
		// Progress is sent only for exposures longer than MIN_PROGRESS_EXPOSURE_MS. A 5 s exposure
		// qualifies, while 3 s exactly does not. The first object goes out before any poll.
		if( par.isProgress() && expDelta > MIN_PROGRESS_EXPOSURE_MS ) {
			try {
				outStream.writeObject(epr);
				outStream.reset();
			} catch (IOException eio) {}
		}
		// Wait ...
		while(!complete) {
			// updateList below blocks on the socket for up to SO_TIMEOUT_MS when the client is
			// silent, so this poll runs about every 250 ms. It runs faster while the client keeps
			// sending objects.
			IsExposureCompleteResults ecr = device.isExposureComplete(ecp);
			if ( ecr.getError() != ERROR.CE_NO_ERROR ) {
				res.setError(ecr.getError());
				cancel = true;
				break;
			} else {
				// Completion is recorded before the cancel check, so a cancel that arrives in the
				// same pass as completion still ends the exposure as cancelled.
				complete = ecr.isExposureComplete();

				// Update the array List and check the objects in there
				if(!updateList()) {
					// A lost client ends the command without endExposure; the false result also
					// makes doInBackground leave its processing loop.
					return false;
				}
				// If any object there
				if(!parList.isEmpty()) {
					// Get the first one
					Params params = parList.get(0);
					// If it is cancel command terminate the exposure immediately
					if(params instanceof CancelCommandParams) {
						// Cancel-all drops the cancel and every queued command; otherwise only the
						// cancel itself is consumed.
						if ( ((CancelCommandParams)params).isCancelAll() ) {
							parList.clear();
						} else {
							parList.remove(0);
						}
						res.setError(ERROR.CE_EXPOSE_CCD_CANCELLED);
						cancel = true;
						try {
							// The client receives two replies for a cancelled exposure: this
							// CancelCommandResults and then the ExposeCcdResults carrying
							// CE_EXPOSE_CCD_CANCELLED.
							outStream.writeObject(new CancelCommandResults());
							outStream.reset();
						} catch (IOException eio) {}
						break;
					}
				}
				// Write the progress. Do this only if the exposure
				// is longer than the minimum duration.
				if( par.isProgress() && expDelta > MIN_PROGRESS_EXPOSURE_MS ) {
					expDiff = Calendar.getInstance().getTimeInMillis()-expStart;
					// For example, expDelta 10000 and expDiff 2500 give 25. Values above 100
					// appear if the device reports completion late, and they are not sent.
					newProg = ((expDiff*100)/expDelta);
					if( newProg != oldProg  ) {
						oldProg = newProg;
						if ( newProg <= 100 ) {
							try {
								// The same epr object is rewritten on every change; the reset()
								// after each write clears the stream's handle table, so the next
								// write sends the object's current progress instead of a
								// back-reference to the first copy.
								epr.setProgress(newProg);
								outStream.writeObject(epr);
								outStream.reset();
							} catch (IOException eio) {}
						}
					}
				}
			}
		}
		// End exposure
		EndExposureParams eep = new EndExposureParams(par.getCcdRequest(), par.getEepCcdFlag());
		EndExposureResults eer = device.endExposure(eep);
		// After a cancel or a failed poll, res keeps that error, and any error from endExposure is
		// not reported.
		if(!cancel) {
			res.setError(eer.getError());
		}
		// Send
		try {
			outStream.writeObject(res);
			outStream.reset();
		} catch (IOException eio) {}
		// Print out
		if ( res.getError() == ERROR.CE_NO_ERROR ) {
			publish( "exposeCcd : ok" );
			return true;
		} else {
			publish( "exposeCcd : " + res.getError() );
			// A cancelled exposure counts as success so the connection stays up. Any other error
			// returns false, which makes doInBackground stop serving and the worker terminate.
			return res.getError() == ERROR.CE_EXPOSE_CCD_CANCELLED;
		}
	}

	/** Reads out the CCD according to the data in the {@link ReadoutCcdParams}
	 *  object passed as a command parameter. A zero height or width is replaced by
	 *  the size of the selected readout mode. The image is read line by line,
	 *  drawn on the GUI and sent to the client in a {@link ReadoutCcdResults} object.
	 * @param par the ReadoutCcdParams object
	 * @return true on success, false on failure
	 */
	protected final boolean readoutCcd(ReadoutCcdParams par) {
		// Check the params for errors and build up startReadout command again
		int rm = par.getReadoutMode().getReadoutMode();
		int top = par.getTop();
		int left = par.getLeft();
		int height = par.getHeight();
		int width = par.getWidth();
		GetCcdInfoResults0 ccdir0;

		// A zero width or height means the full size of readout mode rm. The CCD info is fetched
		// only in that case, and rm indexes its readout table.
		if(height == 0 || width == 0) {
			// Every request other than CCD_IMAGING takes the tracking CCD's info.
			if(par.getCcdRequest() == CCD_REQUEST.CCD_IMAGING) {
				ccdir0 = device.getCcdInfo0();
				if(width == 0) width = ccdir0.getReadoutInfo()[rm].getWidth();
				if(height == 0) height = ccdir0.getReadoutInfo()[rm].getHeight();
			} else {
				ccdir0 = device.getCcdInfo1();
				if(width == 0) width = ccdir0.getReadoutInfo()[rm].getWidth();
				if(height == 0) height = ccdir0.getReadoutInfo()[rm].getHeight();
			}
		}

		// New ReadoutCcdResults instance
		ReadoutCcdResults res = new ReadoutCcdResults();
		// Resize according to readout area
		res.setHeight(height);
		res.setWidth(width);

		// Construct the startReadout command based on the parameters in the 
		// ReadoutCcdParams
		StartReadoutParams srp = new StartReadoutParams(par.getCcdRequest(),rm,top,left,height,width);
		StartReadoutResults srr = device.startReadout(srp);
		// On error send the results and return
		if ( srr.getError() != ERROR.CE_NO_ERROR ) {
			// Report
			res.setError(srr.getError());
			// Send
			try {
				outStream.writeObject(res);
				outStream.reset();
			} catch (IOException eio) {}
			publish( "readoutCcd : " + res.getError() );
			return false;
		}

		// Main readout loop
		boolean bReadout = true;
		double proc = 10.;       //  percents 
		// Progress is sent about every 10 % of the rows. For example, height 1000 gives step 100,
		// and because the test is lines > step a report follows every 101 lines: at h = 899 it
		// sends (1000 - 899) * 100 / 1000 = 10.
		long step = java.lang.Math.round((height*proc)/100); 
		long lines = 0;
		// Readout progress 0 here and 100 at the end are sent even when the client did not request
		// progress.
		sendReadoutProgress(0);
		short[][] array =  new short[height][width];

		ReadoutLineParams rlp = new ReadoutLineParams(
				par.getCcdRequest(),
				rm,
				left,
				width,
				array[height-1]);

		// Rows are filled from the last row to the first, so the first line the device delivers
		// ends up in array[height-1] and the image rows are stored bottom-up.
		for (int h=height-1; h >= 0; h--) {
			// The one params object is reused for every line; setData points it at the next row,
			// and the device writes the line into that row, which is why array holds the image
			// afterwards.
			rlp.setData(array[h]);
			ReadoutLineResults rlr = device.readoutLine(rlp);
			if ( rlr.getError() != ERROR.CE_NO_ERROR ) {
				res.setError(rlr.getError());
				bReadout = false;
				break;
			}
			else if(par.isProgress()) {
				lines++;
				if (lines > step) {
					lines = 0;
					// Integer arithmetic gives whole percents from 0 to 100; the value reaches 100
					// only for h = 0.
					sendReadoutProgress(((height-h)*100)/height);
				}
			}
		}

		// End readout. Do not check any errors
		EndReadoutParams erp = new EndReadoutParams(par.getCcdRequest());
		// endReadout runs even after a failed line, so the readout is always closed on the device.
		device.endReadout(erp);

		// Done
		sendReadoutProgress(100);

		// Write data if available and update the image panel
		if(bReadout) {
			res.setArray(array);
			srvGui.drawImg( res.getWidth(), res.getHeight(), res.getArray() );
		} else {
			// On failure the client gets an empty array together with the error.
			res.setArray(new short[0][0]);
		}

		// Send
		try {
			outStream.writeObject(res);
			outStream.reset();
		} catch (IOException eio) {}

		// Print out
		if ( res.getError() == ERROR.CE_NO_ERROR ) {
			publish( "readoutCcd : ok" );
			return true;
		} else {
			publish( "readoutCcd : " + res.getError() );
			return false;
		}

	}

	/** Method to send the readout progress to the client.
	 *  Values above 100 are not sent.
	 * @param progress the readout progress
	 */
	protected void sendReadoutProgress(long progress) {
		// Values above 100 are dropped, so the client never sees more than 100 %.
		if(progress <= 100) {
			try {
				outStream.writeObject(new ReadoutCcdProgressResults(progress));
				outStream.reset();
			} catch (IOException eio) {}
		}
	}


	/** Exposes and reads out the CCD in a single command.
	 * This method is almost a clone of the {@link #exposeCcd(ExposeCcdParams)} method followed by
	 * {@link #readoutCcd(ReadoutCcdParams)}, but the results are collected in a
	 * {@link GrabImageResults GrabImageResults} object, together with the image size,
	 * the exposure start time and the image data, and sent to the client at the end.
	 * @param par object of the GrabImageParams paramaters
	 * @return true on success and cancel, false on error
	 */
	protected final boolean grabImage(GrabImageParams par) {


		// New GrabImageResults instance
		GrabImageResults res = new GrabImageResults();

		// Construct the Start exposure.
		StartExposureParams sep = new StartExposureParams();
		sep.setCcdRequest(par.getCcdRequest());
		sep.setExposureTime(par.getExposureTime());
		sep.setAbgState(ABG_STATE7.ABG_LOW7);
		if(par.getImageType() == IMAGE_TYPE.LIGHT) {
			if(par.getCcdRequest() == CCD_REQUEST.CCD_EXT_TRACKING) {
				sep.setOpenShutter(SHUTTER_COMMAND.SC_OPEN_EXT_SHUTTER);
			} else {
				sep.setOpenShutter(SHUTTER_COMMAND.SC_OPEN_SHUTTER);
			}
		} else {
			if(par.getCcdRequest() == CCD_REQUEST.CCD_EXT_TRACKING) {
				sep.setOpenShutter(SHUTTER_COMMAND.SC_CLOSE_EXT_SHUTTER);
			} else {
				sep.setOpenShutter(SHUTTER_COMMAND.SC_CLOSE_SHUTTER);
			}
		}

		// Start exposure from the camera device
		sep.setSepCcdFlag(par.getSepCcdFlag());
		sep.setSepExposureTimeFlag(par.getSepExposureTimeFlag());
		StartExposureResults ser = device.startExposure(sep);
		// On error send the results and return
		if ( ser.getError() != ERROR.CE_NO_ERROR ) {
			// Report
			res.setError(ser.getError());
			// Send
			try {
				outStream.writeObject(res);
				outStream.reset();
			} catch (IOException eio) {}
			publish( "grabImage : " + res.getError() );
			return false;
		}

		// Expected end of the exposure, used to calculate the progress
		Calendar scal = Calendar.getInstance();
		Calendar ecal = Calendar.getInstance();
		ecal.add(Calendar.MILLISECOND, (int)Math.round(par.getExposureTime()*1000));

		// Values used to show exposure progress
		long expStart = scal.getTimeInMillis(); 
		long expDelta = ecal.getTimeInMillis()-expStart; 
		long expDiff;
		long oldProg = -1; long newProg;
		boolean cancel = false;

		// Wait until exposure is complete.
		boolean complete = false;
		ExposeCcdProgressResults epr = new ExposeCcdProgressResults();
		IsExposureCompleteParams ecp = new IsExposureCompleteParams(par.getCcdRequest());
		if( par.isProgress() && expDelta > MIN_PROGRESS_EXPOSURE_MS ) {
			try {
				outStream.writeObject(epr);
				outStream.reset();
			} catch (IOException eio) {}
		}
		// Wait ...
		while(!complete) {
			IsExposureCompleteResults ecr = device.isExposureComplete(ecp);
			if ( ecr.getError() != ERROR.CE_NO_ERROR ) {
				res.setError(ecr.getError());
				cancel = true;
				break;
			} else {
				complete = ecr.isExposureComplete();

				// Update the array List and check the objects in there
				if(!updateList()) {
					return false;
				}
				// If any object there
				if(!parList.isEmpty()) {
					// Get the first one
					Params params = parList.get(0);
					// If it is cancel command terminate the exposure immediately
					if(params instanceof CancelCommandParams) {
						if ( ((CancelCommandParams)params).isCancelAll() ) {
							parList.clear();
						} else {
							parList.remove(0);
						}
						res.setError(ERROR.CE_EXPOSE_CCD_CANCELLED);
						cancel = true;
						// No CancelCommandResults is written here. The client gets only the
						// GrabImageResults with CE_EXPOSE_CCD_CANCELLED.
						break;
					}
				}
				// Write the progress. Do this only if the exposure
				// is longer than the minimum duration.
				if( par.isProgress() && expDelta > MIN_PROGRESS_EXPOSURE_MS ) {
					expDiff = Calendar.getInstance().getTimeInMillis()-expStart;
					newProg = ((expDiff*100)/expDelta);
					if( newProg != oldProg  ) {
						oldProg = newProg;
						if ( newProg <= 100 ) {
							try {
								epr.setProgress(newProg);
								outStream.writeObject(epr);
								outStream.reset();
							} catch (IOException eio) {}
						}
					}
				}
			}
		}
		// End exposure
		EndExposureParams eep = new EndExposureParams(par.getCcdRequest(),par.getEepCcdFlag());
		EndExposureResults eer = device.endExposure(eep);
		// cancel is also set by a failed completion poll, so that case returns true here too and
		// never reaches the readout.
		if(cancel) {
			// Send
			try {
				outStream.writeObject(res);
				outStream.reset();
			} catch (IOException eio) {}
			// Print out
			publish( "grabImage : " + res.getError() );
			return true;
		} else if( eer.getError() != ERROR.CE_NO_ERROR ) {
			res.setError(eer.getError());
			// Send
			try {
				outStream.writeObject(res);
				outStream.reset();
			} catch (IOException eio) {}
			// Print out
			publish( "grabImage : " + res.getError() );
			return false;
		} 

		// ***********************************************
		// ********* START READOUT CAMERA DATA  **********
		// ***********************************************

		// Check the params for errors and build up startReadout command again
		int rm = par.getReadoutMode().getReadoutMode();
		int top = par.getTop();
		int left = par.getLeft();
		int height = par.getHeight();
		int width = par.getWidth();
		GetCcdInfoResults0 ccdir0;

		if(width == 0 || height == 0) {
			if(par.getCcdRequest() == CCD_REQUEST.CCD_IMAGING) {
				ccdir0 = device.getCcdInfo0();
			} else {
				ccdir0 = device.getCcdInfo1();
			}

			if(width == 0) width = ccdir0.getReadoutInfo()[rm].getWidth();
			if(height == 0) height = ccdir0.getReadoutInfo()[rm].getHeight();
		}


		// Resize according to readout area
		res.setHeight(height);
		res.setWidth(width);
		// Add also the exposure start time
		res.setExposureStartTime(device.getExposureStartTime().getExposureStartTime());

		// Prepare to start readout first construct a startReadout command 
		StartReadoutParams srp = new StartReadoutParams(par.getCcdRequest(),rm,top,left,height,width);
		StartReadoutResults srr = device.startReadout(srp);
		// On error send the results and return
		if ( srr.getError() != ERROR.CE_NO_ERROR ) {
			// Report
			res.setError(srr.getError());
			// Send
			try {
				outStream.writeObject(res);
				outStream.reset();
			} catch (IOException eio) {}
			publish( "readoutCcd : " + res.getError() );
			return false;
		}

		boolean bReadout = true;
		sendReadoutProgress(0);
		publish( "grabImage : Readout CCD in progress..." );

		// Modifiers
		double proc = 10.;       //  percents 
		long step = java.lang.Math.round((height*proc)/100); 
		long lines = 0;
		final short[][] array =  new short[height][width];

		ReadoutLineParams rlp = new ReadoutLineParams(
				par.getCcdRequest(),
				rm,
				left,
				width,
				array[height-1]);

		for (int h=height-1; h >= 0; h--) {
			// Read line by line
			rlp.setData(array[h]);
			ReadoutLineResults rlr = device.readoutLine(rlp);
			if ( rlr.getError() != ERROR.CE_NO_ERROR ) {
				res.setError(rlr.getError());
				bReadout = false;
				break;
			} else if(par.isProgress()) {
				lines++;
				if (lines > step) {
					lines = 0;
					sendReadoutProgress(((height-h)*100)/height);
				}
			}
		}

		// End readout. Do not check any errors
		EndReadoutParams erp = new EndReadoutParams(par.getCcdRequest());
		device.endReadout(erp);

		// Done.
		sendReadoutProgress(100);

		// Write data if available and update the image panel
		if(bReadout) {
			res.setArray(array);
			srvGui.drawImg( res.getWidth(), res.getHeight(), res.getArray() );
		} else {
			res.setArray(new short[0][0]);
		}

		// Send
		try {
			outStream.writeObject(res);
			outStream.reset();
		} catch (IOException eio) {}

		// Print out
		if ( res.getError() == ERROR.CE_NO_ERROR ) {
			publish( "grabImage : ok" );
			return true;
		} else {
			publish( "grabImage : " + res.getError() );
			return false;
		}
	}

	/** Receives the strings published by publish().
	 * Reports server reply or errors to the GUI and to the log file.
	 * @param listStr String from doInBackground publish method
	 */
	@Override
	protected  void process( List<String> listStr ) {
		java.util.Calendar cal = java.util.Calendar.getInstance();
		int i;
		for( i = 0; i < listStr.size(); i++ ) {
			// One Calendar serves the whole batch, so every line in it carries the time process()
			// ran, not the time of its publish call. The format is ISO date, 'T', time, message.
			String str = String.format("%tFT%tT %s\n",cal,cal,listStr.get(i));
			JTextArea textArea = srvGui.getJSrvStatTextArea(); 
			textArea.append(str);
			// A NullPointerException or IOException from logging is ignored, so the text area
			// still gets every line.
			try {
				// Always write to log file also
				srvGui.getLogFileWriter().append(str);
			} catch (NullPointerException ne) {
			} catch (IOException ie) {
			}
		}
	}

	/** Executed when the worker terminates.<br>
	 * Calls closeResources().
	 */
	@Override
	protected void done() {
		// done() runs on the event dispatch thread after doInBackground returns, whether it ended
		// normally or not.
		closeResources();
	}

	/** Closes the device, client socket, the streams and the server socket.
	 */
	void closeResources() {
		// All closes share one try, so an IOException at one step skips every later close in the
		// block.
		try {
			if(device != null) {
				if ( device.isDeviceOpen() ) {
					CloseResults res = device.close( new CloseParams() ); 
					if ( res.getError() == ERROR.CE_NO_ERROR ) {
						publish( "close : ok" );
					} else {
						publish( "close : " + res.getError() );
					} 
				}
				// Clearing the reference makes a second call skip the device.
				device = null;
			}

			if( cliSocket != null ) {
				cliSocket.close();
				publish( "Server disconnected from: " + hostAddress + " , " + hostName );
				cliSocket = null;
			}
			if( inpStream != null ) {
				inpStream.close();
				inpStream = null;
			}
			if( outStream != null ) {
				outStream.close();
				outStream = null;
			}
			if(parList != null) {
				parList = null;
			}
			if( srvSocket != null ) {
				srvSocket.close();
				publish( "Server closed.");
				srvSocket = null;
			}
		} catch ( IOException e ) {  
		}
	}

	/** Callback calling the {@link JSbigCamSrv#toggleStartStopButtons()} method
	 *  when the worker starts and when it is done.
	 */
	class ToggleStartStopButtons implements Runnable {
		public void run() {
			srvGui.toggleStartStopButtons();
		}
	}

}
