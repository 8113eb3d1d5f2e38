/*
 * Finishes an animated visibility change after the delay: it hides a target meant to be hidden and
 * unregisters itself from the owner's pendingActions, so cancelPending no longer unposts it.
 */
package unnamed;

import android.view.View;

final class VisibilityRunnable implements Runnable {
    private View target;
    private AdViewProtocol owner;
    private boolean visible;

    VisibilityRunnable(AdViewProtocol owner, boolean visible, View target) {
        this.owner = owner;
        this.visible = visible;
        this.target = target;
    }

    @Override
    public final void run() {
        // For a show, only the bookkeeping below runs.
        if(!this.visible) {
            this.target.setVisibility(View.GONE);
            this.target.setClickable(false);
        }

        owner.pendingActions.remove(this);
    }
}
