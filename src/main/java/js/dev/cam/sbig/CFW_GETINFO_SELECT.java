package js.dev.cam.sbig;

public enum CFW_GETINFO_SELECT {
	CFWG_FIRMWARE_VERSION (0),
	CFWG_CAL_DATA (1),
	CFWG_DATA_REGISTERS (2);
	
	private int cfwGetInfoSelect = 0;

	CFW_GETINFO_SELECT (int cfwGetInfoSelect) {
		this.cfwGetInfoSelect = cfwGetInfoSelect;
	}

	public final int getCfwGetInfoSelect() {
		return this.cfwGetInfoSelect;
	}

	// Permits the translation of an integer into it's equivalent enum.
	// This is basically valueOf(int i)
	public static final CFW_GETINFO_SELECT getCfwGetInfoSelect (int i) {
		CFW_GETINFO_SELECT cfwGetInfoSelect = CFWG_DATA_REGISTERS;

		if (i == 0) cfwGetInfoSelect = CFWG_FIRMWARE_VERSION;
		if (i == 1) cfwGetInfoSelect = CFWG_CAL_DATA;
		if (i == 2) cfwGetInfoSelect = CFWG_DATA_REGISTERS;
    
		return cfwGetInfoSelect;
	}
}
