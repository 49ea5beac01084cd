/*
 * A libGDX application that shows a menu with a countdown, then a screen that loops a bee buzzing
 * sound, with ads, sharing, volume and analytics reached through the bridge interfaces given to
 * the constructor. create builds the batch and the stage, then Config, Sounds and Assets, and
 * finally Menu and Game, which read those through the outer instance. Menu counts down, then hides
 * itself and shows Game, whose setVisible starts or stops the looping bee music. Both groups poll
 * the back and escape keys every frame through the shared myBackUtil fields. resize stores the
 * percent units that both groups' setSize layouts use.
 */
package com.welnorel.beebuzzprank;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.pelmenex.x.graphics.ResolutionType;
import com.pelmenex.x.graphics.XTextureRegion;
import com.pelmenex.x.graphics.XTextureRegionFetcher;
import com.pelmenex.x.resolvers.PathResolver;
import com.pelmenex.x.resolvers.ResolutionResolver;
import com.pelmenex.x.scene.TouchListener;
import com.pelmenex.x.scene.actors.RegionSequence;
import com.pelmenex.x.scene.actors.TextureActor;
import com.pelmenex.x.scene.actors.XActor;
import com.pelmenex.x.scene.actors.XGroup;
import com.pelmenex.x.scene.steps.ActorSteps;
import com.pelmenex.x.step.Steps;

public class BeeBuzzPrank extends ApplicationAdapter
{

	// ===========================================================
	// Fields
	// ===========================================================
	public float wPerc;
	/**
	 * Together with wPerc, this holds one hundredth of the screen size and is set in resize. For
	 * example, a 1080-pixel-high screen gives 10.8, so hPerc*60 places Game's home button 648
	 * pixels up.
	 */
	public float hPerc;
	public float screenW;
	public float screenH;
	public Stage stage;
	public PolygonSpriteBatch batch;

	public Preferences prefs;

	public Config config;
	public Sounds sounds;
	public Assets assets;

	public TextureActor backGround;

	public Menu menu;
	public Game game;

	//Back key state
	public boolean myBackUtilReleased, myBackUtilBackCalled;
	/**
	 * Seconds the back or escape key has been held, shared by the act methods of Menu and Game;
	 * only the visible one of the two counts them.
	 * Past 0.7 the pending back action is cancelled, so only a short press counts.
	 */
	public float myBackUtilTime;

	/**
	 * Clear color components used by render, with alpha 1.
	 */
	final float backgroundRed 	= 0.88235295f;
	final float backgroundGreen = 0.67058825f;
	final float backgroundBlue	= 0.39607844f;

	//Bridge classes
	public final GamesInterface 		games;
	public final InterstitialCollection interstitialCollection;
	public final IBannerInterface 		banner;
	public final AnalyticsInterface 	analytics;
	public final ShareInterface 		shareInterface;
	public final VolumeInterface 		volumeInterface;

	//Full screen ads
	public final InterstitialsController interstitial;
	/**
	 * Second controller over the same collection, limited to the more-apps providers set in the
	 * constructor.
	 */
	public final InterstitialsController moreGames;

	public BeeBuzzPrank(final GamesInterface games
			, final InterstitialCollection interstitialCollection
			, final IBannerInterface banner
			, final AnalyticsInterface analytics
			, final ShareInterface shareInterface
			, final VolumeInterface volumeInterface)
	{
		this.games 					= games;
		this.interstitialCollection = interstitialCollection;
		this.banner 				= banner;
		this.analytics				= analytics;
		this.shareInterface			= shareInterface;
		this.volumeInterface		= volumeInterface;
		this.interstitial			= new InterstitialsController(interstitialCollection);
		this.moreGames   			= new InterstitialsController(interstitialCollection);

		// Restarting the load flow whenever a more-apps interstitial closes keeps the next one
		// loading.
		this.moreGames.addDelegate(new InterstitialsController.Delegate()
		{
			@Override public void onInterstitialClosed(InterstitialsController controller)
			{
				controller.launchLoadFlow();
			}
		});

		this.moreGames.setProviders(new InterstitialInterface.Provider[]{InterstitialInterface.Provider.CHARTBOOST_MORE_APPS, InterstitialInterface.Provider.UNKNOWN_MORE_APPS});
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void create()
	{
		// Provider order is chosen before any load flow starts and before the banner loads.
		initAds();
		this.banner.load();
		//Batches
		this.batch = new PolygonSpriteBatch();

		//Generic initialisation
		Gdx.input.setCatchBackKey(true);

		//Input
		this.stage = new Stage(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), this.batch);
		// The stage receives all input, so every TouchListener below depends on this call.
		Gdx.input.setInputProcessor(this.stage);

		//CONFIG
		this.prefs  = Gdx.app.getPreferences("prefs");
		// Order matters here. Sounds.play reads config.soundsEnabled, so Config comes before
		// Sounds. The Menu and Game constructors read assets regions, so Assets comes before them.
		this.config = new Config();

		//LOAD SOUNDS
		this.sounds = new Sounds();

		//ASSETS
		this.assets = new Assets();

		// Game is added before Menu, so Menu draws over it. Hiding Game runs its setVisible
		// override, which stops the bee music.
		this.menu = new Menu();
		this.game = new Game();
		this.stage.addActor(this.game);
		this.game.setVisible(false);
		this.stage.addActor(this.menu);

	}

	public void initAds()
	{
		// Both platforms list the same three providers, with UNKNOWN last; only the first two swap
		// places.
		if (Gdx.app.getType() == Application.ApplicationType.iOS)
		{
			this.interstitial.setProviders(new InterstitialInterface.Provider[]{InterstitialInterface.Provider.CHARTBOOST, InterstitialInterface.Provider.ADMOB, InterstitialInterface.Provider.UNKNOWN});
		}
		else
		{
			this.interstitial.setProviders(new InterstitialInterface.Provider[]{InterstitialInterface.Provider.ADMOB, InterstitialInterface.Provider.CHARTBOOST, InterstitialInterface.Provider.UNKNOWN});
		}
	}

	@Override
	public void dispose()
	{
		// The analytics session started in Menu's constructor is ended here. The config is saved
		// last, which flushes the preferences.
		this.analytics.end();

		this.batch.dispose();
		this.assets.dispose();
		this.sounds.dispose();
		this.config.save();
	}

	@Override
	public void resize(final int width, final int height)
	{
		super.resize(width, height);
		// For example, a 720-pixel width gives wPerc 7.2. These values must be set before the
		// setSize calls below, because both layouts read them.
		this.wPerc  = width / 100f;
		this.hPerc  = height / 100f;
		this.screenW = width;
		this.screenH = height;
		this.stage.getViewport().update(width, height);
		this.menu.setSize(width, height);
		if (this.game != null)
		{
			this.game.setSize(width, height);
		}
	}

	@Override
	public void render()
	{
		// Clearing every frame before acting and drawing paints the background behind all actors.
		Gdx.gl.glClearColor(this.backgroundRed, this.backgroundGreen, this.backgroundBlue, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		//Acting
		this.stage.act(Gdx.graphics.getDeltaTime());

		//Drawing
		this.stage.draw();
	}

	public void playClick()
	{
	}

	/**
	 * Loads audio from data/audio/<name>.mp3 and keeps every handle in sounds or musics so dispose
	 * can free them all. Every play method does nothing while config.soundsEnabled is false; stop
	 * methods always act.
	 */
	public class Sounds implements Disposable
	{
		public final static String SOUNDS_FOLDER = "data/audio/";
		public final static String EXT = ".mp3";
		public Array<Sound> sounds = new Array<Sound>();
		public Array<Music> musics = new Array<Music>();

		public Music bee;

		public Sounds()
		{
			// The one track loaded at start; Game plays it looped and stops it when hidden.
			this.bee = loadMusic("bee");

		}

		public Sound loadSound(final String path) {
			final Sound sound = Gdx.audio.newSound(Gdx.files.internal(SOUNDS_FOLDER + path + EXT));
			this.sounds.add(sound);
			return sound;
		}

		public Music loadMusic(final String path) {
			final Music music = Gdx.audio.newMusic(Gdx.files.internal(SOUNDS_FOLDER + path + EXT));
			this.musics.add(music);
			return music;
		}

		public void play(final Sound sound, final float volume) {
			// With sounds disabled the call is silent, so callers need no check of their own.
			if (BeeBuzzPrank.this.config.soundsEnabled) sound.play(volume);
		}

		public void play(final Sound sound) {
			if (BeeBuzzPrank.this.config.soundsEnabled) sound.play();
		}

		/**
		 * Array.random picks the entry, so the array is expected to be non-empty.
		 */
		public void playRandom(final Array<Sound> sounds)
		{
			play(sounds.random());
		}

		public void play(final Music music, final boolean loop) {
			if (BeeBuzzPrank.this.config.soundsEnabled) {
				// Looping is set before play so the track starts in the requested mode.
				music.setLooping(loop);
				music.play();
			}
		}

		public void play(final Music music, final boolean loop, float volume) {
			if (BeeBuzzPrank.this.config.soundsEnabled) {
				music.setLooping(loop);
				music.setVolume(volume);
				music.play();
			}
		}

		public void stop(final Sound sound) {
			sound.stop();
		}

		public void stop(final Music music) {
			music.stop();
		}

		/**
		 * Stops every track in the given array, whatever the sound setting.
		 */
		public void stop(final Array<Music> musics) {
			for (Music music : musics) music.stop();
		}

		/**
		 * Frees only the handles loaded through loadSound and loadMusic.
		 */
		@Override public void dispose() {
			for (Sound sound : this.sounds) sound.dispose();
			for (Music music : this.musics) music.dispose();
		}
	}

	/**
	 * Persisted settings read from the "prefs" store. A missing key falls back to true for the
	 * flags and 0 for score, so a first run has sounds, vibration and firstLaunch on. save writes
	 * them back and is called from dispose.
	 */
	public class Config
	{
		public static final int LILLY_COUNT = 3;

		public boolean soundsEnabled;
		public boolean vibrationEnabled;
		public boolean firstLaunch;
		public int   score;

		public Config()
		{
			// Config reads the store itself, so it does not depend on the prefs field being set
			// before it.
			BeeBuzzPrank.this.prefs = Gdx.app.getPreferences("prefs");

			this.soundsEnabled  = BeeBuzzPrank.this.prefs.contains("soundsEnabled") ? BeeBuzzPrank.this.prefs.getBoolean("soundsEnabled") : true;
			this.vibrationEnabled = BeeBuzzPrank.this.prefs.contains("vibrationEnabled") ? BeeBuzzPrank.this.prefs.getBoolean("vibrationEnabled")  : true;
			this.firstLaunch 	= BeeBuzzPrank.this.prefs.contains("firstLaunch")  ? BeeBuzzPrank.this.prefs.getBoolean("firstLaunch")  : true;
			this.score 	= BeeBuzzPrank.this.prefs.contains("score")  ? BeeBuzzPrank.this.prefs.getInteger("score")  : 0;
		}

		public void save()
		{
			BeeBuzzPrank.this.prefs.putBoolean("soundsEnabled", this.soundsEnabled);
			BeeBuzzPrank.this.prefs.putBoolean("vibrationEnabled", this.vibrationEnabled);
			BeeBuzzPrank.this.prefs.putBoolean("firstLaunch", this.firstLaunch);
			BeeBuzzPrank.this.prefs.putInteger("score", this.score);
			// flush writes the puts to storage; without it the values may stay only in memory.
			BeeBuzzPrank.this.prefs.flush();

		}

		//======================================
		final static public boolean AMAZON_BUILD 		= false;
		final static public boolean DEBUG				= false;
		/**
		 * Derived from DEBUG, so it is true while DEBUG is false.
		 */
		final static public boolean ADS_ENABLED   		= DEBUG ? false : true;
		final static public String  LEADERBOARD_ID 		= "YOUR_LEADERBOARD_ID";
		//======================================
	}

	/**
	 * Chooses a resolution type from the screen size, loads the matching texture atlas and fetches
	 * every named region at that resolution's scale. Menu and Game take their regions from here.
	 */
	public class Assets implements Disposable
	{
		//==================================================================================================
		public static final float             SCALE_MOD  = 1f;
		/**
		 * A field initializer runs before the constructor body, so resolution is ready when the
		 * constructor reads its scale.
		 */
		public  ResolutionType 					resolution = new ResolutionResolver().setSize(Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight()).setSupportedTypes(ResolutionType.LIST).resolve();
		public TextureAtlas gameAtlas;
		public  XTextureRegionFetcher fetcher;
		public  float scale;
		public TextureRegion fontRegion;
		public BitmapFont font;

		public XTextureRegion hashTag;
		public XTextureRegion share;
		public XTextureRegion rate;
		public XTextureRegion start;
		public XTextureRegion logo;
		public XTextureRegion bee;
		public XTextureRegion stop;
		public XTextureRegion check;
		public XTextureRegion rateLilly;
		public XTextureRegion volume;
		public XTextureRegion crackedScreen;

		public XTextureRegion home;

		public XTextureRegion[] numbers;
		public XTextureRegion[] comments;
		public Assets()
		{
			PathResolver pathResolver = new PathResolver();

			//==================================================================================================
			this.scale = resolution.getScale();

			// PathResolver joins the begin and end strings around the resolved resolution to form
			// the atlas file path.
			this.gameAtlas   = new TextureAtlas(Gdx.files.internal(pathResolver.setBegin("data/textures/").setEnd("/Game/Game.pack").setResolution(resolution).resolve()));

			this.fetcher   = new XTextureRegionFetcher(this.gameAtlas);
			// The scale is set before any fetch below.
			this.fetcher.setScale(this.scale);

			rate  = this.fetcher.fetch("Rate");
			hashTag = this.fetcher.fetch("BeePrank");
			share  = this.fetcher.fetch("Share");
			start = this.fetcher.fetch("Start");
			home = this.fetcher.fetch("Home");
			bee = this.fetcher.fetch("Bee");
			stop = this.fetcher.fetch("Stop");
			check = this.fetcher.fetch("Check");
			crackedScreen = this.fetcher.fetch("Screen");
			volume = this.fetcher.fetch("Volume");

			// Digit regions are named "0" to "9" and stored by digit value, so numbers[7] is
			// region "7"; the menu timer draws from this array.
			this.numbers = new XTextureRegion[10];
			for (int i = 0; i < 10; i++)
			{
				this.numbers[i] = this.fetcher.fetch("" + i);
			}

			// Regions "c1" to "c4" fill indices 0 to 3.
			this.comments = new XTextureRegion[4];
			for (int i = 0; i < 4; i++)
			{
				this.comments[i] = this.fetcher.fetch("c" + (i + 1));
			}
		}

		/**
		 * Fetches any region by name on demand, outside the fixed set above.
		 */
		public XTextureRegion getRegion(String id)
		{
			return this.fetcher.fetch(id);
		}

		@Override public void dispose()
		{
			// Disposing the atlas frees its textures, so regions fetched from it must not be drawn
			// afterwards.
			this.gameAtlas.dispose();
		}
	}

	//Game region
	public class Game extends XGroup
	{
		public TextureActor home;
		public TextureActor stop;
		public TextureActor check;
		public TextureActor ht;
		public TextureActor share;
		public TextureActor rate;
		public TextureActor screen;
		public XActor screenTouchActor;
		public XGroup commentGroup;
		public TextureActor curActor;
		public int commentI = 1;

		public Array<TextureActor> comments;

		/**
		 * Builds the buttons, the cracked-screen image with an invisible touch area over it, and a
		 * group that cycles the comment images.
		 */
		public Game()
		{
			this.home = new TextureActor(assets.home);
			// Going home starts loading an interstitial, swaps back to the menu and shows stop
			// again, so the button is there on the next visit. Hiding Game stops the bee music.
			this.home.addListener(new TouchListener() {
				@Override public void touched()
				{
					playClick();
					interstitial.launchLoadFlow();
					game.setVisible(false);
					menu.setVisible(true);
					stop.setVisible(true);
				}
			});
			this.addActor(this.home);

			this.stop = new TextureActor(assets.stop);
			// Stop hides itself, silences the bee, and after 0.75 s shows the loaded interstitial.
			// The step is queued on menu because Game skips super.act while hidden.
			this.stop.addListener(new TouchListener() {
				@Override public void touched()
				{
					stop.setVisible(false);
					sounds.stop(sounds.bee);
					menu.addStep(0.75f, Steps.run(new Runnable() {
						@Override public void run() {
							interstitial.showLoadedInterstitial();
						}
					}));
				}
			});
			this.addActor(this.stop);

			this.check = new TextureActor(assets.check);
			this.addActor(this.check);

			this.ht = new TextureActor(assets.hashTag);
			this.addActor(this.ht);

			this.share = new TextureActor(assets.share);
			this.share.addListener(new TouchListener() {
				@Override public void touched()
				{
					shareInterface.share("Bee Buzz Prank App"
							, "Prank your friends with the Bee Buzz Prank App at http://goo.gl/WvWRHI! Tweet with #beeprank to get your video/prank featured.");
				}
			});
			// Scales the share button to 67.5% of its region size; the menu uses the same factor.
			this.share.setSizeScale(0.675f);
			this.addActor(this.share);

			this.rate = new TextureActor(assets.rate);
			this.rate.setSizeScale(0.7f);
			this.rate.addListener(new TouchListener() {
				@Override public void touched()
				{
					playClick();
					Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.welnorel.beebuzzprank");
				}
			});
			this.addActor(this.rate);

			this.screen = new TextureActor(assets.crackedScreen);
			this.addActor(this.screen);

			// This actor has no image; setSize gives it the screen's bounds, and it is added last
			// so it lies above the comments.
			screenTouchActor = new XActor();
			screenTouchActor.addListener(new TouchListener()
			{
				@Override public void touched()
				{
					playClick();
					// The analytics event is sent before the store page opens.
					analytics.sendEvent("Cracked Screen",
							"click on install",
							null,
							1L);
					Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.crudehumorgames.crackedscreenprankapp");
				}
			});

			// One actor per comment region, all touch-disabled, so they never catch taps.
			comments = new Array<TextureActor>();
			int n = assets.comments.length;

			for(int i = 0;i < n;i++)
			{
				final TextureActor actor = new TextureActor(assets.comments[i]);
				actor.setTouchable(Touchable.disabled);
				comments.add(actor);
			}

			// Each added comment fades in, stays, fades out and is replaced by the next one
			commentGroup = new XGroup(){
				// Each added actor starts fully transparent and centered. An XActor then fades in
				// over 0.5 s, holds 3 s, fades out over 0.5 s, removes itself and adds
				// comments[commentI]. With four comments and commentI starting at 1, the order
				// runs 0, 1, 2, 3; at commentI 4 the index resets, so 0 follows, about every 4 s
				// each.
				@Override public void addActor(final Actor actor) {
					super.addActor(actor);
					actor.setColor(1, 1, 1, 0f);
					if(actor instanceof XActor)
					{
						final XActor xActor = (XActor) actor;
						xActor.alignToGroupCenter(this);
						xActor.addStep(Steps.sequence(ActorSteps.alphaTo(1f, 0.5f)
								, Steps.delay(3f, ActorSteps.alphaTo(0f, 0.5f)), Steps.run(new Runnable() {
							@Override
							public void run() {
								actor.remove();
								if(commentI >= comments.size)
								{
									commentI = 0;
								}

								final Actor nextActor = comments.get(commentI);
								addActor(nextActor);
								commentI++;

							}
						})));
					}
				}
			};
			// The group matches the screen's width and half its height, and setSize places it at
			// the screen's origin, so comments center in the lower half.
			commentGroup.setSize(this.screen.getWidth(), this.screen.getHalfHeight());

			this.curActor = this.comments.first();
			this.commentGroup.addActor(this.curActor);
			this.addActor(this.commentGroup);

			// Added after commentGroup so the touch area is topmost over the screen image.
			addActor(screenTouchActor);
		}

		/**
		 * Showing Game starts the looped bee, if sounds are enabled; hiding it stops the bee.
		 * Menu's countdown calls this with true, and create and the exit paths call it with false.
		 */
		@Override public void setVisible(boolean visible)
		{
			super.setVisible(visible);
			final Music bee = sounds.bee;

			if(visible)
			{
				sounds.play(bee, true);
			}
			else
			{
				sounds.stop(bee);
			}
		}

		/**
		 * Positions come from wPerc and hPerc, so resize must set them first, as it does.
		 */
		@Override public void setSize(float width, float height)
		{
			super.setSize(width, height);
			this.home.alignToGroupCenter(this);
			this.home.setY(hPerc*60);

			this.stop.alignToCenter(this.home);

			this.rate.setX(wPerc);
			this.rate.setY(height - this.rate.getHeight() - hPerc);

			this.share.setX(width - this.share.getWidth() - wPerc);
			this.share.setY(height - this.share.getHeight() - hPerc*1.6f);

			// Centers the hashtag between rate's right edge and share's left edge. For example,
			// rate right at 100, share at 600 and width 200 give x = 250, leaving 150 on each
			// side.
			this.ht.setX((this.share.getX() + this.rate.getRight() - this.ht.getWidth()) / 2f);
			this.ht.alignToCenterY(this.share);

			this.screen.alignToGroupCenterX(this);
			this.screen.setY(hPerc*15);

			this.check.alignToGroupCenterX(this);
			this.check.setY(this.screen.getTop() + hPerc);

			//Transition
			this.commentGroup.setX(this.screen.getX());
			this.commentGroup.setY(this.screen.getY());

			// The touch area matches the screen image exactly, so only taps on it open the store
			// page.
			this.screenTouchActor.setBounds(this.screen.getX(), this.screen.getY(), this.screen.getWidth(), this.screen.getHeight());

		}

		@Override public void act(float delta)
		{
			// Children and steps run only while visible, which pauses the comment cycle; back-key
			// polling below still runs.
			if (isVisible()) super.act(delta);

			//MY UTIL BACK
			if (Gdx.input.isKeyPressed(Input.Keys.BACK) || Gdx.input.isKeyPressed(Input.Keys.ESCAPE))
			{
				// While the key is held, a back action is marked pending and the hold time grows.
				// A hold beyond 0.7 s clears the pending mark, so releasing after it does nothing.
				myBackUtilReleased = false;
				myBackUtilBackCalled = true;
				if (isVisible()) myBackUtilTime += delta;
				if (myBackUtilTime > 0.7f)
				{
					myBackUtilBackCalled = false;
				}
				// A key has been pressed, didn't check which but the process
				// for BACK key is the same for all application
			}
			else
			{
				// Fires once per short press on a frame after the release, because the first
				// non-held frame only sets myBackUtilReleased. Clearing myBackUtilBackCalled keeps
				// it from repeating.
				if (myBackUtilReleased && myBackUtilBackCalled && isVisible())
				{
					// Back button has been pressed
					myBackUtilBackCalled = false;
					// While the bee is still playing, meaning stop was not pressed, the
					// interstitial is shown 0.75 s later, as the stop button does.
					if(sounds.bee.isPlaying())
					{
						menu.addStep(0.75f, Steps.run(new Runnable() {
							@Override public void run() {
								interstitial.showLoadedInterstitial();
							}
						}));
					}

					game.setVisible(false);
					menu.setVisible(true);
				}
				else
				{
					myBackUtilReleased = true;
					myBackUtilTime = 0f;
				}
			}
		}
	}
	//Menu region
	public class Menu extends XGroup
	{

		public TextureActor ht;
		public TextureActor share;
		public TextureActor rate;
		public TextureActor start;
		public TextureActor bee;
		public TextureActor volume;
		/**
		 * Countdown length in seconds.
		 */
		public float time = 6;
		public float timePassed = 0;
		/**
		 * Starts at -1 so the first countdown frame always triggers the pulse animation.
		 */
		public int lastTime = -1;
		public boolean countdown;
		public boolean buzz;

		public XGroup timerGroup;
		public RegionSequence timer;

		public Menu()
		{
			// Starts the analytics session that dispose ends.
			analytics.start();

			this.ht = new TextureActor(assets.hashTag);
			this.addActor(this.ht);

			this.share = new TextureActor(assets.share);
			this.share.addListener(new TouchListener() {
				@Override public void touched()
				{
					shareInterface.share("Bee Buzz Prank App"
										, "Prank your friends with the Bee Buzz Prank App at http://goo.gl/WvWRHI! Tweet with #beeprank to get your video/prank featured.");
				}
			});
			this.share.setSizeScale(0.675f);
			this.addActor(this.share);

			this.rate = new TextureActor(assets.rate);
			this.rate.setSizeScale(0.7f);
			this.rate.addListener(new TouchListener() {
				@Override public void touched()
				{
					playClick();
					Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.welnorel.beebuzzprank");
 				}
			});
			this.addActor(this.rate);

			this.start = new TextureActor(assets.start);
			// Start begins the countdown and starts loading an interstitial, so one may be ready
			// when stop or back later shows it; tapping the bee only starts the countdown.
			this.start.addListener(new TouchListener() {
									@Override public void touched()
									{
										playClick();
										countdown = true;
										interstitial.launchLoadFlow();
									}
								});
			this.addActor(this.start);

			this.bee = new TextureActor(assets.bee);
			this.bee.setSizeScale(1.3f);
			this.bee.addListener(new TouchListener()
			{
				@Override public void touched()
				{
					playClick();
					countdown = true;

				}
			});

			this.addActor(this.bee);

			this.volume = new TextureActor(assets.volume);
			this.addActor(this.volume);

			this.volume.addListener(new TouchListener()
			{
				@Override public void touched()
				{
					// Raises the device volume through the bridge.
					volumeInterface.maxVolume();

				}
			});

			// The digits sit in their own group so the scale and fade animation applies to the
			// group. Touch is disabled so it never blocks taps.
			this.timerGroup = new XGroup();

			this.timer = new RegionSequence();
			this.timer.setNumberRegions(assets.numbers);
			this.timer.update();
			this.timerGroup.addActor(this.timer);
			this.addActor(this.timerGroup);

			this.timerGroup.setTouchable(Touchable.disabled);
		}

		@Override public void act(float delta)
		{
			super.act(delta);

			// Called on every frame of the menu's act.
			banner.show();

			if(countdown)
			{
				timePassed += delta;
				// timePassed is increased before this test, so it is never exactly 0 here. Then
				// (int)(6 - timePassed) shows 5 for timePassed up to 1, 4 up to 2, and so on down
				// to 1 up to 5. Once timePassed passes 5, the menu swaps to Game, so 0 is never
				// shown.
				if(timePassed+1 > time)
				{
					countdown = false;
					buzz = true;
					// Resetting here lets the next tap start a fresh 5-second countdown.
					timePassed = 0;
					menu.setVisible(false);
					game.setVisible(true);
				}
				else
				{
					final int curTime = (int)(time - timePassed);

					timer.setNumber(curTime);
					timer.update();

					// The group is resized to the timer every frame, so centering follows the
					// current digit's width.
					timerGroup.setSize(timer.getWidth(), timer.getHeight());
					timerGroup.alignToGroupCenterX(this);
					timerGroup.setY(bee.getTop() + hPerc*5);

					// When the digit changes, the previous animation is cleared and scale, origin
					// and alpha are reset. Then a 0.9 s grow step and a 0.9 s fade step are added,
					// both ending before the next digit arrives 1 s later.
					if(lastTime != curTime)
					{
						timerGroup.clearActions();
						timerGroup.setScale(1f);
						timerGroup.setOriginToCenterX();
						timerGroup.setColor(1,1,1,1);
						timerGroup.addStep(ActorSteps.scaleBy(2f,2f,0.9f));
						timerGroup.addStep(ActorSteps.alphaTo(0f, 0.9f));
					}

					lastTime = curTime;
 				}
			}

			//MY UTIL BACK
			if (Gdx.input.isKeyPressed(Input.Keys.BACK) || Gdx.input.isKeyPressed(Input.Keys.ESCAPE))
			{
				myBackUtilReleased = false;
				myBackUtilBackCalled = true;
				if (isVisible()) myBackUtilTime += delta;
				if (myBackUtilTime > 0.7f)
				{
					myBackUtilBackCalled = false;
				}
				// A key has been pressed, didn't check which but the process
				// for BACK key is the same for all application
			}
			else
			{
				// In the menu, a short back or escape press closes the application.
				if (myBackUtilReleased && myBackUtilBackCalled && isVisible())
				{
					// Back button has been pressed
					myBackUtilBackCalled = false;
					Gdx.app.exit();
				}
				else
				{
					myBackUtilReleased = true;
					myBackUtilTime = 0f;
				}
			}
		}

		/**
		 * The bee is centered, volume sits above it and start below it. The top bar matches Game's
		 * layout, and the timer's starting position matches the one act sets each frame.
		 */
		@Override public void setSize(float width, float height) {
			super.setSize(width, height);
			this.bee.alignToGroupCenter(this);

			//Main Buttons
			this.volume.alignToGroupCenterX(this);
			this.volume.setY(bee.getTop() + hPerc*7);

			this.start.alignToGroupCenterX(this);
			this.start.setY(this.bee.getY() - this.start.getHeight() - hPerc*3);

			//Top
			this.rate.setX(wPerc);
			this.rate.setY(height - this.rate.getHeight() - hPerc);

			this.share.setX(width - this.share.getWidth() - wPerc);
			this.share.setY(height - this.share.getHeight() - hPerc*1.6f);

			this.ht.setX((this.share.getX() + this.rate.getRight() - this.ht.getWidth()) / 2f);
			this.ht.alignToCenterY(this.share);

			//Timer
			this.timerGroup.alignToGroupCenterX(this);
			this.timerGroup.setY(bee.getTop() + hPerc*5);
		}
	}
}
