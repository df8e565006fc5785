/*
 * Two-valued flag that pairs ABG_NOT_PRESENT with 0 and ABG_PRESENT with 1.
 */
package js.dev.cam.sbig;

public enum IMAGING_ABG {
    ABG_NOT_PRESENT(0),
    ABG_PRESENT(1);

    private int imagingAbg;

    IMAGING_ABG(int imagingAbg) {
        this.imagingAbg = imagingAbg;
    }

    public int getImagingAbg() {
        return imagingAbg;
    }

    /**
     * Only 0 maps to ABG_NOT_PRESENT; any other value, such as 2 or -1, gives ABG_PRESENT.
     */
    public static final IMAGING_ABG getImagingAbg(int value) {
        if (value == 0) {
            return ABG_NOT_PRESENT;
        }
        else {
            return ABG_PRESENT;
        }
    }// end getImagingAbg

}// end enum
