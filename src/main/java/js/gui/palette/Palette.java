/*
 * Builds one of a fixed set of opaque color lookup tables, chosen by a PALETTE_ID value, and
 * answers index-to-color queries against it. The constructor passes its id straight to
 * createPalette, which sets three fields together: the id, a Color array and that array's length.
 * A later createPalette call replaces all three in place. Tables come from one of three sources:
 * loops over a channel formula, nested loops over a sampled RGB cube, or literal entry lists.
 * getColor reads the current array, clamps any out-of-range index to the first or last entry, and
 * returns the packed ARGB int; every entry is built with alpha 255, so that top byte is 0xFF.
 */
package js.gui.palette;

import java.awt.Color;

/**
 * Color palettes.
 */

public class Palette
{
    /**
     * Current table, built fresh by each createPalette call for a recognized id. getPalette hands
     * out this same array object, so writes made through that reference show up in later getColor
     * results until the next rebuild assigns a new array.
     */
    private Color[] palette;
    /**
     * Id of the most recent createPalette request. It is assigned before the branch chain runs.
     * After a call with an id that no branch recognizes, it holds that id even though the array
     * and the length were not rebuilt.
     */
    private PALETTE_ID paletteId;
    /**
     * Entry count kept beside the array. Every recognized branch sets it first and then allocates
     * the array with exactly this size, so after such a build it equals palette.length. getColor
     * uses this field, not the array length, as its clamp bound.
     */
    private int paletteLength;


// --------------------------- CONSTRUCTORS ---------------------------

    /**
     * Creates a new object of this class.
     *
     * @param paletteId palette identifier
     */
    public Palette(PALETTE_ID paletteId)
    {
        // All state comes from this call, since the fields have no initializers of their own.
        // Until it returns, palette is null and paletteLength is zero. An id that matches no
        // branch leaves them that way while paletteId still records it.
        createPalette(paletteId);
    }



// --------------------------- METHODS ---------------------------

    /**
     * Returns palette.
     *
     * @return palette
     */
    public final Color[] getPalette()
    {
        // Returns the field itself, not a copy. A caller that kept an earlier result still holds
        // the old table after createPalette runs again, because each rebuild assigns a new array
        // instead of refilling the old one.
        return this.palette;
    }


    /**
     * Returns palette length
     *
     * @return palette length
     */
    public final int getPaletteLength()
    {
        // Equals getPalette().length after any build for a recognized id, for example 216 for
        // PAL10, 1331 for PAL20, 399 for PAL70 and 17576 for PAL30.
        return this.paletteLength;
    }

    /**
     * Returns palette ID
     *
     * @return palette ID
     */
    public final PALETTE_ID getPaletteId()
    {
        // Reports the last id passed to createPalette, including one that matched none of its
        // branches.
        return this.paletteId;
    }


    /**
     * Returns color value from palette.
     *
     * @param idx color index
     * @return color value
     */
    public final int getColor(int idx)
    {
        // Out-of-range indexes are clamped rather than rejected: a negative index yields entry 0,
        // and any index at or past the length yields the last entry. With GREY, getColor(-5) gives
        // 0xFF000000, and getColor(300) gives entry 255, 0xFFFFFFFF, which is -1 as a Java int.
        // Callers can therefore pass raw data values without bounds checks of their own.
        if (idx < 0)
            return this.palette[0].getRGB();
        else if (idx >= this.paletteLength)
            return this.palette[this.paletteLength - 1].getRGB();

        // getRGB packs alpha, red, green and blue into one int as 0xAARRGGBB. With RED, index 128
        // is Color(128, 0, 0, 255), so the result is 0xFF800000.
        return this.palette[idx].getRGB();
    }


    /**
     * Creates color palette with specified palette type.
     * Now defined only following color palettes:
     * <p>
     * GREY, GREY_I, RED, RED_I, GREEN, GREEN_I, BLUE, BLUE_I,
     * RY (red-yellow), RY_I , CB (cyan-blue), CB_I, MR (magenta-red), MR_I,
     * PAL10, PAL11, PAL20, PAL21, PAL30, PAL31, PAL40, PAL41, PAL50, PAL51,
     * PAL60, PAL61, PAL70, PAL71, PAL80, PAL81
     *
     * @param paletteId palette identifier
     */
    public void createPalette(PALETTE_ID paletteId)
    {
        // Stored before any branch is chosen, so it reflects this request in every case. Each
        // branch compares with ==, so a branch matches only its exact constant; a null id matches
        // none of them. In that case the final else only prints a message and leaves palette and
        // paletteLength as they were.
        this.paletteId = paletteId;

        // One variable color
        if (paletteId == PALETTE_ID.GREY)
        {
            // The single-channel ramps all use 256 entries. The loop index is then itself a valid
            // 0..255 channel value and needs no scaling.
            this.paletteLength = 256;
            this.palette = new Color[this.paletteLength];

            // All three channels equal i, so entry i is a neutral grey of brightness i. Entry 0 is
            // black, entry 255 is white, and the packed value is 0xFF000000 plus i times 0x010101;
            // for i = 0x40 that is 0xFF404040.
            for (int i = 0; i < this.paletteLength; i++)
                this.palette[i] = new Color(i, i, i, 255);
        }
        else if (paletteId == PALETTE_ID.GREY_I)
        {
            // Same size as GREY; only the direction of the ramp differs.
            this.paletteLength = 256;
            this.palette = new Color[this.paletteLength];

            // c starts at 255 and drops by one each time i rises, so c equals 255 - i inside the
            // loop. Entry 0 is white and entry 255 is black, the exact reverse of GREY; entry 55
            // here equals GREY entry 200.
            for (int i = 0, c = 255; i < this.paletteLength; i++, c--)
                this.palette[i] = new Color(c, c, c, 255);
        }
        else if (paletteId == PALETTE_ID.RED)
        {
            // A 256-entry ramp with green and blue held at zero.
            this.paletteLength = 256;
            this.palette = new Color[this.paletteLength];

            // Entry i is Color(i, 0, 0): black at index 0, rising to full red at 255.
            for (int i = 0; i < this.paletteLength; i++)
                this.palette[i] = new Color(i, 0, 0, 255);
        }
        else if (paletteId == PALETTE_ID.RED_I)
        {
            // Reverse of RED, with the same length.
            this.paletteLength = 256;
            this.palette = new Color[this.paletteLength];

            // c equals 255 - i, so entry 0 is full red and entry 255 is black; entry 100 is (155,
            // 0, 0).
            for (int i = 0, c = 255; i < this.paletteLength; i++, c--)
                this.palette[i] = new Color(c, 0, 0, 255);
        }
        else if (paletteId == PALETTE_ID.GREEN)
        {
            // A 256-entry ramp in which only green varies.
            this.paletteLength = 256;
            this.palette = new Color[this.paletteLength];

            // Entry i is Color(0, i, 0), from black at 0 to pure green at 255.
            for (int i = 0; i < this.paletteLength; i++)
                this.palette[i] = new Color(0, i, 0, 255);
        }
        else if (paletteId == PALETTE_ID.GREEN_I)
        {
            // Reverse of GREEN.
            this.paletteLength = 256;
            this.palette = new Color[this.paletteLength];

            // Green equals 255 - i, so the ramp starts at full green and ends at black.
            for (int i = 0, c = 255; i < this.paletteLength; i++, c--)
                this.palette[i] = new Color(0, c, 0, 255);
        }
        else if (paletteId == PALETTE_ID.BLUE)
        {
            // A 256-entry ramp in which only blue varies.
            this.paletteLength = 256;
            this.palette = new Color[this.paletteLength];

            // Entry i is Color(0, 0, i); entry 200 packs to 0xFF0000C8.
            for (int i = 0; i < this.paletteLength; i++)
                this.palette[i] = new Color(0, 0, i, 255);
        }
        else if (paletteId == PALETTE_ID.BLUE_I)
        {
            // Reverse of BLUE.
            this.paletteLength = 256;
            this.palette = new Color[this.paletteLength];

            // Blue equals 255 - i, so index 0 is pure blue and index 255 is black.
            for (int i = 0, c = 255; i < this.paletteLength; i++, c--)
                this.palette[i] = new Color(0, 0, c, 255);
        }

        // Two variable colors
        else if (paletteId == PALETTE_ID.RY)
        {
            // In each of the following pairs, two channels stay fixed and the third slides across
            // 0..255. Each ramp therefore runs between two saturated colors instead of starting
            // from black.
            this.paletteLength = 256;
            this.palette = new Color[this.paletteLength];
            // Red is pinned at 255 and blue at 0 for the whole ramp; only g changes.
            int r = 255, g = 0, b = 0;

            // g is bumped in the loop update alongside i, so entry i has g equal to i. Entry 0 is
            // (255, 0, 0) red and entry 255 is (255, 255, 0) yellow. g reaches 256 only after the
            // final entry, so no Color receives an out-of-range component.
            for (int i = 0; i < this.paletteLength; i++, g++)
                this.palette[i] = new Color(r, g, b, 255);
        }
        else if (paletteId == PALETTE_ID.RY_I)
        {
            this.paletteLength = 256;
            this.palette = new Color[this.paletteLength];
            // Red is fixed at 255 and blue at 0, with green starting at its top value.
            int r = 255, g = 255, b = 0;

            // g counts down from 255, so entry i has g = 255 - i: yellow at 0 and red at 255, the
            // mirror of RY. g reaches -1 only after the last entry is written.
            for (int i = 0; i < this.paletteLength; i++, g--)
                this.palette[i] = new Color(r, g, b, 255);
        }
        else if (paletteId == PALETTE_ID.CB)
        {
            this.paletteLength = 256;
            this.palette = new Color[this.paletteLength];
            // Red is fixed at 0 and blue at 255. Green starts full, so entry 0 is cyan.
            int r = 0, g = 255, b = 255;

            // Entry i has g = 255 - i, ending at (0, 0, 255) blue at index 255.
            for (int i = 0; i < this.paletteLength; i++, g--)
                this.palette[i] = new Color(r, g, b, 255);
        }
        else if (paletteId == PALETTE_ID.CB_I)
        {
            this.paletteLength = 256;
            this.palette = new Color[this.paletteLength];
            // Same fixed channels as CB, but green starts at 0.
            int r = 0, g = 0, b = 255;

            // Entry i has g = i, so the ramp runs from blue at index 0 to cyan at 255, the reverse
            // of CB.
            for (int i = 0; i < this.paletteLength; i++, g++)
                this.palette[i] = new Color(r, g, b, 255);
        }
        else if (paletteId == PALETTE_ID.MR)
        {
            this.paletteLength = 256;
            this.palette = new Color[this.paletteLength];
            // Red and blue start full and green stays 0, so entry 0 is magenta.
            int r = 255, g = 0, b = 255;

            // Blue is the moving channel here. Entry i has b = 255 - i, ending at pure red; entry
            // 100, for example, is (255, 0, 155).
            for (int i = 0; i < this.paletteLength; i++, b--)
                this.palette[i] = new Color(r, g, b, 255);
        }
        else if (paletteId == PALETTE_ID.MR_I)
        {
            this.paletteLength = 256;
            this.palette = new Color[this.paletteLength];
            // Blue starts at 0 for the reverse ramp.
            int r = 255, g = 0, b = 0;

            // b equals i, so the ramp climbs from red at index 0 to magenta (255, 0, 255) at 255.
            for (int i = 0; i < this.paletteLength; i++, b++)
                this.palette[i] = new Color(r, g, b, 255);
        }

        // Web safe colors (RGB cube with step 51)
        else if (paletteId == PALETTE_ID.PAL10)
        {
            // Each channel takes the six values 0, 51, 102, 153, 204 and 255, giving 6 × 6 × 6 =
            // 216 entries. The size must match the loop counts, because idx++ writes without a
            // check of its own.
            this.paletteLength = 216;
            this.palette = new Color[this.paletteLength];

            // Red is the outer loop and blue the inner, so index = 36·(r/51) + 6·(g/51) + b/51.
            // For (51, 102, 153) that is 36 + 12 + 3 = 51. Entry 0 is black and entry 215 is
            // white. idx is declared in the outer initializer, so it keeps counting across all
            // three loops.
            for (int idx=0, r=0; r<=255; r+=51)
                for (int g=0; g<=255; g+=51)
                    for (int b=0; b<=255; b+=51)
                        this.palette[idx++] = new Color(r, g, b, 255);
        }
        else if (paletteId == PALETTE_ID.PAL11)
        {
            // Same 216 colors as PAL10, walked in the opposite direction.
            this.paletteLength = 216;
            this.palette = new Color[this.paletteLength];

            // Every channel steps down from 255 to 0, so index = 36·(5 - r/51) + 6·(5 - g/51) + (5
            // - b/51). That is 215 minus the PAL10 index of the same color, so entry k here equals
            // entry 215 - k of PAL10, with white first and black last.
            for (int idx=0,  r=255; r>=0; r-=51)
                for (int g=255; g>=0; g-=51)
                    for (int b=255; b>=0; b-=51)
                        this.palette[idx++] = new Color(r, g, b, 255);
        }

        // RGB cube with step 25
        else if (paletteId == PALETTE_ID.PAL20)
        {
            // A step of 25 from 0 gives 0, 25, …, 250: eleven values per channel, because 275
            // exceeds 255, and 11³ = 1331 entries. No channel reaches 255 in this table.
            this.paletteLength = 1331;
            this.palette = new Color[this.paletteLength];

            // Index = 121·(r/25) + 11·(g/25) + b/25; for (50, 25, 250) that is 242 + 11 + 10 =
            // 263. Entry 0 is black and entry 1330 is (250, 250, 250).
            for (int idx=0, r=0; r<=255; r+=25)
                for (int g=0; g<=255; g+=25)
                    for (int b=0; b<=255; b+=25)
                        this.palette[idx++] = new Color(r, g, b, 255);
        }
        else if (paletteId == PALETTE_ID.PAL21)
        {
            // Same count as PAL20, but the sample values differ, so this table is not a simple
            // reversal of it.
            this.paletteLength = 1331;
            this.palette = new Color[this.paletteLength];

            // Channels go 255, 230, …, 30, 5, which is eleven values. The walk stops because the
            // next value would be -20 and the test is > 0. Entry 0 is (255, 255, 255) and entry
            // 1330 is (5, 5, 5), so no channel here is ever 0.
            for (int idx=0, r=255; r>0; r-=25)
                for (int g=255; g>0; g-=25)
                    for (int b=255; b>0; b-=25)
                        this.palette[idx++] = new Color(r, g, b, 255);
        }

        // RGB cube with step 10
        else if (paletteId == PALETTE_ID.PAL30)
        {
            // A step of 10 from 0 gives 0, 10, …, 250: 26 values per channel, and 26³ = 17576
            // entries.
            this.paletteLength = 17576;
            this.palette = new Color[this.paletteLength];

            // Index = 676·(r/10) + 26·(g/10) + b/10; for (10, 20, 30) that is 676 + 52 + 3 = 731.
            // The top entry is (250, 250, 250).
            for (int idx=0, r=0; r<=255; r+=10)
                for (int g=0; g<=255; g+=10)
                    for (int b=0; b<=255; b+=10)
                        this.palette[idx++] = new Color(r, g, b, 255);
        }
        else if (paletteId == PALETTE_ID.PAL31)
        {
            // Same count as PAL30, with 26 values per channel counting down.
            this.paletteLength = 17576;
            this.palette = new Color[this.paletteLength];

            // Channels take 255 - 10k for k = 0..25, from 255 down to 5; the next value, -5, fails
            // the > 0 test. Entry 0 is white and the last is (5, 5, 5). Like PAL21, this mirrors
            // the walk order of its ascending partner but not its exact values.
            for (int idx=0, r=255; r>0; r-=10)
                for (int g=255; g>0; g-=10)
                    for (int b=255; b>0; b-=10)
                        this.palette[idx++] = new Color(r, g, b, 255);
        }

        // RGB cube with step 51, other channel order
        else if (paletteId == PALETTE_ID.PAL40)
        {
            // Same 216 web-cube values as PAL10, with a different loop nesting order.
            this.paletteLength = 216;
            this.palette = new Color[this.paletteLength];

            // Blue is now the middle loop and green the fastest, so index = 36·(r/51) + 6·(b/51) +
            // g/51. (0, 51, 0) sits at index 1 here but at index 6 in PAL10. Anything that stores
            // indexes must therefore know which cube order was used.
            for (int idx=0, r=0; r<=255; r+=51)
                for (int b=0; b<=255; b+=51)
                    for (int g=0; g<=255; g+=51)
                        this.palette[idx++] = new Color(r, g, b, 255);
        }
        else if (paletteId == PALETTE_ID.PAL41)
        {
            // Again 216 entries, with six values per channel.
            this.paletteLength = 216;
            this.palette = new Color[this.paletteLength];

            // Blue is the outermost loop, red the middle and green the innermost, so index =
            // 36·(b/51) + 6·(r/51) + g/51. Entry 0 is black, entry 215 is white, and (255, 0, 0)
            // lands at index 30.
            for (int idx=0, b=0; b<=255; b+=51)
                for (int r=0; r<=255; r+=51)
                    for (int g=0; g<=255; g+=51)
                        this.palette[idx++] = new Color(r, g, b, 255);
        }

        // Black - red - yellow - white ramp
        else if (paletteId == PALETTE_ID.PAL50)
        {
            // A 1024-entry table. Each channel rises at half the index rate across its own
            // 512-step window, taking 512 steps to go from 0 to 255.
            this.paletteLength = 1024;
            this.palette = new Color[this.paletteLength];

            // The bound is the literal 1024, not paletteLength, so the two must be kept equal by
            // hand.
            for (int i=0; i<1024; i++)
            {
                // Red rises as i/2 over the first half and holds at 255 from i = 512; i = 300
                // gives 150 and i = 511 gives 255.
                int r = i>=512? 255 : i >> 1;
                // Green is 0 until i = 256, then (i - 256)/2 up to 767, then 255. Its window
                // overlaps red's, so green is already 22 at i = 300, and at i = 767 it is 511 >> 1
                // = 255.
                int g = i<256 ? 0 : (i<768? (i-256)>>1 : 255);
                // Blue stays 0 for the first half, then rises as (i - 512)/2, reaching 255 at i =
                // 1023. Traced: i = 0 is black, i = 511 is (255, 127, 0), i = 767 is (255, 255,
                // 127) and i = 1023 is white.
                int b = i<512 ? 0 : (i-512) >> 1;

                // Entry i is written at index i, so the table runs from dark to light.
                this.palette[i] = new Color(r, g, b, 255);
            }
        }
        else if (paletteId == PALETTE_ID.PAL51)
        {
            // Same length as PAL50.
            this.paletteLength = 1024;
            this.palette = new Color[this.paletteLength];

            // The loop counts i upward but writes each color to index 1023 - i. The formulas below
            // are therefore easiest to read in terms of that mirrored position j = 1023 - i.
            for (int i=0; i<1024; i++)
            {
                // With j = 1023 - i as the stored index, 511 - i equals j - 512. Red is therefore
                // (j - 512) >> 1 for j of 512 or more and 0 below, which is exactly PAL50's blue
                // at index j.
                int r = i<512 ? (511-i) >> 1 : 0;
                // In terms of j, green is 0 for j < 256, (j - 256) >> 1 up to j = 767, and 255
                // above. That matches PAL50's green at the same index.
                int g = i<256 ? 255 : (i<768? (767-i)>>1 : 0);
                // In terms of j, blue is j >> 1 below 512 and 255 from there on, which is PAL50's
                // red. PAL51 is thus PAL50 with red and blue swapped: black at 0, (0, 127, 255) at
                // 511, (127, 255, 255) at 767 and white at 1023.
                int b = i<512 ? 255 : (1023-i) >> 1;

                // The reversed write position still fills every slot 0..1023 exactly once, because
                // i covers 0..1023.
                this.palette[1023-i] = new Color(r, g, b, 255);
            }
        }

        // Eight fixed colors
        else if (paletteId == PALETTE_ID.PAL60)
        {
            // Eight literal entries follow; their count must match this length, since idx is not
            // range-checked by the code.
            this.paletteLength = 8;
            // Running write position shared by the eight statements below.
            int idx = 0;

            // Allocated only after the length is set, as in every other branch.
            this.palette = new Color[this.paletteLength];
            this.palette[idx++] = new Color(    0,     0,     0, 255);
            this.palette[idx++] = new Color(    0,     0, 0xff, 255);
            this.palette[idx++] = new Color(    0, 0xff,     0, 255);
            this.palette[idx++] = new Color( 0xff, 0xff,     0, 255);
            this.palette[idx++] = new Color( 0xa0, 0x52, 0x2d, 255);
            this.palette[idx++] = new Color( 0xff,     0,     0, 255);
            this.palette[idx++] = new Color( 0xff,     0, 0xff, 255);
            // The seven idx++ writes before this leave idx at 7, so this final write, without ++,
            // fills the last slot.
            this.palette[idx  ] = new Color( 0xbb, 0xff, 0xff, 255);
        }
        else if (paletteId == PALETTE_ID.PAL61)
        {
            // Holds the same eight colors as PAL60 in reverse order.
            this.paletteLength = 8;
            int idx = 0;

            // Allocated once the length is known.
            this.palette = new Color[this.paletteLength];
            // Entry 0 here is the color PAL60 places last; in general, entry k equals PAL60 entry
            // 7 - k.
            this.palette[idx++] = new Color( 0xbb, 0xff, 0xff, 255);
            this.palette[idx++] = new Color( 0xff,     0, 0xff, 255);
            this.palette[idx++] = new Color( 0xff,     0,     0, 255);
            this.palette[idx++] = new Color( 0xa0, 0x52, 0x2d, 255);
            this.palette[idx++] = new Color( 0xff, 0xff,     0, 255);
            this.palette[idx++] = new Color(    0, 0xff,     0, 255);
            this.palette[idx++] = new Color(    0,     0, 0xff, 255);
            // Without ++, this lands on index 7, giving black the last slot, just as PAL60 gives
            // it the first.
            this.palette[idx  ] = new Color(    0,     0,     0, 255);
        }

        // Fixed color table: white, then violet - blue - cyan - green - yellow - red - dark red
        else if (paletteId == PALETTE_ID.PAL70)
        {
            // 399 entries. Index 0 is white, set apart from the ramp that starts at index 1. The
            // number of Color lines below must stay exactly 399, since idx++ has no bound check
            // beyond the array itself.
            this.paletteLength = 399;
            // Write cursor for the literal list. It reaches 399 only through the idx++ on the
            // final entry.
            int idx = 0;

            // Sized from paletteLength, so the array size and the number of writes below must
            // agree.
            this.palette = new Color[this.paletteLength];
            // Index 0 alone is white. A caller can therefore keep index 0 for a distinct value and
            // use 1..398 for the ramp.
            this.palette[idx++] = new Color( 0xff, 0xff, 0xff, 255);
            // Index 1, the first ramp entry. Up to index 40 green stays 0 while blue climbs from
            // 0x51 to 0xff. Red first climbs to 0x6f around indices 20 to 22 and then drops back
            // to 0x55.
            this.palette[idx++] = new Color( 0x50, 0x00, 0x51, 255);
            this.palette[idx++] = new Color( 0x53, 0x00, 0x55, 255);
            this.palette[idx++] = new Color( 0x55, 0x00, 0x5a, 255);
            this.palette[idx++] = new Color( 0x58, 0x00, 0x5e, 255);
            this.palette[idx++] = new Color( 0x5b, 0x00, 0x63, 255);
            this.palette[idx++] = new Color( 0x5d, 0x00, 0x67, 255);
            this.palette[idx++] = new Color( 0x5f, 0x00, 0x6c, 255);
            this.palette[idx++] = new Color( 0x61, 0x00, 0x70, 255);
            this.palette[idx++] = new Color( 0x63, 0x00, 0x75, 255);
            this.palette[idx++] = new Color( 0x65, 0x00, 0x79, 255);
            this.palette[idx++] = new Color( 0x67, 0x00, 0x7e, 255);
            this.palette[idx++] = new Color( 0x68, 0x00, 0x82, 255);
            this.palette[idx++] = new Color( 0x69, 0x00, 0x87, 255);
            this.palette[idx++] = new Color( 0x6b, 0x00, 0x8b, 255);
            this.palette[idx++] = new Color( 0x6c, 0x00, 0x8f, 255);
            this.palette[idx++] = new Color( 0x6c, 0x00, 0x94, 255);
            this.palette[idx++] = new Color( 0x6d, 0x00, 0x98, 255);
            this.palette[idx++] = new Color( 0x6e, 0x00, 0x9d, 255);
            this.palette[idx++] = new Color( 0x6e, 0x00, 0xa1, 255);
            this.palette[idx++] = new Color( 0x6f, 0x00, 0xa6, 255);
            this.palette[idx++] = new Color( 0x6f, 0x00, 0xaa, 255);
            this.palette[idx++] = new Color( 0x6f, 0x00, 0xaf, 255);
            this.palette[idx++] = new Color( 0x6e, 0x00, 0xb3, 255);
            this.palette[idx++] = new Color( 0x6e, 0x00, 0xb8, 255);
            this.palette[idx++] = new Color( 0x6e, 0x00, 0xbc, 255);
            this.palette[idx++] = new Color( 0x6d, 0x00, 0xc1, 255);
            this.palette[idx++] = new Color( 0x6c, 0x00, 0xc5, 255);
            this.palette[idx++] = new Color( 0x6b, 0x00, 0xc9, 255);
            this.palette[idx++] = new Color( 0x6a, 0x00, 0xce, 255);
            this.palette[idx++] = new Color( 0x69, 0x00, 0xd2, 255);
            this.palette[idx++] = new Color( 0x68, 0x00, 0xd7, 255);
            this.palette[idx++] = new Color( 0x66, 0x00, 0xdb, 255);
            this.palette[idx++] = new Color( 0x65, 0x00, 0xe0, 255);
            this.palette[idx++] = new Color( 0x63, 0x00, 0xe4, 255);
            this.palette[idx++] = new Color( 0x61, 0x00, 0xe9, 255);
            this.palette[idx++] = new Color( 0x5f, 0x00, 0xed, 255);
            this.palette[idx++] = new Color( 0x5d, 0x00, 0xf2, 255);
            this.palette[idx++] = new Color( 0x5a, 0x00, 0xf6, 255);
            this.palette[idx++] = new Color( 0x58, 0x00, 0xfb, 255);
            // Index 40, where blue first reaches 0xff. From here to index 60 blue holds at full
            // while red drains to 0.
            this.palette[idx++] = new Color( 0x55, 0x00, 0xff, 255);
            this.palette[idx++] = new Color( 0x51, 0x00, 0xff, 255);
            this.palette[idx++] = new Color( 0x4d, 0x00, 0xff, 255);
            this.palette[idx++] = new Color( 0x48, 0x00, 0xff, 255);
            this.palette[idx++] = new Color( 0x44, 0x00, 0xff, 255);
            this.palette[idx++] = new Color( 0x40, 0x00, 0xff, 255);
            this.palette[idx++] = new Color( 0x3c, 0x00, 0xff, 255);
            this.palette[idx++] = new Color( 0x37, 0x00, 0xff, 255);
            this.palette[idx++] = new Color( 0x33, 0x00, 0xff, 255);
            this.palette[idx++] = new Color( 0x2f, 0x00, 0xff, 255);
            this.palette[idx++] = new Color( 0x2b, 0x00, 0xff, 255);
            this.palette[idx++] = new Color( 0x26, 0x00, 0xff, 255);
            this.palette[idx++] = new Color( 0x22, 0x00, 0xff, 255);
            this.palette[idx++] = new Color( 0x1e, 0x00, 0xff, 255);
            this.palette[idx++] = new Color( 0x1a, 0x00, 0xff, 255);
            this.palette[idx++] = new Color( 0x15, 0x00, 0xff, 255);
            this.palette[idx++] = new Color( 0x11, 0x00, 0xff, 255);
            this.palette[idx++] = new Color( 0x0d, 0x00, 0xff, 255);
            this.palette[idx++] = new Color( 0x09, 0x00, 0xff, 255);
            this.palette[idx++] = new Color( 0x04, 0x00, 0xff, 255);
            // Index 60, pure (0, 0, 0xff). Next, green rises over indices 61 to 110 while red
            // stays 0 and blue stays 0xff.
            this.palette[idx++] = new Color( 0x00, 0x00, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x05, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x0a, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x0f, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x14, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x1a, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x1f, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x24, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x29, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x2e, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x33, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x38, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x3d, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x42, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x47, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x4d, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x52, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x57, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x5c, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x61, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x66, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x6b, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x70, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x75, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x7a, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x80, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x85, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x8a, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x8f, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x94, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x99, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0x9e, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0xa3, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0xa8, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0xad, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0xb3, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0xb8, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0xbd, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0xc2, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0xc7, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0xcc, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0xd1, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0xd6, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0xdb, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0xe0, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0xe6, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0xeb, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0xf0, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0xf5, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0xfa, 0xff, 255);
            // Index 110, (0, 0xff, 0xff). Over indices 111 to 130 blue falls from 0xf2 to 0 while
            // green stays full.
            this.palette[idx++] = new Color( 0x00, 0xff, 0xff, 255);
            this.palette[idx++] = new Color( 0x00, 0xff, 0xf2, 255);
            this.palette[idx++] = new Color( 0x00, 0xff, 0xe6, 255);
            this.palette[idx++] = new Color( 0x00, 0xff, 0xd9, 255);
            this.palette[idx++] = new Color( 0x00, 0xff, 0xcc, 255);
            this.palette[idx++] = new Color( 0x00, 0xff, 0xbf, 255);
            this.palette[idx++] = new Color( 0x00, 0xff, 0xb3, 255);
            this.palette[idx++] = new Color( 0x00, 0xff, 0xa6, 255);
            this.palette[idx++] = new Color( 0x00, 0xff, 0x99, 255);
            this.palette[idx++] = new Color( 0x00, 0xff, 0x8c, 255);
            this.palette[idx++] = new Color( 0x00, 0xff, 0x80, 255);
            this.palette[idx++] = new Color( 0x00, 0xff, 0x73, 255);
            this.palette[idx++] = new Color( 0x00, 0xff, 0x66, 255);
            this.palette[idx++] = new Color( 0x00, 0xff, 0x59, 255);
            this.palette[idx++] = new Color( 0x00, 0xff, 0x4d, 255);
            this.palette[idx++] = new Color( 0x00, 0xff, 0x40, 255);
            this.palette[idx++] = new Color( 0x00, 0xff, 0x33, 255);
            this.palette[idx++] = new Color( 0x00, 0xff, 0x26, 255);
            this.palette[idx++] = new Color( 0x00, 0xff, 0x1a, 255);
            this.palette[idx++] = new Color( 0x00, 0xff, 0x0d, 255);
            // Index 130, (0, 0xff, 0). Red now climbs over indices 131 to 200 while green holds at
            // 0xff.
            this.palette[idx++] = new Color( 0x00, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x04, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x07, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x0b, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x0f, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x12, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x16, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x1a, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x1d, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x21, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x24, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x28, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x2c, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x2f, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x33, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x37, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x3a, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x3e, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x42, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x45, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x49, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x4d, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x50, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x54, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x57, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x5b, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x5f, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x62, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x66, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x6a, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x6d, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x71, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x75, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x78, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x7c, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x80, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x83, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x87, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x8a, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x8e, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x92, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x95, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x99, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0x9d, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xa0, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xa4, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xa8, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xab, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xaf, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xb3, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xb6, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xba, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xbd, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xc1, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xc5, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xc8, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xcc, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xd0, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xd3, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xd7, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xdb, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xde, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xe2, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xe6, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xe9, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xed, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xf0, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xf4, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xf8, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xfb, 0xff, 0x00, 255);
            // Index 200, (0xff, 0xff, 0). Green then falls over indices 201 to 265 while red stays
            // full.
            this.palette[idx++] = new Color( 0xff, 0xff, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0xfb, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0xf7, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0xf3, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0xef, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0xeb, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0xe7, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0xe4, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0xe0, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0xdc, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0xd8, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0xd4, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0xd0, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0xcc, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0xc8, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0xc4, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0xc0, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0xbc, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0xb8, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0xb4, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0xb1, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0xad, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0xa9, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0xa5, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0xa1, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x9d, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x99, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x95, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x91, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x8d, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x89, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x85, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x81, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x7e, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x7a, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x76, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x72, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x6e, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x6a, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x66, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x62, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x5e, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x5a, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x56, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x52, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x4e, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x4b, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x47, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x43, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x3f, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x3b, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x37, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x33, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x2f, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x2b, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x27, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x23, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x1f, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x1b, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x18, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x14, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x10, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x0c, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x08, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x04, 0x00, 255);
            // Index 265, the first pure (0xff, 0, 0). This entry and the 53 identical ones after
            // it, through index 318, form a flat run, so a whole range of getColor indexes maps to
            // one color.
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xff, 0x00, 0x00, 255);
            // Index 319, where red begins to fall from 0xfd. The last 80 entries, through index
            // 398, darken steadily with green and blue at 0.
            this.palette[idx++] = new Color( 0xfd, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xfb, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xf8, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xf6, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xf4, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xf2, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xef, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xed, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xeb, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xe9, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xe6, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xe4, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xe2, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xe0, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xde, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xdb, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xd9, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xd7, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xd5, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xd2, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xd0, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xce, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xcc, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xc9, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xc7, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xc5, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xc3, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xc1, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xbe, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xbc, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xba, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xb8, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xb5, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xb3, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xb1, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xaf, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xac, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xaa, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xa8, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xa6, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xa4, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0xa1, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x9f, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x9d, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x9b, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x98, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x96, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x94, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x92, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x8f, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x8d, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x8b, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x89, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x87, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x84, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x82, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x80, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x7e, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x7b, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x79, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x77, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x75, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x72, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x70, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x6e, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x6c, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x6a, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x67, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x65, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x63, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x61, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x5e, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x5c, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x5a, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x58, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x55, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x53, 0x00, 0x00, 255);
            this.palette[idx++] = new Color( 0x51, 0x00, 0x00, 255);
            // Index 397, the second-to-last entry of the table.
            this.palette[idx++] = new Color( 0x4f, 0x00, 0x00, 255);
            // Last entry, index 398, the darkest red of the table.
            this.palette[idx++] = new Color( 0x4d, 0x00, 0x00, 255);
        }
        else if (paletteId == PALETTE_ID.PAL71)
        {
            // Same size as PAL70, and the two branches hold the same entries, so a change to one
            // table needs the matching change in the other.
            this.paletteLength = 399;
            // Same 399-entry table as PAL70 written from index 398 downward. White ends up at
            // index 398 and the dark red at index 0.
            int idx = this.paletteLength - 1;

            // Allocated before the downward writes begin.
            this.palette = new Color[this.paletteLength];
            // Writes start at index 398 and move down, in the same statement order as PAL70. The
            // k-th statement, counting from 0, lands at index 398 - k, so PAL71 entry n equals
            // PAL70 entry 398 - n.
            this.palette[idx--] = new Color( 0xff, 0xff, 0xff, 255);
            this.palette[idx--] = new Color( 0x50, 0x00, 0x51, 255);
            this.palette[idx--] = new Color( 0x53, 0x00, 0x55, 255);
            this.palette[idx--] = new Color( 0x55, 0x00, 0x5a, 255);
            this.palette[idx--] = new Color( 0x58, 0x00, 0x5e, 255);
            this.palette[idx--] = new Color( 0x5b, 0x00, 0x63, 255);
            this.palette[idx--] = new Color( 0x5d, 0x00, 0x67, 255);
            this.palette[idx--] = new Color( 0x5f, 0x00, 0x6c, 255);
            this.palette[idx--] = new Color( 0x61, 0x00, 0x70, 255);
            this.palette[idx--] = new Color( 0x63, 0x00, 0x75, 255);
            this.palette[idx--] = new Color( 0x65, 0x00, 0x79, 255);
            this.palette[idx--] = new Color( 0x67, 0x00, 0x7e, 255);
            this.palette[idx--] = new Color( 0x68, 0x00, 0x82, 255);
            this.palette[idx--] = new Color( 0x69, 0x00, 0x87, 255);
            this.palette[idx--] = new Color( 0x6b, 0x00, 0x8b, 255);
            this.palette[idx--] = new Color( 0x6c, 0x00, 0x8f, 255);
            this.palette[idx--] = new Color( 0x6c, 0x00, 0x94, 255);
            this.palette[idx--] = new Color( 0x6d, 0x00, 0x98, 255);
            this.palette[idx--] = new Color( 0x6e, 0x00, 0x9d, 255);
            this.palette[idx--] = new Color( 0x6e, 0x00, 0xa1, 255);
            this.palette[idx--] = new Color( 0x6f, 0x00, 0xa6, 255);
            this.palette[idx--] = new Color( 0x6f, 0x00, 0xaa, 255);
            this.palette[idx--] = new Color( 0x6f, 0x00, 0xaf, 255);
            this.palette[idx--] = new Color( 0x6e, 0x00, 0xb3, 255);
            this.palette[idx--] = new Color( 0x6e, 0x00, 0xb8, 255);
            this.palette[idx--] = new Color( 0x6e, 0x00, 0xbc, 255);
            this.palette[idx--] = new Color( 0x6d, 0x00, 0xc1, 255);
            this.palette[idx--] = new Color( 0x6c, 0x00, 0xc5, 255);
            this.palette[idx--] = new Color( 0x6b, 0x00, 0xc9, 255);
            this.palette[idx--] = new Color( 0x6a, 0x00, 0xce, 255);
            this.palette[idx--] = new Color( 0x69, 0x00, 0xd2, 255);
            this.palette[idx--] = new Color( 0x68, 0x00, 0xd7, 255);
            this.palette[idx--] = new Color( 0x66, 0x00, 0xdb, 255);
            this.palette[idx--] = new Color( 0x65, 0x00, 0xe0, 255);
            this.palette[idx--] = new Color( 0x63, 0x00, 0xe4, 255);
            this.palette[idx--] = new Color( 0x61, 0x00, 0xe9, 255);
            this.palette[idx--] = new Color( 0x5f, 0x00, 0xed, 255);
            this.palette[idx--] = new Color( 0x5d, 0x00, 0xf2, 255);
            this.palette[idx--] = new Color( 0x5a, 0x00, 0xf6, 255);
            this.palette[idx--] = new Color( 0x58, 0x00, 0xfb, 255);
            this.palette[idx--] = new Color( 0x55, 0x00, 0xff, 255);
            this.palette[idx--] = new Color( 0x51, 0x00, 0xff, 255);
            this.palette[idx--] = new Color( 0x4d, 0x00, 0xff, 255);
            this.palette[idx--] = new Color( 0x48, 0x00, 0xff, 255);
            this.palette[idx--] = new Color( 0x44, 0x00, 0xff, 255);
            this.palette[idx--] = new Color( 0x40, 0x00, 0xff, 255);
            this.palette[idx--] = new Color( 0x3c, 0x00, 0xff, 255);
            this.palette[idx--] = new Color( 0x37, 0x00, 0xff, 255);
            this.palette[idx--] = new Color( 0x33, 0x00, 0xff, 255);
            this.palette[idx--] = new Color( 0x2f, 0x00, 0xff, 255);
            this.palette[idx--] = new Color( 0x2b, 0x00, 0xff, 255);
            this.palette[idx--] = new Color( 0x26, 0x00, 0xff, 255);
            this.palette[idx--] = new Color( 0x22, 0x00, 0xff, 255);
            this.palette[idx--] = new Color( 0x1e, 0x00, 0xff, 255);
            this.palette[idx--] = new Color( 0x1a, 0x00, 0xff, 255);
            this.palette[idx--] = new Color( 0x15, 0x00, 0xff, 255);
            this.palette[idx--] = new Color( 0x11, 0x00, 0xff, 255);
            this.palette[idx--] = new Color( 0x0d, 0x00, 0xff, 255);
            this.palette[idx--] = new Color( 0x09, 0x00, 0xff, 255);
            this.palette[idx--] = new Color( 0x04, 0x00, 0xff, 255);
            // This (0, 0, 0xff) entry lands at index 338, matching PAL70 index 60.
            this.palette[idx--] = new Color( 0x00, 0x00, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x05, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x0a, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x0f, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x14, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x1a, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x1f, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x24, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x29, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x2e, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x33, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x38, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x3d, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x42, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x47, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x4d, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x52, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x57, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x5c, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x61, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x66, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x6b, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x70, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x75, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x7a, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x80, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x85, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x8a, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x8f, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x94, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x99, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0x9e, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0xa3, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0xa8, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0xad, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0xb3, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0xb8, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0xbd, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0xc2, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0xc7, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0xcc, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0xd1, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0xd6, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0xdb, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0xe0, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0xe6, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0xeb, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0xf0, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0xf5, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0xfa, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0xff, 0xff, 255);
            this.palette[idx--] = new Color( 0x00, 0xff, 0xf2, 255);
            this.palette[idx--] = new Color( 0x00, 0xff, 0xe6, 255);
            this.palette[idx--] = new Color( 0x00, 0xff, 0xd9, 255);
            this.palette[idx--] = new Color( 0x00, 0xff, 0xcc, 255);
            this.palette[idx--] = new Color( 0x00, 0xff, 0xbf, 255);
            this.palette[idx--] = new Color( 0x00, 0xff, 0xb3, 255);
            this.palette[idx--] = new Color( 0x00, 0xff, 0xa6, 255);
            this.palette[idx--] = new Color( 0x00, 0xff, 0x99, 255);
            this.palette[idx--] = new Color( 0x00, 0xff, 0x8c, 255);
            this.palette[idx--] = new Color( 0x00, 0xff, 0x80, 255);
            this.palette[idx--] = new Color( 0x00, 0xff, 0x73, 255);
            this.palette[idx--] = new Color( 0x00, 0xff, 0x66, 255);
            this.palette[idx--] = new Color( 0x00, 0xff, 0x59, 255);
            this.palette[idx--] = new Color( 0x00, 0xff, 0x4d, 255);
            this.palette[idx--] = new Color( 0x00, 0xff, 0x40, 255);
            this.palette[idx--] = new Color( 0x00, 0xff, 0x33, 255);
            this.palette[idx--] = new Color( 0x00, 0xff, 0x26, 255);
            this.palette[idx--] = new Color( 0x00, 0xff, 0x1a, 255);
            this.palette[idx--] = new Color( 0x00, 0xff, 0x0d, 255);
            this.palette[idx--] = new Color( 0x00, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x04, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x07, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x0b, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x0f, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x12, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x16, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x1a, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x1d, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x21, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x24, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x28, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x2c, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x2f, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x33, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x37, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x3a, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x3e, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x42, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x45, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x49, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x4d, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x50, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x54, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x57, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x5b, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x5f, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x62, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x66, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x6a, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x6d, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x71, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x75, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x78, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x7c, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x80, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x83, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x87, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x8a, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x8e, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x92, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x95, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x99, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0x9d, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xa0, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xa4, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xa8, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xab, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xaf, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xb3, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xb6, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xba, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xbd, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xc1, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xc5, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xc8, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xcc, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xd0, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xd3, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xd7, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xdb, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xde, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xe2, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xe6, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xe9, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xed, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xf0, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xf4, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xf8, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xfb, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0xff, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0xfb, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0xf7, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0xf3, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0xef, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0xeb, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0xe7, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0xe4, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0xe0, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0xdc, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0xd8, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0xd4, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0xd0, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0xcc, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0xc8, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0xc4, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0xc0, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0xbc, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0xb8, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0xb4, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0xb1, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0xad, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0xa9, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0xa5, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0xa1, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x9d, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x99, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x95, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x91, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x8d, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x89, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x85, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x81, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x7e, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x7a, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x76, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x72, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x6e, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x6a, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x66, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x62, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x5e, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x5a, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x56, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x52, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x4e, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x4b, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x47, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x43, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x3f, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x3b, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x37, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x33, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x2f, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x2b, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x27, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x23, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x1f, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x1b, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x18, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x14, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x10, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x0c, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x08, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x04, 0x00, 255);
            // Index 133, the first of the 54 pure-red entries; in this table they occupy indices
            // 80 to 133.
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xff, 0x00, 0x00, 255);
            // Index 79. From here down to index 0, red falls from 0xfd to 0x4d, placing the dark
            // end at the bottom of this table.
            this.palette[idx--] = new Color( 0xfd, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xfb, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xf8, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xf6, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xf4, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xf2, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xef, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xed, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xeb, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xe9, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xe6, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xe4, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xe2, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xe0, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xde, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xdb, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xd9, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xd7, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xd5, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xd2, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xd0, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xce, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xcc, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xc9, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xc7, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xc5, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xc3, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xc1, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xbe, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xbc, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xba, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xb8, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xb5, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xb3, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xb1, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xaf, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xac, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xaa, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xa8, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xa6, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xa4, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0xa1, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x9f, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x9d, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x9b, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x98, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x96, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x94, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x92, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x8f, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x8d, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x8b, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x89, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x87, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x84, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x82, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x80, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x7e, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x7b, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x79, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x77, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x75, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x72, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x70, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x6e, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x6c, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x6a, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x67, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x65, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x63, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x61, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x5e, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x5c, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x5a, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x58, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x55, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x53, 0x00, 0x00, 255);
            this.palette[idx--] = new Color( 0x51, 0x00, 0x00, 255);
            // Index 1, leaving only the final entry, which takes index 0.
            this.palette[idx--] = new Color( 0x4f, 0x00, 0x00, 255);
            // No decrement on the last write, so this lands on index 0. The line count must match
            // 399 exactly, or this would not be the bottom slot or would index -1.
            this.palette[idx  ] = new Color( 0x4d, 0x00, 0x00, 255);
        }

        // Channel-scaled ramps
        else if (paletteId == PALETTE_ID.PAL80)
        {
            // 256 entries, with each channel a fixed multiple of the index.
            this.paletteLength = 256;
            this.palette = new Color[this.paletteLength];

            // Fills every slot in index order.
            for(int i=0; i < this.paletteLength; i++)
            {
                // Red is 1.351·i truncated toward zero; i = 100 gives 135. The product passes 255
                // from i = 190 (256.69), and from there the next statement pins it to 255.
                int r = (int)(1.351 * i);
                // Color rejects components outside 0..255 with IllegalArgumentException, so each
                // scaled value is clamped before construction.
                if (r < 0) r = 0; else if (r > 255) r = 255;
                // Green scales by 1.203 and saturates from i = 213, where the product is 256.239;
                // i = 100 gives 120.
                int g = (int)(1.203 * i);
                if (g < 0) g = 0; else if (g > 255) g = 255;
                // Blue scales by 0.937, so even i = 255 gives only 238 and blue never saturates.
                // The last entry is (255, 255, 238), and i = 100 gives (135, 120, 93).
                int b = (int)(0.937 * i);
                if (b < 0) b = 0; else if (b > 255) b = 255;

                // Written at index i, so entry 0 is black.
                this.palette[i] = new Color(r, g, b, 255);
            }
        }
        else if (paletteId == PALETTE_ID.PAL81)
        {
            // Same size as PAL80.
            this.paletteLength = 256;
            this.palette = new Color[this.paletteLength];

            for(int i=0; i < this.paletteLength; i++)
            {
                // Red equals i, covering the full 0..255 ramp.
                int r = i;
                // Green is half of i, rounded down by the shift, so it tops out at 127.
                int g = i >> 1;
                // Blue doubles i and exceeds 255 from i = 128, where it would be 256; the clamp
                // that follows handles that.
                int b = i << 1;
                // After the clamp, blue holds 255 for the whole upper half. i = 100 gives (100,
                // 50, 200), i = 127 gives (127, 63, 254), and the last entry is (255, 127, 255).
                if (b > 255) b = 255;

                // Written in index order again, so entry 0 is black.
                this.palette[i] = new Color(r, g, b, 255);
            }
        }
        else
            System.out.println("Palette.createPalette(PALETTE_ID " + paletteId + ") - unknown PALETTE_ID!");
    }
}
