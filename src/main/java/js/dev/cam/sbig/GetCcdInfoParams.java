/*
 * Selects which CCD information request to make, defaulting to CCD_INFO_IMAGING when built without
 * an argument.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class GetCcdInfoParams extends Params implements Serializable
{
  private static final long serialVersionUID = SERIAL_VERSION_UID.GET_CCD_INFO_PARAMS.getSerialVersionUid();
  private CCD_INFO_REQUEST request;

  public GetCcdInfoParams()
  {
    setRequest(CCD_INFO_REQUEST.CCD_INFO_IMAGING);
  }

  /**
   * Stores the given request through setRequest without a check, so passing null leaves the
   * request null.
   */
  public GetCcdInfoParams(CCD_INFO_REQUEST request)
  {
    setRequest(request);
  }

  public static long getSerialVersionUID()
  {
    return serialVersionUID;
  }

  public CCD_INFO_REQUEST getRequest()
  {
    return request;
  }

  public void setRequest(CCD_INFO_REQUEST request)
  {
    this.request = request;
  }
}
