/*
 * Hosts one content view and lays it out, draws it and routes touches to it under the rotation
 * given by SdkManager.currentOrientation(). When diff.b() is true, onMeasure and onSizeChanged
 * swap width and height so the content is sized for the rotated frame. dispatchDraw rotates the
 * canvas about the center and saves the inverse matrix. dispatchTouchEvent then uses that matrix
 * to map touch points into content coordinates, so touch mapping follows the most recent rotated
 * draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.chartboost.sdk.Libraries.CBOrientation.Difference;

/**
 * CBRotatableContainer rotates its content to match the current orientation difference.
 */
public final class RotatableContainer extends FrameLayout {

  /**
   * Creates the container with an empty default layout.
   */
  public RotatableContainer(Context context) {
    super(context);
    defaultLayout = new RelativeLayout(context);
    addView(defaultLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    // Only this constructor sets defaultLayout; the other leaves it null, which makes
    // addViewToContainer throw.
    content = defaultLayout;
  }

  /**
   * Provide a view to use as content.
   */
  public RotatableContainer(Context context, View content) {
    super(context);
    addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    this.content = content;
  }

  /**
   * Adds a view to the view container only if it was originally set up blank.
   */
  public final void addViewToContainer(View v) {
    RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    if (defaultLayout != null) {
      defaultLayout.addView(v, p);
    } else {
      throw new IllegalStateException(
          "cannot call addViewToContainer() on CBRotatableContainer that was set up with a "
          + "default view");
    }
  }

  /**
   * @see android.view.View#onSizeChanged(int, int, int, int).
   */
  @Override
  public final void onSizeChanged(int w, int h, int oldW, int oldH) {
    super.onSizeChanged(w, h, oldW, oldH);

    Difference diff = SdkManager.currentOrientation();

    ViewGroup.LayoutParams params = content.getLayoutParams();
    // Example: with diff.b() true and w=1080, h=1920, the content is laid out at 1920 by 1080.
    params.width = (diff.b()) ? h : w;
    params.height = (diff.b()) ? w : h;
    content.setLayoutParams(params);
    // Measuring and laying out here applies the swapped size at origin 0,0 at once, so the
    // rotation in dispatchDraw starts from that size.
    content.measure(MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY));
    content.layout(0, 0, params.width, params.height);
  }

  /**
   * @see android.view.ViewGroup#onMeasure(int, int).
   */
  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    Difference diff = SdkManager.currentOrientation();
    // Swap width and height for sideways orientations
    if (diff.b()) {
      super.onMeasure(heightMeasureSpec, widthMeasureSpec);
      // super measured with swapped specs, so swapping the results back keeps the container's own
      // size in the unrotated frame.
      setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  /**
   * @see android.view.ViewGroup#dispatchDraw(android.graphics.Canvas).
   */
  @Override
  protected final void dispatchDraw(Canvas canvas) {
    Difference diff = SdkManager.currentOrientation();

    final int rotation = diff.a();
    // With no rotation, drawing passes straight through and both matrices keep their previous
    // values.
    if (diff == Difference.ANGLE_0) {
      super.dispatchDraw(canvas);
    } else {
      canvas.save();

      // Clip whole view
      canvas.clipRect(0, 0, getWidth(), getHeight());

      try {
        ViewGroup parent = (ViewGroup) getParent();

        try {
          ViewGroup parentParent = (ViewGroup) parent.getParent();

          // Inside a scroll view, its scroll offset and size define the visible area instead of
          // the direct parent's.
          if ((parentParent instanceof ScrollView)
              || (parentParent instanceof HorizontalScrollView)) {
            parent = parentParent;
          }
        } catch (Exception e) {}
        // Example: left 100 and parent scrollX 40 give parX 60, so the clip runs from x -60 to
        // parent width minus 60 in this view's coordinates.
        final int parX = getLeft() - parent.getScrollX();
        final int parY = getTop() - parent.getScrollY();

        // Make sure to only render parts of view inside parents
        canvas.clipRect(0 - parX, 0 - parY, parent.getWidth() - parX, parent.getHeight() - parY,
            Region.Op.INTERSECT);
      } catch (Exception e) {}

      canvas.translate(getWidth() / 2f, getHeight() / 2f);
      canvas.rotate(rotation);

      // Rotate about the center, then move back by half the swapped size when diff.b() is true;
      // for a 1080 by 1920 view that is translate 540,960, rotate, translate -960,-540.
      if (diff.b()) {
        canvas.translate(-getHeight() / 2f, -getWidth() / 2f);
      } else {
        canvas.translate(-getWidth() / 2f, -getHeight() / 2f);
      }

      // Compute forward and backward matrices
      forwardMatrix = canvas.getMatrix();
      // The inverse is stored for dispatchTouchEvent, which needs the same transform reversed.
      forwardMatrix.invert(inverseMatrix);

      super.dispatchDraw(canvas);
      canvas.restore();
    }
  }

  /**
   * @see android.view.ViewGroup#dispatchTouchEvent(android.view.MotionEvent).
   */
  @Override
  public final boolean dispatchTouchEvent(MotionEvent ev) {
    if (SdkManager.currentOrientation() == Difference.ANGLE_0) {
      return super.dispatchTouchEvent(ev);
    } else {
      final float[] touchPoints = touchPoint;
      touchPoints[0] = ev.getRawX();
      touchPoints[1] = ev.getRawY();
      inverseMatrix.mapPoints(touchPoints);
      // The event's location is overwritten in place, so children receive content coordinates.
      ev.setLocation(touchPoints[0], touchPoints[1]);
      return super.dispatchTouchEvent(ev);
    }
  }

  /**
   * Return child view.
   */
  public final View getContent() {
    return content;
  }

  private RelativeLayout defaultLayout;
  private View content;
  private Matrix inverseMatrix = new Matrix();
  private Matrix forwardMatrix = new Matrix();
  private float[] touchPoint = new float[2];
}
