package js.dev.cam.sbig;

import java.io.Serializable;

import js.dev.ERROR;
import js.dev.Results;
import js.dev.SERIAL_VERSION_UID;

/**
 * Status of the queried command, as the driver reports it.
 */
public class QueryCommandStatusResults extends Results implements Serializable
{
  /**
   * Taken from the shared SERIAL_VERSION_UID table; writer and reader must agree on it.
   */
  private static final long serialVersionUID = SERIAL_VERSION_UID.QUERY_COMMAND_STATUS_RESULTS.getSerialVersionUid();
  private int status;

  public QueryCommandStatusResults()
  {

  }// end constructor

  /**
   * Carries only the error; status stays 0.
   */
  public QueryCommandStatusResults(ERROR error)
  {
    super(error);
  }

  public int getStatus()
  {
    return status;
  }

  public void setStatus(int status)
  {
    this.status = status;
  }

}// end class
