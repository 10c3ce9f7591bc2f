/*
 * Checks BitmapUtils.compressToPng under Robolectric: a 3 by 2 bitmap comes back as bytes starting
 * with the PNG signature and decodes to the same size, and the source is recycled only when the
 * second argument is true.
 */
package com.fenlavia.clyx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {
    @Test
    public void compressesToPngAndRecyclesOnlyWhenAsked() {
        Bitmap bmp = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        byte[] png = BitmapUtils.compressToPng(bmp, false);
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        Bitmap decoded = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(3, decoded.getWidth());
        assertEquals(2, decoded.getHeight());
        assertFalse(bmp.isRecycled());

        // Only the recycle flag of this second call is checked; its bytes are dropped.
        BitmapUtils.compressToPng(bmp, true);
        assertTrue(bmp.isRecycled());
    }
}
