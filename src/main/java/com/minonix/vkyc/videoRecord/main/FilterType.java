/*
 * Maps a filter choice to the GL filter the recorder applies to each frame. For WATERMARK, it
 * renders the watermark text into a right-aligned transparent bitmap and places it in the
 * bottom-right corner. The text and its colour come from static fields of MainActivityNew, read
 * when the filter is created.
 */
package com.minonix.vkyc.videoRecord.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import com.minonix.vkyc.activities.MainActivityNew;
import com.minonix.vkyc.videoRecord.dependency.egl.filter.GlFilter;
import com.minonix.vkyc.videoRecord.dependency.egl.filter.GlWatermarkFilter;

/**
 * The recorder's frame filters. WATERMARK stamps the session watermark (MainActivityNew.watermark)
 * in the bottom right corner of every frame.
 */
public enum FilterType {
    WATERMARK;

    public static GlFilter createGlFilter(FilterType filterType, Context context) {
        switch (filterType) {
            case WATERMARK:
                return new GlWatermarkFilter(watermarkBitmap(MainActivityNew.watermark), GlWatermarkFilter.Position.RIGHT_BOTTOM);
            default:
                return new GlFilter();
        }
    }

    // The watermark lines drawn right-aligned on a transparent bitmap, in the same colour that
    // MainActivityNew.addWaterMark uses for photos.
    private static Bitmap watermarkBitmap(String text) {
        // Each newline starts a new row, so a two-line watermark gives a bitmap two line-heights
        // tall.
        String[] lines = text.split("\n");
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.RIGHT);
        if (MainActivityNew.setCustomColor)
            paint.setColor(Color.parseColor(MainActivityNew.colorCode));
        else paint.setColor(Color.parseColor("#009688"));
        // Starts at 1, so the bitmap still has a valid non-zero width when every line measures 0.
        int width = 1;
        for (String line : lines) {
            width = Math.max(width, (int) Math.ceil(paint.measureText(line)));
        }
        // Font spacing is rounded up so rows never overlap. With a spacing of 28, three lines give
        // a bitmap 84 pixels tall.
        int lineHeight = (int) Math.ceil(paint.getFontSpacing());
        Bitmap bitmap = Bitmap.createBitmap(width, lineHeight * lines.length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < lines.length; i++) {
            // Because the paint is right-aligned, x equals the bitmap width, so each line ends at
            // the right edge. The baseline is raised by the descent so letters like "g" stay
            // inside their row: row 0 sits at 28 minus the descent.
            canvas.drawText(lines[i], width, lineHeight * (i + 1) - paint.descent(), paint);
        }
        return bitmap;
    }
}
