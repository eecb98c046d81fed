/*
 * Forwards touches that land outside a dialog's content view to that dialog. The content's box is
 * rebuilt in the touched view's coordinates by adding elementRect's origin to the content view's
 * own position. Inside touches are left unconsumed; outside touches go to Dialog.onTouchEvent as a
 * modified copy, and its result is returned.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Forwards touches outside the dialog content to the dialog.
 */
public class OutsideTouchListener implements View.OnTouchListener {
  private final Dialog dialog;
  private final int left, top, touchSlop;

  public OutsideTouchListener(Dialog dialog, Rect elementRect) {
    this.dialog = dialog;
    this.left = elementRect.left;
    this.top = elementRect.top;
    // Window touch slop, in pixels, is used on older releases to place the forwarded event just
    // beyond the window edge.
    this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
  }

  @Override
  public boolean onTouch(View outerView, MotionEvent motionEvent) {
    View child = outerView.findViewById(android.R.id.content);
    // Example: left 100, content left 20, width 300 gives x from 120 to 420, so a touch at x 50
    // counts as outside.
    int childLeft = left + child.getLeft();
    int childTop = top + child.getTop();
    int childRight = childLeft + child.getWidth();
    int childBottom = childTop + child.getHeight();

    RectF outArea = new RectF(childLeft, childTop, childRight, childBottom);
    boolean outside = !outArea.contains(motionEvent.getX(), motionEvent.getY());
    if (!outside) return false;

    // The copy is modified so the original event stays unchanged for any other handler.
    MotionEvent event = MotionEvent.obtain(motionEvent);
    // A release outside the content is reported as ACTION_OUTSIDE.
    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
      event.setAction(MotionEvent.ACTION_OUTSIDE);
    }
    // Below API 28 the event is sent as a down just beyond the touch slop.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      // This also overwrites the ACTION_OUTSIDE set above, so below API 28 every forwarded event
      // is a down.
      event.setAction(MotionEvent.ACTION_DOWN);
      event.setLocation(-touchSlop -1, -touchSlop - 1);
    }
    outerView.performClick();
    return dialog.onTouchEvent(event);
  }
}
