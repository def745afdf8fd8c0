package com.live.honey.util.ninepatchchunk;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Builds the nine-patch chunk that NinePatch and NinePatchDrawable take, for a plain bitmap that
 * has no nine-patch border of its own. The stretchable ranges are given as pairs of start and end
 * offsets (xDivs across the width, yDivs down the height).
 */
public class NinePatchChunk {
    /**
     * Region colour meaning "not a solid colour": the region is drawn from the bitmap.
     */
    public static final int NO_COLOR = 0x00000001;

    private static final int HEADER_SIZE = 32;

    public int[] xDivs = new int[0];
    public int[] yDivs = new int[0];
    public Rect padding = new Rect();
    public int[] colors = new int[0];

    /**
     * A chunk that stretches only the one-pixel row and column through the centre of the bitmap,
     * so the corners and edges keep their size.
     */
    public static NinePatchChunk createCenterStretchingChunk(Bitmap bitmap, Rect padding) {
        NinePatchChunk chunk = new NinePatchChunk();
        int centerX = bitmap.getWidth() / 2;
        int centerY = bitmap.getHeight() / 2;
        chunk.xDivs = new int[]{centerX, centerX + 1};
        chunk.yDivs = new int[]{centerY, centerY + 1};
        chunk.padding = padding == null ? new Rect() : padding;
        return chunk;
    }

    /**
     * Gives the chunk one NO_COLOR entry per region that its divs cut a width x height bitmap into.
     */
    public static void createColorsArrayAndSet(NinePatchChunk chunk, int width, int height) {
        int count = countSegments(chunk.xDivs, width) * countSegments(chunk.yDivs, height);
        chunk.colors = new int[count];
        for (int i = 0; i < count; i++) {
            chunk.colors[i] = NO_COLOR;
        }
    }

    /**
     * Number of non-empty ranges that the div offsets split 0..length into.
     */
    private static int countSegments(int[] divs, int length) {
        int segments = 0;
        int start = 0;
        for (int div : divs) {
            if (div > start) {
                segments++;
            }
            start = div;
        }
        if (length > start) {
            segments++;
        }
        return segments;
    }

    /**
     * The chunk in the serialized Res_png_9patch layout: a 32-byte header (deserialized flag,
     * counts, offsets, padding) followed by the x divs, y divs and colours, all in native order.
     */
    public byte[] toBytes() {
        int xDivsOffset = HEADER_SIZE;
        int yDivsOffset = xDivsOffset + xDivs.length * 4;
        int colorsOffset = yDivsOffset + yDivs.length * 4;
        ByteBuffer buffer = ByteBuffer.allocate(colorsOffset + colors.length * 4).order(ByteOrder.nativeOrder());
        buffer.put((byte) 1);
        buffer.put((byte) xDivs.length);
        buffer.put((byte) yDivs.length);
        buffer.put((byte) colors.length);
        buffer.putInt(xDivsOffset);
        buffer.putInt(yDivsOffset);
        buffer.putInt(padding.left);
        buffer.putInt(padding.right);
        buffer.putInt(padding.top);
        buffer.putInt(padding.bottom);
        buffer.putInt(colorsOffset);
        for (int div : xDivs) {
            buffer.putInt(div);
        }
        for (int div : yDivs) {
            buffer.putInt(div);
        }
        for (int color : colors) {
            buffer.putInt(color);
        }
        return buffer.array();
    }
}
