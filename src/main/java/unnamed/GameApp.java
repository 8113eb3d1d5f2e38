package unnamed;

/** DuelScreen's name for Game: the same static fields and helpers. */
public final class GameApp extends Game {
}
