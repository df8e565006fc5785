/*
 * Lists the filter types, pairs each one with an integer code, and maps codes back to constants.
 */
package js.dev.cam.sbig;

public enum FILTER_TYPE
{
  FW_UNKNOWN(0),
  FW_EXTERNAL(1),
  FW_VANE(2),
  FW_FILTER_WHEEL(3);

  private int filterType;

  FILTER_TYPE(int filterType)
  {
    this.filterType = filterType;
  }

  public int getFilterType()
  {
    return filterType;
  }

  /**
   * Checks 0, 1 and 2 in turn; any other value, such as 3, 7 or -1, returns FW_FILTER_WHEEL.
   */
  public static final FILTER_TYPE getFilterType(int value)
  {
    if (value == 0) {
      return FW_UNKNOWN;
    }
    else if (value == 1) {
      return FW_EXTERNAL;
    }
    else if (value == 2) {
      return FW_VANE;
    }
    else {
      return FW_FILTER_WHEEL;
    }
  }// end getFilterType

}// end enum
