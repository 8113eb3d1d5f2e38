package unnamed;

/**
 * A head built from thirteen stacked texture layers over a glow overlay. refreshLayers chooses
 * their textures and stacking order.
 */
public final class NinjaAvatar extends NamedGroup
{
	public NinjaAvatar(NinjaActor ninjaPlayer)
	{
		super("ninja_head");
		player = ninjaPlayer;
		setWidth(54f);
		setHeight(61.59375f);
		{
			// Every layer starts with no texture at 108x108. Textures are assigned only in
			// refreshLayers.
			accessoryA = new TextureSprite(null, 0, 0, 108, 108);
			accessoryB = new TextureSprite(null, 0, 0, 108, 108);
			hairBack = new TextureSprite(null, 0, 0, 108, 108);
			streamer = new TextureSprite(null, 0, 0, 108, 108);
			skin = new TextureSprite(null, 0, 0, 108, 108);
			eyesDetail = new TextureSprite(null, 0, 0, 108, 108);
			hairFront = new TextureSprite(null, 0, 0, 108, 108);
			bandana = new TextureSprite(null, 0, 0, 108, 108);
			expression = new TextureSprite(null, 0, 0, 108, 108);
			glasses = new TextureSprite(null, 0, 0, 108, 108);
			cover = new TextureSprite(null, 0, 0, 108, 108);
			backScarf = new TextureSprite(null, 0, 0, 108, 108);
			frontScarf = new TextureSprite(null, 0, 0, 108, 108);
		}
		setVisible(true);
	}
	
	public static void refreshBoth(Match match)
	{
		match.sideA.male.sprite.refreshLayers(true, true, true, match.levelIndex);
		match.sideA.female.sprite.refreshLayers(true, true, true, match.levelIndex);
		match.sideB.male.sprite.refreshLayers(true, true, true, match.levelIndex);
		match.sideB.female.sprite.refreshLayers(true, true, true, match.levelIndex);
	}
	
	/**
	 * Texture paths are built from player fields. preloadTextures adds ".png", and getTexture is
	 * called with the bare path.
	 */
	private String eyesNormalPath() {return "custom/colored/eyes-normal-" + player.eyeColor;}
	private String eyesIntensePath() {return "custom/colored/eyes-intense-" + player.eyeColor;}
	private String hairBackPath() {return "custom/hairback/" + genderLetter() + player.hairBack;}
	private String hairFrontPath() {return "custom/hairfront/" + genderLetter() + player.hairFront;}
	/**
	 * Droids get one fixed skin whatever their gender or skin colour.
	 */
	private String skinPath() {return (player.isDroid) ? ("custom/details/droid") : ("custom/colored/skin-" + genderLetter() + player.skinColor);}
	public final String genderLetter() {return player.isMale() ? "M" : "F";}
	
	public final void preloadTextures(boolean addMipMaps)
	{
		GameAssets.loadTexture(eyesNormalPath() + ".png", addMipMaps);
		GameAssets.loadTexture(eyesIntensePath() + ".png", addMipMaps);
		GameAssets.loadTexture(hairBackPath() + ".png", addMipMaps);
		GameAssets.loadTexture(hairFrontPath() + ".png", addMipMaps);
		GameAssets.loadTexture(skinPath() + ".png", addMipMaps);
	}
	
	public final void showNormalExpression()
	{
		// hairBack's visibility stands in for the whole set, so the layers return to their
		// previous state after the swap. The animator is set to this value as well.
		savedVisible = hairBack.isVisible();
		setLayersVisible(false);
		// Droids keep their current eyes and expression.
		if (!player.isDroid)
		{
			eyesDetail.setTexture(GameAssets.getTexture(eyesNormalPath()));
			expression.setTexture(GameAssets.getTexture("custom/details/expression-normal"));
		}
		setLayersVisible(savedVisible);
	}
	public final void showIntenseExpression()
	{
		savedVisible = hairBack.isVisible();
		setLayersVisible(false);
		if (!player.isDroid)
		{
			eyesDetail.setTexture(GameAssets.getTexture(eyesIntensePath()));
			expression.setTexture(GameAssets.getTexture("custom/details/expression-intense"));
		}
		setLayersVisible(savedVisible);
	}
	public final void showCrushedExpression()
	{
		savedVisible = hairBack.isVisible();
		setLayersVisible(false);
		if (!player.isDroid)
		{
			eyesDetail.setTexture(GameAssets.getTexture("custom/details/eyes-crushed"));
			expression.setTexture(GameAssets.getTexture("custom/details/expression-normal"));
		}
		setLayersVisible(savedVisible);
	}
	
	public final void refreshLayers(boolean showBody, boolean showHead, boolean showGlow, int arenaLevel)
	{
		// Every layer is detached and then re-attached in the order below, so repeated calls never
		// leave stale stacking.
		removeActor(animator);
		removeActor(accessoryA);
		removeActor(accessoryB);
		removeActor(hairBack);
		removeActor(streamer);
		removeActor(skin);
		removeActor(eyesDetail);
		removeActor(bandana);
		removeActor(hairFront);
		removeActor(expression);
		removeActor(glasses);
		removeActor(cover);
		removeActor(backScarf);
		removeActor(frontScarf);
		
		// Droids keep the accessories hidden. For everyone else showNormalExpression gives
		// them hairBack's visibility.
		accessoryA.setVisible(false);
		accessoryB.setVisible(false);
		
		// The glow is attached only when asked for, but its alpha is reset to 0 either way.
		if (showGlow)
		{
			addActor(animator);
		}
		animator.setAlpha(0);
		
		// This order is the stacking order, back to front. It differs from the removal order
		// above, where glasses come after hairFront.
		addActor(accessoryB);
		addActor(accessoryA);
		addActor(backScarf);
		addActor(hairBack);
		addActor(streamer);
		addActor(skin);
		addActor(eyesDetail);
		addActor(bandana);
		addActor(glasses);
		addActor(hairFront);
		addActor(expression);
		addActor(cover);
		addActor(frontScarf);
		
		// Equipment slots 1 and 4 supply the accessories, and an empty slot clears the layer. The
		// overlay textures set at the end of this method replace these.
		accessoryA.setTexture((player.equipment[1] != null) ? player.equipment[1].getDetailImage() : null);
		accessoryB.setTexture((player.equipment[4] != null) ? player.equipment[4].getDetailImage() : null);
		hairBack.setTexture(GameAssets.getTexture(hairBackPath()));
		streamer.setTexture(GameAssets.getTexture("custom/details/streamer"));
		skin.setTexture(GameAssets.getTexture(skinPath()));
		bandana.setTexture(GameAssets.getTexture("custom/details/bandana"));
		// Only players with glasses get them, and arena level 3 drops them again below.
		glasses.setTexture((player.glasses) ? (GameAssets.getTexture("custom/details/glasses")) : (null));
		hairFront.setTexture(GameAssets.getTexture(hairFrontPath()));
		
		if (player.isDroid)
		{
			// A droid's eye layer is emptied here and reused for sunglasses further down.
			eyesDetail.releaseTexture();
		}
		else showNormalExpression();
		
		cover.setTexture(GameAssets.getTexture("custom/details/cover-" + genderLetter()));
		
		// Droids skip this, so their scarf layers keep whatever texture they already had.
		if (!player.isDroid)
		{
			switch (arenaLevel)
			{
				case 2:
					frontScarf.setTexture(GameAssets.getTexture("custom/details/scarf-front"));
					backScarf.setTexture(GameAssets.getTexture("custom/details/scarf-back"));
					break;
				case 3:
					frontScarf.setTexture(GameAssets.getTexture("custom/details/sunglasses-" + genderLetter()));
					backScarf.releaseTexture();
					glasses.releaseTexture();
					break;
				default:
					frontScarf.releaseTexture();
					backScarf.releaseTexture();
					break;
			}
		}
		
		if (!showBody)
		{
			accessoryA.releaseTexture();
			accessoryB.releaseTexture();
			backScarf.releaseTexture();
			frontScarf.releaseTexture();
		}
		if (!showHead)
		{
			bandana.releaseTexture();
			cover.releaseTexture();
			streamer.releaseTexture();
		}
		
		if (player.isDroid)
		{
			// For droids the eye layer shows the sunglasses, and the expression and glasses
			// layers are detached.
			eyesDetail.setTextureByName("custom/details/sunglasses-" + genderLetter());
			removeActor(expression);
			removeActor(glasses);
		}
		else
		{
			skin.setColor(Color2.WHITE);
			expression.setColor(Color2.WHITE);
			if (player.isMale())
			{
				// hairColor indexes a palette. MaleNinja.hairPalette leaves index 0 unset, so
				// only 1 to 9 give a colour there.
				hairBack.setColor(MaleNinja.hairPalette[player.hairColor]);
				hairFront.setColor(MaleNinja.hairPalette[player.hairColor]);
			}
			else
			{
				hairBack.setColor(FemaleNinja.hairPalette[player.hairColor]);
				hairFront.setColor(FemaleNinja.hairPalette[player.hairColor]);
			}
		}
		
		// The overlay texture replaces the base item texture assigned earlier.
		if (showBody && player.equipment[1] != null)
		{
			accessoryA.setTexture(player.equipment[1].getDetailImage());
		}
		if (showBody && player.equipment[4] != null)
		{
			accessoryB.setTexture(player.equipment[4].getDetailImage());
		}
	}
	
	/**
	 * The glow animator's visibility changes along with the layers.
	 */
	public final void setLayersVisible(boolean visible)
	{
		accessoryA.setVisible(visible);
		accessoryB.setVisible(visible);
		hairBack.setVisible(visible);
		streamer.setVisible(visible);
		skin.setVisible(visible);
		eyesDetail.setVisible(visible);
		bandana.setVisible(visible);
		hairFront.setVisible(visible);
		expression.setVisible(visible);
		glasses.setVisible(visible);
		cover.setVisible(visible);
		backScarf.setVisible(visible);
		frontScarf.setVisible(visible);
		
		animator.visible = visible;
	}
	
	/**
	 * Group alpha, which the layers draw with.
	 */
	public final void setAlpha(float alpha)
	{
		getColor().a = alpha;
	}
	
	/**
	 * This sets each layer's scale to the given value. The animator is not touched.
	 */
	public final void setLayersAlpha(float alpha)
	{
		accessoryA.setScale(alpha);
		accessoryB.setScale(alpha);
		hairBack.setScale(alpha);
		streamer.setScale(alpha);
		skin.setScale(alpha);
		eyesDetail.setScale(alpha);
		bandana.setScale(alpha);
		hairFront.setScale(alpha);
		expression.setScale(alpha);
		glasses.setScale(alpha);
		cover.setScale(alpha);
		backScarf.setScale(alpha);
		frontScarf.setScale(alpha);
	}
	
	/**
	 * The copy is refreshed with showGlow as its body flag, showAccessories as its head flag and
	 * no glow, using style as the arena level.
	 */
	public final NinjaAvatar copyWithStyle(int spriteX, int spriteY, int sectionSize, int zoomOut, boolean showBody, boolean showHead, boolean showGlow, boolean showAccessories, int style)
	{
		NinjaAvatar copy = new NinjaAvatar(player);
		copy.refreshLayers(showGlow, showAccessories, false, style);
		copy.removeActor(animator);
		copy.accessoryA.setX(spriteX);
		copy.accessoryA.setY(spriteY);
		copy.accessoryB.setX(spriteX);
		copy.accessoryB.setY(spriteY);
		copy.hairBack.setX(spriteX);
		copy.hairBack.setY(spriteY);
		copy.streamer.setX(spriteX);
		copy.streamer.setY(spriteY);
		copy.skin.setX(spriteX);
		copy.skin.setY(spriteY);
		copy.eyesDetail.setX(spriteX);
		copy.eyesDetail.setY(spriteY);
		copy.bandana.setX(spriteX);
		copy.bandana.setY(spriteY);
		copy.hairFront.setX(spriteX);
		copy.hairFront.setY(spriteY);
		copy.expression.setX(spriteX);
		copy.expression.setY(spriteY);
		copy.glasses.setX(spriteX);
		copy.glasses.setY(spriteY);
		copy.cover.setX(spriteX);
		copy.cover.setY(spriteY);
		copy.backScarf.setX(spriteX);
		copy.backScarf.setY(spriteY);
		copy.frontScarf.setX(spriteX);
		copy.frontScarf.setY(spriteY);
		copy.accessoryA.setWidth(sectionSize);
		copy.accessoryA.setHeight(sectionSize);
		copy.accessoryB.setWidth(sectionSize);
		copy.accessoryB.setHeight(sectionSize);
		copy.hairBack.setWidth(sectionSize);
		copy.hairBack.setHeight(sectionSize);
		copy.streamer.setWidth(sectionSize);
		copy.streamer.setHeight(sectionSize);
		copy.skin.setWidth(sectionSize);
		copy.skin.setHeight(sectionSize);
		copy.eyesDetail.setWidth(sectionSize);
		copy.eyesDetail.setHeight(sectionSize);
		copy.bandana.setWidth(sectionSize);
		copy.bandana.setHeight(sectionSize);
		copy.hairFront.setWidth(sectionSize);
		copy.hairFront.setHeight(sectionSize);
		copy.expression.setWidth(sectionSize);
		copy.expression.setHeight(sectionSize);
		copy.glasses.setWidth(sectionSize);
		copy.glasses.setHeight(sectionSize);
		copy.cover.setWidth(sectionSize);
		copy.cover.setHeight(sectionSize);
		copy.backScarf.setWidth(sectionSize);
		copy.backScarf.setHeight(sectionSize);
		copy.frontScarf.setWidth(sectionSize);
		copy.frontScarf.setHeight(sectionSize);
		// showBody sets the visibility of all thirteen layers of the copy.
		copy.accessoryA.setVisible(showBody);
		copy.accessoryB.setVisible(showBody);
		copy.hairBack.setVisible(showBody);
		copy.streamer.setVisible(showBody);
		copy.skin.setVisible(showBody);
		copy.eyesDetail.setVisible(showBody);
		copy.bandana.setVisible(showBody);
		copy.hairFront.setVisible(showBody);
		copy.expression.setVisible(showBody);
		copy.glasses.setVisible(showBody);
		copy.frontScarf.setVisible(showBody);
		copy.cover.setVisible(showBody);
		copy.backScarf.setVisible(showBody);
		
		// The head crop is a square of side 256 - zoomOut at (133 - side/2, 100 - side/2). For
		// zoomOut 56 that is (33, 0, 200, 200), using integer halves. It crops the textures;
		// the position and size set above stay.
		if (showHead)
		{
			int centerX = 256 - zoomOut;
			copy.accessoryA.setSourceRect(128 + 5 - centerX / 2, 102 - 2 - centerX / 2, centerX, centerX);
			copy.accessoryB.setSourceRect(128 + 5 - centerX / 2, 102 - 2 - centerX / 2, centerX, centerX);
			copy.hairBack.setSourceRect(128 + 5 - centerX / 2, 102 - 2 - centerX / 2, centerX, centerX);
			copy.streamer.setSourceRect(128 + 5 - centerX / 2, 102 - 2 - centerX / 2, centerX, centerX);
			copy.skin.setSourceRect(128 + 5 - centerX / 2, 102 - 2 - centerX / 2, centerX, centerX);
			copy.eyesDetail.setSourceRect(128 + 5 - centerX / 2, 102 - 2 - centerX / 2, centerX, centerX);
			copy.bandana.setSourceRect(128 + 5 - centerX / 2, 102 - 2 - centerX / 2, centerX, centerX);
			copy.hairFront.setSourceRect(128 + 5 - centerX / 2, 102 - 2 - centerX / 2, centerX, centerX);
			copy.expression.setSourceRect(128 + 5 - centerX / 2, 102 - 2 - centerX / 2, centerX, centerX);
			copy.glasses.setSourceRect(128 + 5 - centerX / 2, 102 - 2 - centerX / 2, centerX, centerX);
			copy.cover.setSourceRect(128 + 5 - centerX / 2, 102 - 2 - centerX / 2, centerX, centerX);
			copy.backScarf.setSourceRect(128 + 5 - centerX / 2, 102 - 2 - centerX / 2, centerX, centerX);
			copy.frontScarf.setSourceRect(128 + 5 - centerX / 2, 102 - 2 - centerX / 2, centerX, centerX);
		}
		else
		{
			// Without the head crop, each layer is resized about its centre to sectionSize +
			// zoomOut.
			copy.accessoryA.setCenteredSize(sectionSize + zoomOut, sectionSize + zoomOut);
			copy.accessoryB.setCenteredSize(sectionSize + zoomOut, sectionSize + zoomOut);
			copy.hairBack.setCenteredSize(sectionSize + zoomOut, sectionSize + zoomOut);
			copy.streamer.setCenteredSize(sectionSize + zoomOut, sectionSize + zoomOut);
			copy.skin.setCenteredSize(sectionSize + zoomOut, sectionSize + zoomOut);
			copy.eyesDetail.setCenteredSize(sectionSize + zoomOut, sectionSize + zoomOut);
			copy.bandana.setCenteredSize(sectionSize + zoomOut, sectionSize + zoomOut);
			copy.hairFront.setCenteredSize(sectionSize + zoomOut, sectionSize + zoomOut);
			copy.expression.setCenteredSize(sectionSize + zoomOut, sectionSize + zoomOut);
			copy.glasses.setCenteredSize(sectionSize + zoomOut, sectionSize + zoomOut);
			copy.cover.setCenteredSize(sectionSize + zoomOut, sectionSize + zoomOut);
			copy.backScarf.setCenteredSize(sectionSize + zoomOut, sectionSize + zoomOut);
			copy.frontScarf.setCenteredSize(sectionSize + zoomOut, sectionSize + zoomOut);
		}
		
		return copy;
	}
	
	public NinjaActor player;
	public transient TranscendenceOverlay animator = new TranscendenceOverlay(this);
	public transient TextureSprite accessoryA;
	public transient TextureSprite accessoryB;
	public transient TextureSprite hairBack;
	public transient TextureSprite streamer;
	public transient TextureSprite skin;
	public transient TextureSprite eyesDetail;
	public transient TextureSprite hairFront;
	public transient TextureSprite bandana;
	public transient TextureSprite expression;
	public transient TextureSprite glasses;
	public transient TextureSprite cover;
	public transient TextureSprite backScarf;
	public transient TextureSprite frontScarf;
	
	private boolean savedVisible;
}
