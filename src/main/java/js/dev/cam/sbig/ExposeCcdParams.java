/*
 * Holds the settings for one CCD exposure request as mutable fields with defaults. A caller can
 * create it with the no-argument constructor and change only the values it needs before passing it
 * on. The defaults select the imaging CCD, an exposure time of 1.0, light frames, no start or end
 * flags, and progress off.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;
import js.dev.cam.IMAGE_TYPE;

public class ExposeCcdParams extends Params implements Serializable
{
  private static final long serialVersionUID = SERIAL_VERSION_UID.EXPOSE_CCD_PARAMS.getSerialVersionUid();
  private CCD_REQUEST ccdRequest = CCD_REQUEST.CCD_IMAGING;
  /**
   * Defaults to 1.0; the setter accepts any double, and this class does no range check.
   */
  private double exposureTime = 1.0D;
  private SEP_CCD_FLAG sepCcdFlag = SEP_CCD_FLAG.START_NONE;
  private SEP_EXPOSURE_TIME_FLAG sepExposureTimeFlag = SEP_EXPOSURE_TIME_FLAG.EXP_NONE;
  private EEP_CCD_FLAG eepCcdFlag = EEP_CCD_FLAG.END_NONE;
  private IMAGE_TYPE imageType = IMAGE_TYPE.LIGHT;
  /**
   * Off by default; this class only stores the flag and does nothing with it.
   */
  private boolean progress = false;

  public ExposeCcdParams()
  {

  }// end constructor

  public static long getSerialVersionUID()
  {
    return serialVersionUID;
  }

  public CCD_REQUEST getCcdRequest()
  {
    return ccdRequest;
  }

  public void setCcdRequest(CCD_REQUEST ccdRequest)
  {
    this.ccdRequest = ccdRequest;
  }

  public EEP_CCD_FLAG getEepCcdFlag()
  {
    return eepCcdFlag;
  }

  public void setEepCcdFlag(EEP_CCD_FLAG eepCcdFlag)
  {
    this.eepCcdFlag = eepCcdFlag;
  }

  public double getExposureTime()
  {
    return exposureTime;
  }

  /**
   * Any value is stored as given, including zero or a negative number.
   */
  public void setExposureTime(double exposureTime)
  {
    this.exposureTime = exposureTime;
  }

  public IMAGE_TYPE getImageType()
  {
    return imageType;
  }

  public void setImageType(IMAGE_TYPE imageType)
  {
    this.imageType = imageType;
  }

  public boolean isProgress()
  {
    return progress;
  }

  public void setProgress(boolean progress)
  {
    this.progress = progress;
  }

  public SEP_CCD_FLAG getSepCcdFlag()
  {
    return sepCcdFlag;
  }

  public void setSepCcdFlag(SEP_CCD_FLAG sepCcdFlag)
  {
    this.sepCcdFlag = sepCcdFlag;
  }

  public SEP_EXPOSURE_TIME_FLAG getSepExposureTimeFlag()
  {
    return sepExposureTimeFlag;
  }

  public void setSepExposureTimeFlag(SEP_EXPOSURE_TIME_FLAG sepExposureTimeFlag)
  {
    this.sepExposureTimeFlag = sepExposureTimeFlag;
  }

}// end class
