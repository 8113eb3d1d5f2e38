package unnamed;

/**
 * A resource that can be paused, resumed and released.
 *
 *
 */
public interface PausableResource {

	/**
	 * Three lifecycle calls; this interface imposes no order between them.
	 */
	void pause();

	void resume();


	void dispose();
}
