// Stand-in for FlagKit's FlagImageView: shows a coloured placeholder labelled with the country code instead of a flag image.
package com.haipq.android.flagkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Locale;

public class FlagImageView extends ImageView {
    private String countryCode;

    public FlagImageView(Context context) {
        super(context);
    }

    public FlagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlagImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows a placeholder for the code (a colour derived from it, with the code upper-cased); null or empty shows nothing. */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        if (countryCode == null || countryCode.isEmpty()) {
            setImageDrawable(null);
        } else {
            float density = getResources().getDisplayMetrics().density;
            setImageDrawable(new CodeDrawable(countryCode.toUpperCase(Locale.ROOT), density));
        }
    }

    public String getCountryCode() {
        return countryCode;
    }

    /** A solid rectangle in a colour derived from the code, with the code written over it. */
    private static final class CodeDrawable extends Drawable {
        private final String label;
        private final int width;
        private final int height;
        private final Paint fill = new Paint();
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

        CodeDrawable(String label, float density) {
            this.label = label;
            this.width = Math.round(28 * density);
            this.height = Math.round(20 * density);
            int hash = label.hashCode() * 0x9E3779B1;
            int red = 40 + ((hash >>> 16) & 0xFF) * 175 / 255;
            int green = 40 + ((hash >>> 8) & 0xFF) * 175 / 255;
            int blue = 40 + (hash & 0xFF) * 175 / 255;
            fill.setColor(Color.rgb(red, green, blue));
            fill.setStyle(Paint.Style.FILL);
            // Perceived brightness decides between dark and light text.
            boolean light = (red * 299 + green * 587 + blue * 114) / 1000 > 140;
            text.setColor(light ? Color.BLACK : Color.WHITE);
            text.setTextAlign(Paint.Align.CENTER);
            text.setFakeBoldText(true);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            canvas.drawRect(bounds, fill);
            text.setTextSize(Math.min(bounds.height() * 0.5f, bounds.width() / (0.65f * Math.max(2, label.length()))));
            float baseline = bounds.exactCenterY() - (text.descent() + text.ascent()) / 2;
            canvas.drawText(label, bounds.exactCenterX(), baseline, text);
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public void setAlpha(int alpha) {
            fill.setAlpha(alpha);
            text.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            fill.setColorFilter(colorFilter);
            text.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return fill.getAlpha() == 255 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
        }
    }
}
