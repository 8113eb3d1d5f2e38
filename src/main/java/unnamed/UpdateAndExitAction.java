package unnamed;

final class UpdateAndExitAction extends Action {

    @Override
    public final void run() {
        GameHelper2.openStore();
        GameManager.exitGame();
    }

}
