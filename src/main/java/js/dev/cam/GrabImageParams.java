package js.dev.cam;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;
import js.dev.cam.sbig.CCD_REQUEST;
import js.dev.cam.sbig.EEP_CCD_FLAG;
import js.dev.cam.sbig.READOUT_MODE;
import js.dev.cam.sbig.SEP_CCD_FLAG;
import js.dev.cam.sbig.SEP_EXPOSURE_TIME_FLAG;

/**
 * The parameters of the method 'grabImage'.
 */
public
class GrabImageParams
extends Params
implements Serializable {

/**
 * Taken from the shared SERIAL_VERSION_UID enumeration.
 */
private static final long serialVersionUID =
	SERIAL_VERSION_UID.GRAB_IMAGE_PARAMS.getSerialVersionUid();

/** The CCD request. */
private CCD_REQUEST ccdRequest = CCD_REQUEST.CCD_IMAGING;

/** The SEP CCD flag. */
private SEP_CCD_FLAG sepCcdFlag = SEP_CCD_FLAG.START_NONE;

/** The EEP CCD flag. */
private EEP_CCD_FLAG eepCcdFlag = EEP_CCD_FLAG.END_NONE;

/** The exposure time. */
private double exposureTime;

/** The SEP exposure time. */
private SEP_EXPOSURE_TIME_FLAG sepExposureTimeFlag = SEP_EXPOSURE_TIME_FLAG.EXP_NONE;

/** The type of image to be exposed. */
private IMAGE_TYPE imageType;

/** The readout mode. */
private READOUT_MODE readoutMode = READOUT_MODE.BIN_1x1;

/** The y-coordinate of the subframe (top, left)-corner. */
private int top = 0;

/** The x-coordinate of the subframe (top, left)-corner. */
private int left = 0;

/** The height of the subframe. */
private int height = 0;

/** The width of the subframe. */
private int width = 0;

/** The flag of pulling of exposure progress. */
private boolean progress;

/**
 * Ctor
 *
 * @param exposureTime The exposure time.
 * @param imageType The type of image to be exposed.
 * @param progress The flag of pulling of exposure progress.
 */
public
GrabImageParams(
  double exposureTime,
  IMAGE_TYPE imageType,
  boolean progress) {

  // The shortest constructor keeps the defaults: imaging CCD request, 1x1 binning, no SEP or EEP
  // flags, and a zero subframe.
  this.exposureTime = exposureTime;
  this.imageType = imageType;
  this.progress = progress;
}

/**
 * Ctor
 *
 * @param exposureTime The exposure time.
 * @param imageType The type of image to be exposed.
 * @param ccdRequest The CCD request.
 * @param progress The flag of pulling of exposure progress.
 */
public
GrabImageParams(
  double exposureTime,
  IMAGE_TYPE imageType,
  CCD_REQUEST ccdRequest,
  boolean progress) {

  // Same as the three-argument form but with an explicit CCD request; readout mode stays BIN_1x1.
  this.ccdRequest = ccdRequest;
  this.exposureTime = exposureTime;
  this.imageType = imageType;
  this.progress = progress;
}

/**
 * Ctor
 *
 * @param exposureTime The exposure time.
 * @param imageType The type of image to be exposed.
 * @param ccdRequest The CCD request.
 * @param readoutMode The readout mode.
 * @param progress The flag of pulling of exposure progress.
 */
public
GrabImageParams(
  double exposureTime,
  IMAGE_TYPE imageType,
  CCD_REQUEST ccdRequest,
  READOUT_MODE readoutMode,
  boolean progress) {

  // The subframe stays 0,0,0,0 here, as in the shorter forms.
  this.ccdRequest = ccdRequest;
  this.exposureTime = exposureTime;
  this.imageType = imageType;
  this.readoutMode = readoutMode;
  this.progress = progress;
}

/**
 * Ctor
 *
 * @param exposureTime The exposure time.
 * @param imageType The type of image to be exposed.
 * @param ccdRequest The CCD request.
 * @param readoutMode The readout mode.
 * @param bitpix The number of bits per pixel.
 * @param top The y-coordinate of the subframe (top, left)-corner.
 * @param left The x-coordinate of the subframe (top, left)-corner.
 * @param height The height of the subframe.
 * @param width The width of the subframe.
 * @param progress The flag of pulling of exposure progress.
 */
public
GrabImageParams(
  double exposureTime,
  IMAGE_TYPE imageType,
  CCD_REQUEST ccdRequest,
  READOUT_MODE readoutMode,
  BITPIX bitpix,
  int top,
  int left,
  int height,
  int width,
  boolean progress) {

  // The bitpix argument is accepted but never stored; the class has no bitpix field. SEP and EEP
  // flags keep their NONE defaults.
  this.ccdRequest = ccdRequest;
  this.exposureTime = exposureTime;
  this.imageType = imageType;
  this.readoutMode = readoutMode;
  this.top = top;
  this.left = left;
  this.height = height;
  this.width = width;
  this.progress = progress;
}

/**
 * Ctor
 *
 * @param exposureTime The exposure time.
 * @param imageType The type of image to be exposed.
 * @param ccdRequest The CCD request.
 * @param readoutMode The readout mode.
 * @param bitpix The number of bits per pixel.
 * @param top The y-coordinate of the subframe (top, left)-corner.
 * @param left The x-coordinate of the subframe (top, left)-corner.
 * @param height The height of the subframe.
 * @param width The width of the subframe.
 * @param sepCcdFlag The SEP CCD flag.
 * @param sepExposureTimeFlag The SEP exposure time.
 * @param eepCcdFlag The EEP CCD flag.
 * @param progress The flag of pulling of exposure progress.
 */
public
GrabImageParams(
  double exposureTime,
  IMAGE_TYPE imageType,
  CCD_REQUEST ccdRequest,
  READOUT_MODE readoutMode,
  BITPIX bitpix,
  int top,
  int left,
  int height,
  int width,
  SEP_CCD_FLAG sepCcdFlag,
  SEP_EXPOSURE_TIME_FLAG sepExposureTimeFlag,
  EEP_CCD_FLAG eepCcdFlag,
  boolean progress) {

  // The full form sets every field; null enum arguments are stored as given, replacing the
  // defaults.
  this.ccdRequest = ccdRequest;
  this.sepCcdFlag = sepCcdFlag;
  this.eepCcdFlag = eepCcdFlag;
  this.exposureTime = exposureTime;
  this.sepExposureTimeFlag = sepExposureTimeFlag;
  this.imageType = imageType;
  this.readoutMode = readoutMode;
  this.top = top;
  this.left = left;
  this.height = height;
  this.width = width;
  this.progress = progress;
}

/** Gets the @serialVersionUID. */
public final static
long getSerialVersionUID() { return serialVersionUID; }

/**
 * Gets the CCD request.
 * @return The CCD request.
 */
public final
CCD_REQUEST getCcdRequest() { return ccdRequest; }

/**
 * Sets the CCD request.
 * @param ccdRequest The CCD request.
 */
public
void setCcdRequest(CCD_REQUEST ccdRequest) { this.ccdRequest = ccdRequest; }

/**
 * Gets the EEP CCD flag.
 * @return The EEP CCD flag.
 */
public final
EEP_CCD_FLAG getEepCcdFlag() { return eepCcdFlag; }

/**
 * Sets the EEP CCD flag.
 * @param eepCcdFlag The EEP CCD flag.
 */
public
void setEepCcdFlag(EEP_CCD_FLAG eepCcdFlag) { this.eepCcdFlag = eepCcdFlag; }

/**
 * Gets the exposure time.
 * @return The exposure time.
 */
public final
double getExposureTime() { return exposureTime; }

/**
 * Sets the exposure time.
 * @param exposureTime The exposure time.
 */
public
void setExposureTime(double exposureTime) { this.exposureTime = exposureTime; }

/**
 * Returns the height of the subframe.
 * @return The height of the subframe.
 */
public final
int getHeight() { return height; }

/**
 * Sets the height of the subframe.
 * @param height The height of the subframe.
 */
public
void setHeight(int height) { this.height = height; }

/**
 * Gets the type of image to be exposed.
 * @return The type of image to be exposed.
 */
public final
IMAGE_TYPE getImageType() { return imageType; }

/**
 * Sets the type of image to be exposed.
 * @param imageType The type of image to be exposed.
 */
public
void setImageType(IMAGE_TYPE imageType) { this.imageType = imageType; }

/**
 * Gets the x-coordinate of the subframe (top, left)-corner.
 * @return The x-coordinate of the subframe (top, left)-corner.
 */
public final
int getLeft() { return left; }

/**
 * Sets the x-coordinate of the subframe (top, left)-corner.
 * @param left The x-coordinate of the subframe (top, left)-corner.
 */
public
void setLeft(int left) { this.left = left; }

/**
 * Gets the flag of grabing exposure progress.
 * @return The flag of grabing exposure progress.
 */
public final
boolean isProgress() { return progress; }

/**
 * Sets the flag of grabing exposure progress.
 * @param progress The flag of grabing exposure progress.
 */
public
void setProgress(boolean progress) { this.progress = progress; }

/**
 * Gets the readout mode.
 * @return The readout mode.
 */
public final
READOUT_MODE getReadoutMode() { return readoutMode; }

/**
 * Sets the readout mode.
 * @param readoutMode The readout mode.
 */
public
void setReadoutMode(READOUT_MODE readoutMode) { this.readoutMode = readoutMode; }

/**
 * Gets the SEP CCD flag.
 * @return The SEP CCD flag.
 */
public final
SEP_CCD_FLAG getSepCcdFlag() { return sepCcdFlag; }

/**
 * Sets the SEP CCD flag.
 * @param sepCcdFlag The SEP CCD flag.
 */
public
void setSepCcdFlag(SEP_CCD_FLAG sepCcdFlag) { this.sepCcdFlag = sepCcdFlag; }

/**
 * Gets the SEP exposure time.
 * @return The SEP exposure time.
 */
public final
SEP_EXPOSURE_TIME_FLAG getSepExposureTimeFlag() { return sepExposureTimeFlag; }

/**
 * Sets the SEP exposure time.
 *
 * @param sepExposureTimeFlag
 * The SEP exposure time.
 */
public
void setSepExposureTimeFlag(SEP_EXPOSURE_TIME_FLAG sepExposureTimeFlag) {
  // Null is stored as given, replacing the EXP_NONE default.
  this.sepExposureTimeFlag = sepExposureTimeFlag;
}

/**
 * Gets the y-coordinate of the subframe (top, left)-corner.
 * @return The y-coordinate of the subframe (top, left)-corner.
 */
public final
int getTop() { return top; }

/**
 * Sets the y-coordinate of the subframe (top, left)-corner.
 * @param top The y-coordinate of the subframe (top, left)-corner.
 */
public
void setTop(int top) { this.top = top; }

/**
 * Returns the width of the subframe.
 * @return The width of the subframe.
 */
public final
int getWidth() { return width; }

/**
 * Sets the width of the subframe.
 * @param width The width of the subframe.
 */
public
void setWidth(int width) { this.width = width; }

}
