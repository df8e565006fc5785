/*
 * Java front end to a native camera library loaded once per class as "jnisbigcam". Nearly every
 * public method follows one pattern: it unpacks a params object into plain int, long or boolean
 * codes (enum fields, ordinals or OR'd flag bits), calls the matching private native method, and
 * turns the returned int into an ERROR with ERROR.getError inside a results object. Where a
 * results object is passed to the native call, its other fields come from that call. Four fields
 * hold state across calls: the device-open flag, the link flag, the camera type and the exposure
 * start time. The expected order is open (driver, then device), then establishLink, then exposures
 * and readout, then close (device, then driver).
 */
package js.dev.cam.sbig;

import java.util.Calendar;
import java.util.Date;

import js.dev.CloseParams;
import js.dev.CloseResults;
import js.dev.ERROR;
import js.dev.InitParams;
import js.dev.InitResults;
import js.dev.OpenParams;
import js.dev.OpenResults;
import js.dev.Results;
import js.dev.cam.ExposureStartTimeResults;
import js.dev.cam.JCam;

public class JSbigCam implements JCam {
	// SBIG library dependency-----------------------------------------------
	static {
		try {
			System.loadLibrary("jnisbigcam");
		} catch (UnsatisfiedLinkError ule) {
			System.out.println("JSbigCam.java - System.loadLibrary() : " + ule);
		} catch (NullPointerException npe) {
			System.out.println("JSbigCam.java - System.loadLibrary() : " + npe);
		}
	}
	// SBIG library dependency-----------------------------------------------
	
	private native int jniOpenDriver();

	//------------------------------------------------------------------------------------
	//
	// CloseDriver()
	//
	private native int jniCloseDriver();

	//------------------------------------------------------------------------------------
	//
	// OpenDevice()
	//
	private native int jniOpenDevice(int deviceType, int lptBaseAddress, long ipAddress);

	//------------------------------------------------------------------------------------
	//
	// CloseDevice()
	//
	private native int jniCloseDevice();

	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand()
	//
	// The error code CE_DRIVER_NOT_FOUND can be returned from any function when the
	// driver cannot be accessed.
	//
	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( CC_GET_DRIVER_INFO, ... )
	//
	private native int jniGetDriverInfo(int driverRequest, GetDriverInfoResults0 gdirs0);

	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( CC_START_EXPOSURE, ... )
	//
	// Typically, all of the ccd information here would be derived from a GetCCDInfo command.
	//
	private native int jniStartExposure(int ccd, long exposureTime, int abgState, int openShutter);

	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( CC_END_EXPOSURE, ... )
	//
	// The end exposure command halts any exposure currently integrating on the CCD and empties
	// the CCD charge.  This command should be issued any time you wish to abort an exposure or
	// if you wish to clear the CCD prior to starting an exposure.
	//
	private native int jniEndExposure(int ccd);

	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( CC_START_READOUT, ... )
	//
	private native int jniStartReadout(int ccd, int readoutMode, int top, int left, int height, int width);

	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( CC_END_READOUT, ... )
	//
	// After the readout is complete, this function may be used to disable the readout
	// mode of the CCD.
	//
	private native int jniEndReadout(int ccd);

	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( CC_READOUT_LINE, ... )
	//
	private native int jniReadoutLine(int ccd, int readoutMode, int pixelStart, int pixelLength, short[] data);

	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( CC_DUMP_LINES, ... )
	//
	private native int jniDumpLines(int ccd, int readoutMode, int lineLength);

	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( CC_ESTABLISH_LINK, ... )
	//
	private native int jniEstablishLink(EstablishLinkResults elrs);

	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( CC_GET_CCD_INFO, ... )
	//
	private native int jniGetCcdInfo(int ccdRequest, Results results);

	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( CC_SET_TEMPERATURE_REGULATION, ... )
	//
	private native int jniSetTemperatureRegulation(int regulation, double ccdSetpoint);

	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( CC_QUERY_TEMPERATURE_STATUS, ... )
	//
	private native int jniQueryTemperatureStatus(QueryTemperatureStatusResults qtsrs);
	
	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( CC_ACTIVATE_RELAY, ... )
	//
	// Parameters txPlus, txMinus, tyPlus and tyMinus indicate how long each relay is
	// to be kept active.  Set to zero to disable a particular relay.
	//
	private native int jniActivateRelay(int txPlus, int txMinus, int tyPlus, int tyMinus);

	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( CC_QUERY_ACTIVATE_RELAY_STATUS, ... )
	//
	// This command may be used to check on the status of the active relay command.
	//
	private native int jniQueryActivateRelayStatus(QueryActivateRelayStatusResults qarsrs);
	
	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( CC_AO_TIP_TILT, ... )
	//
	private native int jniAoTipTilt(int xDeflection, int yDeflection);

	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( CC_AO_DELAY, ... )
	//
	private native int jniAoDelay(long msec);
	
	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( CC_QUERY_COMMAND_STATUS, ... )
	//
	// This command may be used to check on the status of any other command
	//
	private native int jniQueryCommandStatus(int command, QueryCommandStatusResults qcsrs);

	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( CC_MISCELLANEOUS_CONTROL, ... )
	//
	// Function to control the fan and shutter servo.
	//
	private native int jniMiscellaneousControl(boolean fanEnable, int shutterCommand, int ledState);
	
	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( CC_QUERY_MISCELLANEOUS_STATUS, ... )
	//
	// Function to query the fan and shutter servo state.
	//
	private native int jniQueryMiscellaneousControl(QueryMiscellaneousControlResults qmcrs);
	
	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( CC_READ_OFFSET, ... )
	//
	// Reads the offset voltage of the specified imaging or tracking CCD.
	//
	private native int jniReadOffset(int ccdRequest, ReadOffsetResults rors);
	
	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( CC_GET_LINK_STATUS, ... )
	//
	// Lets applications sharing cameras between computers recognize when another
	// program has taken the link.
	//
	private native int jniGetLinkStatus(GetLinkStatusResults glsrs);
	
	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( CC_GET_ERROR_STRING, ... )
	//
	// This function translates the supplied error code to a descriptive error string
	// contained in the gesrs structure.
	//
	private native int jniGetErrorString(int error, GetErrorStringResults gesrs);

	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( CC_QUERY_USB, ... )
	//
	// Get the status of the USB subsystem.
	//
	private native int jniQueryUsb(QueryUsbResults qrs);

	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( CC_BIT_IO, ... )
	//

	private native int jniBitIo(int bitOperation, int bitName, boolean state, BitIoResults bios);
	
	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( SC_SET_DRIVER_CONTROL, ... )
	//
	// Set a driver control parameter for the USB devices
	//
	private native int jniSetDriverControl(int controlParameter, long controlValue);

	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( SC_GET_DRIVER_CONTROL, ... )
	//
	// Get a driver control parameter for USB devices
	//
	private native int jniGetDriverControl(int controlParameter, GetDriverControlResults dcrs);

	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( CC_CFW, ... )
	//
	private native int jniCfw(int cfwModel, int cfwCommand, long cfwParam1, long cfwParam2, short []cfwOut, short []cfwIn, CfwResults cfwrs);

	//------------------------------------------------------------------------------------
	//
	// Open the CFW on the specified COM port.
	//
	private native int jniCfwOpenDevice(int cfwModel, int cfwComPort, CfwOpenDeviceResults cfwodrs);

	//------------------------------------------------------------------------------------
	//
	// Close the device on the specified COM port.
	//
	private native int jniCfwCloseDevice(int cfwModel, int cfwComPort, CfwCloseDeviceResults cfwcdrs);

	//------------------------------------------------------------------------------------
	//
	// Initialize the CFW as neccessary.
	//
	private native int jniCfwInit(int cfwModel, CfwInitResults cfwirs);

	//------------------------------------------------------------------------------------
	//
	// CFW Get firmware version
	//
	private native int jniCfwGetFirmwareVersion(int cfwModel, CfwGetFirmwareVersionResults cfwgfvrs);

	//------------------------------------------------------------------------------------
	//
	// CFW Goto new position
	//
	private native int jniCfwGoto(int cfwModel, int cfwPosition, CfwGotoResults cfwgrs);

	//------------------------------------------------------------------------------------
	//
	// CFW Query status
	//
	private native int jniCfwQuery(int cfwModel, CfwQueryResults cfwqrs);
	//------------------------------------------------------------------------------------
	//
	// SBIGUnivDrvCommand( CC_MF, ... )
	//
	private native int jniMotorFocus(int mfModel, int mfCommand, long mfParam1, long mfParam2, short[] mfOut, short[] mfIn, MfResults cfwrs);

	//------------------------------------------------------------------------------------
	
	public JSbigCam() {
		// Every new instance starts in the closed, unlinked state set by init().
		init();
	}
	
	/**
	 * Resets the Java-side state only and makes no native call. This no-argument overload is
	 * separate from init(InitParams), which talks to the camera.
	 */
	protected void init() {
		exposureStartTime = new ExposureStartTimeResults();
		setDriverHandle(INVALID_HANDLE_VALUE);
		setCameraType(CAMERA_TYPE.NO_CAMERA);
		setDeviceOpenStatus(false);
		setLinkStatus(false);
	}
	
	public final OpenDriverResults openDriver() { // no wrapper
		// Opens the driver only and changes no field; opening the device is a separate step, and
		// open() does both in order.
		return new OpenDriverResults(ERROR.getError(jniOpenDriver()));
	}
	
	public final CloseDriverResults closeDriver() { // no wrapper
		return new CloseDriverResults(ERROR.getError(jniCloseDriver()));
	}
	
	/**
	 * A second open while the flag is set returns CE_DEVICE_NOT_CLOSED without reaching the native
	 * layer. The flag is set only when the native open returns CE_NO_ERROR, so a failed open can
	 * be retried.
	 */
	public final OpenDeviceResults openDevice(OpenDeviceParams odep) { // no wrapper
		int dev 		 = odep.getDeviceType().getDeviceType();
		int lpt 		 = odep.getLptBaseAddress();
		long ip			 = odep.getIpAddress();
		OpenDeviceResults oder = new OpenDeviceResults();
		if (isDeviceOpen()) {
			oder.setError(ERROR.CE_DEVICE_NOT_CLOSED);
		} else {
			int err = jniOpenDevice(dev, lpt, ip);
			if (err == ERROR.CE_NO_ERROR.getError()) {
				setDeviceOpenStatus(true);
			}
			oder.setError(ERROR.getError(err));
		}
		return oder;
	}
	
	public final CloseDeviceResults closeDevice() { // no wrapper
		CloseDeviceResults cder = new CloseDeviceResults();
		// Closing when the flag is clear returns CE_DEVICE_NOT_OPEN and skips the native call.
		if (!isDeviceOpen()) {
			cder.setError(ERROR.CE_DEVICE_NOT_OPEN);
		} else {
			int err = jniCloseDevice();
			// Camera type and link are reset together with the open flag, and only when the
			// native close succeeds.
			if (err == ERROR.CE_NO_ERROR.getError()) { // set status to camera is closed
				setDeviceOpenStatus(false);
				setCameraType(CAMERA_TYPE.NO_CAMERA);
				setLinkStatus(false);
			}
			cder.setError(ERROR.getError(err));
		}
		return cder;
	}
	
	public final GetDriverInfoResults0 getDriverInfo(GetDriverInfoParams gdip) { // no wrapper
		GetDriverInfoResults0 gdir0 = new GetDriverInfoResults0();
		// The request is sent as the enum's ordinal, so the order of that enum's constants must
		// match the native request codes.
		int err = jniGetDriverInfo(gdip.getDriverRequest().ordinal(), gdir0);
		gdir0.setError(ERROR.getError(err));
		return gdir0;
	}
		
	public final StartExposureResults startExposure(StartExposureParams sep) {
		// The CCD selector and its flag bits are combined with OR into one int. Both values must
		// use separate bits, or the flag would change which CCD is chosen.
		int ccd			 = sep.getCcdRequest().getCcdRequest();
			ccd			|= sep.getSepCcdFlag().getSepCcdFlag();
		// The time is scaled by 100 and rounded, so 1.234 becomes 123 and 0.004 becomes 0. The
		// flag bits are then OR'd into the same long, so the scaled time must stay below the flag
		// bits.
		long exp 	     = Math.round(sep.getExposureTime() * 100.0);
			exp 		|= sep.getSepExposureTimeFlag().getSepExposureTimeFlag();
		int abg 		 = sep.getAbgState().getAbgState();
		int shutter 	 = sep.getOpenShutter().getShutterCommand();
		
		// start exposure time as a Calendar object
		exposureStartTime.setExposureStartTime(Calendar.getInstance());
		
		// The native call takes the combined CCD word, the scaled time with its flags, and the
		// anti-blooming and shutter codes.
		int err = jniStartExposure(ccd, exp, abg, shutter);

		return new StartExposureResults(ERROR.getError(err));
	}
		
	public final IsExposureCompleteResults isExposureComplete(IsExposureCompleteParams isExpComplete) {
		// Reports completion by asking the status of the start-exposure command rather than
		// tracking the exposure in Java.
		IsExposureCompleteResults iecr = new IsExposureCompleteResults();
		QueryCommandStatusParams qcsp 	= new QueryCommandStatusParams();
		QueryCommandStatusResults qcsr;
		// The command is passed as the ordinal of PAR_COMMAND.CC_START_EXPOSURE, so that enum's
		// order must match the native command codes.
		qcsp.setCommand(PAR_COMMAND.CC_START_EXPOSURE.ordinal());
		// check link status
		if (!linkStatus()) {
			// cannot do anything without link
			iecr.setError(ERROR.CE_CAMERA_NOT_FOUND);
			return iecr;
		}
		// check if exposure is in process; a failed query tells nothing of the exposure
		qcsr = queryCommandStatus(qcsp);
		// When the query fails, its error is passed on and the exposure-complete flag is left at
		// its default, because the status word cannot be read.
		if (qcsr.getError() != ERROR.CE_NO_ERROR) {
			iecr.setError(qcsr.getError());
			return iecr;
		}
		boolean complete = false;
		// The imaging CCD uses status bits 0 and 1, and any other request uses bits 2 and 3. Only
		// the value 2 in that field (0x08 after the shift) counts as not complete. For example,
		// status 0x0A gives 0x02 for imaging and 0x08 for tracking, so both are not complete;
		// status 0x03 gives 0x03 for imaging, so it is complete.
		if (isExpComplete.getCcdRequest() == CCD_REQUEST.CCD_IMAGING) {
			complete = (qcsr.getStatus() & 0x03) != 0x02;
		} else {
			complete = (qcsr.getStatus() & 0x0C) != 0x08;
		}
		iecr.setError(ERROR.CE_NO_ERROR);
		iecr.setExposureComplete(complete);
		return iecr;
	}
	
	public final EndExposureResults endExposure(EndExposureParams eep) { // no wrapper
		int ccd = eep.getCcdRequest().getCcdRequest();
			// As in startExposure, the CCD selector and its end-exposure flag bits share one int
			// through OR.
			ccd |= eep.getEepCcdFlag().getEepCcdFlag();
		return new EndExposureResults(ERROR.getError(jniEndExposure(ccd)));
	}
	
	public final StartReadoutResults startReadout(StartReadoutParams srp) { // no wrapper
		int ccd = srp.getCcdRequest().getCcdRequest();
		int rm  = srp.getReadoutMode();
		int top = srp.getTop();
		int left= srp.getLeft();
		int height=srp.getHeight();
		int width = srp.getWidth();
		// The readout window (top, left, height, width) and the mode go to the native layer
		// without range checks in Java.
		int err = jniStartReadout(ccd, rm, top, left, height, width);
		return new StartReadoutResults(ERROR.getError(err));
	}

	public final EndReadoutResults endReadout(EndReadoutParams erp) { // no wrapper
		int ccd = erp.getCcdRequest().getCcdRequest();
		return new EndReadoutResults(ERROR.getError(jniEndReadout(ccd)));
	}
	
	public final ReadoutLineResults readoutLine(ReadoutLineParams rlp) { // no wrapper
		int ccd 	   = rlp.getCcdRequest().getCcdRequest();
		int rm  	   = rlp.getReadoutMode();
		int pixStart   = rlp.getPixelStart();
		int pixLength  = rlp.getPixelLength();
		// The params object's own array is the only pixel buffer passed to the native call;
		// ReadoutLineResults carries no pixels. The array must therefore be allocated, with room
		// for pixelLength entries, before the call.
		int err = jniReadoutLine(ccd, rm, pixStart, pixLength, rlp.getData());
		if (err != ERROR.CE_NO_ERROR.getError()) {
			return new ReadoutLineResults(ERROR.getError(err));
		}
		// On success the no-argument constructor is used, so the error reported is whatever that
		// constructor sets by default.
		return new ReadoutLineResults();
	}

	public final DumpLinesResults dumpLines(DumpLinesParams dlp) {
		int ccd		   = dlp.getCcdRequest().getCcdRequest();
		int rm		   = dlp.getReadoutMode();
		int lineLength = dlp.getLineLength();
		// Unlike readoutLine, this passes no buffer; only the mode and a line count named
		// lineLength reach the native call.
		int err = jniDumpLines(ccd, rm, lineLength);
		return new DumpLinesResults(ERROR.getError(err));
	}
	
	public final SetTemperatureRegulationResults setTemperatureRegulation(SetTemperatureRegulationParams strp) {
		int regulation 		 = strp.getRegulation().getTemperatureRegulation();
		double ccdSetpoint   = strp.getCcdSetpoint();
		// The setpoint is passed as a double with no range check in Java.
		int err = jniSetTemperatureRegulation(regulation, ccdSetpoint);
		return new SetTemperatureRegulationResults(ERROR.getError(err));
	}
	
	public final QueryTemperatureStatusResults queryTemperatureStatus() { // no wrapper
		QueryTemperatureStatusResults qtsr = new QueryTemperatureStatusResults();
		int err = jniQueryTemperatureStatus(qtsr);
		qtsr.setError(ERROR.getError(err));
		return qtsr;
	}
	
	public final ActivateRelayResults activateRelay(ActivateRelayParams arp) { // no wrapper
		int txplus 			= arp.getTxPlus();
		int txminus 		= arp.getTxMinus();
		int typlus 			= arp.getTyPlus();
		int tyminus 		= arp.getTyMinus();
		int err = jniActivateRelay(txplus, txminus, typlus, tyminus);
		return new ActivateRelayResults(ERROR.getError(err));
	}

	public final QueryActivateRelayStatusResults queryActivateRelayStatus() { // no wrapper
		QueryActivateRelayStatusResults qarsr = new QueryActivateRelayStatusResults();
		int err = jniQueryActivateRelayStatus(qarsr);
		qarsr.setError(ERROR.getError(err));
		return qarsr;
	}
	
	public final AoTipTiltResults aoTipTilt(AoTipTiltParams aottp) { // no wrapper
		int err = jniAoTipTilt(aottp.getXDeflection(), aottp.getYDeflection());
		return new AoTipTiltResults(ERROR.getError(err));
	}
	
	public final AoDelayResults aoDelay(AoDelayParams aodp) { // no wrapper
		return new AoDelayResults(ERROR.getError(jniAoDelay(aodp.getDelay())));
	}
	
	public final EstablishLinkResults establishLink(EstablishLinkParams elp) { // no wrapper
		EstablishLinkResults elr = new EstablishLinkResults();
		// The results object is filled by the native call first, and its error is set afterwards
		// from the returned code.
		elr.setError(ERROR.getError(jniEstablishLink(elr)));
		// On success only, the camera type reported by the link and the link flag are stored;
		// isExposureComplete refuses to work until this has happened. A failed link leaves the
		// earlier type and flag as they were.
		if (elr.getError() == ERROR.CE_NO_ERROR) { // success
			setCameraType(elr.getCameraType());
			setLinkStatus(true);
		}
		return elr;
	}
	
	public final GetCcdInfoResults0 getCcdInfo0() { // no wrapper
		GetCcdInfoResults0 gccdir0 = new GetCcdInfoResults0();
		// getCcdInfo0 and getCcdInfo1 share one result type and differ only in the request code,
		// imaging or tracking; getCcdInfo4 and getCcdInfo5 pair up the same way.
		int err = jniGetCcdInfo(CCD_INFO_REQUEST.CCD_INFO_IMAGING.getCcdInfoRequest(), gccdir0);
		gccdir0.setError(ERROR.getError(err));
		return gccdir0;
	}
	
	public final GetCcdInfoResults0 getCcdInfo1() { // no wrapper
		GetCcdInfoResults0 gccdir0 = new GetCcdInfoResults0();
		int err = jniGetCcdInfo(CCD_INFO_REQUEST.CCD_INFO_TRACKING.getCcdInfoRequest(), gccdir0);
		gccdir0.setError(ERROR.getError(err));
		return gccdir0;
	}
	
	public final GetCcdInfoResults2 getCcdInfo2() { // no wrapper
		GetCcdInfoResults2 gccdir2 = new GetCcdInfoResults2();
		int err = jniGetCcdInfo(CCD_INFO_REQUEST.CCD_INFO_EXTENDED.getCcdInfoRequest(), gccdir2);
		gccdir2.setError(ERROR.getError(err));
		return gccdir2;
	}
	
	public final GetCcdInfoResults3 getCcdInfo3() { // no wrapper
		GetCcdInfoResults3 gccdir3 = new GetCcdInfoResults3();
		int err = jniGetCcdInfo(CCD_INFO_REQUEST.CCD_INFO_EXTENDED_5C.getCcdInfoRequest(), gccdir3);
		gccdir3.setError(ERROR.getError(err));
		return gccdir3;
	}
	
	public final GetCcdInfoResults4 getCcdInfo4() { // no wrapper
		GetCcdInfoResults4 gccdir4 = new GetCcdInfoResults4();
		int err = jniGetCcdInfo(CCD_INFO_REQUEST.CCD_INFO_EXTENDED2_IMAGING.getCcdInfoRequest(), gccdir4);
		gccdir4.setError(ERROR.getError(err));
		return gccdir4;
	}
	
	public final GetCcdInfoResults4 getCcdInfo5() { // no wrapper
		GetCcdInfoResults4 gccdir4 = new GetCcdInfoResults4();
		int err = jniGetCcdInfo(CCD_INFO_REQUEST.CCD_INFO_EXTENDED2_TRACKING.getCcdInfoRequest(), gccdir4);
		gccdir4.setError(ERROR.getError(err));
		return gccdir4;
	}
	
	public final QueryCommandStatusResults queryCommandStatus(QueryCommandStatusParams qcsp) { // no wrapper
		QueryCommandStatusResults qcsr = new QueryCommandStatusResults();
		// No open-device or link check is made here; isExposureComplete does its own link check
		// before calling this.
		int err = jniQueryCommandStatus(qcsp.getCommand(), qcsr);
		qcsr.setError(ERROR.getError(err));
		return qcsr;
	}
	
	public final MiscellaneousControlResults miscellaneousControl(MiscellaneousControlParams mcp) { // no wrapper
		boolean fanEnabled = mcp.isFanEnabled();
		int shutterCommand = mcp.getShutterCommand().getShutterCommand();
		int ledState       = mcp.getLedState().getLedState();
		int err = jniMiscellaneousControl(fanEnabled, shutterCommand, ledState);
		return new MiscellaneousControlResults(ERROR.getError(err));
	}
	
	public final QueryMiscellaneousControlResults queryMiscellaneousControl() { // no wrapper
		QueryMiscellaneousControlResults qmcr = new QueryMiscellaneousControlResults();
		int err = jniQueryMiscellaneousControl(qmcr);
		qmcr.setError(ERROR.getError(err));
		return qmcr;
	}
	
	public final ReadOffsetResults readOffset(ReadOffsetParams rop) { // no wrapper
		ReadOffsetResults ror = new ReadOffsetResults();
		int ccd = rop.getCcd().getCcdRequest();
		int err = jniReadOffset(ccd, ror);
		ror.setError(ERROR.getError(err));
		return ror;
	}
	
	public final GetLinkStatusResults getLinkStatus() { // no wrapper
		GetLinkStatusResults glsr = new GetLinkStatusResults();
		int err = jniGetLinkStatus(glsr);
		glsr.setError(ERROR.getError(err));
		return glsr;
	}
	
	public final GetErrorStringResults getErrorString(GetErrorStringParams gesp) { // no wrapper
		GetErrorStringResults gesr = new GetErrorStringResults();
		int err = jniGetErrorString(gesp.getError().getError(), gesr);
		gesr.setError(ERROR.getError(err));
		return gesr;
	}
	
	public final QueryUsbResults queryUsb() {
		QueryUsbResults qusbr = new QueryUsbResults();
		int err = jniQueryUsb(qusbr);
		qusbr.setError(ERROR.getError(err));
		return qusbr;
	}
	
	public final BitIoResults bitIo(BitIoParams biop) {
		BitIoResults bior = new BitIoResults();
		int bitOperation  = biop.getBitOperation().getBitIoOperation();
		int bitName		  = biop.getBitName().getBitIoName();
		boolean setBit    = biop.isSetBit();
		int err = jniBitIo(bitOperation, bitName, setBit, bior);
		bior.setError(ERROR.getError(err));
		return bior;
	}
	
	public final SetDriverControlResults setDriverControl(SetDriverControlParams sdcp) {
		SetDriverControlResults sdcr = new SetDriverControlResults();
		// The control parameter is sent as an ordinal, so its enum's order must match the native
		// codes; getDriverControl relies on the same order.
		int controlParams = sdcp.getControlParameter().ordinal();
		long controlValue = sdcp.getControlValue();
		int err = jniSetDriverControl(controlParams, controlValue);
		sdcr.setError(ERROR.getError(err));
		return sdcr;
	}
	
	public final GetDriverControlResults getDriverControl(GetDriverControlParams gdcp) {
		GetDriverControlResults gdcr = new GetDriverControlResults();
		int controlParams = gdcp.getControlParameter().ordinal();
		int err = jniGetDriverControl(controlParams, gdcr);
		gdcr.setError(ERROR.getError(err));
		return gdcr;
	}
	
	public final CfwResults cfw(CfwParams cfwp) {
		CfwResults cfwr = new CfwResults();
		int cfwModel = cfwp.getCfwModel().getCfwModelSelect();
		// The filter-wheel command is sent as the ordinal of its enum, while the model uses the
		// enum's own select value.
		int cfwCommand = cfwp.getCfwCommand().ordinal();
		long cfwParam1 = cfwp.getCfwParam1();
		long cfwParam2 = cfwp.getCfwParam2();
		// Both short arrays are passed through as they come from the params object.
		int err = jniCfw(cfwModel, cfwCommand, cfwParam1, cfwParam2, cfwp.getCfwOut(), cfwp.getCfwIn(), cfwr);
		cfwr.setError(ERROR.getError(err));
		return cfwr;
	}

	public final CfwOpenDeviceResults cfwOpenDevice(CfwOpenDeviceParams cfwodp) {
		CfwOpenDeviceResults cfwodr = new CfwOpenDeviceResults();
		int err = jniCfwOpenDevice(cfwodp.getCfwModel().getCfwModelSelect(),
				cfwodp.getCfwComPort().getCfwComPort(),
				cfwodr);
		cfwodr.setError(ERROR.getError(err));
		return cfwodr;
	}

	public final CfwCloseDeviceResults cfwCloseDevice(CfwCloseDeviceParams cfwcdp) {
		CfwCloseDeviceResults cfwcdr = new CfwCloseDeviceResults();
		int err = jniCfwCloseDevice(cfwcdp.getCfwModel().getCfwModelSelect(),
				cfwcdp.getCfwComPort().getCfwComPort(),
				cfwcdr);
		cfwcdr.setError(ERROR.getError(err));
		return cfwcdr;
	}
	
	public final CfwInitResults cfwInit(CfwInitParams cfwip) {
		CfwInitResults cfwir = new CfwInitResults();
		int model = cfwip.getCfwModel().getCfwModelSelect();
		int err = jniCfwInit(model, cfwir);
		cfwir.setError(ERROR.getError(err));
		return cfwir;
	}
	
	public final CfwGetFirmwareVersionResults  cfwGetFirmwareVersion(CfwGetFirmwareVersionParams cfwgfvp) {
		CfwGetFirmwareVersionResults cfwgfvr = new CfwGetFirmwareVersionResults();
		int model = cfwgfvp.getCfwModel().getCfwModelSelect();
		int err = jniCfwGetFirmwareVersion(model, cfwgfvr);
		cfwgfvr.setError(ERROR.getError(err));
		return cfwgfvr;
	}

	public final CfwGotoResults cfwGoto(CfwGotoParams cfwgp) {
		CfwGotoResults cfwgr = new CfwGotoResults();
		int model    = cfwgp.getCfwModel().getCfwModelSelect();
		int position = cfwgp.getCfwPosition().getCfwPosition();
		int err = jniCfwGoto(model, position, cfwgr);
		cfwgr.setError(ERROR.getError(err));
		return cfwgr;
	}

	public final CfwQueryResults cfwQuery(CfwQueryParams cfwqp) {
		CfwQueryResults cfwqr = new CfwQueryResults();
		int model = cfwqp.getCfwModel().getCfwModelSelect();
		int err = jniCfwQuery(model, cfwqr);
		cfwqr.setError(ERROR.getError(err));
		return cfwqr;
	}
	
	/**
	 * Calls the native query directly instead of cfwQuery.
	 */
	public final IsCfwIdleResults isCfwIdle(IsCfwIdleParams cfwip) {
		IsCfwIdleResults cfwir = new IsCfwIdleResults();
		CfwQueryResults cfwqr = new CfwQueryResults();
		int model = cfwip.getCfwModel().getCfwModelSelect();
		int err = jniCfwQuery(model, cfwqr);
		// All query fields are copied whatever the error code is, so after a failed query the idle
		// flag and status reflect the query results' defaults, not the wheel.
		cfwir.setError(ERROR.getError(err));
		// Only the exact CFWS_IDLE status counts as idle; any other status, including an error
		// state, gives false.
		boolean idle = cfwqr.getCfwStatus() == CFW_STATUS.CFWS_IDLE;
		cfwir.setIdle(idle);
		cfwir.setCfwModel(cfwqr.getCfwModel());
		cfwir.setCfwPosition(cfwqr.getCfwPosition());
		cfwir.setCfwStatus(cfwqr.getCfwStatus());
		cfwir.setCfwError(cfwqr.getCfwError());
		cfwir.setCfwResult1(cfwqr.getCfwResult1());
		cfwir.setCfwResult2(cfwqr.getCfwResult2());
		return cfwir;
	}
	
	public final MfResults motorFocus(MfParams mfp) {
		MfResults mfr = new MfResults();
		int mfModel       = mfp.getMfModel().getMfModelSelect();
		// The focuser command is sent as an ordinal, as with the filter-wheel command.
		int mfCommand     = mfp.getMfCommand().ordinal();
		long mfParam1     = mfp.getMfParam1();
		long mfParam2     = mfp.getMfParam2();
		short[] mfOut     = mfp.getMfOut();
		short[] mfIn      = mfp.getMfIn();
		int err = jniMotorFocus(mfModel, mfCommand, mfParam1, mfParam2, mfOut, mfIn, mfr);
		mfr.setError(ERROR.getError(err));
		return mfr;
	}
	
	// JCam Interface implementation----------------------------------------------------------------------
	public final OpenResults open(OpenParams op) {
		// Names are matched exactly, and only "USB1" to "USB4" are accepted. Any other name,
		// including lowercase, returns CE_BAD_PARAMETER before the driver is touched.
		OpenResults or 			  = new OpenResults();
		OpenDeviceParams odep 	  = new OpenDeviceParams();
		
		if (op.getDeviceName().equals("USB1")) {
			odep.setDeviceType(DEVICE_TYPE.DEV_USB1);
		} else if (op.getDeviceName().equals("USB2")) {
			odep.setDeviceType(DEVICE_TYPE.DEV_USB2);
		} else if (op.getDeviceName().equals("USB3")) {
			odep.setDeviceType(DEVICE_TYPE.DEV_USB3);
		} else if (op.getDeviceName().equals("USB4")) {
			odep.setDeviceType(DEVICE_TYPE.DEV_USB4);
		} else {
			or.setError(ERROR.CE_BAD_PARAMETER);
			return or;
		}
		// The driver must be open before the device; if the driver fails, its error is returned
		// and openDevice is never called.
		OpenDriverResults odrr = openDriver();
		if (odrr.getError() != ERROR.CE_NO_ERROR) {
			or.setError(odrr.getError());
			return or;
		} 
		OpenDeviceResults oder = openDevice(odep);
		// A device that does not open leaves no driver open behind it.
		if (oder.getError() != ERROR.CE_NO_ERROR) {
			// Any error from closeDriver here is discarded; the device's error is the one
			// reported.
			closeDriver();
		}
		or.setError(oder.getError());
		return or;
	}
	
	public final CloseResults close(CloseParams cp) {
		// Both closes always run in order, device and then driver, even if the first fails.
		CloseResults cr = new CloseResults();
		CloseDeviceResults cder = closeDevice();
		cr.setError(cder.getError());
		CloseDriverResults cdrr = closeDriver();
		// This overwrites the device-close error, so the result shows only the driver-close
		// outcome. A CE_DEVICE_NOT_OPEN from closeDevice is hidden when the driver closes without
		// error.
		cr.setError(cdrr.getError());
		return cr;
	}

	public final InitResults init(InitParams ip) { 
		// The InitParams argument is not read. With the device open, this applies temperature
		// regulation built from default SetTemperatureRegulationParams and returns that call's
		// error.
		if (isDeviceOpen()) {
			return new InitResults(setTemperatureRegulation(new SetTemperatureRegulationParams()).getError());
		}
		return new InitResults(ERROR.CE_DEVICE_NOT_OPEN);
	}

	public final ExposureStartTimeResults getExposureStartTime() {
		// Returns the single instance created in init(); each startExposure overwrites its time,
		// so callers who keep the reference see later exposures too.
		return exposureStartTime;
	}
	
	//------------------------------------------------------------------------------------------------
	
	
	public final boolean isDeviceOpen() {		
		return deviceOpenStatus;
	}

	public final CAMERA_TYPE cameraType() {
		return cameraType;
	}

	protected final void clearTime() {
		// Stores the current time as milliseconds since the epoch.
		timeStamp = new Date().getTime();
	}

	protected final long diffTime() {
		// Gives milliseconds elapsed since the last clearTime. Before any clearTime the stamp is
		// 0, so the result is the full epoch time.
		return new Date().getTime() - timeStamp;
	}
	
	// PROTECTED----------------------------------------------
	protected final void setDeviceOpenStatus(boolean deviceOpenStatus) {
		this.deviceOpenStatus = deviceOpenStatus;
	}

	protected final void setCameraType(CAMERA_TYPE value) {
		cameraType = value;
	}

	protected final void setLinkStatus(boolean value) {
		linkStatus = value;
	}
	
	protected final boolean linkStatus() {
		return linkStatus;
	}
	
	protected final short driverHandle() {
		// The handle is only ever set to INVALID_HANDLE_VALUE by init(); no call shown here stores
		// a real handle.
		return driverHandle;
	}
	
	protected final void setDriverHandle(short value) {
		driverHandle = value;
	}
	
	// PROTECTED----------------------------------------------

	private ExposureStartTimeResults exposureStartTime;
	/**
	 * Start point for diffTime, in epoch milliseconds; it is written only by clearTime.
	 */
	private long timeStamp;
	/**
	 * Set by a successful establishLink and cleared by a successful closeDevice or by init().
	 */
	private boolean linkStatus;	
	/**
	 * Guards openDevice and closeDevice against a repeated open or close, and gates
	 * init(InitParams).
	 */
	private boolean deviceOpenStatus;
	private CAMERA_TYPE cameraType;
	private short driverHandle;
	/**
	 * Cast to short, 0xFFFF becomes -1.
	 */
	static final short  INVALID_HANDLE_VALUE		= (short)0xFFFF;
}
