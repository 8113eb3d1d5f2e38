package unnamed;

final class RestartAction extends Action {

    @Override
    public final void run() {
        GameHelper2.openStore();
        GameManager.exitGame();
    }

}
