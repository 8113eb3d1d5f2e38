/*
 * Action that resumes the game manager and then shuts it down.
 */
package unnamed;

final class CloudSyncAction extends Action {

    @Override
    public final void run() {
        GameManager.resume();
        GameManager.shutdown();
    }

}
