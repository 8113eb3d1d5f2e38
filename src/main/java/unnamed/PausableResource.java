package unnamed;

/**
 * 可暂停、恢复和释放的资源。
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
