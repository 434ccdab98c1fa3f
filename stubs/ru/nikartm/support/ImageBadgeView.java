// Stand-in for ru.nikartm.support.ImageBadgeView (image-support library, not served).
package ru.nikartm.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView that draws its badge count in a red circle at the top right; 0 hides the badge. */
public class ImageBadgeView extends ImageView {
    private final Paint oC_Circle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint oC_Text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int nC_Badge = 0;

    public ImageBadgeView(Context context) {
        this(context, null);
    }

    public ImageBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Badge colour and text size are fixed here and badge XML attributes are never read, whereas
     * the library's view takes them from attrs.
     */
    public ImageBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        oC_Circle.setColor(Color.RED);
        oC_Text.setColor(Color.WHITE);
        oC_Text.setTextAlign(Paint.Align.CENTER);
        oC_Text.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getBadgeValue() {
        return nC_Badge;
    }

    public void setBadgeValue(int badgeValue) {
        nC_Badge = badgeValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (nC_Badge <= 0) return;
        String tText = nC_Badge > 99 ? "99+" : String.valueOf(nC_Badge);
        float nR = Math.max(oC_Text.measureText(tText), oC_Text.getTextSize()) * 0.7f;
        float nX = getWidth() - nR;
        float nY = nR;
        canvas.drawCircle(nX, nY, nR, oC_Circle);
        canvas.drawText(tText, nX, nY - (oC_Text.descent() + oC_Text.ascent()) / 2f, oC_Text);
    }
}
