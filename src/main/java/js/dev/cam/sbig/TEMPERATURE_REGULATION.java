/*
 * Lists temperature regulation modes with codes 0 to 6, without a lookup from code back to
 * constant.
 */
package js.dev.cam.sbig;

public enum TEMPERATURE_REGULATION {
	REGULATION_OFF(0), REGULATION_ON(1), REGULATION_OVERRIDE(2), REGULATION_FREEZE(3), REGULATION_UNFREEZE(4), REGULATION_ENABLE_AUTOFREEZE(5), REGULATION_DISABLE_AUTOFREEZE(6);
	
	private int temperatureRegulation;
	
	private TEMPERATURE_REGULATION(int temperatureRegulation) {
		this.temperatureRegulation = temperatureRegulation;
	}

	public int getTemperatureRegulation() {
		return temperatureRegulation;
	}
}
