package com.ixlenia.app.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 名 称： QRUtils
 * 说 明： 二维码生成（ZXing core）
 */
public class QRUtils {

    private static final int QR_SIZE = 400;

    /**
     * Encodes text as a QR_SIZE x QR_SIZE black-on-white bitmap; null when text is empty or encoding
     * fails. Safe to call off the main thread.
     */
    public static Bitmap createQRImage(String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // A quiet zone of 1 module instead of ZXing's default, so more of the bitmap is taken
            // by the code itself.
            hints.put(EncodeHintType.MARGIN, 1);
            // The matrix can come back larger than QR_SIZE when the code needs more modules, so
            // its real width and height are read back below.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row at y * width + x, which matches the stride of
                    // width passed to setPixels.
                    pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            // ARGB_8888 uses 4 bytes per pixel, so 400 x 400 takes 640,000 bytes.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
