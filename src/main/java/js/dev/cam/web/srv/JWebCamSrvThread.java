/*
 * Runs a camera command server on a Swing background worker. It listens on a port, serves one
 * client at a time, and reads serialized parameter objects from it, limited to the classes
 * isAcceptedClass allows. Each loop turn reads at most one object into a queue, where high
 * priority commands go to the front. It then runs at most one queued command on the local JWebCam
 * device and writes that command's results object back. Status lines go through publish to
 * process, which stamps them onto the GUI text area and log. Losing a client returns to accept; a
 * failed reply write ends the worker, and done then closes the device and sockets.
 */
package js.dev.cam.web.srv;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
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
import js.dev.cam.ExposureStartTimeParams;
import js.dev.cam.ExposureStartTimeResults;
import js.dev.cam.web.JWebCam;
import js.dev.cam.web.VideoDisableParams;
import js.dev.cam.web.VideoDisableResults;
import js.dev.cam.web.VideoEnableParams;
import js.dev.cam.web.VideoEnableResults;
import js.dev.cam.web.VideoGetControlsParams;
import js.dev.cam.web.VideoGetControlsResults;
import js.dev.cam.web.VideoGrabParams;
import js.dev.cam.web.VideoGrabResults;
import js.dev.cam.web.VideoSetBrightnessParams;
import js.dev.cam.web.VideoSetBrightnessResults;
import js.dev.cam.web.VideoSetContrastParams;
import js.dev.cam.web.VideoSetContrastResults;
import js.dev.cam.web.VideoSetGainParams;
import js.dev.cam.web.VideoSetGainResults;
import js.dev.cam.web.VideoSetSaturationParams;
import js.dev.cam.web.VideoSetSaturationResults;
import js.dev.cam.web.VideoTryFormatParams;
import js.dev.cam.web.VideoTryFormatResults;

/**
 * This thread runs in the background in server mode. <br/>
 * The list is formed from parameter objects, which arrive from the host by a
 * network socket. The received parameter objects are processes in
 * doInBackground method. <br/>
 * Results of commands are send back to the host by a network socket.
 * 
 *
 */
class JWebCamSrvThread extends SwingWorker<Void, String> {
	/**
	 * Timeout for accept and for every read on the client socket; it keeps each blocking call
	 * short so the loops can check the close flag and interleave reading with processing.
	 */
	private static final int SO_TIMEOUT_MS = 250;

	private JWebCamSrv srvGui;
	private int srvPort;

	private String hostAddress;
	private String hostName;

	private ServerSocket srvSocket;
	private Socket cliSocket;
	private ObjectInputStream inpStream;
	private ObjectOutputStream outStream;

	private JWebCam device;
	/**
	 * Pending commands in run order, with index 0 next; updateList fills it and processList drains
	 * one entry per turn, both on the worker thread.
	 */
	private List<Params> parList;

	/**
	 * Creates new object and initializes server thread.
	 * 
	 * @param srvGui
	 *            - server GUI object
	 * @param srvPort
	 *            - port number
	 */
	JWebCamSrvThread(JWebCamSrv srvGui, int srvPort) {
		this.srvGui = srvGui;
		this.srvPort = srvPort;

		device = new JWebCam();
		parList = new ArrayList<Params>();

		// Flips the Start and Stop buttons twice per run, once when the worker enters STARTED and
		// once at DONE, each time on the event dispatch thread.
		addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if ("state".equals(evt.getPropertyName())
						&& (SwingWorker.StateValue.STARTED == evt.getNewValue()
								|| SwingWorker.StateValue.DONE == evt
										.getNewValue())) {
					SwingUtilities.invokeLater(new ToggleStartStopButtons());
				}
			}
		});
	}

	/** {@inheritDoc} */
	@Override
	public Void doInBackground() {
		try {
			srvSocket = new ServerSocket(srvPort);
			// With this timeout, accept throws a timeout exception every 250 ms while no client
			// connects, which lets the shutdown check below run.
			srvSocket.setSoTimeout(SO_TIMEOUT_MS);
			publish("Server started.");
		} catch (IOException | IllegalArgumentException e) {
			publish("Server not started: " + e.getMessage());
			return null;
		}

		while (true) {
			try {
				cliSocket = srvSocket.accept();
				cliSocket.setSoTimeout(SO_TIMEOUT_MS);
			} catch (InterruptedIOException e) {
				// No client within the timeout: stop if the GUI has set the close flag, otherwise
				// keep listening. Any other accept failure ends the worker.
				if (JWebCamSrv.bCloseServer.get()) {
					return null;
				} else
					continue;
			} catch (IOException e) {
				return null;
			}

			try {
				// Commands left over from an earlier client are discarded before a new client is
				// served.
				parList.clear();
				inpStream = new ObjectInputStream(cliSocket.getInputStream()) {
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc)
							throws IOException, ClassNotFoundException {
						if (!isAcceptedClass(desc.getName()))
							throw new InvalidClassException(desc.getName(),
									"Unexpected class in stream");
						return super.resolveClass(desc);
					}
				};
				// The input stream is built first, so its constructor waits for the client's
				// stream header before this side writes its own header.
				outStream = new ObjectOutputStream(cliSocket.getOutputStream());
				hostAddress = cliSocket.getInetAddress().getHostAddress();
				hostName = cliSocket.getInetAddress().getHostName();
			} catch (IOException e) {
				// A client whose stream header does not come within SO_TIMEOUT_MS is dropped, and
				// the server waits for the next one.
				try {
					cliSocket.close();
				} catch (IOException e1) {
				}
				continue;
			}
			publish("Server connected to: " + hostAddress + " , " + hostName);
			// GUI callbacks are posted to the event dispatch thread rather than called from the
			// worker.
			SwingUtilities.invokeLater(srvGui::cliThreadStarted);

			// Alternates one read and one processing step. Because a read gives up after the
			// timeout, queued commands still run while the client sends nothing. A dead connection
			// breaks back to accept, but a failed reply write ends the whole worker.
			while (true) {
				if (!updateList()) {
					// Network
					// communications
					// down
					SwingUtilities.invokeLater(srvGui::cliThreadDone);
					try {
						cliSocket.close();
					} catch (IOException e) {
					}
					break;
				}

				if (!processList()) {
					SwingUtilities.invokeLater(srvGui::cliThreadDone);
					return null;
				}
			}
		}
	}

	/**
	 * Checks whether a class read from the network socket belongs to the
	 * device command objects or to the basic language types they consist of.
	 */
	private static boolean isAcceptedClass(String name) {
		// Strips array markers, then accepts primitive type codes, js.dev classes and direct
		// members of java.lang. "[B" becomes "B" and passes, and "[Ljs.dev.Params;" becomes
		// "js.dev.Params" and passes. "java.lang.Integer" passes because no dot follows index 10,
		// just past "java.lang.", while "java.lang.reflect.Proxy" fails on the dot at index 17.
		String n = name;
		while (n.startsWith("["))
			n = n.substring(1);
		if (n.length() == 1)
			return true;
		if (n.startsWith("L") && n.endsWith(";"))
			n = n.substring(1, n.length() - 1);
		if (n.startsWith("js.dev."))
			return true;
		return n.startsWith("java.lang.") && n.indexOf('.', 10) < 0;
	}

	/**
	 * Method that receives objects over network socket.
	 * 
	 * @return - <code align="left">true</code> if there is no I/O problem with
	 *         network socket <br>
	 *         - <code align="left">false</code> if there is I/O problem with
	 *         network socket
	 */
	private final boolean updateList() {
		try {
			// Blocks up to the timeout for one object. A timeout counts as no data and returns
			// true; end of stream, a rejected class or an object that is not Params returns false,
			// which drops the client.
			Params par = (Params) inpStream.readObject();
			// LOW priority joins the back of the queue, and every other priority goes to the
			// front, so the newest urgent command runs first.
			if (par.getPriority() == PRIORITY.LOW)
				parList.add(par);
			else
				parList.add(0, par);
		} catch (InterruptedIOException e) {
			return true;
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Method processes received objects that specify certain commands.
	 * 
	 * @return - <code align="left">true</code> if there is no I/O problem with
	 *         network socket <br>
	 *         - <code align="left">false</code> if there is I/O problem with
	 *         network socket
	 */
	private final boolean processList() {
		try {
			if (parList.isEmpty())
				return true;

			// Only one command is run per call; the caller's loop supplies the next.
			Params par = parList.remove(0);
			if (par instanceof VideoGrabParams) {
				VideoGrabParams gvp = (VideoGrabParams) par;
				// The image is drawn from the width, height and array of the received params
				// object, not from the results.
				VideoGrabResults res = device.videoGrab(gvp);

				if (res.getError() == ERROR.CE_NO_ERROR) {
					publish("videoGrab : ok");
					srvGui.drawImg(gvp.getWidth(), gvp.getHeight(),
							gvp.getArray());
				} else
					publish("videoGrab : " + res.getError());

				outStream.writeObject(res);
				// reset clears the stream's record of written objects, so each later reply is sent
				// in full rather than as a back-reference to an earlier one.
				outStream.reset();
				return true;
			}

			if (par instanceof OpenParams) {
				OpenResults res = device.open((OpenParams) par);

				if (res.getError() == ERROR.CE_NO_ERROR)
					publish("open : ok");
				else
					publish("open : " + res.getError());

				outStream.writeObject(res);
				outStream.reset();
				return true;
			}

			if (par instanceof CloseParams) {
				CloseResults res = device.close((CloseParams) par);

				if (res.getError() == ERROR.CE_NO_ERROR)
					publish("close : ok");
				else
					publish("close : " + res.getError());

				outStream.writeObject(res);
				outStream.reset();
				return true;
			}

			if (par instanceof InitParams) {
				InitResults res = device.init((InitParams) par);

				if (res.getError() == ERROR.CE_NO_ERROR)
					publish("init  : ok");
				else
					publish("init  : " + res.getError());

				outStream.writeObject(res);
				outStream.reset();
				return true;
			}

			if (par instanceof VideoEnableParams) {
				VideoEnableResults res = device.videoEnable((VideoEnableParams) par);

				if (res.getError() == ERROR.CE_NO_ERROR)
					publish("videoEnable : ok");
				else
					publish("videoEnable : " + res.getError());

				outStream.writeObject(res);
				outStream.reset();
				return true;
			}

			if (par instanceof VideoDisableParams) {
				VideoDisableResults res = device.videoDisable((VideoDisableParams) par);

				if (res.getError() == ERROR.CE_NO_ERROR)
					publish("videoDisable : ok");
				else
					publish("videoDisable : " + res.getError());

				outStream.writeObject(res);
				outStream.reset();
				return true;
			}

			if (par instanceof VideoTryFormatParams) {
				VideoTryFormatResults res = device.videoTryFormat((VideoTryFormatParams) par);

				if (res.getError() == ERROR.CE_NO_ERROR)
					publish("tryFormat    : ok");
				else
					publish("tryFormat    : " + res.getError());

				outStream.writeObject(res);
				outStream.reset();
				return true;
			}

			if (par instanceof VideoGetControlsParams) {
				VideoGetControlsResults res = device.videoGetControls((VideoGetControlsParams) par);

				if (res.getError() == ERROR.CE_NO_ERROR)
					publish("videoGetControls : ok");
				else
					publish("videoGetControls : " + res.getError());

				outStream.writeObject(res);
				outStream.reset();
				return true;
			}

			if (par instanceof VideoSetBrightnessParams) {
				VideoSetBrightnessResults res = device
						.videoSetBrightness((VideoSetBrightnessParams) par);

				if (res.getError() == ERROR.CE_NO_ERROR)
					publish("videoSetBrightness : ok");
				else
					publish("videoSetBrightness : " + res.getError());

				outStream.writeObject(res);
				outStream.reset();
				return true;
			}

			if (par instanceof VideoSetContrastParams) {
				VideoSetContrastResults res = device
						.videoSetContrast((VideoSetContrastParams) par);

				if (res.getError() == ERROR.CE_NO_ERROR)
					publish("videoSetContrast : ok");
				else
					publish("videoSetContrast : " + res.getError());

				outStream.writeObject(res);
				outStream.reset();
				return true;
			}

			if (par instanceof VideoSetSaturationParams) {
				VideoSetSaturationResults res = device
						.videoSetSaturation((VideoSetSaturationParams) par);

				if (res.getError() == ERROR.CE_NO_ERROR)
					publish("videoSetSaturation : ok");
				else
					publish("videoSetSaturation : " + res.getError());

				outStream.writeObject(res);
				outStream.reset();
				return true;
			}

			if (par instanceof VideoSetGainParams) {
				VideoSetGainResults res = device.videoSetGain((VideoSetGainParams) par);

				if (res.getError() == ERROR.CE_NO_ERROR)
					publish("videoSetGain : ok");
				else
					publish("videoSetGain : " + res.getError());

				outStream.writeObject(res);
				outStream.reset();
				return true;
			}

			if (par instanceof CancelCommandParams) {
				CancelCommandParams ccp = (CancelCommandParams) par;
				// Cancel-all empties the rest of the queue; otherwise only this cancel command is
				// taken off. A newly built results object is always sent back.
				if (ccp.isCancelAll())
					parList.clear();

				CancelCommandResults ccr = new CancelCommandResults();
				outStream.writeObject(ccr);
				outStream.reset();
				return true;
			}

			if (par instanceof ExposureStartTimeParams) {
				ExposureStartTimeResults res = device.getExposureStartTime();

				if (res.getError() == ERROR.CE_NO_ERROR)
					publish("getExposureStartTime : ok");
				else
					publish("getExposureStartTime : " + res.getError());

				outStream.writeObject(res);
				outStream.reset();
				return true;
			}

		} catch (IOException e) {
			return false;
		}
		// A params type that matches none of the branches is removed from the queue without a
		// reply.
		return true;
	}

	/** {@inheritDoc} */
	@Override
	protected void process(List<String> listStr) {
		// One timestamp serves the whole delivered batch, so messages published together share a
		// time, written as an ISO date, the letter T, then hours:minutes:seconds.
		Calendar cal = Calendar.getInstance();
		for (int i = 0; i < listStr.size(); i++) {
			String str = String.format("%tFT%tT %s\n", cal, cal, listStr.get(i));

			JTextArea textArea = srvGui.getJSrvStatTextArea();
			textArea.append(str);

			// If the GUI has no log writer, the null pointer is caught and the line reaches only
			// the text area; a write error is handled the same way.
			try {
				srvGui.getLogFileWriter().append(str);
			} catch (NullPointerException | IOException npe) {
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	protected void done() {
		// Runs on the event dispatch thread after doInBackground returns, whichever way it ended.
		closeResources();
	}

	/** Method, which closes all opened resources */
	void closeResources() {
		try {
			// Closes the device first, and only if it reports being open, then the client socket
			// and streams, then the listening socket; each field is set to null so a second call
			// skips what is already closed.
			if (device != null) {
				if (device.isDeviceOpenStatus()) {
					CloseResults cResult = device.close(new CloseParams());
					if (cResult.getError() == ERROR.CE_NO_ERROR)
						publish("close : ok");
					else
						publish("close : " + cResult.getError());
				}
				device = null;
			}

			if (cliSocket != null) {
				cliSocket.close();
				publish("Server disconnected from: " + hostAddress + " , " + hostName);
				cliSocket = null;
			}

			if (inpStream != null) {
				inpStream.close();
				inpStream = null;
			}

			if (outStream != null) {
				outStream.close();
				outStream = null;
			}

			if (parList != null)
				parList = null;

			if (srvSocket != null) {
				srvSocket.close();
				publish("Server closed.");
				srvSocket = null;
			}
		} catch (IOException ioe) {
			return;
		}
	}

	/** Inner class that toggles "Start" and "Stop" button activity */
	class ToggleStartStopButtons implements Runnable {
		/** {@inheritDoc} */
		@Override
		public void run() {
			// Scheduled through invokeLater by the state listener, so it runs on the event
			// dispatch thread.
			srvGui.toggleStartStopButtons();
		}
	}
}
