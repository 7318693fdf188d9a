package app.overlay.text;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;

import com.ai.translator.free.widget.GraphicOverlay;

import i.t.b.k_2;

public final class TextGraphic extends GraphicOverlay.Graphic {

  /**
   * Both sizes are read once from the system display metrics when the class loads, so later
   * font-scale changes do not resize them.
   */
  public static final float TEXT_SIZE = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_SP, 14, Resources.getSystem().getDisplayMetrics()
  );
  public static final float STROKE_WIDTH = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP, 1, Resources.getSystem().getDisplayMetrics()
  );
  public final g.e.f.c.b.a text;
  public final Paint strokePaint;
  public final Paint textPaint;
  public final Paint fillPaint;
  public final boolean blockMode;

  public TextGraphic(GraphicOverlay overlay, g.e.f.c.b.a text, boolean blockMode) {
    super(overlay);
    k_2.e(text, "text");
    this.text = text;
    this.blockMode = blockMode;
    Paint paint = new Paint();
    paint.setColor(-1);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(STROKE_WIDTH);
    this.strokePaint = paint;
    Paint paint2 = new Paint();
    paint2.setColor(-1);
    paint2.setTextSize(TEXT_SIZE);
    this.textPaint = paint2;
    Paint paint3 = new Paint();
    paint3.setColor(-1);
    paint3.setStyle(Paint.Style.FILL);
    this.fillPaint = paint3;
    // postInvalidate queues a redraw and may be called off the UI thread.
    this.overlay.postInvalidate();
  }

  @Override
  public void draw(Canvas canvas) {
    k_2.e(canvas, "canvas");
    for (g.e.f.c.b.a.d_2 textBlock : this.text.a()) {
      if (this.blockMode) {
        String text = textBlock.b();
        k_2.d(text, "textBlock.text");
        RectF rectF = new RectF(textBlock.b);
        textBlock.a().size();
        drawTextLine(text, rectF, canvas);
      } else {
        for (g.e.f.c.b.a.b line : textBlock.a()) {
          RectF rectF2 = new RectF(line.b);
          String str = line.a;
          // A line with no text is drawn as an empty string rather than passing null to drawText.
          if (str == null) {
            str = "";
          }
          k_2.d(str, "line.text");
          drawTextLine(str, rectF2, canvas);
        }
      }
    }
  }

  public final void drawTextLine(String line, RectF rectF, Canvas canvas) {
    float left = rectF.left;
    // The y value is the text baseline, set at the box's vertical middle; top 100 and bottom 140
    // give y 120, so glyphs rise above the middle.
    canvas.drawText(line, left, rectF.top + ((rectF.bottom - rectF.top) / 2), this.textPaint);
  }
}
