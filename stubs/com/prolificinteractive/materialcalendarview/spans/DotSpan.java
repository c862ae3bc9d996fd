/*
 * Stand-in for the calendar library com.prolificinteractive.materialcalendarview: a dot of the given
 * radius and colour under the day's number.
 */
package com.prolificinteractive.materialcalendarview.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import androidx.annotation.NonNull;

public class DotSpan implements LineBackgroundSpan {
  private final float radius;
  private final int color;

  public DotSpan(float radius, int color) {
    this.radius = radius;
    this.color = color;
  }

  @Override
  public void drawBackground(@NonNull Canvas canvas, @NonNull Paint paint, int left, int right,
      int top, int baseline, int bottom, @NonNull CharSequence text, int start, int end,
      int lineNumber) {
    int oldColor = paint.getColor();
    // Always sets color; the library's DotSpan keeps the paint's colour when color is 0.
    paint.setColor(color);
    canvas.drawCircle((left + right) / 2f, bottom + radius, radius, paint);
    paint.setColor(oldColor);
  }
}
