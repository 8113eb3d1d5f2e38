package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;

import com.chartboost.sdk.Libraries.CBOrientation.Difference;

/**
 * View that draws an animated striped rounded rectangle.
 */
public final class StripedRoundRectView extends DrawingView {
  /** Runnable that calls the next frame periodically. */
  private Runnable frameTicker = new StripeTicker(this);

  /** Handler for calling the next frame. */
  private Handler handler;

  /** Time of the last frame in milliseconds. */
  private long lastFrameTime;

  /** Paint for the outline. */
  private Paint strokePaint;

  /** Paint for stripe fills. */
  private Paint fillPaint;

  /** Path used for clipping. */
  private Path clipPath;

  /** Path used for stripes. */
  private Path stripePath;

  /** Inner bounds for stripe rect. */
  private RectF innerBounds;

  /** Outer bounds for stripe rect. */
  private RectF outerBounds;

  /** Stripe animation offset. */
  float stripeOffset = 0.0f;

  /** Constructor. */
  public StripedRoundRectView(Context context) {
    // Density scales the 3 dp stroke and insets, so the outline keeps its physical size across
    // screens.
    super(context);
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    // Milliseconds from the monotonic clock; only differences against this value are used, never
    // wall-clock time.
    lastFrameTime = (long)(System.nanoTime() / 1000000.0);
    // The handler posts the ticker to the looper of the thread that builds the view.
    handler = new Handler();

    strokePaint = new Paint();
    strokePaint.setColor(0xffffffff);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(3.0f * dm.density);
    strokePaint.setAntiAlias(true);

    fillPaint = new Paint();
    fillPaint.setColor(0xffffffff);
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setAntiAlias(true);

    clipPath = new Path();
    stripePath = new Path();

    innerBounds = new RectF();
    outerBounds = new RectF();
  }

  /** Draws striped background */
  @Override
  protected final void drawStripes(Canvas canvas) {
    final float density = getContext().getResources().getDisplayMetrics().density;
    Difference diff = SdkManager.currentOrientation();

    // This outermost save is undone by the last restore, which removes the optional 180° rotation.
    canvas.save();

    // 1. Rotate the canvas 180 degrees if needed
    if (diff.c()) {
      canvas.rotate(180.0f, getWidth() / 2.0f, getHeight() / 2.0f);
    }

    // 2. Draw the outline
    outerBounds.set(0, 0, getWidth(), getHeight());
    // An inset of half the 3 dp stroke keeps the whole stroke inside the view bounds.
    outerBounds.inset(1.5f * density, 1.5f * density);
    // A radius of half the short side gives fully rounded ends.
    final float outerRad = ((diff.b()) ? getWidth() : getHeight()) / 2.0f;
    canvas.drawRoundRect(outerBounds, outerRad, outerRad, strokePaint);

    // 3. Compute the inner bounding rectangle
    innerBounds.set(outerBounds);
    // The total inset per side is 1.5 + 3 = 4.5 dp, so each inner dimension is 9 dp less than the
    // view's. StripeTicker relies on this.
    innerBounds.inset(3.0f * density, 3.0f * density);

    // 4. Build the clip path from the inner rect
    float innerRad = ((diff.b()) ? innerBounds.width() : innerBounds.height()) / 2.0f;
    clipPath.reset();
    clipPath.addRoundRect(innerBounds, innerRad, innerRad, Path.Direction.CW);

    // 5. Draw stripes
    float stripeHalfWidth = ((diff.b()) ? innerBounds.width() : innerBounds.height());
    stripePath.reset();
    if (diff.b()) {
      stripePath.moveTo(stripeHalfWidth, 0.0f);
      stripePath.lineTo(stripeHalfWidth, stripeHalfWidth);
      stripePath.lineTo(0.0f, stripeHalfWidth * 2.0f);
      stripePath.lineTo(0.0f, stripeHalfWidth);
    } else {
      stripePath.moveTo(0.0f, stripeHalfWidth);
      stripePath.lineTo(stripeHalfWidth, stripeHalfWidth);
      stripePath.lineTo(stripeHalfWidth * 2.0f, 0.0f);
      stripePath.lineTo(stripeHalfWidth, 0.0f);
    }
    stripePath.close();
    canvas.save();
    // If clipPath throws UnsupportedOperationException, no stripes are drawn, but the outline
    // stays.
    boolean canClip = true;
    try {
      canvas.clipPath(clipPath);
    } catch (UnsupportedOperationException e) {
      canClip = false;
    }
    if (canClip) {
      // Starting one unit early and stepping two units covers both ends. Example: unit 50, offset
      // 20 draws at −30, 70, 170, ….
      for (float x = -stripeHalfWidth + stripeOffset; x < ((diff.b())
          ? innerBounds.height()
          : innerBounds.width()) + stripeHalfWidth; x += stripeHalfWidth * 2.0f) {
        final float finalX = x + ((diff.b()) ? innerBounds.top : innerBounds.left);
        canvas.save();
        if (diff.b()) {
          canvas.translate(innerBounds.left, finalX);
        } else {
          canvas.translate(finalX, innerBounds.top);
        }
        canvas.drawPath(stripePath, fillPaint);
        canvas.restore();
      }
    }
    // This restore drops the clip. The next one drops the rotation.
    canvas.restore();
    canvas.restore();

    // Post the next frame, waiting up to 16 ms
    final long timestamp = (long)(System.nanoTime() / 1000000.0);
    long drawDuration = timestamp - lastFrameTime;
    lastFrameTime = timestamp;
    long timeToWait = Math.max(0, (1000 / 60) - drawDuration);
    // Removing before posting keeps at most one ticker pending, however often draw runs.
    handler.removeCallbacks(frameTicker);
    handler.postDelayed(frameTicker, timeToWait);
  }

  /** Called when visibility changes. Used to pause/restart animation. */
  @Override
  protected final void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);
    handler.removeCallbacks(frameTicker);
    // While hidden, nothing is reposted, so the animation pauses until the window is visible
    // again.
    if (visibility == View.VISIBLE) {
      handler.post(frameTicker);
    }
  }

  /** Restarts the animation when attached. */
  @Override
  protected final void onAttachedToWindow() {
    super.onAttachedToWindow();
    handler.removeCallbacks(frameTicker);
    handler.post(frameTicker);
  }

  /** Stops the animation when detached. */
  @Override
  protected final void onDetachedFromWindow() {
    // Pending ticks are dropped before detaching, so none runs against a detached view.
    handler.removeCallbacks(frameTicker);
    super.onDetachedFromWindow();
  }
}
