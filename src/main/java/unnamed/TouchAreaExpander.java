/*
 * Enlarges the touchable area of delegateView. It takes the view's hit rectangle, grows each side
 * by the matching amount scaled through Utils.getScaledSize, and installs a TouchDelegate for that
 * rectangle on targetView, which forwards touches inside it to delegateView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.heyzap.internal.Utils;

public final class TouchAreaExpander implements Runnable {
   private final Context context;
   private final View delegateView;
   private final int topDp;
   private final int rightDp;
   private final int bottomDp;
   private final int leftDp;
   private final View targetView;

   public TouchAreaExpander(View targetView, Context context, int topDp, int rightDp, int bottomDp, int leftDp, View delegateView) {
      this.targetView = targetView;
      this.context = context;
      this.topDp = topDp;
      this.rightDp = rightDp;
      this.bottomDp = bottomDp;
      this.leftDp = leftDp;
      this.delegateView = delegateView;
   }

   @Override
   public final void run() {
      Rect hitRect = new Rect();
      // getHitRect gives the rectangle in the parent's coordinates, and TouchDelegate expects them
      // to match the view it is set on, so targetView is expected to be delegateView's parent. The
      // bounds come from the last layout, so this must run after layout to get a non-empty
      // rectangle.
      this.delegateView.getHitRect(hitRect);
      // Top and left are subtracted and bottom and right added, so a positive amount always widens
      // the area. For example, if getScaledSize returns 20, a top of 100 becomes 80.
      hitRect.top -= Utils.getScaledSize(this.context, this.topDp);
      hitRect.right += Utils.getScaledSize(this.context, this.rightDp);
      hitRect.bottom += Utils.getScaledSize(this.context, this.bottomDp);
      hitRect.left -= Utils.getScaledSize(this.context, this.leftDp);
      TouchDelegate delegate = new TouchDelegate(hitRect, this.delegateView);
      this.targetView.setTouchDelegate(delegate);
   }
}
