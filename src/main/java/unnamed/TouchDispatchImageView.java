/*
 * Image view that turns each motion event it is handed into a click on its owning
 * InterstitialContentView, passing the event's x and y.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

final class TouchDispatchImageView extends TouchImageView {
    private InterstitialContentView owner;

    TouchDispatchImageView(InterstitialContentView owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected final void dispatchMotion(MotionEvent motion) {
        this.owner.onTouchAt(motion.getX(), motion.getY());
    }
}
