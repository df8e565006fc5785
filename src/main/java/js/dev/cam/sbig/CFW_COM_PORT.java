package js.dev.cam.sbig;

public enum CFW_COM_PORT {
	CFWPORT_COM0 (0),
	CFWPORT_COM1 (1),
	CFWPORT_COM2 (2),
	CFWPORT_COM3 (3);
	
	private int cfwComPort = 0;

	CFW_COM_PORT (int cfwComPort) {
		this.cfwComPort = cfwComPort;
	}

	public final int getCfwComPort() {
		return this.cfwComPort;
	}

	// Permits the translation of an integer into it's equivalent enum.
	// This is basically valueOf(int i)
	public static final CFW_COM_PORT getCfwComPort (int i) {
		// Out-of-range integers map to CFWPORT_COM3, the same as 3.
		CFW_COM_PORT cfwComPort = CFWPORT_COM3;
		
		if (i == 0) cfwComPort = CFWPORT_COM0;
		if (i == 1) cfwComPort = CFWPORT_COM1;
		if (i == 2) cfwComPort = CFWPORT_COM2;
		if (i == 3) cfwComPort = CFWPORT_COM3;
		
		return cfwComPort;
	}
}
