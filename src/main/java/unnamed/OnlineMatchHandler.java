/*
 * Runs the handshake and relay for a peer-to-peer match. Each side sends its team in fillHello.
 * onPeerHello builds the peer's Lineup into opponent and onHelloAcknowledged sets acknowledged;
 * whichever of the two lands second calls startMatch, which clears both through drop() and starts
 * the match. During the duel, onMatchMessage applies the peer's events to Hero.remote. Every
 * connection callback ends in drop(), so a new handshake always starts from an empty state.
 */
package unnamed;

import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.graph.templates.XMenuScreen;

import java.util.HashMap;

/**
 * The game's side of an online or Bluetooth match (Game.scores): the teams exchanged in the
 * version handshake (1005/1006), the peer's match messages and the connection events that
 * MenuController posts.
 */
public final class OnlineMatchHandler extends ScoreTracker {
	/** The peer's team, built from its hello; null until it arrives. */
	private Lineup opponent;
	/** Set once the peer has acknowledged our hello (1006). */
	private boolean acknowledged;

	/**
	 * The auto-match variant of a matchmaking mode (1 league, 0 random duel): players meet only
	 * the same build in the same mode.
	 */
	@Override
	public final int variantFor(final int mode, final int versionCode) {
		// Mode sits in the low bit and the version above it, so modes 0 and 1 never collide across
		// versions: version 57 gives 114 for a random duel and 115 for the league, and version 58
		// starts at 116.
		return versionCode * 2 + mode;
	}

	/** Our hello (1005), sent when the connection is up: it carries the team the peer plays against. */
	@Override
	public final void fillHello(final ServerMessage hello) {
		final Lineup team = Hero.player.owner;
		// The higher roll serves first, and the sum of both picks the field.
		team.roll = RandomUtil.nextIntRange(0, 1000);
		// The roll is stored on our own team before it is sent as timer, so both sides hold both
		// rolls after the exchange. Reputation comes from the player, not the team.
		hello.addArg("male", new NinjaSnapshot().captureFrom(team.male).toJson())
				.addArg("female", new NinjaSnapshot().captureFrom(team.female).toJson())
				.addArg("country", String.valueOf(team.flagId))
				.addArg("specials", JsonUtil.toJson(team.slotIndices))
				.addArg("reputation", String.valueOf(Hero.player.reputation))
				.addArg("timer", String.valueOf(team.roll));
	}

	/** The peer's hello passed the version check: its team is built as the online opponent. */
	@Override
	public final void onPeerHello(final ServerMessage hello) {
		final HashMap<String, String> args = hello.arguments;
		// The peer's team is built on a fresh Lineup, never on our own. A missing or non-numeric
		// country, timer or reputation makes parseInt throw before opponent is set, which leaves
		// the handshake incomplete.
		final Lineup team = new Lineup(false, false, false);
		team.male.load(args.get("male"));
		team.female.load(args.get("female"));
		team.flagId = Integer.parseInt(args.get("country"));
		team.slotIndices = JsonUtil.fromIntArray(args.get("specials"), 6);
		team.roll = Integer.parseInt(args.get("timer"));
		Hero.remote.reputation = Integer.parseInt(args.get("reputation"));
		// Setting opponent before the check lets onHelloAcknowledged start the match if the ack
		// comes later; when the ack came first, the match starts here.
		opponent = team;
		if (acknowledged) startMatch();
	}

	/** The peer acknowledged our hello (1006). */
	@Override
	public final void onHelloAcknowledged(final ServerMessage ack) {
		acknowledged = true;
		if (opponent != null) startMatch();
	}

	/** The match starts once both hellos went through, whichever came last. */
	private void startMatch() {
		// The team is read into a local first because drop() clears opponent. drop() also clears
		// acknowledged, so a repeated hello or ack cannot start a second match.
		final Lineup team = opponent;
		drop();
		Match.startMultiplayer(team);
	}

	/**
	 * The peer's match messages: 1 its duel screen is loaded, 2 it cast a special, 3 the state of
	 * its move, 4 its turn ran out. Others (1009, the keep-alive) need nothing.
	 */
	@Override
	public final void onMatchMessage(final ServerMessage message) {
		final Match match = DuelScreen.match;
		// Every message is dropped here, before any argument is read, when no multiplayer match
		// exists or its state is 4.
		if (match == null || !match.isMultiplayer() || match.state == 4) return;
		final HashMap<String, String> args = message.arguments;
		final Lineup team = Hero.remote.owner;
		switch (message.messageId) {
		case 1:
			// Both screens are loaded: the duel starts here, or in load() if ours is not yet.
			DuelScreen.readyToStart = true;
			if (XScreen.currentScreen instanceof DuelScreen && XScreen.currentScreen.loaded) DuelScreen.startDuel(true);
			break;
		case 2:
			// The id indexes specialsById directly. The female flag is true only for the text true
			// in any letter case, so a missing flag targets the male. Stamina and momentum are
			// then overwritten with the peer's figures, so the peer's values win over whatever
			// apply computed locally.
			Special.specialsById[Integer.parseInt(args.get("id"))].apply(Hero.remote,
					Boolean.parseBoolean(args.get("female")) ? team.female : team.male);
			team.male.setStamina(Float.parseFloat(args.get("hp_m")));
			team.female.setStamina(Float.parseFloat(args.get("hp_f")));
			team.momentum = Float.parseFloat(args.get("mana"));
			break;
		case 3:
			Hero.remote.applyState(args);
			break;
		case 4:
			// As the peer did on its side when its countdown ran out.
			DuelScreen.endRound(2, Hero.remote, true, false, false, false);
			break;
		}
	}

	/** Searches again (connectionFailed(3), a connection that timed out), without the server checks when false. */
	@Override
	public final void searchAgain(final boolean checkServer) {
		OnlineConnection.connect(checkServer, autoMatchVariant(OnlineMode.matchmakingMode));
	}

	/** A connection is being set up (accept: the player joins it, otherwise the room waits for a match). */
	@Override
	public final void onConnecting(final boolean accept) {
		drop();
	}

	/** The search was called off (update required, or banned). */
	@Override
	public final void onSearchCancelled() {
		drop();
	}

	/** The connection failed; MenuController's task has shown why. */
	@Override
	public final void onConnectionFailed() {
		drop();
	}

	/**
	 * The connection ended (left, lost or refused): a running online duel is ended as a forced
	 * exit, with the point to the player, and the broken connection is reported.
	 */
	@Override
	public final void onConnectionEnded() {
		// drop() runs first, so the handshake is cleared even when no duel is on screen. The round
		// is only ended for a multiplayer match shown in a DuelScreen and not in state 4.
		drop();
		final Match match = DuelScreen.match;
		if (XScreen.currentScreen instanceof DuelScreen && match != null && match.isMultiplayer() && match.state != 4) {
			DuelScreen.endRound(1, Hero.remote, false, true, true, true);
			Connection.showBroken();
		}
	}

	/** The Google+ share went through (request 10012): objective 0, "Call to arms", is completed. */
	@Override
	public final void onShared() {
		AchievementList.objectives[0].complete(XScreen.currentScreen, null, true, true);
	}

	/** Forgets the handshake and lets the menu panel show the new connection state. */
	private void drop() {
		// Both fields are cleared together, so a hello and an ack must each arrive again before
		// startMatch can run.
		opponent = null;
		acknowledged = false;
		if (XScreen.currentScreen instanceof XMenuScreen && ((XMenuScreen) XScreen.currentScreen).currentPanel != null) {
			((XMenuScreen) XScreen.currentScreen).currentPanel.needsRefresh = true;
		}
	}
}
