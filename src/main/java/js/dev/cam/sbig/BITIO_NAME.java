package js.dev.cam.sbig;

public enum BITIO_NAME {
	BITI_PS_LOW (0),
	BITO_IO1 (1),
	BITO_IO2 (2),
	BITI_IO3 (3),
	BITO_FPGA_WE (4);

	private int bitIoName = 0;

	BITIO_NAME (int bitIoName) {
		this.bitIoName = bitIoName;
	}

	public final int getBitIoName() {
		return this.bitIoName;
	}

	// Permits the translation of an integer into it's equivalent enum.
	// This is basically valueOf(int i)
	public static final BITIO_NAME getBitIoName (int i) {
		// Unmatched integers map to BITI_PS_LOW, the same as 0, so an out-of-range input cannot be
		// told from a valid 0.
		BITIO_NAME bitIoName = BITI_PS_LOW;
		
		if (i == 0) bitIoName = BITI_PS_LOW;
		if (i == 1) bitIoName = BITO_IO1;
		if (i == 2) bitIoName = BITO_IO2;
		if (i == 3) bitIoName = BITI_IO3;
		if (i == 4) bitIoName = BITO_FPGA_WE;
		
		return bitIoName;
	}
}
