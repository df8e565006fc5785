/*
 * Reports the outcome of an exposure request. It adds no fields of its own, so the only data it
 * carries is the error, if any, handed to the Results parent.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class ExposeCcdResults extends Results implements Serializable
{
  private static final long serialVersionUID = SERIAL_VERSION_UID.EXPOSE_CCD_RESULTS.getSerialVersionUid();

  public ExposeCcdResults()
  {

  }// end constructor

  public ExposeCcdResults(ERROR error)
  {
    super(error);
  }

  public static long getSerialVersionUID()
  {
    return serialVersionUID;
  }

}// end class
