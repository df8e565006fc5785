/*
 * Holds one integer offset read back from a CCD, filled through setOffset on a reply. The ERROR
 * constructor hands a failure to the Results base and leaves the offset at zero.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

/**
 * Offset value read from the CCD.
 */
public class ReadOffsetResults extends Results implements Serializable
{
  private static final long serialVersionUID = SERIAL_VERSION_UID.READ_OFFSET_RESULTS.getSerialVersionUid();
  private int offset;

  public ReadOffsetResults()
  {

  }// end constructor

  public ReadOffsetResults(ERROR error)
  {
    super(error);
  }

  public int getOffset()
  {
    return offset;
  }

  public void setOffset(int offset)
  {
    this.offset = offset;
  }

}// end class
