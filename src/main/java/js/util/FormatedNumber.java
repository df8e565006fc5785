package js.util;

import java.text.DecimalFormat;

public class FormatedNumber
{
  public FormatedNumber() { }

  /**
   * Width is a minimum: longer output is never truncated.
   */
  public static final String getFormatedValue(double value, int width, int precision)
  {
    DecimalFormat df = new DecimalFormat();
    // Max and min fraction digits are both set to precision so the output has exactly that many
    // decimals, padded with zeros, e.g. 2.5 at precision 2 gives "2.50".
    df.setMaximumFractionDigits(precision);
    df.setMinimumFractionDigits(precision);
    // Grouping is off so values over a thousand have no separators, which keeps the width
    // predictable.
    df.setGroupingUsed(false);
    String ret = df.format(value);
    // left-pad with spaces up to the requested width
    for (; ret.length() < width; ret = " " + ret);
    return ret;
  }

  public static final String getFixedWidthValue(int value, int width)
  {
    String ret = Integer.toString(value);
    // left-pad with spaces up to the requested width
    for (; ret.length() < width; ret = " " + ret);
    return ret;
  }
}
