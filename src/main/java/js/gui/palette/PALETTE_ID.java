/*
 * Names the selectable palettes, declared in pairs; ordinal() follows declaration order, so
 * inserting a constant renumbers every later one.
 */
package js.gui.palette;

public enum PALETTE_ID
{
    GREY, GREY_I,
    RED, RED_I,
    GREEN, GREEN_I,
    BLUE, BLUE_I,
    RY, RY_I,
    CB, CB_I,
    MR, MR_I,
    PAL10, PAL11,
    PAL20, PAL21,
    PAL30, PAL31,
    PAL40, PAL41,
    PAL50, PAL51,
    PAL60, PAL61,
    PAL70, PAL71,
    PAL80, PAL81;
}
