/*
 * Assembles a ninja's portrait from thirteen stacked TextureSprite layers plus a glow overlay,
 * with textures chosen from the ninja's eye, hair, skin, gender, droid and equipment fields.
 * refreshLayers is the main path: it detaches every layer, re-adds them in a fixed back-to-front
 * order, assigns textures, applies the arena level and the body and head flags, and tints skin and
 * hair. The expression methods afterwards swap only the eye and expression textures and keep the
 * layers' visibility as it was. copyWithStyle builds a second avatar for the same ninja with every
 * layer moved, resized and optionally cropped, and preloadTextures loads the ninja-specific
 * textures that the other methods later fetch by path.
 */
package unnamed;

public final class NinjaAvatar extends NamedGroup
{
	/**
	 * Layers start with no texture at 108 by 108 and get their textures from refreshLayers. The
	 * glow already exists at this point, because field initializers run before the constructor
	 * body.
	 */
	public NinjaAvatar(NinjaActor ninja)
	{
		super("ninja_head");
		this.ninja = ninja;
		setWidth(54f);
		setHeight(61.59375f);
		{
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
	
	/**
	 * Refreshes the sprites of all four ninjas, male and female on both sides, with body, head and
	 * glow on and the match's level index as arena level.
	 */
	public static void refreshBoth(Match match)
	{
		match.sideA.male.sprite.refreshLayers(true, true, true, match.levelIndex);
		match.sideA.female.sprite.refreshLayers(true, true, true, match.levelIndex);
		match.sideB.male.sprite.refreshLayers(true, true, true, match.levelIndex);
		match.sideB.female.sprite.refreshLayers(true, true, true, match.levelIndex);
	}
	
	/**
	 * Texture paths are built from the ninja's fields. preloadTextures adds ".png", and getTexture is
	 * called with the bare path.
	 */
	private String eyesNormalPath() {return "custom/colored/eyes-normal-" + ninja.eyeColor;}
	private String eyesIntensePath() {return "custom/colored/eyes-intense-" + ninja.eyeColor;}
	/**
	 * The hair paths join the gender letter and the style number, so a male with hairBack 3 maps
	 * to custom/hairback/M3.
	 */
	private String hairBackPath() {return "custom/hairback/" + genderLetter() + ninja.hairBack;}
	private String hairFrontPath() {return "custom/hairfront/" + genderLetter() + ninja.hairFront;}
	/**
	 * Droids get one fixed skin whatever their gender or skin colour.
	 */
	private String skinPath() {return (ninja.isDroid) ? ("custom/details/droid") : ("custom/colored/skin-" + genderLetter() + ninja.skinColor);}
	/**
	 * isMale picks "M" or "F" for every gendered path in this class: hair, skin, cover and
	 * sunglasses.
	 */
	public final String genderLetter() {return ninja.isMale() ? "M" : "F";}
	
	/**
	 * Only the five ninja-dependent textures are loaded; fixed details such as streamer, bandana
	 * and cover are not loaded here.
	 */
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
		// previous state after the swap. The glow is set to this value as well.
		savedVisible = hairBack.isVisible();
		setLayersVisible(false);
		// Droids keep their current eyes and expression.
		if (!ninja.isDroid)
		{
			// Eye colour picks the normal eye texture; the normal expression texture is the same
			// for every non-droid.
			eyesDetail.setTexture(GameAssets.getTexture(eyesNormalPath()));
			expression.setTexture(GameAssets.getTexture("custom/details/expression-normal"));
		}
		setLayersVisible(savedVisible);
	}
	/**
	 * Same hide, swap and restore steps as showNormalExpression, using the intense eye and
	 * expression textures.
	 */
	public final void showIntenseExpression()
	{
		savedVisible = hairBack.isVisible();
		setLayersVisible(false);
		if (!ninja.isDroid)
		{
			eyesDetail.setTexture(GameAssets.getTexture(eyesIntensePath()));
			expression.setTexture(GameAssets.getTexture("custom/details/expression-intense"));
		}
		setLayersVisible(savedVisible);
	}
	public final void showCrushedExpression()
	{
		// Crushed eyes use one fixed texture that ignores eyeColor, paired with the normal
		// expression.
		savedVisible = hairBack.isVisible();
		setLayersVisible(false);
		if (!ninja.isDroid)
		{
			eyesDetail.setTexture(GameAssets.getTexture("custom/details/eyes-crushed"));
			expression.setTexture(GameAssets.getTexture("custom/details/expression-normal"));
		}
		setLayersVisible(savedVisible);
	}
	
	public final void refreshLayers(boolean showBody, boolean showHead, boolean showGlow, int arenaLevel)
	{
		// Every layer is detached first, so the add calls below rebuild the draw order from
		// scratch whatever order an earlier call left.
		removeActor(glow);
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
		
		if (showGlow)
		{
			addActor(glow);
		}
		// The glow's alpha is reset to 0 whether or not it was attached.
		glow.setAlpha(0);
		
		// Group children draw in insertion order, so accessoryB is at the back and frontScarf in
		// front; glasses sit under hairFront, unlike the detach order above.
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
		
		// Equipment slots 1 and 4 feed the two accessory layers; an empty slot leaves that layer
		// with no texture.
		accessoryA.setTexture((ninja.equipment[1] != null) ? ninja.equipment[1].getDetailImage() : null);
		accessoryB.setTexture((ninja.equipment[4] != null) ? ninja.equipment[4].getDetailImage() : null);
		hairBack.setTexture(GameAssets.getTexture(hairBackPath()));
		streamer.setTexture(GameAssets.getTexture("custom/details/streamer"));
		skin.setTexture(GameAssets.getTexture(skinPath()));
		bandana.setTexture(GameAssets.getTexture("custom/details/bandana"));
		// Only players with glasses get them, and arena level 3 drops them again below.
		glasses.setTexture((ninja.glasses) ? (GameAssets.getTexture("custom/details/glasses")) : (null));
		hairFront.setTexture(GameAssets.getTexture(hairFrontPath()));
		
		if (ninja.isDroid)
		{
			// A droid's eye layer is emptied here and reused for sunglasses further down.
			eyesDetail.releaseTexture();
		}
		else showNormalExpression();
		
		// The cover texture depends only on gender.
		cover.setTexture(GameAssets.getTexture("custom/details/cover-" + genderLetter()));
		
		// Droids skip this, so their scarf layers keep whatever texture they already had.
		if (!ninja.isDroid)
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
		
		// Without the body, both accessories and both scarves lose their textures; without the
		// head, bandana, cover and streamer do.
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
		
		if (ninja.isDroid)
		{
			// For droids the eye layer shows the sunglasses, and the expression and glasses
			// layers are detached.
			eyesDetail.setTextureByName("custom/details/sunglasses-" + genderLetter());
			removeActor(expression);
			removeActor(glasses);
		}
		else
		{
			// Non-droids get skin and expression reset to white, and both hair layers tinted from
			// their gender's palette by hairColor.
			skin.setColor(GameColor.WHITE);
			expression.setColor(GameColor.WHITE);
			if (ninja.isMale())
			{
				// hairColor indexes a palette. MaleNinja.hairPalette leaves index 0 unset, so
				// only 1 to 9 give a colour there.
				hairBack.setColor(MaleNinja.hairPalette[ninja.hairColor]);
				hairFront.setColor(MaleNinja.hairPalette[ninja.hairColor]);
			}
			else
			{
				hairBack.setColor(FemaleNinja.hairPalette[ninja.hairColor]);
				hairFront.setColor(FemaleNinja.hairPalette[ninja.hairColor]);
			}
		}
		
		// With showBody these assign the same equipment images again; without it the releases
		// above stand.
		if (showBody && ninja.equipment[1] != null)
		{
			accessoryA.setTexture(ninja.equipment[1].getDetailImage());
		}
		if (showBody && ninja.equipment[4] != null)
		{
			accessoryB.setTexture(ninja.equipment[4].getDetailImage());
		}
	}
	
	/**
	 * The glow glow's visibility changes along with the layers.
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
		
		glow.visible = visible;
	}
	
	/**
	 * Group alpha, which the layers draw with.
	 */
	public final void setAlpha(float alpha)
	{
		getColor().a = alpha;
	}
	
	/**
	 * This sets each layer's scale to the given value. The glow is not touched.
	 */
	public final void setLayersScale(float scale)
	{
		accessoryA.setScale(scale);
		accessoryB.setScale(scale);
		hairBack.setScale(scale);
		streamer.setScale(scale);
		skin.setScale(scale);
		eyesDetail.setScale(scale);
		bandana.setScale(scale);
		hairFront.setScale(scale);
		expression.setScale(scale);
		glasses.setScale(scale);
		cover.setScale(scale);
		backScarf.setScale(scale);
		frontScarf.setScale(scale);
	}
	
	/**
	 * The copy is refreshed with withBody as its body flag, withHead as its head flag and
	 * no glow, using arenaLevel as the arena level.
	 */
	public final NinjaAvatar copyWithStyle(int x, int y, int size, int zoomOut, boolean visible, boolean cropHead, boolean withBody, boolean withHead, int arenaLevel)
	{
		// The copy loads its own textures through refreshLayers and shares no layer objects with
		// this avatar.
		NinjaAvatar copy = new NinjaAvatar(ninja);
		copy.refreshLayers(withBody, withHead, false, arenaLevel);
		copy.removeActor(glow);
		// Every layer of the copy gets the same position and the same square size, so the stack
		// stays aligned.
		copy.accessoryA.setX(x);
		copy.accessoryA.setY(y);
		copy.accessoryB.setX(x);
		copy.accessoryB.setY(y);
		copy.hairBack.setX(x);
		copy.hairBack.setY(y);
		copy.streamer.setX(x);
		copy.streamer.setY(y);
		copy.skin.setX(x);
		copy.skin.setY(y);
		copy.eyesDetail.setX(x);
		copy.eyesDetail.setY(y);
		copy.bandana.setX(x);
		copy.bandana.setY(y);
		copy.hairFront.setX(x);
		copy.hairFront.setY(y);
		copy.expression.setX(x);
		copy.expression.setY(y);
		copy.glasses.setX(x);
		copy.glasses.setY(y);
		copy.cover.setX(x);
		copy.cover.setY(y);
		copy.backScarf.setX(x);
		copy.backScarf.setY(y);
		copy.frontScarf.setX(x);
		copy.frontScarf.setY(y);
		copy.accessoryA.setWidth(size);
		copy.accessoryA.setHeight(size);
		copy.accessoryB.setWidth(size);
		copy.accessoryB.setHeight(size);
		copy.hairBack.setWidth(size);
		copy.hairBack.setHeight(size);
		copy.streamer.setWidth(size);
		copy.streamer.setHeight(size);
		copy.skin.setWidth(size);
		copy.skin.setHeight(size);
		copy.eyesDetail.setWidth(size);
		copy.eyesDetail.setHeight(size);
		copy.bandana.setWidth(size);
		copy.bandana.setHeight(size);
		copy.hairFront.setWidth(size);
		copy.hairFront.setHeight(size);
		copy.expression.setWidth(size);
		copy.expression.setHeight(size);
		copy.glasses.setWidth(size);
		copy.glasses.setHeight(size);
		copy.cover.setWidth(size);
		copy.cover.setHeight(size);
		copy.backScarf.setWidth(size);
		copy.backScarf.setHeight(size);
		copy.frontScarf.setWidth(size);
		copy.frontScarf.setHeight(size);
		// visible sets the visibility of all thirteen layers of the copy.
		copy.accessoryA.setVisible(visible);
		copy.accessoryB.setVisible(visible);
		copy.hairBack.setVisible(visible);
		copy.streamer.setVisible(visible);
		copy.skin.setVisible(visible);
		copy.eyesDetail.setVisible(visible);
		copy.bandana.setVisible(visible);
		copy.hairFront.setVisible(visible);
		copy.expression.setVisible(visible);
		copy.glasses.setVisible(visible);
		copy.frontScarf.setVisible(visible);
		copy.cover.setVisible(visible);
		copy.backScarf.setVisible(visible);
		
		// The head crop is a square of side 256 - zoomOut at (133 - side/2, 100 - side/2). For
		// zoomOut 56 that is (33, 0, 200, 200), using integer halves. It crops the textures;
		// the position and size set above stay.
		if (cropHead)
		{
			// With zoomOut 0 the side is 256 and the rectangle is (5, −28, 256, 256).
			int side = 256 - zoomOut;
			copy.accessoryA.setSourceRect(128 + 5 - side / 2, 102 - 2 - side / 2, side, side);
			copy.accessoryB.setSourceRect(128 + 5 - side / 2, 102 - 2 - side / 2, side, side);
			copy.hairBack.setSourceRect(128 + 5 - side / 2, 102 - 2 - side / 2, side, side);
			copy.streamer.setSourceRect(128 + 5 - side / 2, 102 - 2 - side / 2, side, side);
			copy.skin.setSourceRect(128 + 5 - side / 2, 102 - 2 - side / 2, side, side);
			copy.eyesDetail.setSourceRect(128 + 5 - side / 2, 102 - 2 - side / 2, side, side);
			copy.bandana.setSourceRect(128 + 5 - side / 2, 102 - 2 - side / 2, side, side);
			copy.hairFront.setSourceRect(128 + 5 - side / 2, 102 - 2 - side / 2, side, side);
			copy.expression.setSourceRect(128 + 5 - side / 2, 102 - 2 - side / 2, side, side);
			copy.glasses.setSourceRect(128 + 5 - side / 2, 102 - 2 - side / 2, side, side);
			copy.cover.setSourceRect(128 + 5 - side / 2, 102 - 2 - side / 2, side, side);
			copy.backScarf.setSourceRect(128 + 5 - side / 2, 102 - 2 - side / 2, side, side);
			copy.frontScarf.setSourceRect(128 + 5 - side / 2, 102 - 2 - side / 2, side, side);
		}
		else
		{
			// Without the head crop, each layer is resized about its centre to size +
			// zoomOut.
			copy.accessoryA.setCenteredSize(size + zoomOut, size + zoomOut);
			copy.accessoryB.setCenteredSize(size + zoomOut, size + zoomOut);
			copy.hairBack.setCenteredSize(size + zoomOut, size + zoomOut);
			copy.streamer.setCenteredSize(size + zoomOut, size + zoomOut);
			copy.skin.setCenteredSize(size + zoomOut, size + zoomOut);
			copy.eyesDetail.setCenteredSize(size + zoomOut, size + zoomOut);
			copy.bandana.setCenteredSize(size + zoomOut, size + zoomOut);
			copy.hairFront.setCenteredSize(size + zoomOut, size + zoomOut);
			copy.expression.setCenteredSize(size + zoomOut, size + zoomOut);
			copy.glasses.setCenteredSize(size + zoomOut, size + zoomOut);
			copy.cover.setCenteredSize(size + zoomOut, size + zoomOut);
			copy.backScarf.setCenteredSize(size + zoomOut, size + zoomOut);
			copy.frontScarf.setCenteredSize(size + zoomOut, size + zoomOut);
		}
		
		// The copy is returned with no parent; the caller decides where to add it.
		return copy;
	}
	
	/**
	 * Set once in the constructor; every texture path and tint reads from this ninja, and copies
	 * share it.
	 */
	public NinjaActor ninja;
	/**
	 * Created for each avatar by its field initializer; refreshLayers attaches it only when
	 * showGlow is true.
	 */
	public transient TranscendenceOverlay glow = new TranscendenceOverlay(this);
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
	
	/**
	 * Holds the visibility read from hairBack only between hiding and restoring within one
	 * expression call.
	 */
	private boolean savedVisible;
}
