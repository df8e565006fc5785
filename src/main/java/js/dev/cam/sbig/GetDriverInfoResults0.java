/*
 * Carries the driver's reply to an information request: a version number, a name and the highest
 * request code it serves, each filled through its setter after the no-argument constructor. The
 * ERROR constructor hands a failure to the Results base and leaves every field at its default.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

/**
 * Driver information: version, name and the highest request the driver serves.
 */
public class GetDriverInfoResults0 extends Results implements Serializable
{
  private static final long serialVersionUID = SERIAL_VERSION_UID.GET_DRIVER_INFO_RESULTS0.getSerialVersionUid();
  private int version;
  /**
   * Empty rather than null until setName is called, so getName on an error reply still returns a
   * string.
   */
  private String name = "";
  private int maxRequest;

  public GetDriverInfoResults0()
  {

  }// end constructor

  public GetDriverInfoResults0(ERROR error)
  {
    super(error);
  }

  public int getVersion()
  {
    return version;
  }

  public void setVersion(int version)
  {
    this.version = version;
  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public int getMaxRequest()
  {
    return maxRequest;
  }

  public void setMaxRequest(int maxRequest)
  {
    this.maxRequest = maxRequest;
  }

}// end class
