/*
 * Carries the error code whose text is being asked for, starting at CE_NO_ERROR.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class GetErrorStringParams extends Params implements Serializable
{
  private static final long serialVersionUID = SERIAL_VERSION_UID.GET_ERROR_STRING_PARAMS.getSerialVersionUid();
  private ERROR error = ERROR.CE_NO_ERROR;

  public GetErrorStringParams()
  {

  }// end constructor

  public static long getSerialVersionUID()
  {
    return serialVersionUID;
  }

  public ERROR getError()
  {
    return error;
  }

  public void setError(ERROR error)
  {
    this.error = error;
  }

  /**
   * Takes a raw numeric code and converts it through ERROR.getError, so callers can pass an
   * integer instead of building the enum first.
   */
  public final void setError(int error)
  {
    this.error = ERROR.getError(error);
  }// end setError

}// end class
