package unnamed;

/**
 * Concrete final form of SizedActorBase with no added behaviour.
 */
public final class SizedActor extends SizedActorBase {
	public SizedActor(float w, float h) {
		super(w,h);
	}
}
