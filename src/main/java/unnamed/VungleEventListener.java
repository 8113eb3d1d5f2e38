/*
 * Declares the Vungle EventListener type with no members of its own.
 */
package unnamed;

import com.vungle.publisher.EventListener;

public final class VungleEventListener implements EventListener {

}
