package js.dev.cam.web;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

/**
 * Data structure used by JWebCam for the videoGetControls method's results
 */
public class VideoGetControlsResults extends Results implements Serializable {
	/**
	 * For serialization
	 */
	private static final long serialVersionUID = SERIAL_VERSION_UID.VIDEO_GET_CONTROLS_RESULTS.getSerialVersionUid();

	/**
	 * Brightness support?
	 */
	private boolean bBrightness;
	/**
	 * Brightness min value
	 */
	private int minBrightness;
	/**
	 * Brightness max value
	 */
	private int maxBrightness;
	/**
	 * Brightness step value
	 */
	private int stepBrightness;
	/**
	 * Brightness default value
	 */
	private int defBrightness;

	/**
	 * Contrast support?
	 */
	private boolean bContrast;
	/**
	 * Contrast min value
	 */
	private int minContrast;
	/**
	 * Contrast max value
	 */
	private int maxContrast;
	/**
	 * Contrast step value
	 */
	private int stepContrast;
	/**
	 * Contrast default value
	 */
	private int defContrast;

	/**
	 * Saturation support?
	 */
	private boolean bSaturation;
	/**
	 * Saturation min value
	 */
	private int minSaturation;
	/**
	 * Saturation max value
	 */
	private int maxSaturation;
	/**
	 * Saturation step value
	 */
	private int stepSaturation;
	/**
	 * Saturation default value
	 */
	private int defSaturation;

	/**
	 * Gain support?
	 */
	private boolean bGain;
	/**
	 * Gain min value
	 */
	private int minGain;
	/**
	 * Gain max value
	 */
	private int maxGain;
	/**
	 * Gain step value
	 */
	private int stepGain;
	/**
	 * Gain default value
	 */
	private int defGain;

	/**
	 * Black level support?
	 */
	private boolean bBlackLevel;
	/**
	 * Black level min value
	 */
	private int minBlackLevel;
	/**
	 * Black level max value
	 */
	private int maxBlackLevel;
	/**
	 * Black level step value
	 */
	private int stepBlackLevel;
	/**
	 * Black level default value
	 */
	private int defBlackLevel;

	/**
	 * Auto white balance support?
	 */
	private boolean bAutoWhiteBalance;
	/**
	 * Auto white balance min value
	 */
	private int minAutoWhiteBalance;
	/**
	 * Auto white balance max value
	 */
	private int maxAutoWhiteBalance;
	/**
	 * Auto white balance step value
	 */
	private int stepAutoWhiteBalance;
	/**
	 * Auto white balance default value
	 */
	private int defAutoWhiteBalance;

	/**
	 * Do white balance support?
	 */
	private boolean bDoWhiteBalance;
	/**
	 * Do white balance min value
	 */
	private int minDoWhiteBalance;
	/**
	 * Do white balance max value
	 */
	private int maxDoWhiteBalance;
	/**
	 * Do white balance step value
	 */
	private int stepDoWhiteBalance;
	/**
	 * Do white balance default value
	 */
	private int defDoWhiteBalance;

	/**
	 * Red balance support?
	 */
	private boolean bRedBalance;
	/**
	 * Red balance min value
	 */
	private int minRedBalance;
	/**
	 * Red balance max value
	 */
	private int maxRedBalance;
	/**
	 * Red balance step value
	 */
	private int stepRedBalance;
	/**
	 * Red balance default value
	 */
	private int defRedBalance;

	/**
	 * Blue balance support?
	 */
	private boolean bBlueBalance;
	/**
	 * Blue balance min value
	 */
	private int minBlueBalance;
	/**
	 * Blue balance max value
	 */
	private int maxBlueBalance;
	/**
	 * Blue balance step value
	 */
	private int stepBlueBalance;
	/**
	 * Blue balance default value
	 */
	private int defBlueBalance;

	/**
	 * Gamma support?
	 */
	private boolean bGamma;
	/**
	 * Gamma min value
	 */
	private int minGamma;
	/**
	 * Gamma max value
	 */
	private int maxGamma;
	/**
	 * Gamma step value
	 */
	private int stepGamma;
	/**
	 * Gamma default value
	 */
	private int defGamma;

	/**
	 * Hue support?
	 */
	private boolean bHue;
	/**
	 * Hue min value
	 */
	private int minHue;
	/**
	 * Hue max value
	 */
	private int maxHue;
	/**
	 * Hue step value
	 */
	private int stepHue;
	/**
	 * Hue default value
	 */
	private int defHue;

	/**
	 * Exposure support?
	 */
	private boolean bExposure;
	/**
	 * Exposure min value
	 */
	private int minExposure;
	/**
	 * Exposure max value
	 */
	private int maxExposure;
	/**
	 * Exposure step value
	 */
	private int stepExposure;
	/**
	 * Exposure default value
	 */
	private int defExposure;

	/**
	 * Auto gain support?
	 */
	private boolean bAutoGain;
	/**
	 * Auto gain min value
	 */
	private int minAutoGain;
	/**
	 * Auto gain max value
	 */
	private int maxAutoGain;
	/**
	 * Auto gain step value
	 */
	private int stepAutoGain;
	/**
	 * Auto gain default value
	 */
	private int defAutoGain;

	/**
	 * Default constructor
	 */
	public VideoGetControlsResults() {
		// Every support flag is cleared explicitly. The min, max, step and default values stay at
		// 0 and mean nothing while their flag is false.
		setBBrightness(false);
		setBContrast(false);
		setBSaturation(false);
		setBGain(false);
		setBBlackLevel(false);
		setBAutoWhiteBalance(false);
		setBDoWhiteBalance(false);
		setBRedBalance(false);
		setBBlueBalance(false);
		setBGamma(false);
		setBHue(false);
		setBExposure(false);
		setBAutoGain(false);
	}

	/**
	 * General constructor
	 * <p>
	 * 
	 * @param error
	 *            The error code to set
	 */
	public VideoGetControlsResults(ERROR error) {
		// This constructor does not clear the flags. Fields still start false and 0, so an error
		// result reports no supported controls.
		super(error);
	}

	/**
	 * Get serialVersionUID
	 * 
	 * @return long The serialVersionUID
	 */
	public static final long getSerialVersionUID() {
		// The value comes from the shared SERIAL_VERSION_UID enum. Adding or removing fields here
		// should be matched by changing that entry.
		return serialVersionUID;
	}

	/**
	 * @return the bBrightness
	 */
	public final boolean isBBrightness() {
		// When this is false, the brightness min, max, step and default getters return values that
		// were never set by the device.
		return bBrightness;
	}

	/**
	 * @param brightness
	 *            the bBrightness to set
	 */
	public final void setBBrightness(boolean brightness) {
		// The parameter drops the leading b, but it still sets bBrightness.
		bBrightness = brightness;
	}

	/**
	 * @return the minBrightness
	 */
	public final int getMinBrightness() {
		return minBrightness;
	}

	/**
	 * @param minBrightness
	 *            the minBrightness to set
	 */
	public final void setMinBrightness(int minBrightness) {
		// The value is stored as given. Nothing here checks that min is at most max, or that the
		// step is positive.
		this.minBrightness = minBrightness;
	}

	/**
	 * @return the maxBrightness
	 */
	public final int getMaxBrightness() {
		return maxBrightness;
	}

	/**
	 * @param maxBrightness
	 *            the maxBrightness to set
	 */
	public final void setMaxBrightness(int maxBrightness) {
		this.maxBrightness = maxBrightness;
	}

	/**
	 * @return the stepBrightness
	 */
	public final int getStepBrightness() {
		return stepBrightness;
	}

	/**
	 * @param stepBrightness
	 *            the stepBrightness to set
	 */
	public final void setStepBrightness(int stepBrightness) {
		this.stepBrightness = stepBrightness;
	}

	/**
	 * @return the defBrightness
	 */
	public final int getDefBrightness() {
		return defBrightness;
	}

	/**
	 * @param defBrightness
	 *            the defBrightness to set
	 */
	public final void setDefBrightness(int defBrightness) {
		this.defBrightness = defBrightness;
	}

	/**
	 * @return the bBlackLevel
	 */
	public final boolean isBBlackLevel() {
		return bBlackLevel;
	}

	/**
	 * @param blackLevel
	 *            the bBlackLevel to set
	 */
	public final void setBBlackLevel(boolean blackLevel) {
		bBlackLevel = blackLevel;
	}

	/**
	 * @return the minBlackLevel
	 */
	public final int getMinBlackLevel() {
		return minBlackLevel;
	}

	/**
	 * @param minBlackLevel
	 *            the minBlackLevel to set
	 */
	public final void setMinBlackLevel(int minBlackLevel) {
		this.minBlackLevel = minBlackLevel;
	}

	/**
	 * @return the maxBlackLevel
	 */
	public final int getMaxBlackLevel() {
		return maxBlackLevel;
	}

	/**
	 * @param maxBlackLevel
	 *            the maxBlackLevel to set
	 */
	public final void setMaxBlackLevel(int maxBlackLevel) {
		this.maxBlackLevel = maxBlackLevel;
	}

	/**
	 * @return the stepBlackLevel
	 */
	public final int getStepBlackLevel() {
		return stepBlackLevel;
	}

	/**
	 * @param stepBlackLevel
	 *            the stepBlackLevel to set
	 */
	public final void setStepBlackLevel(int stepBlackLevel) {
		this.stepBlackLevel = stepBlackLevel;
	}

	/**
	 * @return the defBlackLevel
	 */
	public final int getDefBlackLevel() {
		return defBlackLevel;
	}

	/**
	 * @param defBlackLevel
	 *            the defBlackLevel to set
	 */
	public final void setDefBlackLevel(int defBlackLevel) {
		this.defBlackLevel = defBlackLevel;
	}

	/**
	 * @return the bAutoWhiteBalance
	 */
	public final boolean isBAutoWhiteBalance() {
		return bAutoWhiteBalance;
	}

	/**
	 * @param autoWhiteBalance
	 *            the bAutoWhiteBalance to set
	 */
	public final void setBAutoWhiteBalance(boolean autoWhiteBalance) {
		bAutoWhiteBalance = autoWhiteBalance;
	}

	/**
	 * @return the minAutoWhiteBalance
	 */
	public final int getMinAutoWhiteBalance() {
		return minAutoWhiteBalance;
	}

	/**
	 * @param minAutoWhiteBalance
	 *            the minAutoWhiteBalance to set
	 */
	public final void setMinAutoWhiteBalance(int minAutoWhiteBalance) {
		this.minAutoWhiteBalance = minAutoWhiteBalance;
	}

	/**
	 * @return the maxAutoWhiteBalance
	 */
	public final int getMaxAutoWhiteBalance() {
		return maxAutoWhiteBalance;
	}

	/**
	 * @param maxAutoWhiteBalance
	 *            the maxAutoWhiteBalance to set
	 */
	public final void setMaxAutoWhiteBalance(int maxAutoWhiteBalance) {
		this.maxAutoWhiteBalance = maxAutoWhiteBalance;
	}

	/**
	 * @return the stepAutoWhiteBalance
	 */
	public final int getStepAutoWhiteBalance() {
		return stepAutoWhiteBalance;
	}

	/**
	 * @param stepAutoWhiteBalance
	 *            the stepAutoWhiteBalance to set
	 */
	public final void setStepAutoWhiteBalance(int stepAutoWhiteBalance) {
		this.stepAutoWhiteBalance = stepAutoWhiteBalance;
	}

	/**
	 * @return the defAutoWhiteBalance
	 */
	public final int getDefAutoWhiteBalance() {
		return defAutoWhiteBalance;
	}

	/**
	 * @param defAutoWhiteBalance
	 *            the defAutoWhiteBalance to set
	 */
	public final void setDefAutoWhiteBalance(int defAutoWhiteBalance) {
		this.defAutoWhiteBalance = defAutoWhiteBalance;
	}

	/**
	 * @return the bDoWhiteBalance
	 */
	public final boolean isBDoWhiteBalance() {
		return bDoWhiteBalance;
	}

	/**
	 * @param doWhiteBalance
	 *            the bDoWhiteBalance to set
	 */
	public final void setBDoWhiteBalance(boolean doWhiteBalance) {
		bDoWhiteBalance = doWhiteBalance;
	}

	/**
	 * @return the minDoWhiteBalance
	 */
	public final int getMinDoWhiteBalance() {
		return minDoWhiteBalance;
	}

	/**
	 * @param minDoWhiteBalance
	 *            the minDoWhiteBalance to set
	 */
	public final void setMinDoWhiteBalance(int minDoWhiteBalance) {
		this.minDoWhiteBalance = minDoWhiteBalance;
	}

	/**
	 * @return the maxDoWhiteBalance
	 */
	public final int getMaxDoWhiteBalance() {
		return maxDoWhiteBalance;
	}

	/**
	 * @param maxDoWhiteBalance
	 *            the maxDoWhiteBalance to set
	 */
	public final void setMaxDoWhiteBalance(int maxDoWhiteBalance) {
		this.maxDoWhiteBalance = maxDoWhiteBalance;
	}

	/**
	 * @return the stepDoWhiteBalance
	 */
	public final int getStepDoWhiteBalance() {
		return stepDoWhiteBalance;
	}

	/**
	 * @param stepDoWhiteBalance
	 *            the stepDoWhiteBalance to set
	 */
	public final void setStepDoWhiteBalance(int stepDoWhiteBalance) {
		this.stepDoWhiteBalance = stepDoWhiteBalance;
	}

	/**
	 * @return the defDoWhiteBalance
	 */
	public final int getDefDoWhiteBalance() {
		return defDoWhiteBalance;
	}

	/**
	 * @param defDoWhiteBalance
	 *            the defDoWhiteBalance to set
	 */
	public final void setDefDoWhiteBalance(int defDoWhiteBalance) {
		this.defDoWhiteBalance = defDoWhiteBalance;
	}

	/**
	 * @return the bRedBalance
	 */
	public final boolean isBRedBalance() {
		return bRedBalance;
	}

	/**
	 * @param redBalance
	 *            the bRedBalance to set
	 */
	public final void setBRedBalance(boolean redBalance) {
		bRedBalance = redBalance;
	}

	/**
	 * @return the minRedBalance
	 */
	public final int getMinRedBalance() {
		return minRedBalance;
	}

	/**
	 * @param minRedBalance
	 *            the minRedBalance to set
	 */
	public final void setMinRedBalance(int minRedBalance) {
		this.minRedBalance = minRedBalance;
	}

	/**
	 * @return the maxRedBalance
	 */
	public final int getMaxRedBalance() {
		return maxRedBalance;
	}

	/**
	 * @param maxRedBalance
	 *            the maxRedBalance to set
	 */
	public final void setMaxRedBalance(int maxRedBalance) {
		this.maxRedBalance = maxRedBalance;
	}

	/**
	 * @return the stepRedBalance
	 */
	public final int getStepRedBalance() {
		return stepRedBalance;
	}

	/**
	 * @param stepRedBalance
	 *            the stepRedBalance to set
	 */
	public final void setStepRedBalance(int stepRedBalance) {
		this.stepRedBalance = stepRedBalance;
	}

	/**
	 * @return the defRedBalance
	 */
	public final int getDefRedBalance() {
		return defRedBalance;
	}

	/**
	 * @param defRedBalance
	 *            the defRedBalance to set
	 */
	public final void setDefRedBalance(int defRedBalance) {
		this.defRedBalance = defRedBalance;
	}

	/**
	 * @return the bBlueBalance
	 */
	public final boolean isBBlueBalance() {
		return bBlueBalance;
	}

	/**
	 * @param blueBalance
	 *            the bBlueBalance to set
	 */
	public final void setBBlueBalance(boolean blueBalance) {
		bBlueBalance = blueBalance;
	}

	/**
	 * @return the minBlueBalance
	 */
	public final int getMinBlueBalance() {
		return minBlueBalance;
	}

	/**
	 * @param minBlueBalance
	 *            the minBlueBalance to set
	 */
	public final void setMinBlueBalance(int minBlueBalance) {
		this.minBlueBalance = minBlueBalance;
	}

	/**
	 * @return the maxBlueBalance
	 */
	public final int getMaxBlueBalance() {
		return maxBlueBalance;
	}

	/**
	 * @param maxBlueBalance
	 *            the maxBlueBalance to set
	 */
	public final void setMaxBlueBalance(int maxBlueBalance) {
		this.maxBlueBalance = maxBlueBalance;
	}

	/**
	 * @return the stepBlueBalance
	 */
	public final int getStepBlueBalance() {
		return stepBlueBalance;
	}

	/**
	 * @param stepBlueBalance
	 *            the stepBlueBalance to set
	 */
	public final void setStepBlueBalance(int stepBlueBalance) {
		this.stepBlueBalance = stepBlueBalance;
	}

	/**
	 * @return the defBlueBalance
	 */
	public final int getDefBlueBalance() {
		return defBlueBalance;
	}

	/**
	 * @param defBlueBalance
	 *            the defBlueBalance to set
	 */
	public final void setDefBlueBalance(int defBlueBalance) {
		this.defBlueBalance = defBlueBalance;
	}

	/**
	 * @return the bGamma
	 */
	public final boolean isBGamma() {
		return bGamma;
	}

	/**
	 * @param gamma
	 *            the bGamma to set
	 */
	public final void setBGamma(boolean gamma) {
		bGamma = gamma;
	}

	/**
	 * @return the minGamma
	 */
	public final int getMinGamma() {
		return minGamma;
	}

	/**
	 * @param minGamma
	 *            the minGamma to set
	 */
	public final void setMinGamma(int minGamma) {
		this.minGamma = minGamma;
	}

	/**
	 * @return the maxGamma
	 */
	public final int getMaxGamma() {
		return maxGamma;
	}

	/**
	 * @param maxGamma
	 *            the maxGamma to set
	 */
	public final void setMaxGamma(int maxGamma) {
		this.maxGamma = maxGamma;
	}

	/**
	 * @return the stepGamma
	 */
	public final int getStepGamma() {
		return stepGamma;
	}

	/**
	 * @param stepGamma
	 *            the stepGamma to set
	 */
	public final void setStepGamma(int stepGamma) {
		this.stepGamma = stepGamma;
	}

	/**
	 * @return the defGamma
	 */
	public final int getDefGamma() {
		return defGamma;
	}

	/**
	 * @param defGamma
	 *            the defGamma to set
	 */
	public final void setDefGamma(int defGamma) {
		this.defGamma = defGamma;
	}

	/**
	 * @return the bContrast
	 */
	public final boolean isBContrast() {
		return bContrast;
	}

	/**
	 * @param contrast
	 *            the bContrast to set
	 */
	public final void setBContrast(boolean contrast) {
		bContrast = contrast;
	}

	/**
	 * @return the minContrast
	 */
	public final int getMinContrast() {
		return minContrast;
	}

	/**
	 * @param minContrast
	 *            the minContrast to set
	 */
	public final void setMinContrast(int minContrast) {
		this.minContrast = minContrast;
	}

	/**
	 * @return the maxContrast
	 */
	public final int getMaxContrast() {
		return maxContrast;
	}

	/**
	 * @param maxContrast
	 *            the maxContrast to set
	 */
	public final void setMaxContrast(int maxContrast) {
		this.maxContrast = maxContrast;
	}

	/**
	 * @return the stepContrast
	 */
	public final int getStepContrast() {
		return stepContrast;
	}

	/**
	 * @param stepContrast
	 *            the stepContrast to set
	 */
	public final void setStepContrast(int stepContrast) {
		this.stepContrast = stepContrast;
	}

	/**
	 * @return the defContrast
	 */
	public final int getDefContrast() {
		return defContrast;
	}

	/**
	 * @param defContrast
	 *            the defContrast to set
	 */
	public final void setDefContrast(int defContrast) {
		this.defContrast = defContrast;
	}

	/**
	 * @return the bSaturation
	 */
	public final boolean isBSaturation() {
		return bSaturation;
	}

	/**
	 * @param saturation
	 *            the bSaturation to set
	 */
	public final void setBSaturation(boolean saturation) {
		bSaturation = saturation;
	}

	/**
	 * @return the minSaturation
	 */
	public final int getMinSaturation() {
		return minSaturation;
	}

	/**
	 * @param minSaturation
	 *            the minSaturation to set
	 */
	public final void setMinSaturation(int minSaturation) {
		this.minSaturation = minSaturation;
	}

	/**
	 * @return the maxSaturation
	 */
	public final int getMaxSaturation() {
		return maxSaturation;
	}

	/**
	 * @param maxSaturation
	 *            the maxSaturation to set
	 */
	public final void setMaxSaturation(int maxSaturation) {
		this.maxSaturation = maxSaturation;
	}

	/**
	 * @return the stepSaturation
	 */
	public final int getStepSaturation() {
		return stepSaturation;
	}

	/**
	 * @param stepSaturation
	 *            the stepSaturation to set
	 */
	public final void setStepSaturation(int stepSaturation) {
		this.stepSaturation = stepSaturation;
	}

	/**
	 * @return the defSaturation
	 */
	public final int getDefSaturation() {
		return defSaturation;
	}

	/**
	 * @param defSaturation
	 *            the defSaturation to set
	 */
	public final void setDefSaturation(int defSaturation) {
		this.defSaturation = defSaturation;
	}

	/**
	 * @return the bHue
	 */
	public final boolean isBHue() {
		return bHue;
	}

	/**
	 * @param hue
	 *            the bHue to set
	 */
	public final void setBHue(boolean hue) {
		bHue = hue;
	}

	/**
	 * @return the minHue
	 */
	public final int getMinHue() {
		return minHue;
	}

	/**
	 * @param minHue
	 *            the minHue to set
	 */
	public final void setMinHue(int minHue) {
		this.minHue = minHue;
	}

	/**
	 * @return the maxHue
	 */
	public final int getMaxHue() {
		return maxHue;
	}

	/**
	 * @param maxHue
	 *            the maxHue to set
	 */
	public final void setMaxHue(int maxHue) {
		this.maxHue = maxHue;
	}

	/**
	 * @return the stepHue
	 */
	public final int getStepHue() {
		return stepHue;
	}

	/**
	 * @param stepHue
	 *            the stepHue to set
	 */
	public final void setStepHue(int stepHue) {
		this.stepHue = stepHue;
	}

	/**
	 * @return the defHue
	 */
	public final int getDefHue() {
		return defHue;
	}

	/**
	 * @param defHue
	 *            the defHue to set
	 */
	public final void setDefHue(int defHue) {
		this.defHue = defHue;
	}

	/**
	 * @return the bExposure
	 */
	public final boolean isBExposure() {
		// When this is false, the exposure range fields were never filled in and read as 0.
		return bExposure;
	}

	/**
	 * @param exposure
	 *            the bExposure to set
	 */
	public final void setBExposure(boolean exposure) {
		bExposure = exposure;
	}

	/**
	 * @return the minExposure
	 */
	public final int getMinExposure() {
		return minExposure;
	}

	/**
	 * @param minExposure
	 *            the minExposure to set
	 */
	public final void setMinExposure(int minExposure) {
		this.minExposure = minExposure;
	}

	/**
	 * @return the maxExposure
	 */
	public final int getMaxExposure() {
		return maxExposure;
	}

	/**
	 * @param maxExposure
	 *            the maxExposure to set
	 */
	public final void setMaxExposure(int maxExposure) {
		this.maxExposure = maxExposure;
	}

	/**
	 * @return the stepExposure
	 */
	public final int getStepExposure() {
		return stepExposure;
	}

	/**
	 * @param stepExposure
	 *            the stepExposure to set
	 */
	public final void setStepExposure(int stepExposure) {
		this.stepExposure = stepExposure;
	}

	/**
	 * @return the defExposure
	 */
	public final int getDefExposure() {
		return defExposure;
	}

	/**
	 * @param defExposure
	 *            the defExposure to set
	 */
	public final void setDefExposure(int defExposure) {
		this.defExposure = defExposure;
	}

	/**
	 * @return the bGain
	 */
	public final boolean isBGain() {
		// When this is false, the gain range fields read as 0. Callers should check this flag
		// before clamping a value for videoSetGain.
		return bGain;
	}

	/**
	 * @param gain
	 *            the bGain to set
	 */
	public final void setBGain(boolean gain) {
		bGain = gain;
	}

	/**
	 * @return the minGain
	 */
	public final int getMinGain() {
		return minGain;
	}

	/**
	 * @param minGain
	 *            the minGain to set
	 */
	public final void setMinGain(int minGain) {
		this.minGain = minGain;
	}

	/**
	 * @return the maxGain
	 */
	public final int getMaxGain() {
		return maxGain;
	}

	/**
	 * @param maxGain
	 *            the maxGain to set
	 */
	public final void setMaxGain(int maxGain) {
		this.maxGain = maxGain;
	}

	/**
	 * @return the stepGain
	 */
	public final int getStepGain() {
		return stepGain;
	}

	/**
	 * @param stepGain
	 *            the stepGain to set
	 */
	public final void setStepGain(int stepGain) {
		this.stepGain = stepGain;
	}

	/**
	 * @return the defGain
	 */
	public final int getDefGain() {
		return defGain;
	}

	/**
	 * @param defGain
	 *            the defGain to set
	 */
	public final void setDefGain(int defGain) {
		this.defGain = defGain;
	}

	/**
	 * @return the bAutoGain
	 */
	public final boolean isBAutoGain() {
		return bAutoGain;
	}

	/**
	 * @param autoGain
	 *            the bAutoGain to set
	 */
	public final void setBAutoGain(boolean autoGain) {
		bAutoGain = autoGain;
	}

	/**
	 * @return the minAutoGain
	 */
	public final int getMinAutoGain() {
		return minAutoGain;
	}

	/**
	 * @param minAutoGain
	 *            the minAutoGain to set
	 */
	public final void setMinAutoGain(int minAutoGain) {
		this.minAutoGain = minAutoGain;
	}

	/**
	 * @return the maxAutoGain
	 */
	public final int getMaxAutoGain() {
		return maxAutoGain;
	}

	/**
	 * @param maxAutoGain
	 *            the maxAutoGain to set
	 */
	public final void setMaxAutoGain(int maxAutoGain) {
		this.maxAutoGain = maxAutoGain;
	}

	/**
	 * @return the stepAutoGain
	 */
	public final int getStepAutoGain() {
		return stepAutoGain;
	}

	/**
	 * @param stepAutoGain
	 *            the stepAutoGain to set
	 */
	public final void setStepAutoGain(int stepAutoGain) {
		this.stepAutoGain = stepAutoGain;
	}

	/**
	 * @return the defAutoGain
	 */
	public final int getDefAutoGain() {
		return defAutoGain;
	}

	/**
	 * @param defAutoGain
	 *            the defAutoGain to set
	 */
	public final void setDefAutoGain(int defAutoGain) {
		this.defAutoGain = defAutoGain;
	}
}
