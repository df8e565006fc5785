package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

/**
 * Parameters for a readout; every field has a default, so a freshly built instance asks for the
 * whole imaging CCD in 1x1 binning. A zero height or width means the full size of the mode.
 */
public class ReadoutCcdParams extends Params implements Serializable
{
  private static final long serialVersionUID = SERIAL_VERSION_UID.READOUT_CCD_PARAMS.getSerialVersionUid();
  /**
   * Defaults: imaging CCD in 1x1 binning, as the class comment says.
   */
  private CCD_REQUEST ccdRequest = CCD_REQUEST.CCD_IMAGING;
  private READOUT_MODE readoutMode = READOUT_MODE.BIN_1x1;
  /**
   * The area fields have getters only, so here they stay 0. That asks for the full frame of the
   * mode from the corner.
   */
  private int top = 0;
  private int left = 0;
  private int height = 0;
  private int width = 0;
  /**
   * Off unless setProgress is called.
   */
  private boolean progress = false;

  public ReadoutCcdParams()
  {

  }// end constructor

  public CCD_REQUEST getCcdRequest()
  {
    return ccdRequest;
  }

  public void setCcdRequest(CCD_REQUEST ccdRequest)
  {
    this.ccdRequest = ccdRequest;
  }

  public READOUT_MODE getReadoutMode()
  {
    return readoutMode;
  }

  public void setReadoutMode(READOUT_MODE readoutMode)
  {
    this.readoutMode = readoutMode;
  }

  public int getTop()
  {
    return top;
  }

  public int getLeft()
  {
    return left;
  }

  public int getHeight()
  {
    return height;
  }

  public int getWidth()
  {
    return width;
  }

  public boolean isProgress()
  {
    return progress;
  }

  public void setProgress(boolean progress)
  {
    this.progress = progress;
  }

}// end class
