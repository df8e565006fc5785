/*
 * Names which driver control parameter to query. It defaults to DCP_VDD_OPTIMIZED, so a request
 * built with the no-argument constructor still carries a parameter.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class GetDriverControlParams extends Params implements Serializable
{
  private static final long serialVersionUID = SERIAL_VERSION_UID.GET_DRIVER_CONTROL_PARAMS.getSerialVersionUid();
  private DRIVER_CONTROL_PARAM controlParameter = DRIVER_CONTROL_PARAM.DCP_VDD_OPTIMIZED;

  public GetDriverControlParams()
  {

  }// end constructor

  public static long getSerialVersionUID()
  {
    return serialVersionUID;
  }

  public DRIVER_CONTROL_PARAM getControlParameter()
  {
    return controlParameter;
  }

  /**
   * There is no null check; the value is stored as given.
   */
  public void setControlParameter(DRIVER_CONTROL_PARAM controlParameter)
  {
    this.controlParameter = controlParameter;
  }

}// end class
