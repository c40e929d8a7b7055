/*
 * Draws a loading image with the asset manager's progress until
 * GameAssets.INSTANCE.getManager().a() returns true, then builds a draggable strip of four
 * character cards whose positions all derive from the carousel button's x. A drag moves the
 * carousel directly; on release, its x is mapped to a slot index and a tween on tweenTarget slides
 * the strip there, with update copying the tween value back into carousel.x. Pressing a card or
 * the select button opens a ConfirmPanel. When that panel reports opened and confirmed, update
 * buys or selects the character in GameSettings, saves, and switches scenes.
 */
package com.lanbevio.game.dialog;

import a.a.i;
import a.a.o;
import a.a.p;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.math.Vector3;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.GameSettings;
import com.lanbevio.game.scene.SpriteAccessor;
import com.lanbevio.game.screen.BaseScreen;
import com.lanbevio.game.world.ImageButton;
import com.lanbevio.game.world.Input;
import com.lanbevio.game.world.SceneManager;

public final class CharacterSelectScreen extends BaseScreen {
	/**
	 * Horizontal distance between card slots. Slot n rests when carousel.x equals HOME_X - n *
	 * CARD_SPACING, so slot 2 rests at 400 - 600 = -200.
	 */
	private static final float CARD_SPACING = 300.0f;
	/**
	 * Carousel x when slot 0 is centred; the select button is also pinned at this x.
	 */
	private static final float HOME_X = 400.0f;

	/**
	 * Serves as the first card's hit area and as the strip's anchor: every card image and button2
	 * to button4 are placed relative to its x.
	 */
	private ImageButton carousel;
	private ImageButton button2;
	private ImageButton button3;
	private ImageButton button4;
	private ImageButton backButton;
	private ImageButton selectButton;
	/**
	 * Holds the tweens on tweenTarget. update calls its b() every frame, and the code treats c()
	 * != 0 as a slide still running.
	 */
	private p tweenGroup;

	/**
	 * dragStart keeps the touch position from when the drag began; dragOffset.a holds how far the
	 * finger has since moved left of it.
	 */
	Vector3 dragOffset;
	Vector3 dragStart;

	/**
	 * Carousel x captured on the first drag frame after a touch begins, so the strip moves
	 * relative to where it already was.
	 */
	float dragStartX;
	/**
	 * True from the start of a touch until the first drag frame; it decides when dragStartX is
	 * captured.
	 */
	boolean dragging;
	/**
	 * False while a touch is active. The release handler snaps only when this is false and sets it
	 * back to true, so there is one snap per touch.
	 */
	boolean settled = true;
	/**
	 * Set once a selection or the back action commits. It hides the select button and prompt, and
	 * it limits the scene switch to a single time.
	 */
	boolean confirmed;
	boolean popupClosed;

	Sprite tweenTarget;

	BitmapFont labelFont;
	BitmapFont priceFont;
	BitmapFont coinFont;
	BitmapFont loadingFont;

	ab cardChar1;
	ab cardChar2;
	ab cardChar3;
	ab cardChar4;
	ab iconChar1;
	ab iconChar2;
	ab iconChar3;
	ab iconChar4;
	ab background;

	/**
	 * Coin costs for characters 2 to 4. The matching one is copied into selectedPrice when a
	 * locked card is pressed, and it is deducted on confirm.
	 */
	int priceChar2 = 1500;
	int priceChar3 = 5000;
	int priceChar4 = 15000;
	/**
	 * Price for the popup that is open now. It is reset to 0 for character 1, so a later
	 * spendCoins for that popup would subtract nothing.
	 */
	int selectedPrice;

	/**
	 * Vertical baseline for the strip, buttons and labels; the card art sits at baseY + 40.
	 */
	int baseY = 70;
	/**
	 * Character number from 1 to 4 that is passed to ConfirmPanel, unlike the 0-based
	 * selectedIndex.
	 */
	int selectedSlot;

	/**
	 * Switches draw and update from the loading view to the interactive screen; it is set in the
	 * same step as fetchShop.
	 */
	boolean loaded;
	boolean selectionPending;
	boolean selectionMade;

	ConfirmPanel selectPopup;

	private Texture loadingBackground;

	/**
	 * 0-based card that the last snap chose. It selects the prompt that draw shows and the card
	 * the select button acts on.
	 */
	int selectedIndex;

	/**
	 * Copy of progress.coins taken when loading completes; the affordability checks compare
	 * against this copy.
	 */
	int coins = 50;

	boolean slideRequested;

	/**
	 * Shared persisted state: coins, unlock flags and selectedCharacter are read and written
	 * through it, and saved after each change.
	 */
	GameSettings progress = GameSettings.INSTANCE;

	/**
	 * Only starts the shop asset load and prepares the loading view. The buttons, tweens and card
	 * regions are created later in update, so nothing may touch them before loaded is true.
	 */
	public CharacterSelectScreen(SceneManager manager) {
		super(manager);

		selectedSlot=0;
		loaded=false;
		slideRequested=false;
		// Created here rather than taken from GameAssets, so dispose has to free it separately.
		loadingBackground = new Texture(Gdx.files.b("images/loadingscreen.jpg"));
		loadingBackground.a(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadingFont = GameAssets.INSTANCE.screenAssets.loadingFont;
		// Update then polls getManager().a() and calls fetchShop once that returns true.
		GameAssets.INSTANCE.loadShop();
	}

	/**
	 * The strip is moved by tweening tweenTarget. While tweenGroup.c() is non-zero, update
	 * copies tweenTarget.b() into carousel.x. A call made while tweenGroup.c() is non-zero is
	 * dropped, not queued. Values outside 0..5 start nothing.
	 */
	private void animateToSlot(int slotIndex) {
		if (tweenGroup.c() != 0) {
			return;
		}

		// Each case targets HOME_X - slotIndex * CARD_SPACING; slot 3, for example, targets 400 -
		// 900 = -500.
		switch (slotIndex) {
		case 0:
			i.a(tweenTarget,
					25.0f)
					.a(HOME_X, baseY).
					a(o.A).a(tweenGroup);
			break;
		case 1:
			i.a(tweenTarget,
					25.0f)
					.a(HOME_X - CARD_SPACING, baseY).
					a(o.A).a(tweenGroup);
			break;
		case 2:
			i.a(tweenTarget,
					25.0f)
					.a(HOME_X - CARD_SPACING * 2, baseY).
					a(o.A).a(tweenGroup);
			break;
		case 3:
			i.a(tweenTarget,
					25.0f)
					.a(HOME_X - CARD_SPACING * 3, baseY).
					a(o.A).a(tweenGroup);
			break;
		case 4:
			i.a(tweenTarget,
					25.0f)
					.a(HOME_X - CARD_SPACING * 4, baseY).
					a(o.A).a(tweenGroup);
			break;
		case 5:
			i.a(tweenTarget,
					25.0f)
					.a(HOME_X - CARD_SPACING * 5, baseY).
					a(o.A).a(tweenGroup);
			break;
		default:
			break;
		}
	}

	/**
	 * Deducts amount from the persisted coin total and saves straight away; for example, 1600 -
	 * 1500 leaves 100.
	 */
	private void spendCoins(int amount) {
		progress.coins = Integer.valueOf(progress.coins - amount);
		progress.save();
	}

	/**
	 * Every card is drawn relative to carousel.x, so moving the carousel alone moves the whole
	 * strip.
	 */
	@Override
	public final void draw() {
		this.batch.a(this.camera.f);

		if (loaded) {
			this.batch.b();
			this.batch.a(this.background,
					0.0f, 0.0f,
					800.0f,
					480.0f);
			// The card offsets (-55, 215, 525, 790) are fixed numbers chosen around the 300-unit
			// spacing, not computed from CARD_SPACING, so changing the spacing means changing
			// these too.
			this.batch.a(this.cardChar1,
					this.carousel.x - 55,
					baseY + 40,
					130,
					220);
			this.batch.a(this.cardChar2,
					this.carousel.x + 215,
					baseY + 40,
					150,
					230);
			this.batch.a(this.cardChar3,
					this.carousel.x + 525,
					baseY + 40,
					125,
					210);
			this.batch.a(this.cardChar4,
					this.carousel.x + 790,
					baseY + 40,
					240,
					220);
			// The hit areas are also placed here, so they match the strip drawn this frame. The
			// select button stays at HOME_X while the strip moves under it.
			this.button2.setPosition(this.carousel.x + CARD_SPACING, baseY);
			this.button3.setPosition(this.carousel.x + CARD_SPACING * 2, baseY);
			this.button4.setPosition(this.carousel.x + CARD_SPACING * 3, baseY);
			this.selectButton.setPosition(HOME_X, baseY - 12);
			this.batch.c();

			if (!confirmed)
				this.selectButton.draw(this.batch);
			this.batch.b();

			// Prompt for the centred card. An unlocked card shows its status icon at x 380; a
			// locked card adds the coin symbol and its price, and its icon moves to x 370.
			if (!confirmed)
				switch (selectedIndex) {

				case 0:
					this.labelFont.a(this.batch, ""
							+ "", 300,
							baseY + 410);
					this.batch.a(this.iconChar1,
							380,
							baseY - 37,
							50, 50);
					break;
				case 1:
					if (progress.character2Unlocked) {
						this.labelFont.a(this.batch, ""
								+ "", 310,
								baseY + 410);
						this.batch.a(this.iconChar2,
								380,
								baseY - 37,
								50,
								50);

					} else {
						this.labelFont.a(this.batch, ""
								+ "", 310,
								baseY + 410);
						// waluta
						this.batch.a(GameAssets.INSTANCE.hudAssets.coinRegion, 280,
								baseY + 280, 50,
								50);
						this.priceFont.a(this.batch,
								" x  "
										+ String.valueOf(this.priceChar2), 340,
								baseY + 340);
						this.batch.a(this.iconChar2,
								370,
								baseY - 37,
								50,
								50);
					}
					break;
				case 2:
					if (progress.character3Unlocked) {
						this.labelFont.a(this.batch, ""
								+ "", 310,
								baseY + 410);
						this.batch.a(this.iconChar3,
								380,
								baseY - 37,
								50, 50);

					} else {
						this.labelFont.a(this.batch,
								"" + "",
								310,
								baseY + 410);
						this.batch.a(GameAssets.INSTANCE.hudAssets.coinRegion, 280,
								baseY + 280, 50,
								50);
						this.priceFont.a(this.batch,
								" x  "
										+ String.valueOf(this.priceChar3), 340,
								baseY + 340);

						this.batch.a(this.iconChar3,
								370,
								baseY - 37,
								50,
								50);
					}
					break;
				case 3:
					if (progress.character4Unlocked) {
						this.labelFont.a(this.batch, ""
								+ "", 310,
								baseY + 410);
						this.batch.a(this.iconChar4,
								380,
								baseY - 37,
								50, 50);

					} else {
						this.labelFont.a(this.batch,
								"" + "",
								310,
								baseY + 410);
						this.batch.a(GameAssets.INSTANCE.hudAssets.coinRegion, 280,
								baseY + 280, 50,
								50);
						this.priceFont.a(this.batch,
								" x  "
										+ String.valueOf(this.priceChar4), 340,
								baseY + 340);
						this.batch.a(this.iconChar4,
								370,
								baseY - 37,
								50,
								50);
					}
					break;
				default:
					break;
				}

			// The balance is read from progress rather than the coins field, so it shows the
			// result of purchases made on this screen.
			this.batch.a(GameAssets.INSTANCE.hudAssets.coinRegion, 610, 425,
					40, 40);
			this.coinFont.a(this.batch,
					"x "
							+ String.valueOf(progress.coins),
					660, 470);
			this.batch.c();

			this.backButton.draw(batch);
			this.batch.b();

			this.batch.a(GameAssets.INSTANCE.backArrow, 70,
					baseY + 357, -50, 45);
			this.batch.c();

			// Drawn last, so the popup appears over the strip and the HUD.
			if (this.selectPopup != null) {
				this.selectPopup.draw(this.batch);
			}
		} else {
			// Until loaded, the screen shows only the loading image and the manager's c() value
			// times 100, rounded; for example, 0.456 shows as "46 %".
			this.batch.b();
			this.batch.a(this.loadingBackground);
			this.loadingFont.a(1.0f, 1.0f, 1.0f, 1.0f);
			this.loadingFont.a(this.batch, String.valueOf(
					Math.round(GameAssets.INSTANCE.getManager().c() * 100.0f))
					+ " %",
					230.0f, 370.0f);
			this.loadingFont.a(1.0f, 1.0f, 1.0f, 1.0f);

			this.batch.c();
		}
	}

	/**
	 * While assets are loading, this polls the manager. Once loaded, it handles the open popup,
	 * refreshes the icons, opens popups for presses, and handles back, drag and snap. Last, it
	 * exits once the tweens are idle.
	 */
	@Override
	public final void update(final float delta) {
		if (loaded) {

			this.carousel.update();

			// A popup made on an earlier frame is handled here. Once it reports opened, its result
			// (1 to 4) picks the character, and the popup is disposed in the same frame.
			if (selectPopup != null) {
				this.selectPopup.update();
				if (selectPopup.opened) {
					popupClosed = true;

					switch (selectPopup.result) {

					case 1:
						if (!selectPopup.confirmed)
							break;
						progress.selectedCharacter = 1;
						progress.save();
						// confirmed keeps the scene switch to one time. selectionMade stops the
						// back-exit check near the end of update from switching scenes a second
						// time.
						if (!confirmed) {
							manager.setScreen(9947551);
							manager.setOverlay(7952679);
							confirmed = true;
							selectionMade = true;
						}
						break;
					case 2:
						if (!selectPopup.confirmed) {
							break;
						}
						// A locked character is paid for first, then unlocked and selected;
						// spendCoins saves, and save runs again once the flags are set. An owned
						// character is only selected.
						if (!progress.character2Unlocked) {
							popupClosed = true;
							spendCoins(selectedPrice);
							progress.character2Unlocked = true;
							progress.selectedCharacter = 2;
							progress.save();
							if (!confirmed) {
								manager.setScreen(9947551);
								manager.setOverlay(7952679);

								confirmed = true;
								selectionMade = true;
							}
						} else {
							popupClosed = true;
							progress.selectedCharacter = 2;
							progress.save();

							if (!confirmed) {
								manager.setScreen(9947551);
								manager.setOverlay(7952679);
								confirmed = true;
								selectionMade = true;
							}
						}
						break;
					case 3:
						if (!selectPopup.confirmed) {
							break;
						}
						if (!progress.character3Unlocked) {
							popupClosed = true;

							spendCoins(selectedPrice);
							progress.character3Unlocked = true;
							progress.selectedCharacter = 3;
							progress.save();
							if (!confirmed) {

								manager.setScreen(9947551);
								manager.setOverlay(7952679);
								confirmed = true;
								selectionMade = true;
							}
						} else {
							popupClosed = true;
							progress.selectedCharacter = 3;
							progress.save();

							if (!confirmed) {

								manager.setScreen(9947551);
								manager.setOverlay(7952679);
								confirmed = true;
								selectionMade = true;
							}
						}
						break;
					case 4:
						if (!selectPopup.confirmed)
							break;
						if (!progress.character4Unlocked) {
							popupClosed = true;
							spendCoins(selectedPrice);
							progress.character4Unlocked = true;
							progress.selectedCharacter = 4;
							progress.save();
							if (!confirmed) {

								manager.setScreen(9947551);
								manager.setOverlay(7952679);
								confirmed = true;
								selectionMade = true;
							}
						} else {
							popupClosed = true;
							progress.selectedCharacter = 4;
							progress.save();

							if (!confirmed) {

								manager.setScreen(9947551);
								manager.setOverlay(7952679);
								confirmed = true;
								selectionMade = true;
							}
						}
						break;
					default:
						break;

					}
				}
				// An opened popup is dropped in the frame its result is handled, so the next press
				// starts with no popup.
				if (selectPopup != null)
					if (selectPopup.opened) {
						this.selectPopup.dispose();
						this.selectPopup = null;
					}
			}
			// Icons are recomputed every frame from the persisted flags, so an unlock made above
			// shows on the very next draw.
			if (progress.character2Unlocked) {
				this.iconChar2 = GameAssets.INSTANCE.iconOwned;
			} else {
				this.iconChar2 = GameAssets.INSTANCE.iconLocked;
			}
			if (this.progress.character3Unlocked) {

				this.iconChar3 = GameAssets.INSTANCE.iconOwned;
			} else {
				this.iconChar3 = GameAssets.INSTANCE.iconLocked;
			}
			if (this.progress.character4Unlocked) {
				this.iconChar4 = GameAssets.INSTANCE.iconOwned;
			} else {
				this.iconChar4 = GameAssets.INSTANCE.iconLocked;
			}

			// A selectedCharacter of 0 is treated as character 1 and saved as 1.
			switch (progress.selectedCharacter) {
			case 0:
				progress.selectedCharacter = 1;
				progress.save();
				this.iconChar1 = GameAssets.INSTANCE.iconSelected;
				break;
			case 1:
				this.iconChar1 = GameAssets.INSTANCE.iconSelected;
				break;
			case 2:
				this.iconChar2 = GameAssets.INSTANCE.iconSelected;
				break;
			case 3:
				this.iconChar3 = GameAssets.INSTANCE.iconSelected;
				break;
			case 4:
				this.iconChar4 = GameAssets.INSTANCE.iconSelected;
				break;
			default:
				break;
			}

			// Character 1 has no lock flag, so it is shown as owned whenever another character is
			// selected.
			if (progress.selectedCharacter != 1) {
				iconChar1 = GameAssets.INSTANCE.iconOwned;
			}

			// The select button repeats the card-press logic for the card at selectedIndex: index
			// 0 means character 1, and so on.
			if (this.selectButton.isPressed()) {

				switch (selectedIndex) {

				case 0:
					this.selectionPending = true;
					this.selectedSlot = 1;
					// Character 1 is free, so any price left from an earlier popup is cleared.
					this.selectedPrice=0;
					// Each press disposes the previous popup before a new one replaces it.
					if (this.selectPopup != null) {
						this.selectPopup.dispose();
						this.selectPopup = null;
					}
					// tu bedzie za darmo
					if (progress.selectedCharacter != 1)
						this.selectPopup = new ConfirmPanel(
								"Use this character",
								this.camera, this.selectedSlot,
								false);

					if (progress.selectedCharacter == 1)
						this.selectPopup = new ConfirmPanel(
								"Alredy selected",
								this.camera, this.selectedSlot,
								true);

					this.carousel.release();
					popupClosed = false;
					break;
				case 1:
					this.selectionPending = true;
					this.selectedSlot = 2;
					if (this.selectPopup != null) {
						this.selectPopup.dispose();
						this.selectPopup = null;
					}

					this.button2.release();
					if (progress.character2Unlocked) {
						if (progress.selectedCharacter != 2)
							this.selectPopup = new ConfirmPanel(
									"Use this character",
									this.camera, this.selectedSlot,
									false);

						if (progress.selectedCharacter == 2)
							this.selectPopup = new ConfirmPanel(
									"Alredy selected",
									this.camera, this.selectedSlot,
									true);
						// kupowanie okno
					} else {

						this.selectedPrice = priceChar2;
						// The check is strictly greater: with exactly 1500 coins, the else branch
						// builds the panel with its last argument true. The other two prices are
						// checked the same way.
						if (this.coins > this.selectedPrice) {
							this.selectPopup = new ConfirmPanel(" "
									+ String.valueOf(selectedPrice),
									this.camera, this.selectedSlot,
									false);
						} else {
							this.selectPopup = new ConfirmPanel("",
									this.camera, this.selectedSlot,
									true);
						}
						popupClosed = false;
					}
					break;
				case 2:
					this.selectionPending = true;
					this.selectedSlot = 3;
					if (this.selectPopup != null) {
						this.selectPopup.dispose();
						this.selectPopup = null;
					}
					this.button3.release();
					if (progress.character3Unlocked) {
						if (progress.selectedCharacter != 3)
							this.selectPopup = new ConfirmPanel(
									"Use this character",
									this.camera, this.selectedSlot,
									false);

						if (progress.selectedCharacter == 3)
							this.selectPopup = new ConfirmPanel(
									"Alredy selected",
									this.camera, this.selectedSlot,
									true);
					} else {
						selectedPrice = priceChar3;
						if (this.coins > this.selectedPrice) {
							this.selectPopup = new ConfirmPanel(
									" " + String.valueOf(selectedPrice),
									this.camera, this.selectedSlot,
									false);
						} else {
							this.selectPopup = new ConfirmPanel("",
									this.camera, this.selectedSlot,
									true);
						}
						popupClosed = false;
					}
					break;
				case 3:
					this.selectionPending = true;
					this.selectedSlot = 4;
					if (this.selectPopup != null) {
						this.selectPopup.dispose();
						this.selectPopup = null;
					}
					this.button4.release();
					if (progress.character4Unlocked) {

						if (progress.selectedCharacter != 4)
							this.selectPopup = new ConfirmPanel(
									"Use this character",
									this.camera, this.selectedSlot,
									false);

						if (progress.selectedCharacter == 4)
							this.selectPopup = new ConfirmPanel(
									"Alredy selected",
									this.camera, this.selectedSlot,
									true);
					} else {
						selectedPrice = priceChar4;
						if (this.coins > this.selectedPrice) {
							this.selectPopup = new ConfirmPanel(
									" " + String.valueOf(selectedPrice),
									this.camera, this.selectedSlot,
									false);

						} else {
							this.selectPopup = new ConfirmPanel("",
									this.camera, this.selectedSlot,
									true);
						}

						popupClosed = false;
					}
					break;
				default:
					break;
				}

				this.selectButton.release();
			}

			// Touching the first card directly opens the same popup as the select button does when
			// slot 0 is centred.
			if (this.carousel.isPressed()) {
				this.selectionPending = true;
				this.selectedSlot = 1;
				this.selectedPrice=0;
				if (this.selectPopup != null) {
					this.selectPopup.dispose();
					this.selectPopup = null;
				}
				// tu bedzie za darmo
				if (progress.selectedCharacter != 1)
					this.selectPopup = new ConfirmPanel(
							"Use this character",
							this.camera, this.selectedSlot,
							false);

				if (progress.selectedCharacter == 1)
					this.selectPopup = new ConfirmPanel(
							"Alredy selected",
							this.camera, this.selectedSlot,
							true);

				this.carousel.release();
				popupClosed = false;
			}

			// Card hit areas respond whichever card is centred, so a card half off-screen still
			// opens its popup.
			if (this.button2.isPressed()) {
				this.selectionPending = true;
				this.selectedSlot = 2;
				if (this.selectPopup != null) {
					this.selectPopup.dispose();
					this.selectPopup = null;
				}

				this.button2.release();
				if (progress.character2Unlocked) {
					if (progress.selectedCharacter != 2)
						this.selectPopup = new ConfirmPanel(
								"Use this character",
								this.camera, this.selectedSlot,
								false);

					if (progress.selectedCharacter == 2)
						this.selectPopup = new ConfirmPanel(
								"Alredy selected",
								this.camera, this.selectedSlot,
								true);
					// kupowanie okno
				} else {

					this.selectedPrice = priceChar2;
					if (this.coins > this.selectedPrice) {
						this.selectPopup = new ConfirmPanel(" "
								+ String.valueOf(selectedPrice),
								this.camera, this.selectedSlot,
								false);
					} else {
						this.selectPopup = new ConfirmPanel("",
								this.camera, this.selectedSlot,
								true);
					}
					popupClosed = false;
				}
			}
			if (this.button3.isPressed()) {
				this.selectionPending = true;
				this.selectedSlot = 3;
				if (this.selectPopup != null) {
					this.selectPopup.dispose();
					this.selectPopup = null;
				}
				this.button3.release();
				if (progress.character3Unlocked) {
					if (progress.selectedCharacter != 3)
						this.selectPopup = new ConfirmPanel(
								"Use this character",
								this.camera, this.selectedSlot,
								false);

					if (progress.selectedCharacter == 3)
						this.selectPopup = new ConfirmPanel(
								"Alredy selected",
								this.camera, this.selectedSlot,
								true);
				} else {
					selectedPrice = priceChar3;
					if (this.coins > this.selectedPrice) {
						this.selectPopup = new ConfirmPanel(
								""
										+ String.valueOf(selectedPrice),
								this.camera, this.selectedSlot,
								false);
					} else {
						this.selectPopup = new ConfirmPanel("",
								this.camera, this.selectedSlot,
								true);
					}
					popupClosed = false;
				}
			}
			if (this.button4.isPressed()) {
				this.selectionPending = true;
				this.selectedSlot = 4;
				if (this.selectPopup != null) {
					this.selectPopup.dispose();
					this.selectPopup = null;
				}
				this.button4.release();
				if (progress.character4Unlocked) {

					if (progress.selectedCharacter != 4)
						this.selectPopup = new ConfirmPanel(
								"Use this character",
								this.camera, this.selectedSlot,
								false);

					if (progress.selectedCharacter == 4)
						this.selectPopup = new ConfirmPanel(
								"Alredy selected",
								this.camera, this.selectedSlot,
								true);
				} else {
					selectedPrice = priceChar4;
					if (this.coins > this.selectedPrice) {
						this.selectPopup = new ConfirmPanel(""
								+ String.valueOf(selectedPrice),
								this.camera, this.selectedSlot,
								false);

					} else {
						this.selectPopup = new ConfirmPanel("",
								this.camera, this.selectedSlot,
								true);
					}

					popupClosed = false;
				}
			}

			// The back key behaves like the back button. The strip slides to -1000, and once
			// tweenGroup.c() is 0 the exit check below switches scenes.
			if (this.backButton.isPressed()
					|| Input.backPressed) {
				this.backButton.release();
				i.a(tweenTarget,
						50.0f)
						.a(-1000.0f, baseY)
						.a(o.A).a(tweenGroup);
				// confirmed also serves as the exit flag: because selectionMade is still false,
				// the check near the end of update switches scenes once this slide ends.
				confirmed = true;
			}

			// slideRequested is set even before loading, but it is only consumed here, by sending
			// the strip to slot 3.
			if (slideRequested) {
				animateToSlot(3);
				slideRequested = false;
			}
			// Drag input is ignored while a popup exists, so the strip stays still under it.
			if (selectPopup == null)
				if (Gdx.input.b()) {
					// When Gdx.input.b() is true, the touch position becomes the drag origin and
					// the strip is marked unsettled until the next touchUp.
					dragStart.a(
							Input.touchX,
							Input.touchY, 0);
					dragging = true;
					settled = false;
				}
			if (selectPopup == null)
				if (Gdx.input.a()) {
					tweenGroup.a();

					dragOffset.a(dragStart.a - Input.touchX, Input.touchY, 0);
					if (dragging) {
						dragStartX = this.carousel.x;
					}

					dragging = false;

					// The strip shifts by the finger's leftward distance: from x 400, a finger
					// moving 120 to the left gives dragOffset.a = 120 and places the carousel at
					// 280.
					this.carousel.setPosition(dragStartX - dragOffset.a, baseY);
				}
			// While tweenGroup.c() is non-zero, the strip follows the tween target. tweenTarget
			// is never drawn here.
			if (tweenGroup.c() != 0) {
				this.carousel.setPosition(tweenTarget.b(),
						baseY);
			}
			// przyciaganie do najblizszej postaci po puszczeniu
			if (Input.touchUp) {
				// The 150-unit bands map x to the nearest slot. For example, x = -150 lies between
				// -50 and -200, which gives index 2, and any x below -350 gives 3. An x exactly on
				// a boundary, such as 400 or 250, matches no branch and keeps the previous index.
				if (carousel.x > HOME_X) {
					selectedIndex = 0;
				} else if (carousel.x < HOME_X && carousel.x > HOME_X - 150) {
					selectedIndex = 0;
				} else if (carousel.x < HOME_X - 150 && carousel.x > HOME_X - 300) {
					selectedIndex = 1;
				} else if (carousel.x < HOME_X - 300 && carousel.x > HOME_X - 450) {
					selectedIndex = 1;
				} else if (carousel.x < HOME_X - 450 && carousel.x > HOME_X - 600) {
					selectedIndex = 2;
				} else if (carousel.x < HOME_X - 600 && carousel.x > HOME_X - 750) {
					selectedIndex = 2;
				} else if (carousel.x < HOME_X - 750 && carousel.x > HOME_X - 900) {
					selectedIndex = 3;
				} else if (carousel.x < HOME_X - 900 && carousel.x > HOME_X - 1050) {
					selectedIndex = 3;
				} else if (carousel.x < HOME_X - 1050 && carousel.x > HOME_X - 1200) {
					selectedIndex = 3;
				} else if (carousel.x < HOME_X - 1200 && carousel.x > HOME_X - 1350) {
					selectedIndex = 3;
				} else if (carousel.x < HOME_X - 1350 && carousel.x > HOME_X - 1500) {
					selectedIndex = 3;
				} else if (carousel.x < HOME_X - 1500) {
					selectedIndex = 3;
				}

				// Only the first touchUp after a touch snaps; settled stays true until the next
				// touch begins.
				if (!settled) {
					settled = true;

					animateToSlot(selectedIndex);

					// Dragging moved only the carousel and left tweenTarget at its last tween
					// position, so this brings tweenTarget back to the carousel's x.
					tweenTarget.b(
							carousel.x,
							carousel.y);
				}
			}
			// A back exit waits for every tween to finish. A committed selection has already
			// switched scenes, and selectionMade keeps it out of this check.
			if (tweenGroup.c() == 0)
				if (confirmed && !this.selectionMade) {
					manager.setScreen(83774392);
					manager.setOverlay(7952679);
				}
			this.button2.update();
			this.button3.update();
			this.button4.update();
			this.backButton.update();
			this.selectButton.update();
			// These are placed after the drag and tween updates, so the hit areas follow the
			// carousel's final x for this frame.
			this.button2.setPosition(this.carousel.x + CARD_SPACING, baseY);
			this.button3.setPosition(this.carousel.x + CARD_SPACING * 2, baseY);
			this.button4.setPosition(this.carousel.x + CARD_SPACING * 3, baseY);
			this.backButton.setPosition(50, baseY + 380);
			this.tweenGroup.b();
		} else if (GameAssets.INSTANCE.getManager().a()) {
			GameAssets.INSTANCE.fetchShop();
			loaded = true;
			labelFont = GameAssets.INSTANCE.screenAssets.loadingFont;
			priceFont = GameAssets.INSTANCE.screenAssets.defaultFont;
			coinFont = GameAssets.INSTANCE.screenAssets.defaultFont;

			cardChar1 = GameAssets.INSTANCE.character1;

			cardChar2 = GameAssets.INSTANCE.character2;

			cardChar3 = GameAssets.INSTANCE.character3;

			cardChar4 = GameAssets.INSTANCE.character4;

			iconChar1 = GameAssets.INSTANCE.iconOwned;
			iconChar2 = GameAssets.INSTANCE.iconLocked;
			iconChar3 = GameAssets.INSTANCE.iconLocked;
			iconChar4 = GameAssets.INSTANCE.iconLocked;

			background = GameAssets.INSTANCE.shopBackground;

			// All buttons share one up/down image pair; their starting positions are replaced by
			// setPosition calls before they are used.
			selectButton = new ImageButton(GameAssets.INSTANCE.buttonUp, GameAssets.INSTANCE.buttonDown, -100, -100, 150, 50, camera);
			carousel = new ImageButton(GameAssets.INSTANCE.buttonUp, GameAssets.INSTANCE.buttonDown, -100, -100, 150, 50, camera);
			button2 = new ImageButton(GameAssets.INSTANCE.buttonUp, GameAssets.INSTANCE.buttonDown, 100, -100, 150, 50, camera);
			button3 = new ImageButton(GameAssets.INSTANCE.buttonUp, GameAssets.INSTANCE.buttonDown, 100, -100, 150, 50, camera);
			button4 = new ImageButton(GameAssets.INSTANCE.buttonUp, GameAssets.INSTANCE.buttonDown, 100, -100, 150, 50, camera);
			backButton = new ImageButton(GameAssets.INSTANCE.buttonUp, GameAssets.INSTANCE.buttonDown, 100, -100, 100, 50, camera);

			// The strip starts off-screen at x -400. tweenTarget copies that x, and the tween
			// below brings it to HOME_X, pulling the carousel along through update.
			carousel.setPosition(-400, 240);

			i.a(Sprite.class, new SpriteAccessor());

			tweenGroup = new p();
			// Its x carries the animated value that update copies into carousel.x.
			tweenTarget = new Sprite(GameAssets.INSTANCE.hudAssets.coinRegion);
			tweenTarget.b(this.carousel.x,
					baseY);

			dragOffset = new Vector3();
			dragStart = new Vector3();
			i.a(tweenTarget,
					50.0f)
					.a(HOME_X, 480)
					.a(o.A).a(tweenGroup);
			selectedIndex = 0;
			this.coins = progress.coins;
		}
		// Checked whether or not loading has finished, so a request made during loading waits for
		// the first loaded frame.
		if (Gdx.input.c()) {
			this.slideRequested = true;
		}

	}

	/**
	 * Releases the shop assets requested in the constructor and the loading texture it created
	 * itself.
	 */
	@Override
	public final void dispose() {
		GameAssets.INSTANCE.unloadShop();
		loadingBackground.dispose();
	}
}
