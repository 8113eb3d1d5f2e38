/*
 * Keeps a static table of posed attack frames in nine sections (0 to 8), each frame holding a
 * texture name, a sprite anchor, a pivot, an angle and a flip flag. initFrames must run before
 * applyFrame or resetIndices touch the arrays, since it allocates them and fills them through
 * addFrame. applyFrame takes a section's current frame from frameIndices, optionally swaps the
 * ninja's texture, sets the ninja's flip from its tactic side and, when asked, places the origin
 * and the attached sprite from the frame's coordinates.
 */
package unnamed;

public final class AttackFrames
{
	private String name;
	private float spriteX, spriteY;
	private float pivotX, pivotY;
	private float angle;
	private boolean flipped;
	
	/**
	 * Rows are sections and columns are frames in the order they were added; frameCounts records
	 * how many columns of each row are filled.
	 */
	private static AttackFrames[][] frameTable;
	private static int[] frameCounts;
	/**
	 * One current index per section, shared by every ninja because it is static.
	 */
	private static int[] frameIndices = new int[9];
	
	public static void initFrames()
	{
		// Ten columns per section. Section 3 is the largest here with seven frames, and an
		// eleventh addFrame call for one section would throw ArrayIndexOutOfBoundsException.
		frameTable = new AttackFrames[9][10];
		frameCounts = new int[9];
		
		addFrame(0, "launch1", 101, 61, 60f, 61f, -37, false);
		addFrame(0, "launch2", 114, 45, 66f, 69f, -33, false);
		
		addFrame(1, "block1", 83, 49, 60f, 73f, -33, false);
		addFrame(1, "block2", 79, 38, 68f, 64f, -39, false);
		addFrame(1, "block3", 141, 54, 81f, 67f, -25, true);
		addFrame(1, "block4", 110, 36, 63f, 65f, -38, true);
		
		addFrame(8, "mistake1", 48, 125, 41f, 70f, -3, false);
		addFrame(8, "mistake2", 86, 104, 128f, 64f, 47, false);
		addFrame(8, "mistake3", 70, 116, 52f, 71f, -23, false);
		addFrame(8, "mistake4", 95, 96, 79f, 49f, -25, false);
		
		addFrame(2, "inner1", 160, 102, 116f, 73f, 47, false);
		addFrame(2, "inner2", 171, 138, 97f, 79f, 14, false);
		addFrame(2, "inner3", 153, 120, 95f, 72f, 21, false);
		addFrame(2, "inner4", 149, 89, 93f, 81f, 5, false);
		
		addFrame(3, "middle1", 131, 80, 78f, 52f, -31, false);
		addFrame(3, "middle2", 123, 108, 65f, 73f, -19, false);
		addFrame(3, "middle3", 78, 77, 48f, 72f, -31, false);
		addFrame(3, "middle4", 32, 130, 77f, 69f, -32, true);
		addFrame(3, "middle5", 80, 150, 83f, 78f, 32, false);
		addFrame(3, "middle6", 77, 63, 43f, 73f, -7, false);
		addFrame(3, "middle7", 154, 150, 124f, 67f, 29, false);
		
		addFrame(4, "outer1", 47, 101, 60f, 64f, -37, true);
		addFrame(4, "outer2", 25, 90, 70f, 69f, -18, true);
		addFrame(4, "outer3", 33, 77, 68f, 51f, -48, true);
		
		addFrame(5, "raise1", 84, 41, 61f, 69f, -37, false);
		addFrame(5, "raise2", 109, 37, 65f, 66f, -46, false);
		addFrame(5, "raise3", 91, 70, 60f, 63f, -29, false);
		
		addFrame(7, "smash1", 105, 131, 82f, 81f, 17, false);
		addFrame(7, "smash2", 122, 109, 96f, 70f, 12, false);
		addFrame(7, "smash3", 123, 109, 109f, 70f, 31, false);
		addFrame(7, "smash4", 125, 121, 98f, 77f, 11, false);
		addFrame(7, "smash5", 154, 113, 120f, 74f, 18, false);
		
		addFrame(6, "lob1", 128, 95, 87f, 56f, -7, false);
		addFrame(6, "lob2", 107, 85, 67f, 71f, -25, false);
		addFrame(6, "lob3", 104, 60, 55f, 65f, -25, false);
	}
	
	private static void addFrame(int section, String name, float spriteX, float spriteY, float pivotX, float pivotY, float angle, boolean flipped)
	{
		AttackFrames frame = new AttackFrames();
		frame.name = name;
		frame.spriteX = spriteX;
		frame.spriteY = spriteY;
		frame.pivotX = pivotX;
		frame.pivotY = pivotY;
		frame.angle = angle;
		frame.flipped = flipped;
		// The post-increment stores at the current count and then raises it, so frames keep their
		// insertion order.
		frameTable[section][frameCounts[section]++] = frame;
	}
	
	public static void applyFrame(NinjaActor ninja, float x, float y, int section, boolean refresh, boolean keepFlip, boolean updatesPosition)
	{
		AttackFrames frame;
		
		if (refresh)
		{
			// Only the refresh path passes the index through MathUtil.wrap with bounds 0 and count
			// − 1 and switches the texture; otherwise the stored index is used as it stands.
			frameIndices[section] = MathUtil.wrap(frameIndices[section], 0, frameCounts[section] - 1);
			frame = frameTable[section][frameIndices[section]];
			ninja.setTextureByName("sprites/" + frame.name);
		}
		else frame = frameTable[section][frameIndices[section]];
		
		// 0.421875 is 108/256, so coordinates given in a 256-wide frame are scaled to the 108-unit
		// ninja; spriteX 101 gives an origin of about 42.6 on the left side.
		final float factor = 0.421875f;
		
		// Raise frames: the direction flag is flipped for non-CPU players that are at their target
		if (section == 5)
		{
			// With keepFlip the raise frames leave the flip unchanged.
			if (!keepFlip)
			{
				boolean reversed = ninja.lineup.getTactic().isRightSide();
				// CPU players never count as being at the target. The result is then inverted
				// when the animator runs reversed.
				boolean forehand = ((ninja.isCpu) ? (false) : (MathUtil.isNear(ninja.lineup.getTactic().swipe.x, ninja.lineup.getTactic().getSideX()))) ^ reversed;
				
				ninja.setFlipped(forehand);
			}
		}
		else
		{
		    // Outside the raise section the flip follows the side alone: a tactic that is not on
		    // the left side is flipped.
		    boolean facingLeft = !ninja.lineup.getTactic().isLeftSide();
		    ninja.setFlipped(facingLeft);
		}
		
		if (refresh || updatesPosition)
		{
			ninja.setPosition(x, y);
			
			// On the right side x is measured from the far edge, so spriteX 101 gives (256 − 101)
			// × 0.421875 ≈ 65.4; the y origin is counted down from the top of the 108-unit box on
			// both sides.
			ninja.setOriginX((!ninja.lineup.getTactic().isRightSide()) ? (frame.spriteX * factor) : ((256 - frame.spriteX) * factor));
			ninja.setOriginY(108 - (frame.spriteY * factor));
			
			// The pivot is mirrored the same way: on the right the sprite sits 108 − pivotX ×
			// factor past the ninja's x instead of pivotX × factor.
			ninja.sprite.setX((!ninja.lineup.getTactic().isRightSide()) ? (ninja.getX() + frame.pivotX * factor) : (ninja.getX() + 108 - frame.pivotX * factor));
			ninja.sprite.setY(ninja.getY() + 108 - (frame.pivotY * factor));
			ninja.sprite.shiftLeft();
			ninja.sprite.shiftUp();
			// Layers show when the frame's flipped flag equals isRightSide: flipped frames show
			// them on the right side, the others on the left side.
			ninja.sprite.setLayersVisible((frame.flipped) ? (ninja.lineup.getTactic().isRightSide() == true) : ((ninja.lineup.getTactic().isRightSide() == false)));
			// The frame angle is added on the right side and subtracted on the left, so an angle
			// of −37 turns the sprite 37 degrees the other way for a left-side ninja.
			ninja.sprite.setRotation((ninja.lineup.getTactic().isRightSide()) ? (ninja.getRotation() + frame.angle) : (ninja.getRotation() - frame.angle));
		}
	}
	
	public static void resetIndices()
	{
		// The bound 8 covers all nine sections.
		for (int i = 0; i <= 8; ++i)
		{
			frameIndices[i] = 0;
		}
	}
}
