/*
 * Selects the CFW model that an idle check applies to, starting at CFWSEL_UNKNOWN. The class
 * declares no constructor, so Java supplies the default no-argument one and callers set the model
 * afterwards.
 */
package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.Params;
import js.dev.SERIAL_VERSION_UID;

public class IsCfwIdleParams extends Params implements Serializable
{
  private static final long serialVersionUID = SERIAL_VERSION_UID.IS_CFW_IDLE_PARAMS.getSerialVersionUid();
  private CFW_MODEL_SELECT cfwModel = CFW_MODEL_SELECT.CFWSEL_UNKNOWN;

  public static long getSerialVersionUID()
  {
    return serialVersionUID;
  }

  public CFW_MODEL_SELECT getCfwModel()
  {
    return cfwModel;
  }

  public void setCfwModel(CFW_MODEL_SELECT cfwModel)
  {
    this.cfwModel = cfwModel;
  }

}// end class
