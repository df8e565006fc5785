/*
 * Returns a read-out image as a two-dimensional short array together with its height and width.
 * The sizes are set separately and are not checked against the array's dimensions. The ERROR
 * constructor hands a failure to the Results base and leaves the array empty and both sizes zero.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

/**
 * Image data with its size, or an ERROR passed to the Results base.
 */
public class ReadoutCcdResults extends Results implements Serializable
{
  private static final long serialVersionUID = SERIAL_VERSION_UID.READOUT_CCD_RESULTS.getSerialVersionUid();
  /**
   * A 0x0 array rather than null, so getArray on an error reply can be looped over without a null
   * check.
   */
  private short[][] array = new short[0][0];
  private int height;
  private int width;

  public ReadoutCcdResults()
  {

  }// end constructor

  public ReadoutCcdResults(ERROR error)
  {
    super(error);
  }

  public short[][] getArray()
  {
    return array;
  }

  public void setArray(short[][] array)
  {
    this.array = array;
  }

  public int getHeight()
  {
    return height;
  }

  public void setHeight(int height)
  {
    this.height = height;
  }

  public int getWidth()
  {
    return width;
  }

  public void setWidth(int width)
  {
    this.width = width;
  }

}// end class
