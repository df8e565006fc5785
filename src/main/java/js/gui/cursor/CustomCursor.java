/*
 * Builds AWT custom cursors from PNG images loaded as class resources beside this class.
 * getImgCursor maps one of the size IDs below to a file name, and getZoomCursor loads a fixed zoom
 * image. Both use the default toolkit, put the hotspot at (15, 15), and return null instead of a
 * cursor when the toolkit rejects that hotspot for the image.
 */
package js.gui.cursor;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.net.URL;

/**
 * <code>CustomCursor</code> class.
 * 
 */
public class CustomCursor
{	
	// Cursor IDs
	public static final String CURSOR_3x3 = "3x3";
	public static final String CURSOR_5x5 = "5x5";
	public static final String CURSOR_7x7 = "7x7";
	public static final String CURSOR_9x9 = "9x9";
	public static final String CURSOR_11x11 = "11x11";
	public static final String CURSOR_13x13 = "13x13";
	public static final String CURSOR_15x15 = "15x15";
	public static final String CURSOR_17x17 = "17x17";
	public static final String CURSOR_19x19 = "19x19";
	public static final String CURSOR_21x21 = "21x21";
	public static final String CURSOR_23x23 = "23x23";
	public static final String CURSOR_25x25 = "25x25";
	public static final String CURSOR_27x27 = "27x27";
	public static final String CURSOR_29x29 = "29x29";
	public static final String CURSOR_31x31 = "31x31";

	/**
	 * Return custom cursor.
	 * 
	 * @param curId Cursor ID.
	 * @return Cursor if successful, NULL otherwise.
	 */
	public final Cursor getImgCursor(String curId)
	{
		Toolkit tlk = Toolkit.getDefaultToolkit();
		
		String curName = ""; 
		// An ID that matches no constant, such as "4x4", falls through to the last branch and gets
		// the 31x31 image, so curName is always set to a real file name; a null curId throws a
		// NullPointerException here.
		if (curId.equals(CURSOR_3x3))
			curName = "cursor3x3.png";
		else if (curId.equals(CURSOR_5x5))
			curName = "cursor5x5.png";
		else if (curId.equals(CURSOR_7x7))
			curName = "cursor7x7.png";
		else if (curId.equals(CURSOR_9x9))
			curName = "cursor9x9.png";
		else if (curId.equals(CURSOR_11x11))
			curName = "cursor11x11.png";
		else if (curId.equals(CURSOR_13x13))
			curName = "cursor13x13.png";
		else if (curId.equals(CURSOR_15x15))
			curName = "cursor15x15.png";
		else if (curId.equals(CURSOR_17x17))
			curName = "cursor17x17.png";
		else if (curId.equals(CURSOR_19x19))
			curName = "cursor19x19.png";
		else if (curId.equals(CURSOR_21x21))
			curName = "cursor21x21.png";
		else if (curId.equals(CURSOR_23x23))
			curName = "cursor23x23.png";
		else if (curId.equals(CURSOR_25x25))
			curName = "cursor25x25.png";
		else if (curId.equals(CURSOR_27x27))
			curName = "cursor27x27.png";
		else if (curId.equals(CURSOR_29x29))
			curName = "cursor29x29.png";
		else if (curId.equals(CURSOR_31x31))
			curName = "cursor31x31.png";
		else
			curName = "cursor31x31.png";

		// getResource looks the name up relative to this class's package, so the PNG files must
		// sit in the matching resource folder.
		URL url = getClass().getResource(curName);
		Image img = tlk.getImage(url);
		
		try
		{
			// createCustomCursor throws IndexOutOfBoundsException when the hotspot lies outside
			// the image. That exception is caught and null is returned, so callers must expect a
			// null cursor.
			return tlk.createCustomCursor(img, new Point(15, 15), curId);
		}
		catch (IndexOutOfBoundsException e)
		{
			return null;
		}
	}

	/**
	 * Return custom zoom cursor.
	 * 
	 * @return Cursor if successful, NULL otherwise.
	 */
	public final Cursor getZoomCursor()
	{
		Toolkit tlk = Toolkit.getDefaultToolkit();

		URL url = getClass().getResource("cursor_zoom.png");
		Image img = tlk.getImage(url);
		
		try
		{
			return tlk.createCustomCursor(img, new Point(15, 15), "CURSOR_ZOOM");
		}
		catch (IndexOutOfBoundsException e)
		{
			return null;
		}
	}
}
