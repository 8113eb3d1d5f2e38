/*
 * Maximum and minimum screen dimensions read by GameManager.startGame.
 */
package unnamed;

// Screen size limits
public final class ScreenSize
{
    public int
            maxWidth,
            maxHeight;

    public int
            minWidth,
            minHeight;
}
