/*
 * Draws and runs a match-three board as a scene2d Group. It lays out checkerboard cells, border
 * pieces and one BoosterActor per occupied tile, then advances a state machine in act() each
 * frame. A tap in the Wait state asks the Board model for the group under the finger. A group of
 * three or more goes to Match, where each cell is activated, then to Effect, which waits for the
 * blast layers to empty before the model drops and refills. Fall then waits for every fall
 * animation to finish before scoring the combo and returning to Wait. activateCell, breakBlocker
 * and applySpecialEffect share comboCount, multiplier and the cellActors grid, which must stay
 * index-aligned with the model's tiles; Points use row as the x index and col as the y index, and
 * y index 0 is drawn at the top.
 */
package com.synevex.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.synevex.effect.AnimatedActor;
import com.synevex.effect.ExplosionEffect;
import com.synevex.effect.ThunderColumnEffect;
import com.synevex.effect.ThunderRowEffect;
import com.synevex.effects.CircleMotion;
import com.synevex.effects2.Actions;
import com.synevex.effects2.Dimens;
import com.synevex.effects2.SharedAssets;
import com.synevex.game.Board;
import com.synevex.game.Cell;
import com.synevex.game.Cell.Booster;
import com.synevex.game.Cell.TileType;
import com.synevex.game.GameListener;
import com.synevex.game.MatchGroup;
import com.synevex.game.Point;
import com.synevex.jewelsblast.GameScreen;
import com.synevex.manager.SoundManager;
import com.synevex.manager.SoundManager.SoundEffect;

import java.util.Collections;
import java.util.Comparator;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.action;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sizeBy;

public final class GameBoard extends Group {


	/**
	 * Phases of the board's state machine; act() branches on the current value each frame, and
	 * every transition resets stateTimer so each phase times itself from zero.
	 */
	enum BoardState {
		None, Init, Wait, Swap, Match, Effect, Fall, MatchFail, RefreshBoard, RefreshBoardFinish, RefreshFail, AutoMove, Finish, ExcuteAfterFall
	}

	/**
	 * Dialog shown by the play-help and cookie-help tutorials; it is created on entry and removed
	 * and nulled on the first qualifying tap.
	 */
	private Group helpGroup;
	/**
	 * Double-score indicator, visible only while multiplier is above 1.
	 */
	private ImageActor powerButton;
	/**
	 * Holds the tile actors; the help blur and dialog are also added here so that toFront() on a
	 * tile can lift it above the blur.
	 */
	private Group jewelLayer;
	private Group effectLayer;
	private Group specialLayer;
	private Group textLayer;
	/**
	 * Explosion and thunder effects; Effect waits for this layer and specialLayer to have no
	 * children before dropping tiles.
	 */
	private Group boomLayer;
    /**
     * Cell under the last tap, as returned by screenToCell; it is not bounds-checked until
     * touchDown tests it.
     */
    private Point touchedCell;
    /**
     * Group found under the last valid tap; Match sorts and activates it, and the Special booster
     * skips its members.
     */
    private MatchGroup matchedCells;
    /**
     * Cells currently highlighted, either as the play-help target or as a hint; touchDown stops
     * their pulses and clears the group.
     */
    private com.synevex.game.MatchGroup selectedCells = new com.synevex.game.MatchGroup();
	Board grid;
    private GameListener.UiListener boardListener = null;
    /**
     * Number of fall animations still running; each is counted when scheduled and decremented by
     * its own final run action, and Fall does nothing until it is back to zero.
     */
    int pendingCount;
    private EmptyActor[][] jewelSprites;
	/**
	 * Tile actor per board position, indexed [x][y] like grid.getTile; a null slot means no actor
	 * there.
	 */
	private BoosterActor[][] cellActors;
	/**
	 * Scratch grid keyed by each falling actor's destination, filled during one Effect pass and
	 * then copied into cellActors.
	 */
	private BoosterActor[][] movedActors;
	private AnimationActor starSky;
	/**
	 * Seconds spent in the current state; each transition zeroes it.
	 */
	private double stateTimer;
	/**
	 * Idle seconds in Wait, used to trigger a hint at 7 seconds.
	 */
	private double waitTimer;
	/**
	 * Cells cleared in the current chain; it raises the per-cell points and decides the
	 * end-of-turn banner.
	 */
	private int comboCount = 0;
	private boolean autoPlay = false;
	private boolean autoRemoving = false;
	private int autoMovesLeft = 0;
	/**
	 * Score factor, 1 normally and 2 while a Power booster is running; multiplierTimer counts down
	 * its remaining seconds.
	 */
	private int multiplier = 1;
	private double multiplierTimer = 0;
	/**
	 * Time since the last multiplier shake, so the shake runs about every 0.1 s rather than every
	 * frame.
	 */
	private double multiplierTick = 0;
	private BoardState state;
	private boolean helpPlayActive;
	private float helpY;
	private boolean cookieHelpActive;
	private BoardState initialState = BoardState.None;
	private TextureActor blurOverlay;
	/**
	 * Position of the first CookieStar tile that spawned while cookie help is active; it selects
	 * which tile the cookie tutorial highlights.
	 */
	private Point cookieCell = null;

    public GameBoard(final Board board) {
		grid = board;
		this.stateTimer = 0;
		this.waitTimer = 0;
		state = BoardState.None;

		// Reads a persisted flag; once set false in touchDown and flushed, the play tutorial no
		// longer appears on later boards.
		helpPlayActive = GameScreen.settings.getBoolean("IsHelpPlay");

		if (helpPlayActive) {
			// place the help dialog above or below the hinted group
			while (true) {
				// Asks for a new hint group on each pass; the loop keeps trying until it gets a
				// group that does not touch both the top and bottom rows.
				selectedCells = grid.findGroupOfSize(3);

				// min and max track the highest and lowest y index in the group, starting from the
				// opposite extremes so that any member updates them.
				int min = grid.height - 1;
				int max = 0;

				for (int i = 0; i < selectedCells.size(); i++) {
					if (selectedCells.get(i).col > max)
						max = selectedCells.get(i).col;
					if (selectedCells.get(i).col < min)
						min = selectedCells.get(i).col;
				}

				// If the group is not in the top row, the dialog goes above it, 10 px above the
				// bottom of the row just over the group; with height 9 and min 3 that is 10 + (8 -
				// 2) * 72 = 442.
				if (min > 0) {
					helpY = 10 + (grid.height - 1 - (min - 1))
							* 72f;
					break;
				} else if (max < grid.height - 1) {
					helpY = (grid.height - 1 - max) * 72f - 212 - 20;
					break;
				}
			}
		}

		// Persisted flag for the cookie tutorial; act() shows it once a CookieStar has fallen into
		// place.
		this.cookieHelpActive = GameScreen.settings.getBoolean("IsHelpCookieMan");
	}

    /**
     * Builds a tile actor from the model cell at (col, row) and places it at the given board-local
     * pixel position; the caller adds it to a layer.
     */
    private BoosterActor createCellActor(final int col, final int row, final float px, final float py) {
		BoosterActor actor;
		final Cell cell = grid.getTile(col, row);
		actor = new BoosterActor(cell);
		actor.setPosition(px, py);
		return actor;
	}

    /**
     * Creates every child actor; it must run before playIntro or act, since both read cellActors
     * and the layers created here.
     */
    public void buildBoard() {
		for (int i = 0; i < grid.width; i++)
			for (int j = 0; j < grid.height; j++) {
				// Each cell is 72 px square, and y is flipped so that y index 0 is the top row of
				// the board.
				final float localX = i * 72f;
				final float localY = (grid.height - 1 - j)
						* 72f;

				if (isPlayable(i, j)) {
					TextureActor cell = null;
					// Cells whose x and y have the same parity get the white square, and the rest
					// get the black one, giving a checkerboard.
					if (((i % 2 == 0) && (j % 2 == 0))
							|| ((i % 2 == 1) && (j % 2 == 1)))
						cell = new TextureActor(SharedAssets.atlas.findRegion("cell_white"));
					else
						cell = new TextureActor(SharedAssets.atlas.findRegion("cell_black"));
					cell.setPosition(localX, localY);
					cell.setSize(72, 72);
					addActor(cell);
				}
			}

		// border pieces around the playable area, chosen from the eight neighbours
		for (int x = -1; x <= grid.width; x++) {
			for (int y = -1; y <= grid.height; y++) {
				final float localX = x * 72f;
				final float localY = (grid.height - 1 - y)
						* 72f;
				if (!isPlayable(x, y)) {
					final boolean n1 = isPlayable(x - 1, y - 1);
					final boolean n2 = isPlayable(x, y - 1);
					final boolean n3 = isPlayable(x + 1, y - 1);
					final boolean n6 = isPlayable(x + 1, y);
					final boolean n9 = isPlayable(x + 1, y + 1);
					final boolean n8 = isPlayable(x, y + 1);
					final boolean n7 = isPlayable(x - 1, y + 1);
					final boolean n4 = isPlayable(x - 1, y);

					// Outer corner pieces: an empty cell whose only playable neighbour on one side
					// is the diagonal gets a corner cap at that corner.
					if (!n4 && n1 && !n2) {
						TextureActor t = new TextureActor(SharedAssets.atlas.findRegion("border_corner3"));
						t.setPosition(localX - 36, localY + 72 - 5);
						addActor(t);
					}
					if (!n2 && n3 && !n6) {
						TextureActor t = new TextureActor(SharedAssets.atlas.findRegion("border_corner4"));
						t.setPosition(localX + 72 - 5, localY + 72 - 5);
						addActor(t);
					}
					if (!n6 && n9 && !n8) {
						TextureActor t = new TextureActor(SharedAssets.atlas.findRegion("border_corner1"));
						t.setPosition(localX - 5 + 72, localY - 36);
						addActor(t);
					}
					if (!n8 && n7 && !n4) {
						TextureActor t = new TextureActor(SharedAssets.atlas.findRegion("border_corner2"));
						t.setPosition(localX - 36, localY - 36);
						addActor(t);
					}

					// Inner corners: when both neighbours meeting at a corner are playable, a
					// single corner piece replaces the two edge strips that would otherwise
					// overlap there.
					if (n4 && n2) {
						TextureActor corner = new TextureActor(SharedAssets.atlas.findRegion("corner3"));
						corner.setPosition(localX - 1, localY + 36);
						addActor(corner);
					} else {
						if (n1 && n2) {
							TextureActor t = new TextureActor(SharedAssets.atlas.findRegion("border_bottom2"));
							t.setPosition(localX, localY + 72 - 5);
							addActor(t);
						}
						if (n4 && n1) {
							TextureActor t = new TextureActor(SharedAssets.atlas.findRegion("border_right2"));
							t.setPosition(localX - 1, localY + 36);
							addActor(t);
						}
					}
					if (n2 && n6) {
						TextureActor corner = new TextureActor(SharedAssets.atlas.findRegion("corner4"));
						corner.setPosition(localX + 36, localY + 36);
						addActor(corner);
					} else {
						if (n2 && n3) {
							TextureActor t = new TextureActor(SharedAssets.atlas.findRegion("border_bottom2"));
							t.setPosition(localX + 36, localY + 72 - 5);
							addActor(t);
						}
						if (n3 && n6) {
							TextureActor t = new TextureActor(SharedAssets.atlas.findRegion("border_left2"));
							t.setPosition(localX + 72 - 5, localY + 36);
							addActor(t);
						}
					}
					if (n6 && n8) {
						TextureActor corner = new TextureActor(SharedAssets.atlas.findRegion("corner1"));
						corner.setPosition(localX + 36, localY - 1);
						addActor(corner);
					} else {
						if (n6 && n9) {
							TextureActor t = new TextureActor(SharedAssets.atlas.findRegion("border_left2"));
							t.setPosition(localX + 72 - 5, localY);
							addActor(t);
						}
						if (n9 && n8) {
							TextureActor t = new TextureActor(SharedAssets.atlas.findRegion("border_top2"));
							t.setPosition(localX + 36, localY - 1);
							addActor(t);
						}
					}
					if (n8 && n4) {
						TextureActor corner = new TextureActor(SharedAssets.atlas.findRegion("corner2"));
						corner.setPosition(localX - 1, localY - 1);
						addActor(corner);
					} else {
						if (n8 && n7) {
							TextureActor t = new TextureActor(SharedAssets.atlas.findRegion("border_top2"));
							t.setPosition(localX, localY - 1);
							addActor(t);
						}
						if (n7 && n4) {
							TextureActor t = new TextureActor(SharedAssets.atlas.findRegion("border_right2"));
							t.setPosition(localX - 1, localY);
							addActor(t);
						}

					}
				}
			}
		}

		// Layers are added in this order, so the draw order is jewels, then effects, special
		// animations, text and explosions on top.
		this.jewelLayer = new Group();
		addActor(jewelLayer);

		this.effectLayer = new Group();
		addActor(effectLayer);

		this.specialLayer = new Group();
		addActor(specialLayer);

		this.textLayer = new Group();
		addActor(textLayer);

		this.boomLayer = new Group();

		addActor(boomLayer);

		// Particle effect from the atlas; it is hidden while a help blur is shown and made visible
		// again when the help is dismissed.
		this.starSky = new AnimationActor("effects/starSky.p", SharedAssets.atlas);
		this.effectLayer.addActor(starSky);
		this.starSky.animation.start();

		jewelSprites = new EmptyActor[grid.width][grid.height];
		cellActors = new BoosterActor[grid.width][grid.height];
		movedActors = new BoosterActor[grid.width][grid.height];

		for (int i = 0; i < grid.width; i++) {
			for (int j = 0; j < grid.height; j++) {
				final float visiblePieceX = i * 72f;
				final float visiblePieceY = (grid.height - 1 - j)
						* 72f;
				// Hole and sqEmpty positions get no actor, so their cellActors slots stay null.
				if (!grid.getTile(i, j).isType(TileType.Hole) && !grid.getTile(i, j).isType(TileType.sqEmpty)) {

					final BoosterActor sprite = createCellActor(i, j, visiblePieceX, visiblePieceY);
					cellActors[i][j] = sprite;
					jewelLayer.addActor(sprite);
				}
			}
		}

		setTouchable(Touchable.enabled);

		addListener(new InputListener() {
			@Override
			public boolean touchDown(float x, float y, int pointer, int button) {
				// Taps are only taken while the board is idle; returning false lets the touch pass
				// to other listeners.
				if (state != BoardState.Wait) {
					return false;
				}
				touchedCell = screenToCell(x, y);

				// While the play tutorial is up, only a tap inside the highlighted group counts.
				// The first such tap ends the tutorial for good and removes its blur and dialog.
				if (helpPlayActive) {
					if (!selectedCells.containsCell(touchedCell)) {
						return false;
					}
					helpPlayActive = false;
					GameScreen.settings.putBoolean("IsHelpPlay", false);
					GameScreen.settings.flush();

					blurOverlay.remove();
					blurOverlay = null;

					starSky.setVisible(true);

					helpGroup.remove();
					helpGroup = null;

				} else if (cookieHelpActive && cookieCell != null) {
					cookieHelpActive = false;
					cookieCell = null;
					GameScreen.settings.putBoolean("IsHelpCookieMan", false);
					GameScreen.settings.flush();

					starSky.setVisible(true);

					blurOverlay.remove();
					blurOverlay = null;

					helpGroup.remove();
					helpGroup = null;
				}

				waitTimer = 0;

				// Stops the hint or tutorial pulse on the previously highlighted tiles and
				// restores their rotation and opacity, since the pulse action may have been
				// stopped mid-way.
				for (int i = 0; i < selectedCells.size(); i++) {
					final Actor actor = getCellActor(selectedCells.get(i).row, selectedCells.get(i).col);
					if (actor instanceof BoosterActor) {
						actor.clearActions();
						actor.setRotation(0);
						actor.getColor().a = 1;
					}
				}
				selectedCells.clear();
				// Bounds are checked before getTile so that taps in the border ring or outside the
				// grid are not consumed.
				if (grid.isInBounds(touchedCell.row, touchedCell.col)
						&& !grid.getTile(touchedCell.row, touchedCell.col)
								.isType(TileType.Hole)) {
					matchedCells = grid.findGroup(touchedCell);
					// A group of three or more starts the Match phase. A smaller one costs a
					// second, signalled through onTimeBonus(-1) and a zero float text at the
					// tapped cell, and the board stays in Wait.
					if (matchedCells.size() >= 3) {
						stateTimer = 0;
						state = BoardState.Match;
					} else {
						SoundManager.getInstance().playEffect(SoundEffect.WrongClick);
						if (boardListener != null) {
							boardListener.onFloatText(touchedCell.row
									* 72f, (grid.height - 1 - touchedCell.col)
									* 72f, 0);
							boardListener.onTimeBonus(touchedCell.row
									* 72f, (grid.height - 1 - touchedCell.col)
									* 72f, -1f);
						}

						state = BoardState.Wait;
					}
					return true;
				}
				return false;
			}
		});

		this.powerButton = new ImageActor(SharedAssets.atlas.findRegion("power2"));
		powerButton.setPosition(88, grid.height * 72f - 5);
		powerButton.setVisible(false);

		Actions.shake(powerButton);

		addActor(powerButton);
	}

    /**
     * Slides every tile in from 640 px to the left while spinning it, and starts Init, which waits
     * for the same 1.5 s before accepting taps.
     */
    public void playIntro() {

		// Math.round gives 3, so fov is -1080 degrees: three full turns in the negative direction
		// over the 1.5 s slide.
		final long ms = -Math.round(2.8294212105225838);
		final float fov = ms * 360;
		for (int i = 0; i < grid.width; i++)
			for (int j = 0; j < grid.height; j++) {
				final Actor actor = getCellActor(i, j);
				if (actor != null) {
					actor.setPosition(actor.getX() - 640, actor.getY());

					actor.addAction(parallel(
							com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(fov, 1.5f, null),
							moveBy(640f, 0f, 1.5f, Interpolation.linear)));

				}
			}

		stateTimer = 0;
		state = BoardState.Init;
	}

	/**
	 * Highlights a group of three for three pulses. It does nothing while a finger is down or
	 * outside Wait, and in that case restarts the idle timer.
	 */
	private void showHint() {
		if (Gdx.input.isTouched() || state != BoardState.Wait) {
			waitTimer = 0;
			return;
		}

		final MatchGroup ri = grid.findGroupOfSize(3);

		// An empty result means the model found no group, so nothing is highlighted.
		if (ri.isEmpty())
			return;
		selectedCells = ri;

		for (int i = 0; i < selectedCells.size(); i++) {
			final Actor actor = getCellActor(
					selectedCells.get(i).row,
					selectedCells.get(i).col);
			if (actor instanceof BoosterActor) {
				actor.addAction(Actions.pulseRepeat(3));

			}
		}
	}

	@Override
	public void act(float delta_) {
		super.act(delta_);

		int i, j;

		double delta = delta_;
		if (state == BoardState.Wait) {
			waitTimer += delta;
			// The idle hint is suppressed while the play tutorial is showing its own highlight.
			if (waitTimer >= 7 && !helpPlayActive) {
				waitTimer = 0;
				showHint();

			}

		} else if (state == BoardState.Match) {

			stateTimer += delta;
			// The Match phase sorts and activates the group on the first frame it sees it.
			if (stateTimer >= 0) {
				SoundManager.getInstance().playEffect(SoundEffect.Match1);
				comboCount = 0;
				// order matched cells by col, then by row
				Collections.sort(matchedCells, new Comparator<Point>() {
					@Override
					public int compare(final Point first, final Point second) {
						if (first.col < second.col)
							return -1;
						if (first.col > second.col)
							return 1;
						if (first.row < second.row)
							return -1;
						return 1;
					}
				});
				for (int x = 0, count = matchedCells.size(); x < count; x++) {
					final Point ri = matchedCells.get(x);
					activateCell(ri.row, ri.col, false);
				}
				stateTimer = 0;
				state = BoardState.Effect;
			}
		} else if (state == BoardState.Effect) {
			// Effect holds until both effect layers are empty, so tiles do not fall while
			// explosions, thunder or sparks are still activating cells.
			if (!specialLayer.hasChildren() && !boomLayer.hasChildren()) {
				stateTimer += delta;
				if (stateTimer >= 0) {
					// The model drops the surviving tiles and refills gaps. Afterwards a frozen
					// cell has a path in pieces, from its start (index 0) to where it now sits
					// (last index), and checked marks a newly spawned tile.
					grid.resetTiles();
					grid.dropAndRefill();

					pendingCount = 0;

					for (i = 0; i < grid.width; i++)
						for (j = grid.height - 1; j >= 0; j--) {
							movedActors[i][j] = null;

						}

					SequenceAction sequence = null;

					for (i = 0; i < grid.width; i++) {
						int dropCount = 0;

						// Each column is scanned from its bottom row upward. dropCount staggers
						// new tiles in that column by 0.1 s each, so higher new tiles enter later.
						for (j = grid.height - 1; j >= 0; j--) {
							final Cell cell = grid.getTile(i, j);

							if (cell.frozen) {
								Actor actor = null;
								pendingCount++;

								final Point from = cell.pieces.get(0);

								// New tiles get a fresh actor at the first point of their path. An
								// existing tile's actor is taken from its old slot, and that slot
								// is cleared so the actor is not listed twice.
								if (cell.checked) {
									actor = createCellActor(i, j, from.row * 72f, (grid.height - 1 - from.col) * 72f);

									jewelLayer.addActor(actor);
									if (cookieHelpActive
											&& cell
													.isType(TileType.CookieStar)
											&& cookieCell == null) {
										cookieCell = cell.pieces
												.get(cell.pieces.size() - 1);
									}
								} else {
									actor = getCellActor(from.row, from.col);
									cellActors[from.row][from.col] = null;
								}

								if (actor instanceof BoosterActor) {
									sequence = action(SequenceAction.class);

									ParallelAction fallAction = null;
									// A new tile starts transparent, waits for its stagger, then
									// fades in during its first move.
									if (cell.checked) {
										sequence.addAction(alpha(0f, 0f));

										sequence.addAction(delay(dropCount * 0.1f));
										dropCount++;
										final AlphaAction fadeIn = alpha(1f, 0.05f);
										fallAction = action(ParallelAction.class);
										fallAction.addAction(fadeIn);
									}

									// Each path step takes 0.1 s. A straight vertical step takes
									// 0.1 s per row crossed, so a drop from y 2 to y 5 takes 0.3
									// s. A step that changes the x index always takes 0.1 s.
									for (int z = 1; z < cell.pieces.size(); z++) {
										float duration = 0.1f;
										if (cell.pieces.get(z).row == cell.pieces
												.get(z - 1).row) {
											duration = (cell.pieces.get(z).col - cell.pieces
													.get(z - 1).col) * 0.1f;
										}
										if (z == 1 && cell.checked) {
											fallAction.addAction(moveTo(
													cell.pieces.get(z).row * 72f,
													(grid.height - 1 - cell.pieces
															.get(z).col)
															* 72f,
													duration, null));
											sequence.addAction(fallAction);
										} else
											sequence.addAction(moveTo(
													cell.pieces.get(z).row * 72f,
													(grid.height - 1 - cell.pieces
															.get(z).col)
															* 72f,
													duration, null));

									}
									// A 3 px bounce up and back marks the landing.
									sequence.addAction(moveBy(0f, 3f, 0.03f,
											Interpolation.sineOut));
									sequence.addAction(moveBy(0f, -3f, 0.03f,
											Interpolation.sineIn));
									// The actor is recorded under its destination, not written to
									// cellActors yet, because later iterations of this pass still
									// read source slots from cellActors and would otherwise pick
									// up a moved actor.
									movedActors[cell.pieces.get(
											cell.pieces.size() - 1).row][cell.pieces
											.get(cell.pieces.size() - 1).col] = (BoosterActor) actor;
									sequence.addAction(run(new Runnable() {
										@Override
										public void run() {
											pendingCount--;
										}
									}));

									actor.addAction(sequence);
								}
							}
						}
					}

					// Only destinations are written back. Slots vacated by moved actors were
					// already nulled above, and unmoved actors stay where they are.
					for (i = 0; i < grid.width; i++)
						for (j = grid.height - 1; j >= 0; j--) {
							if (movedActors[i][j] != null) {
								cellActors[i][j] = movedActors[i][j];

							}
						}

					stateTimer = 0;
					state = BoardState.Fall;
				}
			}

		} else if (state == BoardState.Fall && pendingCount == 0) {
			stateTimer += delta;
			if (stateTimer >= 0) {

				// The cookie tutorial is built once, after the first fall that brought in a
				// CookieStar, and only if no blur is already showing. The dialog goes below the
				// star unless the star is in the bottom row, where it goes above.
				if (cookieHelpActive && cookieCell != null && blurOverlay == null) {
					if (cookieCell.col < grid.height - 1)
						helpY = (grid.height - 1 - cookieCell.col)
								* 72f - 212 - 20;
					else
						helpY = 10 + (grid.height - 1 - (cookieCell.col - 1))
								* 72f;

					starSky.setVisible(false);

					blurOverlay = new TextureActor(SharedAssets.atlas.findRegion("blur"));
					blurOverlay.setSize(640, 1150);
					blurOverlay.setPosition(-getX(), -getY());

					blurOverlay.addAction(sequence(
							alpha(0f, 0f),
							alpha(1f, 0.2f)));
					jewelLayer.addActor(blurOverlay);

					// Raises the star above the blur just added to the same layer.
					getCellActor(cookieCell.row, cookieCell.col).toFront();

					helpGroup = new Group();
					helpGroup.setPosition(95, helpY);

					final TextureActor dialog = new TextureActor(SharedAssets.effectAtlas.findRegion("help_dialog"));
					helpGroup.addActor(dialog);

					TextureActor caption = new TextureActor(SharedAssets.atlas.findRegion("txt_helpCookieMan"));
					caption.setPosition(37, 61);
					helpGroup.addActor(caption);

					helpGroup.addAction(sequence(
							alpha(0f, 0f),
							alpha(1f, 0.2f)));
					jewelLayer.addActor(helpGroup);
				}

				boolean specialFall = false;
				// A special tile that reaches the bottom row is handed to the listener and cleared
				// from the model. The board then runs Effect again, so the model refills the gap.
				for (i = 0; i < grid.width; i++) {
					if (grid.getTile(i, grid.height - 1).isSpecial()) {
						if (boardListener != null) {
							boardListener.onActorTyped(
									cellActors[i][grid.height - 1],
									grid.getTile(i, grid.height - 1).getType());
							grid.clearTile(i, grid.height - 1);
						}
						specialFall = true;
					}
				}

				boolean needShowHint = false;

				if (specialFall) {
					stateTimer = 0;
					state = BoardState.Effect;
				} else {
					// When the model finds no group of three, the tiles of a group of size two are
					// respread and their actors redrawn from the updated model cells. A hint is
					// then shown so the player sees a move.
					if (grid.findGroupOfSize(3).size() < 3) {
						final MatchGroup ri = grid.findGroupOfSize(2);
						grid.spreadGroup(ri);
						for (i = 0; i < ri.size(); i++) {
							final Point p = ri.get(i);
							final Actor actor = getCellActor(
									p.row, p.col);
							if (actor instanceof BoosterActor) {
								((BoosterActor) actor).initTile(grid.getTile(
										p.row, p.col));
							}
						}
						needShowHint = true;
					}
					// With tileTypeCount 2 the penalty is (5 - 2) * 2 = 6, so a combo of 14 scores 8
					// and shows the awesome banner.
					final int score = comboCount - (5 - grid.config.tileTypeCount)
							* 2;
					if (boardListener != null)
						boardListener.onCombo(score);
					// Banner thresholds: 10 or more is perfect with 3 s of bonus time, 8 or 9 is
					// awesome with 2 s, and 6 or 7 is good with 1 s; lower scores show nothing.
					if (score >= 10) {
						SoundManager.getInstance().playEffect(SoundEffect.Perfect);
						addTitleBanner(
										SharedAssets.atlas.findRegion("txt_perfect"),
										grid.height / 2 * 72f);
						if (boardListener != null)
							boardListener.onTimeBonus(grid.width / 2
									* 72f,
									grid.height / 2 * 72f, 3f);

					} else if (score >= 8) {
						SoundManager.getInstance().playEffect(SoundEffect.Awesome);
						addTitleBanner(
								SharedAssets.atlas.findRegion("txt_awesome"),
								grid.height / 2 * 72f);
						if (boardListener != null)
							boardListener.onTimeBonus(grid.width / 2
									* 72f,
									grid.height / 2 * 72f, 2f);

					} else if (score >= 6) {
						SoundManager.getInstance().playEffect(SoundEffect.Good);
						addTitleBanner(
								SharedAssets.atlas.findRegion("txt_good"),
								grid.height / 2 * 72f);
						if (boardListener != null)
							boardListener.onTimeBonus(grid.width / 2
									* 72f,
									grid.height / 2 * 72f, 1f);

					}
					stateTimer = 0;
					// In normal play the chain ends and the board returns to Wait. Under auto play
					// the combo is kept and the board moves on to AutoMove.
					if (!autoPlay) {
						comboCount = 0;
						grid.resetTiles();
						state = BoardState.Wait;
						if (needShowHint)
							showHint();
					} else
						state = BoardState.AutoMove;
				}
			}
		} else if (state == BoardState.AutoMove) {
			stateTimer += delta;
			// Auto play acts once every 0.2 s.
			if (stateTimer >= 0.2f) {
				comboCount = 1;
				// While autoRemoving is set, each tick activates the first unlocked normal tile
				// that has a level above 1 or is icon_special, scanning x then y, and returns to
				// Effect. When no such tile is left, autoRemoving turns off.
				if (autoRemoving) {
					boolean found = false;
					for (int x = 0; x < grid.width && !found; x++)
						for (int y = 0; y < grid.height && !found; y++) {
							final Cell cell = grid.getTile(x, y);
							if (Cell.isNormalType(cell.getType())
									&& !cell.locked) {
								if (!cell.isType(TileType.icon_special)
										&& cell.level <= 1)
									continue;
								activateCell(x, y, false);
								found = true;
								break;
							}
						}
					autoRemoving = found;
					if (autoRemoving) {
						stateTimer = 0;
						state = BoardState.Effect;
					}
				} else if (autoMovesLeft > 0) {
					autoMovesLeft--;
					if (autoMovesLeft == 0)
						autoRemoving = true;
					stateTimer = 0;
				} else {
					stateTimer = 0;
					state = BoardState.Finish;
				}
			}
		} else if (state == BoardState.Finish) {
			stateTimer += delta;
			// Finish and RefreshFail report only once a listener is set and the delay has passed,
			// then park the board in None so they fire once.
			if (stateTimer >= 1 && boardListener != null) {
				boardListener.onFinish();
				state = BoardState.None;
			}
		} else if (state == BoardState.RefreshFail) {
			stateTimer += delta;
			if (stateTimer >= 0.3f && boardListener != null) {
				boardListener.onRefreshFail();
				state = BoardState.None;
			}
		} else if (state == BoardState.Init) {
			stateTimer += delta;
			// 1.5 s matches the length of the playIntro slide, so taps are only accepted after the
			// tiles have settled.
			if (stateTimer >= 1.5) {
				state = BoardState.Wait;

				if (boardListener != null)
					boardListener.onBoardReady();
				// Play tutorial: blur the board, lift and pulse the hint group chosen in the
				// constructor until the player taps it, and show the dialog at helpY.
				if (helpPlayActive) {
					starSky.setVisible(false);
					blurOverlay = new TextureActor(SharedAssets.atlas.findRegion("blur"));
					blurOverlay.setSize(640, 1150);
					blurOverlay.setPosition(-getX(), -getY());
					blurOverlay.addAction(sequence(
							alpha(0f, 0f),
							alpha(1f, 0.2f)));
					jewelLayer.addActor(blurOverlay);

					for (int k = 0; k < selectedCells.size(); k++) {
						final Actor actor = getCellActor(
								selectedCells.get(k).row,
								selectedCells.get(k).col);
						if (actor instanceof BoosterActor) {
							actor.addAction(Actions.pulseRepeat(Integer.MAX_VALUE));
							actor.toFront();
						}
					}

					helpGroup = new Group();
					helpGroup.setPosition(95, helpY);

					final TextureActor dialog = new TextureActor(SharedAssets.effectAtlas.findRegion("help_dialog"));
					helpGroup.addActor(dialog);

					TextureActor tap = new TextureActor(SharedAssets.atlas.findRegion("txt_help_tab"));
					tap.setPosition(23, 45);
					helpGroup.addActor(tap);

					helpGroup.addAction(sequence(
							alpha(0f, 0f),
							alpha(1f, 0.2f)));
					jewelLayer.addActor(helpGroup);
				}
			}
		}

		// The multiplier countdown and shake run in every state, not only Wait.
		if (multiplier > 1) {
			multiplierTimer -= delta;
			if (multiplierTimer <= 0) {
				multiplier = 1;
				powerButton.setVisible(false);
			}

			multiplierTick += delta;
			if (multiplierTick > 0.10f) {
				multiplierTick = 0;
				// shake every jewel while the score multiplier is active
				for (i = 0; i < grid.width; i++)
					for (j = 0; j < grid.height; j++) {
						if (cellActors[i][j] != null) {
							float posx = 0, posy = 0;
							// Each shake is 3 px on one axis only: half the time horizontal and
							// half vertical, with either sign equally likely, and it returns to
							// the start within 0.1 s.
							if (MathUtils.randomBoolean()) {
								posx = 3;
								if (MathUtils.randomBoolean())
									posx = -3;
							} else {
								posy = 3;
								if (MathUtils.randomBoolean()) {
									posy = -3;
								}
							}

							cellActors[i][j].addAction(sequence(
									moveBy(posx, posy, 0.05f,
											null),
									moveBy(-posx, -posy, 0.05f,
											null)));
						}
					}
			}
		}
	}

	/**
	 * Shows a text image centred in a 576-wide span at the given height, using a bounce-in
	 * animation.
	 */
	private void addTitleBanner(
			final TextureRegion image, final float top) {
		final ImageActor banner = new ImageActor(image);
		banner.setPosition((576 - banner.getWidth()) / 2, top);
		Actions.bounceIn(banner, 0.6f);
		textLayer.addActor(banner);
	}

	/**
	 * Hits the tile at (x, y) once. Locked tiles lose one layer of ice, chain or blocker. Normal
	 * tiles score and are cleared, after which their booster fires. Any other tile goes to
	 * breakBlocker. booster is true when the hit comes from a Special spark, which changes only
	 * the clearing animation.
	 */
	private void activateCell(final int x, final int y, boolean booster) {
		final Cell cell = grid.getTile(x, y);
		// A locked tile whose lockerHp is exactly 1 does not take this branch; it is handled as a
		// normal tile or by breakBlocker below.
		if (cell.locked && cell.lockerHp != 1) {
			if (cell.stepCount > 0) {
				Cell cell2 = grid.getTile(x, y);

				// The dirty flag limits the ice to one step per activation pass, even if several
				// effects hit it. The tile unlocks only when both its ice and chain counts are
				// zero.
				if (cell2.stepCount > 0 && !cell2.dirty) {
					cell2.dirty = true;
					cell2.stepCount--;

					final Actor actor = getCellActor(x, y);
					if (actor instanceof BoosterActor) {
						((BoosterActor) actor).updateIce(cell2);
					}
					SoundManager.getInstance().playEffect(SoundEffect.Break);
					if (cell2.stepCount == 0 && cell2.comboCount == 0)
						cell2.locked = false;
				}
			} else if (cell.comboCount > 0) {
				Cell cell2 = grid.getTile(x, y);

				// Each hit removes one chain link. At zero the tile unlocks and the listener is
				// told, using the actor found for that cell.
				if (cell2.comboCount > 0) {
					cell2.comboCount--;

					final Actor actor = getCellActor(x, y);
					if (actor instanceof BoosterActor) {
						((BoosterActor) actor).updateChain(cell2);
					}

					SoundManager.getInstance().playEffect(SoundEffect.Break);

					if (cell2.comboCount == 0) {
						cell2.locked = false;
						if (boardListener != null)
							boardListener.onChainCleared((BoosterActor) actor);
					}
				}
			} else if (cell.lockerHp > 0) {
				breakBlocker(x, y);
			}
		} else if (Cell.isNormalType(cell.getType())) {
			// Points grow with the chain: the third tile of a chain under double score gives 3 * 5
			// * 2 = 30. The float text uses a font named after the tile type.
			comboCount++;
			int points = comboCount * 5 * multiplier;
			final TileType type = cell.getType();
			if (boardListener != null)
				boardListener.onFloatText(x, y, points);
			final float px = (x + 0.5f) * 72f;
			final float py = (grid.height - 1 - y) * 72f;
			final TextLabel floatText = new TextLabel("" + points,
					GameScreen.assets.get("fonts/" + type.toString() + ".fnt",
							BitmapFont.class));
			floatText.setPosition(px - floatText.getWidth() / 2, py);
			final RunnableAction popAction = run(new Runnable() {
				@Override
				public void run() {
					floatText.remove();
				}
			});

			floatText.getColor().a = 0;
			floatText.addAction(parallel(
					alpha(1f, 0.1f),
					sequence(
							moveBy(0f, 50f, 0.9f,
									Interpolation.linear),
							alpha(0f, 0.1f),
							popAction)));

			textLayer.addActor(floatText);

			// A tile with jelly loses one damage level and stays on the board. It is redrawn and
			// the board's obstacle count drops by one.
			if (cell.damage > 0) {
				cell.damage--;
				grid.startingObstacles--;
				final Actor actor = getCellActor(x, y);
				if (actor instanceof BoosterActor) {
					((BoosterActor) actor).initTile(cell);
				}

				if (boardListener != null)
					boardListener.onStageChange(actor);
				SoundManager.getInstance().playEffect(SoundEffect.GetJelly);

			} else {
				final int ls = cell.level;
				final Actor actor = getCellActor(x, y);
				if (actor instanceof BoosterActor) {
					// A multi-level or icon_special tile that is still pending a match is only
					// marked exploded and left in place; no effect fires and the tile is not
					// cleared.
					if ((ls > 1 || cell.isType(TileType.icon_special))
							&& cell.matchPending) {
						cell.exploded = true;
						return;
					}

					// Tiles of a type the grid is collecting are passed to the listener instead of
					// playing the local clear animation.
					if (grid.collected.contains(cell.getType())) {
						if (boardListener != null)
							boardListener.onActorRemoved(
									(BoosterActor) actor);
					} else {
						if (!cell.isType(TileType.icon_special)) {

							if (booster) {
								final AnimatedActor anim = new AnimatedActor(SharedAssets.spriteAtlas.createSprites("special"),
										0.09f, (byte) 0);
								anim.setSize(anim.getWidth() * 2 / 3, anim.getHeight() * 2 / 3);
								// Animations are centred on the 72 px cell: an effect w wide is
								// shifted left by (w - 72) / 2.
								anim.setPosition(actor.getX() - (anim.getWidth() - 72)
										/ 2, actor.getY()
										- (anim.getHeight() - 72) / 2);
								specialLayer.addActor(anim);
							} else {
								final AnimatedActor anim = new AnimatedActor(SharedAssets.spriteAtlas.createSprites("dis"), 0.1f,
										(byte) 0);
								anim.setPosition(actor.getX() - (anim.getWidth() - 72) / 2,
										actor.getY()
												- (anim.getHeight() - 72) / 2);
								effectLayer.addActor(anim);

								final AnimatedActor animEffect = new AnimatedActor(SharedAssets.spriteAtlas.createSprites(cell.getType()
										.toString()), 0.07f, (byte) 0);
								animEffect.setSize(60f, 60f);
								animEffect.setPosition(actor.getX()
										- (animEffect.getWidth() - 72) / 2, actor.getY()
										- (animEffect.getHeight() - 72) / 2);
								specialLayer.addActor(animEffect);
							}
						}

						((BoosterActor) actor).animateIn();
					}
				}
				// The booster effect fires before the tile is cleared, since applySpecialEffect
				// reads the cell's booster and type from the model.
				applySpecialEffect(x, y);
				cellActors[x][y] = null;
				grid.clearTile(x, y);
			}
		} else {
			breakBlocker(x, y);
		}
	}

	/**
	 * Out-of-range positions count as not playable, which lets buildBoard probe the ring around
	 * the grid without bounds errors.
	 */
	private boolean isPlayable(final int x, final int y) {
		if (x < 0 || x >= grid.width || y < 0 || y >= grid.height)
			return false;
		return !grid.getTile(x, y).isType(TileType.Hole);
	}

	/**
	 * Removes one blocker hit per activation pass, guarded by the dirty flag. At zero hit points
	 * the tile unlocks, animates out and is cleared from both the model and cellActors.
	 */
	private void breakBlocker(final int x, final int y) {
		final Cell cell = grid.getTile(x, y);
		if (cell.lockerHp > 0 && !cell.dirty) {
			cell.dirty = true;
			cell.lockerHp--;
			final Actor actor = getCellActor(x, y);
			if (actor instanceof BoosterActor) {
				final BoosterActor act = (BoosterActor) actor;
				if (cell.lockerHp == 0) {
					cell.locked = false;
					act.animateIn();
					cellActors[x][y] = null;
					grid.clearTile(x, y);
				}
			}
		}
	}

    /**
     * x and y index the grid directly with no bounds check, so callers pass positions already
     * known to be inside it.
     */
    public Actor getCellActor(final int x, final int y) {
		return cellActors[x][y];
	}

    /**
     * Converts board-local pixels to cell indices, flipping y. With height 9, a tap at (100, 10)
     * gives x 1 and y 8, the bottom row.
     */
    public Point screenToCell(final float x, final float y) {
		return new Point((int) (x / 72f),
				grid.height - 1 - (int) (y / 72f));
	}

    public void setBoardListener(final GameListener.UiListener listener) {
		boardListener = listener;
	}

    /**
     * Turns on auto play. If the board is idle it starts AutoMove now; otherwise Fall switches to
     * AutoMove when the current turn ends, because autoPlay is now set.
     */
    public void triggerAutoMove() {
		autoRemoving = false;
		autoMovesLeft = 0;
		autoPlay = true;
		if (state == BoardState.Wait) {
			stateTimer = 0;
			state = BoardState.AutoMove;
		}
	}

	/**
	 * Fires the booster stored on the tile at (i, j). Most cases feed further cells back into
	 * activateCell, either directly or through effect callbacks, so one match can chain across the
	 * board.
	 */
	private void applySpecialEffect(final int i, final int j) {
        final ThunderColumnEffect vLightning;
		final Cell cell = grid.getTile(i, j);
		final Booster booster = cell.booster;
		switch (booster) {
		case Special: {
			SoundManager.getInstance().playEffect(SoundEffect.ColorPop);
			final Point anchorPoint = new Point(i, j);
			final MatchGroup sameTypeJewels = new MatchGroup();
			// Collects every tile of the same type except those in the tapped group, which Match
			// activates itself; this reads matchedCells from the last tap.
			for (int x = 0; x < grid.width; x++)
				for (int y = 0; y < grid.height; y++) {
					if (grid.getTile(x, y).sameType(cell)
							&& !matchedCells.containsCell(new Point(x, y))) {
						sameTypeJewels.add(new Point(x, y));
					}
				}

			Point position = anchorPoint;
			// Centre of the booster cell in pixels: x at (i + 0.5) * 72, with y flipped.
			final float px = (position.row + 0.5f) * 72f;
			final float py = (grid.height - 1 - position.col + 0.5f)
					* 72f;
			final Array<Sprite> effects = SharedAssets.spriteAtlas.createSprites("special");

			final AnimatedActor blastActor = new AnimatedActor(effects, 0.1f, (byte) 0);

			blastActor.setPosition(px - blastActor.getWidth() / 2 + 10, py - blastActor.getHeight()
					/ 2);
			blastActor.setFinishListener(new GameListener.Callback() {
				@Override
				public void run() {
				}
			});
			specialLayer.addActor(blastActor);

			// a spark flies from the blast to every jewel of the same type
			for (int k = 0; k < sameTypeJewels.size(); k++) {
				final Point p = sameTypeJewels.get(k);
				final float activatePositionX = 72f * (p.row + 0.5f);
				final float activatePositionY = 72f * (grid.height - 1 - p.col + 0.5f);

				TextureRegion tileImage = null;
				tileImage = (TextureRegion) SharedAssets.spriteAtlas
						.findRegions("special").get(3);

				final ImageActor spark = new ImageActor(tileImage);
				spark.setSize(36f, 36f);
				spark.setPosition(activatePositionX,
						activatePositionY);
				Action[] actions = {
						alpha(0f, 0f),
						parallel(alpha(1f, 0.05f),
								repeat(1, CircleMotion.create(px - 12, py - 13))),
						moveTo(activatePositionX,
								activatePositionY, 0.25f, null),
						alpha(0f, 0.1f),
						run(new Runnable() {
							@Override
							public void run() {
								Actor actor = getCellActor(p.row, p.col);
								if (actor != null) {
									// A target that was emptied by another effect in the meantime
									// is skipped.
									if (grid.getTile(p.row, p.col).isEmpty())
										return;
									BoosterActor act = (BoosterActor) actor;
									SequenceAction action = sequence(
											sizeBy(28.800001f,
													28.800001f,
													0.1f, Interpolation.sine),
											delay(0.1f),
											sizeBy(
													-28.800001f,
													-28.800001f,
													0.05f, Interpolation.sine));
									action.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
										@Override
										public void run() {
											activateCell(p.row, p.col, true);
										}
									}));
									act.addAction(action);
								}
							}
						}), delay(0.3f), com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor() };

				SequenceAction sequen = action(
						SequenceAction.class);
				for (Action action : actions)
					sequen.addAction(action);

				spark.addAction(sequen);
				specialLayer.addActor(spark);
			}

			break;
		}

		case Boom: {
			final Point anchorPoint = new Point(i, j);
			final Point position = new Point(anchorPoint);
			final float px = (position.row + 0.5f) * 72f;
			final float py = (grid.height - 1 - position.col + 0.5f)
					* 72f;
			final Array<Sprite> effects = SharedAssets.spriteAtlas.createSprites("bomb");
			final ExplosionEffect explosionActor = new ExplosionEffect(
					effects, position, new GameListener.CellCallback() {
						@Override
						public void onCellTapped(final int x, final int y) {
							if ((position.row != x || position.col != y)
									&& grid.isInBounds(x, y))
								activateCell(x, y, false);
						}
					}, new GameListener.Callback() {
						@Override
						public void run() {
						}
					});
			explosionActor
					.setPosition(px - explosionActor.getWidth() / 2, py - explosionActor.getHeight() / 2);
			boomLayer.addActor(explosionActor);
			SoundManager.getInstance().playEffect(SoundEffect.Explostion);

			// push the surrounding jewels away from the blast and back
			for (int x = anchorPoint.row - 4; x <= anchorPoint.row + 4; x++)
				for (int y = anchorPoint.col - 4; y <= anchorPoint.col + 4; y++) {
					if (x < anchorPoint.row - 1 || x > anchorPoint.row + 1
							|| y < anchorPoint.col - 1
							|| y > anchorPoint.col + 1) {
						if (!grid.isInBounds(x, y))
							continue;
						if (cellActors[x][y] == null)
							continue;
						float offsetX = 0;
						float offsetY = 0;
						if (x != anchorPoint.row)
							offsetX = 72f / (x - anchorPoint.row);
						if (y != anchorPoint.col)
							offsetY = -72f / (y - anchorPoint.col);

						cellActors[x][y].addAction(sequence(
								moveBy(offsetX, offsetY, 0.3f,
										Interpolation.bounceOut), delay(0.15f),
								moveBy(-offsetX, -offsetY, 0.3f, Interpolation.bounceOut)));
					}
				}

			break;
		}
		case Time: {
			Point position = new Point(i, j);
			// Gives 5 seconds of bonus time, reported at the cell's lower-left corner.
			float px = position.row * 72f;
			float py = (grid.height - 1 - position.col) * 72f;

			if (boardListener != null)
				boardListener.onTimeBonus(px, py, 5f);

			break;

		}
		case ThunderV: {
			final Point origin = new Point(i, j);
			// The column effect spans the board's height and activates every in-bounds cell it
			// reports except its origin; the row effect below does the same across the width.
			vLightning = new ThunderColumnEffect(origin, grid,
					grid.height, new GameListener.CellCallback() {
						@Override
						public void onCellTapped(final int x, final int y) {
							if ((origin.row != x || origin.col != y)
									&& grid.isInBounds(x, y))
								activateCell(x, y, false);
						}
					}, new GameListener.Callback() {
						@Override
						public void run() {
						}
					});
			boomLayer.addActor(vLightning);
			SoundManager.getInstance().playEffect(SoundEffect.Thunder);
			break;
		}
		case ThunderH: {
			final Point origin = new Point(i, j);
			final ThunderRowEffect hLightning = new ThunderRowEffect(origin,
					grid, grid.width, new GameListener.CellCallback() {
				@Override
				public void onCellTapped(final int x, final int y) {
					if ((origin.row != x || origin.col != y)
							&& grid.isInBounds(x, y))
						activateCell(x, y, false);
				}
			}, new GameListener.Callback() {
				@Override
				public void run() {
				}
			});
			boomLayer.addActor(hLightning);
			SoundManager.getInstance().playEffect(SoundEffect.Thunder);
			break;
		}
		case Power:
			SoundManager.getInstance().playEffect(SoundEffect.Awesome);
			// A second Power while doubling is active adds Dimens.mediumSize seconds to the
			// remaining time without a new banner. Otherwise it starts the timer and shows the
			// double-score banner; either way the multiplier becomes 2, not 4.
			if (multiplier > 1)
				multiplierTimer += Dimens.mediumSize;
			else {
				multiplierTimer = Dimens.mediumSize;
				addTitleBanner(
						SharedAssets.atlas.findRegion("txt_doublescore"),
						(grid.height * 72f - 366) / 2);
			}
			multiplierTick = 0;
			multiplier = 2;
			powerButton.setVisible(true);
			break;

		default:
			break;
		}
	}
}
