/*
 * Saves a small 4 by 3 image with SaveFits, loads it back with LoadFits, and checks that the size
 * and every pixel come back unchanged.
 */
package js.fits;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import js.dev.cam.BITPIX;

class FitsTest {

	@Test
	void savedImageLoadsBackWithSizeAndPixels(@TempDir Path dir) throws Exception {
		short[][] image = new short[3][4];
		for (int y = 0; y < 3; y++)
			for (int x = 0; x < 4; x++)
				image[y][x] = (short) (y * 1000 - x * 7 - 32768 + 5);
		String name = dir.resolve("image.fits").toString();

		new SaveFits(BITPIX.SHORT, 4, 3, image, name).save();
		LoadFits fits = new LoadFits(name);

		assertEquals(4, fits.getWidth());
		assertEquals(3, fits.getHeight());
		assertArrayEquals(image, fits.getData());
	}
}
