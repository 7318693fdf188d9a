/*
 * Draws the text found in an ML Kit Text result onto a GraphicOverlay, with one label per text
 * block when blockMode is true and one label per line otherwise. The constructor builds three
 * white paints and asks the overlay to redraw. draw walks the blocks, or their lines, and passes
 * each string and bounding box to drawTextLine.
 */
package app.overlay.text;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;

import com.ai.translator.free.widget.GraphicOverlay;
import com.google.mlkit.vision.text.Text;

import kotlin.jvm.internal.Intrinsics;

public final class TextGraphic extends GraphicOverlay.Graphic {

  /**
   * 14 sp converted to pixels once, when the class loads, using the system display metrics and the
   * font scale in force at that time.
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
    Paint strokePaint = new Paint();
    strokePaint.setColor(Color.WHITE);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(STROKE_WIDTH);
    this.strokePaint = strokePaint;
    Paint textPaint = new Paint();
    textPaint.setColor(Color.WHITE);
    textPaint.setTextSize(TEXT_SIZE);
    this.textPaint = textPaint;
    Paint fillPaint = new Paint();
    fillPaint.setColor(Color.WHITE);
    fillPaint.setStyle(Paint.Style.FILL);
    this.fillPaint = fillPaint;
    // Schedules a redraw, so a newly built graphic shows up without the caller having to
    // invalidate the overlay.
    this.overlay.postInvalidate();
  }

  @Override
  public void draw(Canvas canvas) {
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    for (Text.TextBlock textBlock : this.text.getTextBlocks()) {
      if (this.blockMode) {
        String blockText = textBlock.getText();
        RectF rectF = new RectF(textBlock.getBoundingBox());
        drawTextLine(blockText, rectF, canvas);
      } else {
        for (Text.Line line : textBlock.getLines()) {
          RectF lineBox = new RectF(line.getBoundingBox());
          String lineText = line.getText();
          // A null line text is replaced by an empty string, so drawText always gets a non-null
          // string.
          if (lineText == null) {
            lineText = "";
          }
          drawTextLine(lineText, lineBox, canvas);
        }
      }
    }
  }

  public final void drawTextLine(String line, RectF rectF, Canvas canvas) {
    float left = rectF.left;
    // The baseline sits at the box's vertical middle. For example, top 100 and bottom 140 give y =
    // 120, so the glyphs mostly rise above the midpoint.
    canvas.drawText(line, left, rectF.top + ((rectF.bottom - rectF.top) / 2), this.textPaint);
  }
}
