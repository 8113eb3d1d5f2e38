/*
 * Shows one league at a time from seven prebuilt panels: indices 0 to 5 follow ZoneManager.zones,
 * and index 6 is a placeholder that is always locked and draws the player's own lineup. The
 * constructor builds every panel with both opponent figures, flag, ball and level labels. refresh
 * swaps in the panel for the static selectedLeague and updates the title, description, stars and
 * play label. handleInput moves selectedLeague with the arrow buttons and calls refresh, or on
 * play runs readiness and unallocated-point checks before startMatch. startMatch sets the current
 * zone, then may show the practice suggestion or the tutorial, whose callbacks call startMatch
 * again, before resuming or starting a match.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.graph.templates.XMenuScreen;
import com.obraren.xengine.tools.XColor;

public final class LeagueScreen extends MenuPanel {
	/**
	 * Static, so the chosen page outlives any one instance. Values 0..5 name zones and 6 the
	 * placeholder page, and the constructor reads it to set the arrows.
	 */
	public static int selectedLeague = 0;
	
	/**
	 * Per-page arrays, one element for each page 0..6.
	 */
	private PanelGroup []panels = new PanelGroup[7];
	
	private TextureSprite[] flags = new TextureSprite[7], balls = new TextureSprite[7], backgrounds = new TextureSprite[7];
	private TextLabel[] maleLevelLabels = new TextLabel[7], femaleNameLabels = new TextLabel[7], 
			maleNameLabels = new TextLabel[7], femaleLevelLabels = new TextLabel[7];
	
	private TextureSprite[] maleBodies = new TextureSprite[7], femaleBodies = new TextureSprite[7], gloves = new TextureSprite[7];
	private NinjaAvatar[] maleAvatars = new NinjaAvatar[7], femaleAvatars = new NinjaAvatar[7];
	
	/**
	 * Computed once at class load from XScreen.getDesignHeight(). Panels span from here up to that value,
	 * buttons hang 66 below, and titles sit 75 below.
	 */
	private static int panelY = XScreen.getDesignHeight() - 280;
	private static int titleY = panelY - 75;
	
	private LabelWindow prevButton, playButton, nextButton;
	private TextLabel subtitle, descriptionLabel, playLabel;
	/**
	 * One star sprite per step of ZoneManager.progress, eight in all.
	 */
	private TextureSprite[] stars = new TextureSprite[8];
	
	public LeagueScreen(XMenuScreen screen) {
	  super(screen);
	  
	  for (int i = 0; i <= 6; ++i) {
		  // Each panel spans the full 533 width and the top 280 of the design height.
		  panels[i] = new PanelGroup(0, panelY, 533, XScreen.getDesignHeight() - panelY);
		  backgrounds[i] = new TextureSprite(null, 532, 0, -532, 280);
		  femaleNameLabels[i] = new TextLabel("belligerent32").
				  withPosition(12.0F, 62.0F).withWidth(509.0F).withAlign(TextLabel.alignLeft).withTint(GameColor.primary);
		  maleNameLabels[i] = new TextLabel("belligerent32").
				  withPosition(12.0F, 62.0F).withWidth(509.0F).withAlign(TextLabel.alignRight).withTint(GameColor.primary);
		  femaleLevelLabels[i] = new TextLabel("brawler25").withPosition(12.0F, 30.0F)
				  .withWidth(509.0F).withAlign(TextLabel.alignLeft).withTint(GameColor.secondary);
		  maleLevelLabels[i] = new TextLabel("brawler25").withPosition(12.0F, 30.0F)
				  .withWidth(509.0F).withAlign(TextLabel.alignRight).withTint(GameColor.secondary);
		  balls[i] = new TextureSprite(GameAssets.getTexture("menu/menu-ball"), 0, -60, 140, 140);
		  flags[i] = new TextureSprite(null, 0, 210, 120, 70);
		  femaleBodies[i] = new TextureSprite(GameAssets.getTexture("menu/body-female"), 133, -25, 280, 280);
		  maleBodies[i] = new TextureSprite(null, 283, -5, 280, 280);
		  gloves[i] = new TextureSprite(GameAssets.getTexture("menu/gloves-male"), 283, -5, 280, 280);
		  // Buttons share one 66-high row under the panels: prev at x 0 (133 wide), play at 133
		  // (266 wide) and next at 399 (133 wide).
		  prevButton = new LabelWindow(GameAssets.getTexture("menu/shadowedframe"), 0, 
					panelY - 66, 133, 66, "<<", "belligerent52", GameColor.primary, 0, 9, HAlignment.CENTER);
		  playButton = new LabelWindow(GameAssets.getTexture("menu/shadowedframe"), 133, 
					panelY - 66, 266, 66, "", "banksia48", GameColor.primary, 0, 13, HAlignment.CENTER);
		  // playLabel carries the play text in place of playButton's empty label, and refresh sets
		  // its text and tint.
		  playLabel = new TextLabel("banksia48").withTint(GameColor.primary).withPosition(0, playButton.getY() - 13).withWidth(533).withAlign(HAlignment.CENTER);
			nextButton = new LabelWindow(GameAssets.getTexture("menu/shadowedframe"), 399, 
					panelY - 66, 133, 66, ">>", "belligerent52", GameColor.primary, 0, 9, HAlignment.CENTER);
			// Arrow state follows isNavDisabled: prev is off on page 0 and next is off on page 6.
			if (this.isNavDisabled(this.prevButton, selectedLeague)) {
				this.prevButton.label.setTint(GameColor.disabled);
				this.prevButton.active = false;
			} else {
				this.prevButton.label.setTint(GameColor.primary);
				this.prevButton.active = true;
			}
			
			if (this.isNavDisabled(this.nextButton, selectedLeague)) {
				this.nextButton.label.setTint(GameColor.disabled);
				this.nextButton.active = false;
			} else {
				this.nextButton.label.setTint(GameColor.primary);
				this.nextButton.active = true;
			}
			
			// Play starts inactive, and refresh enables it for an unlocked league.
			playButton.active = false;
	  }
	  
	  for (int i = 0; i <= 6; ++i) {
		  // Page 6 is locked by definition. Each zone lookup below tests !locked or i >= 6 first,
		  // so zones[6] is never read.
		  boolean locked = i < 6 ? !ZoneManager.zones[i].isAvailable() : true;
		  
		  // Scale 0 collapses the flag, ball, figures and gloves of a locked page, leaving the
		  // background, the ??? names and the level labels.
		  float scale = locked ? 0 : ZoneManager.zones[i].getDisplayScale();
		  // The placeholder page takes its flag and figures from the player's lineup, but its
		  // level text comes from ZoneManager.getPlaceholderLevel.
		  Lineup lineup = i >= 6 ? Hero.player.owner : ZoneManager.zones[i].matchSetup;
          
		  balls[i].setRotation(MathUtil.randomInt(360));
		  if (!locked) {
			  // Ball colours are numbered from 1, like the match levels, hence i + 1.
			  balls[i].setColor(Match.getColorForRank(i + 1));
		  }
		  
		  // Zone i uses background bg(i + 1), so zone 0 uses bg1. The placeholder uses bgfake, and
		  // locked pages draw it at half scale.
		  backgrounds[i].setTexture(GameAssets.getTexture(i >= 6 ? "shared/bgfake" : "shared/bg" + String.valueOf(i + 1)));
		  backgrounds[i].setScale(locked ? 0.5f : 1.0f);
		  
		  flags[i].setTexture(GameAssets.getTexture("custom/flags/" + String.valueOf(lineup.flagId)));
		  flags[i].setAlpha(i >= 6 || !ZoneManager.zones[i].isAvailable() ? 1.0F : 0.8F);
		  flags[i].setScale(scale);
		  balls[i].setScale(scale);
		  // The ball sits 10 left of the female figure, at x 123.
		  balls[i].setX((int)(femaleBodies[i].getX() + -10.0F));
		  
		  femaleNameLabels[i].withText(locked ? "???" : lineup.female.name);
		  femaleNameLabels[i].setAlpha(!locked && ZoneManager.zones[i].isAvailable() ? 0.8F : 0.2F);
		  
		  femaleAvatars[i] = lineup.female.sprite.copyWithStyle((int)femaleBodies[i].getX(), -25, 280, 70, true, false, true, true, i + 1);
		  femaleAvatars[i].showIntenseExpression();
		  femaleAvatars[i].setLayersScale(scale);
		  femaleAvatars[i].hairBack.setScale(scale);
		  femaleAvatars[i].frontScarf.setScale(scale);
		  femaleAvatars[i].accessoryB.setScale(scale);
		  femaleAvatars[i].skin.setScale(scale);
		  femaleAvatars[i].skin.clear();
		  femaleAvatars[i].streamer.setScale(scale);
		  femaleAvatars[i].streamer.setFlipped(true);
		  femaleAvatars[i].streamer.moveLeft(10.0f);
		  
		  // Only panel 1 keeps the female glasses. It widens them and the cover to 370 and shifts
		  // both left by 5.
		  if (i != 1) {
			femaleAvatars[i].glasses.setVisible(false);
		  }
		  
		  if (i == 1) {
			femaleAvatars[i].cover.setWidth(370.0F);
			femaleAvatars[i].cover.moveLeft(5.0F);
			femaleAvatars[i].glasses.setWidth(370.0F);
			femaleAvatars[i].glasses.moveLeft(5.0F);
		  }
		  
		  femaleAvatars[i].frontScarf.setVisible(true);
		  femaleBodies[i].setVisible(true);
		  femaleBodies[i].setSize(350.0F, 350.0F);
		  femaleBodies[i].setScale(scale);
		  
		  // Widening by 60 while moving left 30, and shrinking by 60 while moving up 30, keeps
		  // this layer's centre where it was.
		  femaleAvatars[i].accessoryB.setWidth(femaleAvatars[i].accessoryB.getWidth() + 60);
		  femaleAvatars[i].accessoryB.setHeight(femaleAvatars[i].accessoryB.getHeight() - 60);
		  femaleAvatars[i].accessoryB.moveLeft(30.0f);
		  femaleAvatars[i].accessoryB.moveUp(30.0f);
		  femaleAvatars[i].skin.clear();
		  femaleLevelLabels[i].withText(Localizer.get("generic_level") + " " + (i >= 6 ? ZoneManager.getPlaceholderLevel() : lineup.female.level));
		  maleNameLabels[i].withText(locked ? "???" : lineup.male.name);
		  maleNameLabels[i].setAlpha(!locked && ZoneManager.zones[i].isAvailable() ? 0.8F : 0.2F);
		  maleAvatars[i] = lineup.male.sprite.copyWithStyle((int)maleBodies[i].getX(), -5, 280, 70, false, false, true, true, i + 1);
		  maleAvatars[i].showNormalExpression();
		  maleAvatars[i].setLayersScale(scale);
		  maleAvatars[i].hairBack.setScale(scale);
		  maleAvatars[i].frontScarf.setScale(scale);
		  maleAvatars[i].skin.setScale(scale);
		  maleAvatars[i].streamer.clear();
		  maleBodies[i].setTextureByName("menu/body-male");
		  maleBodies[i].setSize(350.0F, 350.0F);
		  maleBodies[i].setScale(scale);
		  
		  gloves[i].setSize(350.0F, 350.0F);
		  // The male figure drops the stretched and optional layers, which the female figure keeps.
		  maleAvatars[i].removeActor(maleAvatars[i].accessoryB);
		  maleAvatars[i].removeActor(maleAvatars[i].glasses);
		  
		  gloves[i].setScale(scale);
		  
		  if (!locked) {
			  if (lineup.male.equipment[2] != null) {
				  // Gloves take the colour of the male's equipment in slot 2; with that slot empty
				  // they keep their current tint.
				  gloves[i].setTint(lineup.male.equipment[2].getColor());
			  }
		  }
		  
		  maleAvatars[i].skin.moveDown(13.0f);
		  maleLevelLabels[i].withText(Localizer.get("generic_level") + " " + (i >= 6 ? ZoneManager.getPlaceholderLevel() : lineup.male.level));
		  
		  // Actors are added in layer order: background, female figure, male figure, then ball, flag
		  // and labels last. Panel 1 orders its top layers differently.
		  panels[i].addActor(backgrounds[i]);
		  panels[i].addActor(femaleAvatars[i]);
		  panels[i].addActor(femaleBodies[i]);
		  if (i == 1) {
			  panels[i].addActor(femaleAvatars[i].frontScarf);
			  panels[i].addActor(femaleAvatars[i].glasses);
			  panels[i].addActor(femaleAvatars[i].cover);
			  panels[i].addActor(balls[i]);
		  } else {
		      panels[i].addActor(femaleAvatars[i].cover);
		      panels[i].addActor(femaleAvatars[i].frontScarf);
		  } 
		  panels[i].addActor(maleAvatars[i]);
		  panels[i].addActor(maleBodies[i]);
		  if (i == 1) {
			  panels[i].addActor(maleAvatars[i].frontScarf);
			  panels[i].addActor(maleAvatars[i].cover);
			  panels[i].addActor(gloves[i]);
		  } else {
		      panels[i].addActor(maleAvatars[i].frontScarf);
		      panels[i].addActor(gloves[i]);
		      panels[i].addActor(maleAvatars[i].cover);
		  } 

		  panels[i].addActor(balls[i]);
		  panels[i].addActor(flags[i]);
		  panels[i].addActor(femaleNameLabels[i]);
		  panels[i].addActor(femaleLevelLabels[i]);
		  panels[i].addActor(maleNameLabels[i]);
		  panels[i].addActor(maleLevelLabels[i]);

		  // Level colour reflects the opponent's level against the player's average rating
		  if (locked) {
		    femaleLevelLabels[i].setTint(GameColor.negative);
		    maleLevelLabels[i].setTint(GameColor.negative);
		  } else {
			// XColor.blend gets t = 0.5 + 0.5 * clamp((rating - level) / 18, -1, 1) over negative,
			// neutral and positive. With rating 30 and level 39, (30 - 39) / 18 = -0.5 gives 0.25,
			// halfway from negative to neutral. A level 18 or more above the rating gives pure
			// negative, and 18 or more below gives pure positive.
			femaleLevelLabels[i].setTint(XColor.blend(0.5F + 0.5F * MathUtil.clamp((
					Hero.player.owner.getAverageRating(false) - lineup.female.level) / 18.0F, 
					-1.0F, 1.0F), new GameColor[]{GameColor.negative, GameColor.neutral, GameColor.positive}));
		    maleLevelLabels[i].setTint(XColor.blend(0.5F + 0.5F * MathUtil.clamp((
		    		Hero.player.owner.getAverageRating(false) - lineup.male.level) / 18.0F, 
		    		-1.0F, 1.0F), new GameColor[]{GameColor.negative, GameColor.neutral, GameColor.positive}));
		  } 

		  // This runs after the blend and overrides it: an opponent more than 18 below the
		  // getAverageRating(true) value shows in the secondary colour instead.
		  if (!locked && lineup.female.level < Hero.player.owner.getAverageRating(true) - 18.0F) {
		    femaleLevelLabels[i].setTint(GameColor.secondary);
		  }

		  if (!locked && lineup.male.level < Hero.player.owner.getAverageRating(true) - 18.0F) {
		    maleLevelLabels[i].setTint(GameColor.secondary);
		  }
	  }
	  
	  this.add(this.prevButton);
	  this.add(this.playButton);
	  this.add(this.nextButton);
	  this.add(this.playLabel);
	  
	  for (int i = 0; i <= 7; i += 1) {
		  // Stars start at x 283 and step by 30, so the eighth ends at 523 inside the 533 width,
		  // 30 below the title line.
		  stars[i] = new TextureSprite(GameAssets.getTexture("menu/star"), i * 30 + 283, titleY - 30, 30, 30);
		  this.add(stars[i]);
	  }
	  
	  subtitle = new TextLabel("belligerent32").withPosition(10, titleY);
	  this.add(subtitle);
	  
	  descriptionLabel = new TextLabel("brawler25").withPosition(10, titleY - 40
			  ).withWidth(513).withTint(GameColor.primary);
	  this.add(descriptionLabel);
	}
	
	private boolean isNavDisabled(LabelWindow button, int page) {
		// Only the two arrow buttons can be disabled: page 0 blocks prev, page 6 blocks next, and
		// any other button gives false.
		return (button == this.prevButton ? (page == 0) : (button == this.nextButton ? (page == 6) : false));
	}
	
	@Override
	public void refresh() {
		for (int i = 0; i <= 6; i += 1) {
			// All seven panels are detached first, so only the selected one stays. The buttons and
			// play label are re-added after it, so they follow it in the child order.
			this.remove(this.panels[i]);
		}
		
		this.add(this.panels[selectedLeague]);
		this.add(this.prevButton);
		this.add(this.playButton);
		this.add(this.nextButton);
		this.add(this.playLabel);
		
		// Pages 0..5 read their zone. Page 6 shows the unknown title, the future description and
		// faded stars.
		if (selectedLeague <= 5) {
			subtitle.withText(ZoneManager.zones[selectedLeague].isAvailable() ? ZoneManager.zones[selectedLeague].title
				: Localizer.get("leagueframe_tournament_unknown"));
			descriptionLabel.withText(ZoneManager.zones[selectedLeague].getDescription());
		
			for (int i = 0; i <= 7; i += 1) {
				this.add(stars[i]);
				// Star i is lit when progress reaches i + 1, so progress 3 lights stars 0 to 2 and
				// leaves five unlit.
				stars[i].setTint(ZoneManager.progress[selectedLeague] >= (i + 1) ? XColor.STAR_REACHED : XColor.STAR_UNREACHED);
			}
		} else {
			subtitle.withText(Localizer.get("leagueframe_tournament_unknown"));
			descriptionLabel.withText(Localizer.get("leagueframe_future_description"));
			for (int i = 0; i <= 7; i += 1) {
				this.add(stars[i]);
				stars[i].setTint(GameColor.faded);
			}
		}
		

		// Same lock rule as the constructor, with the page check guarding zones[6].
		boolean locked = selectedLeague <= 5 ? !ZoneManager.zones[selectedLeague].isAvailable() : true;
		
		if (!locked) {
			playButton.active = true;
			playLabel.setTint(GameColor.primary);
			
			if (selectedLeague <= 5 && ZoneManager.zones[selectedLeague].hasMatchInProgress()) {
				// A match in progress turns the label into resume with the score, the player's
				// score first.
				playLabel.withText(Localizer.get("leagueframe_resume") + " (" + ((ZoneManager.zones[selectedLeague].matchStats.scorePlayer) + "-" + (ZoneManager.zones[selectedLeague].matchStats.scoreCurrent) + ")"));
			} else {
				playLabel.withText(Localizer.get("leagueframe_challenge"));
			}
		} else {
			playButton.active = false;
			playLabel.setTint(GameColor.disabled);
			playLabel.withText(Localizer.get("leagueframe_locked"));
		}
	}
	
	/**
	 * Maps ratio into seven equal bands at multiples of 1/7. For example, 0.5 lands in band 4
	 * (0.4286 < 0.5 ≤ 0.5714). Values at or below 1/7, including negatives, give band 1. Anything
	 * above 6/7, or NaN, gives band 7.
	 */
	public static String getAttitudeText(float ratio) {
		return (ratio <= 0.14285715f)? Localizer.get("leagueframe_attitude_1") : (ratio <= 0.28571430f)? Localizer.get("leagueframe_attitude_2")
		: (ratio <= 0.42857143f)? Localizer.get("leagueframe_attitude_3") : (ratio <= 0.57142860f)? Localizer.get("leagueframe_attitude_4")
		: (ratio <= 0.71428573f)? Localizer.get("leagueframe_attitude_5") : (ratio <= 0.85714287f)? Localizer.get("leagueframe_attitude_6") : Localizer.get("leagueframe_attitude_7");
	}
	
	@Override
	public void handleInput(Actor source) {
    	if (source == this.prevButton) {
    		MathUtil.playSound("shared/ui_option", 1);
    		
    		// Stepping back from page 0 wraps to 6, although prev is inactive on page 0.
    		int index = this.selectedLeague - 1;
    		selectedLeague = (index < 0) ? 6 : index;
    		
    		// Prev flashes its new state while next is only re-tinted, because leaving page 6
    		// re-enables next.
    		if (this.isNavDisabled(this.prevButton, this.selectedLeague)) {
    			MainMenuScreen.flashLabel(this.prevButton.label, GameColor.disabled);
    			this.prevButton.active = false;
    		} else {
    			MainMenuScreen.flashLabel(this.prevButton.label, GameColor.primary);
    			this.prevButton.active = true;
    		}
			
			if (this.isNavDisabled(this.nextButton, this.selectedLeague)) {
				this.nextButton.label.setTint(GameColor.disabled);
				this.nextButton.active = false;
			} else {
				this.nextButton.label.setTint(GameColor.primary);
				this.nextButton.active = true;
			}
			
    		refresh();
    	} else if (source == this.nextButton) {
    		MathUtil.playSound("shared/ui_option", 1);
    		
    		this.selectedLeague = MathUtil.cycle(this.selectedLeague, 0, 6);
    		
    		// Both arrows are recomputed from the new page, because leaving page 0 re-enables
    		// prev.
    		if (this.isNavDisabled(this.nextButton, this.selectedLeague)) {
    			MainMenuScreen.flashLabel(this.nextButton.label, GameColor.disabled);
    			this.nextButton.active = false;
    		} else {
    			MainMenuScreen.flashLabel(this.nextButton.label, GameColor.primary);
    			this.nextButton.active = true;
    		}
			
			if (this.isNavDisabled(this.prevButton, this.selectedLeague)) {
				this.prevButton.label.setTint(GameColor.disabled);
				this.prevButton.active = false;
			} else {
				this.prevButton.label.setTint(GameColor.primary);
				this.prevButton.active = true;
			}
			
    		refresh();
    	} else if (source == this.playButton) {
    		MainMenuScreen.flashLabel(this.playLabel, GameColor.primary);
    		// Play is made inactive before the checks; refresh re-enables it on an unlocked
    		// league.
    		this.playButton.active = false;
    		
    		// Checks run in order. Readiness comes first. Any unallocated points on male or female
    		// then ask for confirmation before starting. Only a lineup passing both checks starts
    		// at once.
    		if (!Hero.player.owner.isReadyToPlay()) {
    			((MainMenuScreen) this.screenSwitcher).showNotReadyWarning();
    		} else if (Hero.player.owner.male.unallocatedPoints > 0 || Hero.player.owner.female.unallocatedPoints > 0) {
    			((MainMenuScreen) this.screenSwitcher).showUnallocatedWarning(new PracticeStartCallback(this));
    		} else {
    			this.startMatch(true);
    		}
    	}
	}
	
	/**
	 * fromPlayButton controls only the switch sound and disabling play. The zone is set first so getCurrentZone
	 * below refers to the selected league.
	 */
	void startMatch(boolean fromPlayButton) {
		ZoneManager.setCurrent(selectedLeague);
		
		// While pacing is not paused, no match starts here. The ignore callback pauses pacing and
		// calls startMatch again, which then takes the else branch.
		if (!PracticePacing.paused) {
			RequestBuilder dialog = new RequestBuilder();
			// These texts come from EnglishLocaleProvider, not Localizer.
			dialog.title = EnglishLocaleProvider.get("practice_suggestion_title");
			dialog.message = EnglishLocaleProvider.get("practice_suggestion_text");
			dialog.setPositiveButton(EnglishLocaleProvider.get("practice_suggestion_ok"), new PracticeSuggestionOkCallback())
			.setNegativeButton(EnglishLocaleProvider.get("practice_suggestion_ignore"), new PracticeSuggestionIgnoreCallback(this, fromPlayButton))
			.submit();
		} else {
			// A tutorialDone of 0 or less shows the tutorial first, and PracticeWaitCallback then
			// calls startMatch(true) again.
			if (TutorialScreen.tutorialDone <= 0) {
				TutorialScreen.showTutorial(new PracticeWaitCallback(this), TutorialScreen.tutorialDone);
		    } else if (ZoneManager.getCurrentZone().hasMatchInProgress()) {
		    	if (fromPlayButton) {
		    		MathUtil.playSound("shared/ui_switch", 0.6f);
		    		playButton.active = false;
				}
		    	Match.restartSingleplayer();
	    		Game.progress.setAutoSave(true);
		    } else {
		    	if (fromPlayButton) {
		    		MathUtil.playSound("shared/ui_switch", 0.6f);
		    		playButton.active = false;
				}
		    	Match.startAgainst(ZoneManager.getCurrentZone().matchSetup);
		    }
		}
	}

	@Override
	public String getTitle() {
		return "league";
	}
}
