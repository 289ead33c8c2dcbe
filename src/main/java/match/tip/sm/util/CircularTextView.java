/*
 * Paints two circles, one inside the other, under the text: the stroke colour at full radius, then
 * the solid colour inset by the stroke width. The text is drawn on top. Each setter converts its
 * input, dp or a colour resource id, and asks for a redraw.
 */
package match.tip.sm.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/*
 * A TextView drawn on a filled circle with a stroke. Colours are given as R.color ids.
 */
public class CircularTextView extends AppCompatTextView {
    private float strokeWidth;
    private int strokeColor;
    private int solidColor;

    public CircularTextView(Context context) {
        super(context);
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The radius comes from the shorter side, so a 100x60 view gets a 30 px circle centred at
        // (50, 30).
        int diameter = Math.min(getWidth(), getHeight());
        float radius = diameter / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;

        // Both colours stay 0, which is transparent, until their setters run. A stroke width of 0
        // makes the inner circle cover the ring completely.
        paint.setColor(strokeColor);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(solidColor);
        canvas.drawCircle(cx, cy, radius - strokeWidth, paint);

        // Called after the circles so the text is painted over them.
        super.onDraw(canvas);
    }

    public void setStrokeWidth(int dp) {
        // Converts dp to pixels: 2 dp at density 3 gives 6 px.
        strokeWidth = dp * getContext().getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setStrokeColor(int colorResId) {
        strokeColor = ContextCompat.getColor(getContext(), colorResId);
        invalidate();
    }

    public void setSolidColor(int colorResId) {
        solidColor = ContextCompat.getColor(getContext(), colorResId);
        invalidate();
    }
}
