package js.dev.cam.sbig;

public enum BITIO_OPERATION {
	BITIO_WRITE (0),
	BITIO_READ (1);

	private int bitIoOperation = 0;

	BITIO_OPERATION (int bitIoOperation) {
		this.bitIoOperation = bitIoOperation;
	}

	public final int getBitIoOperation() {
		return this.bitIoOperation;
	}

	// Permits the translation of an integer into it's equivalent enum.
	// This is basically valueOf(int i)
	public static final BITIO_OPERATION getBitIoOperation (int i) {
		// Any value other than 1 yields BITIO_WRITE, including negatives and values above 1.
		BITIO_OPERATION bitIoOperation = BITIO_WRITE;
		
		if (i == 0) bitIoOperation = BITIO_WRITE;
		if (i == 1) bitIoOperation = BITIO_READ;
		
		return bitIoOperation;
	}
}
