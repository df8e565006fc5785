/*
 * Carries the outcome of a link request: an error handed to the Results parent and the detected
 * camera type. The camera type is set either directly from an enum or by translating an integer
 * code. Callers build the object empty or with an error, then fill in the camera type.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

public class EstablishLinkResults extends Results implements Serializable
{
  private static final long serialVersionUID = SERIAL_VERSION_UID.ESTABLISH_LINK_RESULTS.getSerialVersionUid();
  /**
   * Stays NO_CAMERA until a setter runs, so a result built only from an error reports no camera.
   */
  private CAMERA_TYPE cameraType = CAMERA_TYPE.NO_CAMERA;

  public EstablishLinkResults()
  {

  }// end constructor

  public EstablishLinkResults(ERROR error)
  {
    super(error);
  }

  public static long getSerialVersionUID()
  {
    return serialVersionUID;
  }

  public CAMERA_TYPE getCameraType()
  {
    return cameraType;
  }

  /**
   * Translates integer codes 4 through 17 to the constants listed in the switch. Every other
   * value, including 0 to 3 and negatives, falls to the default and gives NO_CAMERA; for example 9
   * gives STK_CAMERA and 18 gives NO_CAMERA.
   */
  public final void setCameraType(int camera)
  {
    switch (camera) {
      case 4:
        cameraType = CAMERA_TYPE.ST7_CAMERA;
        break;
      case 5:
        cameraType = CAMERA_TYPE.ST8_CAMERA;
        break;
      case 6:
        cameraType = CAMERA_TYPE.ST5C_CAMERA;
        break;
      case 7:
        cameraType = CAMERA_TYPE.TCE_CONTROLLER;
        break;
      case 8:
        cameraType = CAMERA_TYPE.ST237_CAMERA;
        break;
      case 9:
        cameraType = CAMERA_TYPE.STK_CAMERA;
        break;
      case 10:
        cameraType = CAMERA_TYPE.ST9_CAMERA;
        break;
      case 11:
        cameraType = CAMERA_TYPE.STV_CAMERA;
        break;
      case 12:
        cameraType = CAMERA_TYPE.ST10_CAMERA;
        break;
      case 13:
        cameraType = CAMERA_TYPE.ST1K_CAMERA;
        break;
      case 14:
        cameraType = CAMERA_TYPE.ST2K_CAMERA;
        break;
      case 15:
        cameraType = CAMERA_TYPE.STL_CAMERA;
        break;
      case 16:
        cameraType = CAMERA_TYPE.ST402_CAMERA;
        break;
      case 17:
        cameraType = CAMERA_TYPE.NEXT_CAMERA;
        break;
      default:
        cameraType = CAMERA_TYPE.NO_CAMERA;
    }
  }// end setCameraType

  public void setCameraType(CAMERA_TYPE cameraType)
  {
    this.cameraType = cameraType;
  }

}// end class
