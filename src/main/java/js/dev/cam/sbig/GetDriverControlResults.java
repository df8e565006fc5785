/*
 * Returns the value read for a driver control parameter, along with any error handed to the
 * Results parent. The value is a long and stays 0 until setControlValue runs, so a result built
 * from an error alone reports 0.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class GetDriverControlResults extends Results implements Serializable
{
  private static final long serialVersionUID = SERIAL_VERSION_UID.GET_DRIVER_CONTROL_RESULTS.getSerialVersionUid();
  private long controlValue;

  public GetDriverControlResults()
  {

  }// end constructor

  public GetDriverControlResults(ERROR error)
  {
    super(error);
  }

  public static long getSerialVersionUID()
  {
    return serialVersionUID;
  }

  public long getControlValue()
  {
    return controlValue;
  }

  public void setControlValue(long controlValue)
  {
    this.controlValue = controlValue;
  }

}// end class
