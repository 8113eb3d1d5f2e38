/*
 * Touch and key event callbacks, each returning a boolean; InputAdapter supplies implementations
 * that all return false.
 */
package unnamed;

public interface InputHandler {

    public boolean touchDown(int screenX, int screenY, int pointer, int button);

    public boolean touchUp(int screenX, int screenY, int pointer, int button);

    public boolean touchDragged(int screenX, int screenY, int pointer);

    public boolean keyTyped(char character);

    public boolean keyDown(int keycode);

    public boolean keyUp(int keycode);
}
