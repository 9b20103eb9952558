// Stand-in for FlagKit's FlagImageView (not served): a plain coloured placeholder showing the
// country code instead of the flag image.
package com.haipq.android.flagkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Locale;

public class FlagImageView extends ImageView {
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String countryCode;

    public FlagImageView(Context context) {
        this(context, null);
    }

    public FlagImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlagImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setFakeBoldText(true);
    }

    /** Shows a dark colour derived from the code with the code written over it; null shows nothing. */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        int colour = countryCode == null ? Color.TRANSPARENT
                : 0xFF000000 | (countryCode.toUpperCase(Locale.ROOT).hashCode() * 0x9E3779B1 & 0x7F7F7F);
        setBackgroundColor(colour);
        invalidate();
    }

    public String getCountryCode() {
        return countryCode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (countryCode != null) {
            text.setTextSize(getHeight() * 0.5f);
            canvas.drawText(countryCode.toUpperCase(Locale.ROOT), getWidth() / 2f, getHeight() * 0.68f, text);
        }
    }
}
