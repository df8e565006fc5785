/*
 * Enumerates six scale identifiers, from linear through logarithmic to gamma-log.
 */
package js.gui;

public enum SCALE_ID {
	LINEAR,
	LOGARITHMIC,
	POWER,
	HISTOGRAM,
	GAMMA,
	GAMMALOG;
}
