package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base for score logic. listeners is copy-on-write, so listeners can be added or removed while
 * another thread iterates without a ConcurrentModificationException.
 */
public abstract class ScoreTracker {

	public CopyOnWriteArrayList<ServerMessage> listeners;

	/**
	 * Always scores against the running build's version code, so callers cannot pass another
	 * version.
	 */
	public final int scoreFor(int level) {
		return calculate(level, GameDefinition.getVersionCode());
	}

	public abstract int calculate(int currentStage2, int versionCode);

	public abstract void addListener(ServerMessage onPointsChanged);

	public abstract void setEnabled(boolean enabled);

	public abstract void start();

	public abstract void removeListener(ServerMessage onPointsChanged);

	public abstract void setPaused(boolean paused);

	public abstract void stop();

	public abstract void notifyListenerAdded(ServerMessage serverMessage);

	public abstract void reset();

	public abstract void notifyListenerRemoved(ServerMessage offset);

	public abstract void tick();

}
