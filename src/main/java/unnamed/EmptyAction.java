/*
 * Action whose run does nothing; Action.NONE holds one instance.
 */
package unnamed;

final class EmptyAction extends Action {
    @Override
    public final void run() {
    }
}
