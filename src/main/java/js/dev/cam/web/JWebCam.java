package js.dev.cam.web;

import java.util.Calendar;

import js.dev.CloseParams;
import js.dev.CloseResults;
import js.dev.ERROR;
import js.dev.InitParams;
import js.dev.InitResults;
import js.dev.OpenParams;
import js.dev.OpenResults;
import js.dev.cam.ExposureStartTimeResults;
import js.dev.cam.JCam;

/**
 * Video capture device accessed through the jniwebcam native library
 */
public class JWebCam implements JCam {
	/**
	 * Flag to indicate if device is open or not
	 */
	private boolean deviceOpenStatus;

	/**
	 * Exposure start time
	 */
	private ExposureStartTimeResults exposureStartTime;

	/**
	 * Static initializer to load the native library
	 */
	static {
		// A failed load is only printed, so the class still loads. Any later native call then
		// throws UnsatisfiedLinkError instead of returning an error code.
		try {
			System.loadLibrary("jniwebcam");
		} catch (UnsatisfiedLinkError e) {
			System.out.println("JWebCam.java - System.loadLibrary() : " + e);
		} catch (NullPointerException e) {
			System.out.println("JWebCam.java - System.loadLibrary() : " + e);
		}
	}

	/**
	 * Native jniOpen method
	 * <p>
	 * 
	 * @param devname
	 *            Name of device
	 * @return Int error code
	 */
	private native int jniOpen(String devname);

	/**
	 * Native jniClose method
	 * <p>
	 * 
	 * @return Int error code
	 */
	private native int jniClose();

	/**
	 * Native jniVideoTryFormat method
	 * <p>
	 * 
	 * @param width
	 *            Video width
	 * @param height
	 *            Video height
	 * @param vtfr
	 *            VideoTryFormatResults
	 * @return Int error code
	 */
	private native int jniVideoTryFormat(int width, int height, VideoTryFormatResults vtfr);

	/**
	 * Native jniVideoEnable method
	 * <p>
	 * 
	 * @param width
	 *            Video width
	 * @param height
	 *            Video height
	 * @return Int error code
	 */
	private native int jniVideoEnable(int width, int height);

	/**
	 * Native jniVideoDisable method
	 * <p>
	 * 
	 * @return Int error code
	 */
	private native int jniVideoDisable();

	/**
	 * Native jniVideoGrab method
	 * <p>
	 * 
	 * @param width
	 *            Width of image
	 * @param height
	 *            Height of image
	 * @param result
	 *            2D short array
	 * @return Int error code
	 */
	private native int jniVideoGrab(int width, int height, short[][] result);

	/**
	 * Native jniVideoGetControls method
	 * <p>
	 * 
	 * @param vgcr
	 *            VideoGetControlsResults
	 * @return Int error code
	 */
	private native int jniVideoGetControls(VideoGetControlsResults vgcr);

	/**
	 * Native jniVideoSetBrightness method
	 * <p>
	 * 
	 * @param val
	 *            Brightness value to set
	 * @return Int error code
	 */
	private native int jniVideoSetBrightness(int val);

	/**
	 * Native jniVideoSetContrast method
	 * <p>
	 * 
	 * @param val
	 *            Contrast value to set
	 * @return Int error code
	 */
	private native int jniVideoSetContrast(int val);

	/**
	 * Native jniVideoSetSaturation method
	 * <p>
	 * 
	 * @param val
	 *            Saturation value to set
	 * @return Int error code
	 */
	private native int jniVideoSetSaturation(int val);

	/**
	 * Native jniVideoSetGain method
	 * <p>
	 * 
	 * @param val
	 *            Gain value to set
	 * @return Int error code
	 */
	private native int jniVideoSetGain(int val);

	/**
	 * Default constructor
	 */
	public JWebCam() {
		// The device starts closed, so every operation except open returns CE_DEVICE_NOT_OPEN
		// until open succeeds.
		setDeviceOpenStatus(false);

		// One timestamp holder is created per camera and reused by every grab. It is never
		// replaced, so callers holding the reference from getExposureStartTime see later grabs.
		exposureStartTime = new ExposureStartTimeResults();
	}

	/**
	 * Open a video capture device
	 * 
	 * @param op
	 *            OpenParams
	 * @return OpenResults
	 */
	public final OpenResults open(OpenParams op) {
		// A second open while the device is open never reaches the native layer. It returns
		// CE_DEVICE_NOT_CLOSED and leaves the state unchanged.
		if (!deviceOpenStatus) {
			// Any negative native return counts as an OS error. Zero and positive values both
			// count as success.
			if (jniOpen(op.getDeviceName()) < 0) {
				// After a failed open the device is recorded as closed, so a retry of open is
				// allowed.
				setDeviceOpenStatus(false);

				return new OpenResults(ERROR.CE_OS_ERROR);
			}

			setDeviceOpenStatus(true);

			return new OpenResults(ERROR.CE_NO_ERROR);
		} else
			return new OpenResults(ERROR.CE_DEVICE_NOT_CLOSED);
	}

	/**
	 * Close a video capture device
	 * 
	 * @param cp
	 *            CloseParams
	 * @return CloseResults
	 */
	public final CloseResults close(CloseParams cp) {
		// close on a closed device returns CE_DEVICE_NOT_OPEN without calling the native layer.
		if (deviceOpenStatus) {
			if (jniClose() < 0) {
				// The device is marked closed even when the native close fails. After that, only
				// open is accepted again.
				setDeviceOpenStatus(false);

				return new CloseResults(ERROR.CE_OS_ERROR);
			}

			setDeviceOpenStatus(false);

			return new CloseResults(ERROR.CE_NO_ERROR);
		} else
			return new CloseResults(ERROR.CE_DEVICE_NOT_OPEN);
	}

	/**
	 * Initialize the device; only checks that it is open
	 * 
	 * @param ip
	 *            InitParams
	 * @return InitResults
	 */
	public final InitResults init(InitParams ip) {
		// No native call is made here; success depends only on the open flag.
		if (deviceOpenStatus)
			return new InitResults(ERROR.CE_NO_ERROR);
		else
			return new InitResults(ERROR.CE_DEVICE_NOT_OPEN);
	}

	/**
	 * Try a video format
	 * <p>
	 * 
	 * @param vtfp
	 *            VideoTryFormatParams
	 * @return VideoTryFormatResults
	 */
	public final VideoTryFormatResults videoTryFormat(VideoTryFormatParams vtfp) {
		// The results object is created before the open check, so the native call can fill it in.
		// It is returned in every case, with only the error code telling the cases apart.
		VideoTryFormatResults vtfr = new VideoTryFormatResults();

		if (deviceOpenStatus) {
			// The native call writes its results into vtfr. The error code is set afterwards, so
			// anything the native side stores as an error is overwritten here.
			if (jniVideoTryFormat(vtfp.getWidth(), vtfp.getHeight(), vtfr) < 0)
				vtfr.setError(ERROR.CE_OS_ERROR);
			else
				vtfr.setError(ERROR.CE_NO_ERROR);
		} else
			vtfr.setError(ERROR.CE_DEVICE_NOT_OPEN);

		return vtfr;
	}

	/**
	 * Enable a video format
	 * <p>
	 * 
	 * @param vep
	 *            VideoEnableParams
	 * @return VideoEnableResults
	 */
	public final VideoEnableResults videoEnable(VideoEnableParams vep) {
		if (deviceOpenStatus) {
			// Width and height pass straight through with no range check on the Java side.
			if (jniVideoEnable(vep.getWidth(), vep.getHeight()) < 0)
				return new VideoEnableResults(ERROR.CE_OS_ERROR);
			else
				return new VideoEnableResults(ERROR.CE_NO_ERROR);
		} else
			return new VideoEnableResults(ERROR.CE_DEVICE_NOT_OPEN);
	}

	/**
	 * Disable video capture
	 * <p>
	 * 
	 * @param vdp
	 *            VideoDisableParams
	 * @return VideoDisableResults
	 */
	public final VideoDisableResults videoDisable(VideoDisableParams vdp) {
		if (deviceOpenStatus) {
			if (jniVideoDisable() < 0)
				return new VideoDisableResults(ERROR.CE_OS_ERROR);
			else
				return new VideoDisableResults(ERROR.CE_NO_ERROR);
		} else
			return new VideoDisableResults(ERROR.CE_DEVICE_NOT_OPEN);
	}

	/**
	 * Capture a video frame
	 * <p>
	 * 
	 * @param vgp
	 *            VideoGrabParams
	 * @return VideoGrabResults
	 */
	public final VideoGrabResults videoGrab(VideoGrabParams vgp) {
		// On the error paths a fresh results object holds only the error code. Width, height,
		// array and time are set only on success.
		VideoGrabResults vgr;

		if (deviceOpenStatus) {
			// The native call fills the caller's array in place. Its dimensions are expected to
			// match the width and height passed with it.
			if (jniVideoGrab(vgp.getWidth(), vgp.getHeight(), vgp.getArray()) < 0)
				return new VideoGrabResults(ERROR.CE_OS_ERROR);
			else {
				// The time is taken after the native grab returns, not before it starts.
				exposureStartTime.setExposureStartTime(Calendar.getInstance());

				vgr = new VideoGrabResults();

				vgr.setWidth(vgp.getWidth());
				vgr.setHeight(vgp.getHeight());

				// The results share the caller's array, not a copy of it. A later grab into the
				// same params overwrites the pixels that earlier results point to.
				vgr.setArray(vgp.getArray());

				// The value comes from the shared holder that was just set, so it matches this
				// grab.
				vgr.setExposureStartTime(exposureStartTime.getExposureStartTime());

				return vgr;
			}
		} else
			return new VideoGrabResults(ERROR.CE_DEVICE_NOT_OPEN);
	}

	/**
	 * Get the controls available on the video capture device
	 * 
	 * @param vgcp
	 *            VideoGetControlsParams
	 * @return VideoGetControlsResults
	 */
	public final VideoGetControlsResults videoGetControls(VideoGetControlsParams vgcp) {
		// A new object starts with every control flagged unsupported. Controls the native layer
		// does not report therefore read as false.
		VideoGetControlsResults vgcr = new VideoGetControlsResults();

		if (deviceOpenStatus) {
			// The native call sets the support flags and ranges directly on vgcr. The error code
			// is set afterwards.
			if (jniVideoGetControls(vgcr) < 0)
				vgcr.setError(ERROR.CE_OS_ERROR);
			else
				vgcr.setError(ERROR.CE_NO_ERROR);
		} else
			vgcr.setError(ERROR.CE_DEVICE_NOT_OPEN);

		return vgcr;
	}

	/**
	 * Set brightness control
	 * <p>
	 * 
	 * @param vsbp
	 *            VideoSetBrightnessParams
	 * @return VideoSetBrightnessResults
	 */
	public final VideoSetBrightnessResults videoSetBrightness(VideoSetBrightnessParams vsbp) {
		if (deviceOpenStatus) {
			// The brightness value is sent unchecked. Any range comes from videoGetControls, and
			// enforcing it is left to the caller or the device.
			if (jniVideoSetBrightness(vsbp.getBrightness()) < 0)
				return new VideoSetBrightnessResults(ERROR.CE_OS_ERROR);
			else
				return new VideoSetBrightnessResults(ERROR.CE_NO_ERROR);
		} else
			return new VideoSetBrightnessResults(ERROR.CE_DEVICE_NOT_OPEN);
	}

	/**
	 * Set contrast control
	 * <p>
	 * 
	 * @param vscp
	 *            VideoSetContrastParams
	 * @return VideoSetContrastResults
	 */
	public final VideoSetContrastResults videoSetContrast(VideoSetContrastParams vscp) {
		if (deviceOpenStatus) {
			if (jniVideoSetContrast(vscp.getContrast()) < 0)
				return new VideoSetContrastResults(ERROR.CE_OS_ERROR);
			else
				return new VideoSetContrastResults(ERROR.CE_NO_ERROR);
		} else
			return new VideoSetContrastResults(ERROR.CE_DEVICE_NOT_OPEN);
	}

	/**
	 * Set saturation control
	 * <p>
	 * 
	 * @param vssp
	 *            VideoSetSaturationParams
	 * @return VideoSetSaturationResults
	 */
	public final VideoSetSaturationResults videoSetSaturation(VideoSetSaturationParams vssp) {
		if (deviceOpenStatus) {
			if (jniVideoSetSaturation(vssp.getSaturation()) < 0)
				return new VideoSetSaturationResults(ERROR.CE_OS_ERROR);
			else
				return new VideoSetSaturationResults(ERROR.CE_NO_ERROR);
		} else
			return new VideoSetSaturationResults(ERROR.CE_DEVICE_NOT_OPEN);
	}

	/**
	 * Set gain control
	 * <p>
	 * 
	 * @param vsgp
	 *            VideoSetGainParams
	 * @return VideoSetGainResults
	 */
	public final VideoSetGainResults videoSetGain(VideoSetGainParams vsgp) {
		if (deviceOpenStatus) {
			if (jniVideoSetGain(vsgp.getGain()) < 0)
				return new VideoSetGainResults(ERROR.CE_OS_ERROR);
			else
				return new VideoSetGainResults(ERROR.CE_NO_ERROR);
		} else
			return new VideoSetGainResults(ERROR.CE_DEVICE_NOT_OPEN);
	}

	/**
	 * @return the exposureStartTime
	 */
	public final ExposureStartTimeResults getExposureStartTime() {
		// This returns the live holder, not a snapshot, so the value changes after each successful
		// grab.
		return exposureStartTime;
	}

	/**
	 * @return the deviceOpenStatus
	 */
	public final boolean isDeviceOpenStatus() {
		return deviceOpenStatus;
	}

	/**
	 * @param deviceOpenStatus
	 *            the deviceOpenStatus to set
	 */
	public final void setDeviceOpenStatus(boolean deviceOpenStatus) {
		// This setter is public, so outside code can change the open flag without any native open
		// or close happening.
		this.deviceOpenStatus = deviceOpenStatus;
	}
}
