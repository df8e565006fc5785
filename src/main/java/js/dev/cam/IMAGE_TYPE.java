package js.dev.cam;

/**
 * The enumeration of image types (Light or Dark),
 * especially for a CCD camera.
 */
public
enum IMAGE_TYPE {
	/** The Light image type. */
	LIGHT,

	/** The Dark image type. */
	DARK
}
