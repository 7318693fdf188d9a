package app.overlay.text;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;

import com.ai.translator.free.widget.GraphicOverlay;
import com.google.mlkit.vision.text.Text;

import kotlin.jvm.internal.Intrinsics;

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
  public final Text text;
  public final Paint strokePaint;
  public final Paint textPaint;
  public final Paint fillPaint;
  public final boolean blockMode;

  public TextGraphic(GraphicOverlay overlay, Text text, boolean blockMode) {
    super(overlay);
    Intrinsics.checkNotNullParameter(text, "text");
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
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    for (Text.TextBlock textBlock : this.text.getTextBlocks()) {
      if (this.blockMode) {
        String text = textBlock.getText();
        Intrinsics.checkNotNullExpressionValue(text, "textBlock.text");
        RectF rectF = new RectF(textBlock.getBoundingBox());
        textBlock.getLines().size();
        drawTextLine(text, rectF, canvas);
      } else {
        for (Text.Line line : textBlock.getLines()) {
          RectF rectF2 = new RectF(line.getBoundingBox());
          String str = line.getText();
          // A line with no text is drawn as an empty string rather than passing null to drawText.
          if (str == null) {
            str = "";
          }
          Intrinsics.checkNotNullExpressionValue(str, "line.text");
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
