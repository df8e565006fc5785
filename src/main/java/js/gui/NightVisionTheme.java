/*
 * Supplies a Swing Metal theme made only of shades of red. The three primary and three secondary
 * colours step down from brighter to darker red. Metal asks the theme for every colour through
 * these overridden getters, so components drawn by Metal take their colours from these constants
 * once the theme is installed.
 */
package js.gui;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/**
 * Dark, red-tinted Metal theme that keeps the observer's eyes adapted to the night.
 */
public class NightVisionTheme extends DefaultMetalTheme {

	private static final ColorUIResource PRIMARY1 = new ColorUIResource(160, 0, 0);
	private static final ColorUIResource PRIMARY2 = new ColorUIResource(110, 0, 0);
	private static final ColorUIResource PRIMARY3 = new ColorUIResource(80, 0, 0);
	private static final ColorUIResource SECONDARY1 = new ColorUIResource(120, 0, 0);
	private static final ColorUIResource SECONDARY2 = new ColorUIResource(70, 0, 0);
	private static final ColorUIResource SECONDARY3 = new ColorUIResource(40, 0, 0);
	/**
	 * The only colour with any green and blue. It is returned as Metal's black, so text stays
	 * readable on the dark red.
	 */
	private static final ColorUIResource TEXT = new ColorUIResource(210, 40, 40);

	@Override
	public String getName() {
		return "NightVision";
	}

	@Override
	protected ColorUIResource getPrimary1() {
		return PRIMARY1;
	}

	@Override
	protected ColorUIResource getPrimary2() {
		return PRIMARY2;
	}

	@Override
	protected ColorUIResource getPrimary3() {
		return PRIMARY3;
	}

	@Override
	protected ColorUIResource getSecondary1() {
		return SECONDARY1;
	}

	@Override
	protected ColorUIResource getSecondary2() {
		return SECONDARY2;
	}

	@Override
	protected ColorUIResource getSecondary3() {
		return SECONDARY3;
	}

	@Override
	protected ColorUIResource getBlack() {
		return TEXT;
	}

	/**
	 * Metal's white is mapped to the darkest red, so surfaces that would be white come out nearly
	 * black.
	 */
	@Override
	protected ColorUIResource getWhite() {
		return SECONDARY3;
	}
}
