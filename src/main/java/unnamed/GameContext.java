package unnamed;

/** NinjaActor's name for Game: the same static fields (its tweens are Game.tweens). */
public final class GameContext extends Game {
}
