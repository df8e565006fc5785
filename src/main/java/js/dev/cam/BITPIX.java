package js.dev.cam;

/**
 * Bits per pixel for each entry; a negative value marks a floating-point sample of that width,
 * e.g. -32 for FLOAT and -64 for DOUBLE.
 */
public
enum BITPIX {
	UNKNOWN( 0),
	BYTE( 8),
	SHORT(16),
	INTEGER(32),
	FLOAT(-32),
	DOUBLE(-64);

/**
 * The number of bits per pixel.
 */
private int bitpix = 16;

/**
 * Leaves bitpix at its field default of 16; no constant uses this constructor.
 */
private
BITPIX() {}

/**
 * Sets the number of bits per pixel.
 * @param bitpix
 * The number of bits per pixel.
 */
private
BITPIX(int bitpix) { this.bitpix = bitpix; }

/**
 * Returns the number of bits per pixel.
 * @return
 * The number of bits per pixel.
 */
public final
int getBitpix() { return bitpix; }

/**
 * Gets the BITPIX object with the specified number of bits per pixel.
 * @param bitpix The number of bits per pixel.
 * @return The object of type BITPIX.
 */
public final static
BITPIX getBitpix(int bitpix) {
  if (bitpix ==   8) return BYTE;
  if (bitpix ==  16) return SHORT;
  if (bitpix ==  32) return INTEGER;
  if (bitpix == -32) return FLOAT;
  if (bitpix == -64) return DOUBLE;

  // Any value outside 8, 16, 32, -32 and -64 maps to UNKNOWN, whose own bitpix is 0.
  return UNKNOWN;
}

}
