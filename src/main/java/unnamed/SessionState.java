package unnamed;

/** State of the player's session, created by UserSession.createSession. */
public final class SessionState {
}
