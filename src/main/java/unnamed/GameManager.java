/*
 * Static controller for the game's lifecycle and frame loop. startGame resets shared state across
 * Game, UserSession, XScreen and others, does the heavy setup only on an initial launch, and ends
 * by showing a LoadingScreen and setting running. update runs every render; once running and
 * unpaused it drains the message inbox, ticks the connection, and then either advances resource
 * loading or steps the active screen. stopGame stops timers, animations and connections, then
 * posts a restart or exits. endSession only disconnects and deactivates the screen.
 */
package unnamed;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Timer;
import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.tools.XColor;
import com.obraren.xengine.tools.XException;
import com.obraren.xengine.tools.XException.XSafetyException;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GameManager
{
    private static ApplicationType applicationType;
    /**
     * Set on each startGame, so getElapsedTime counts milliseconds from the latest start or
     * restart.
     */
    private static long startTime   = 0;

    public static boolean running   = false;
    public static boolean paused    = false;

    /**
     * Copies startGame's argument during setup and is set false when startGame finishes.
     */
    private static boolean initialLaunch = true;

    /**
     * frameDelta is the raw frame time in seconds. screenDelta is the share of it given to each
     * screen substep.
     */
    private static float frameDelta     = 0;
    private static float screenDelta    = 0;

    public static void start()
    {
        startGame(true);
    }

    public static void shutdown()
    {
        // Passing true makes stopGame post a RestartGameTask instead of exiting. exitGame is the
        // path that exits.
        stopGame(true);
    }

    /**
     * With initialLaunch true, this also runs one-time setup: colors, debug batch, strings,
     * lifecycle, user session, store and save directory. With false, it is the restart path from
     * RestartGameTask and keeps those.
     */
    public static void startGame(boolean initialLaunch)
    {
        // Cached for getApplicationType and for the platform switch near the end of startGame.
        applicationType     = Game.app.getType();
        Game.screenWidth    = GameDefinition.screenConfig.maxWidth;

        GameManager.initialLaunch = initialLaunch;
        UserSession.playtimeBonus   = 0;

        // running stays false until the last lines, so update returns early if it is called during
        // setup.
        running     = false;
        // Because paused is reset here, the settings, progress and search-cancel steps below run
        // on every start.
        paused      = false;

        startTime   = System.currentTimeMillis();

        XException.errorCount = 0;

        // stopGame stops the startup timer and nulls it, so each start or restart creates and
        // starts a new one.
        if(Game.startupTimer == null)
        {
            Game.startupTimer = new Timer();
            Game.startupTimer.start();
        }

        Device.resetTimeSync(initialLaunch, true);
        // With no connection, update skips the connection tick until one is assigned.
        Game.connection = null;

        if(initialLaunch) {
            XColor.init();
        }

        OnlineConnection.inviteOpen = false;
        XScreen.currentScreen       = null;

        // The debug batch and its shader survive restarts. Only the first launch creates
        // them.
        if(initialLaunch)
        {
            DebugSpriteBatch.defaultShader = SpriteBatch.createDefaultShader();
            DebugSpriteBatch.instance = new DebugSpriteBatch(GameDefinition.screenConfig.maxHeight);
        }

        UserSession.signInRequested   = false;
        UserSession.pendingAction = null;
        Game.menuController          = null;

        // Serialization
        JsonUtil.initGson();
        RandomUtil.clearCounters();

        System.gc();

        Game.platform.setCrashValue("connection_state", 0);

        // Size screen
        XScreen.setDesignSize(
                GameDefinition.screenConfig.minWidth,
                GameDefinition.screenConfig.minHeight);

        XScreen.topLayer = new OffsetHitTester(true);

        // The menu has not been entered yet
        LoadingScreen.menuEntered = false;

        // Existing resources are disposed before releaseResources and initLoaders run, so the
        // first launch starts from empty loaders.
        if(initialLaunch && Game.resources != null)
        {
            Game.resources.disposeAll();
        }

        if(initialLaunch)
        {
            GameDefinition.instance.releaseResources();

            // Load string data
            Localizer.loadStrings();

            // Core initialization
            Game.scores.onConnectionEnded();
            Game.platform.startOfferNetworks(Game.offerwall.getItems());
            InterstitialSource.loadCount            = 0;
            Game.resources.initLoaders();
            Game.achievements.init();
            Game.gameData.initialize();

            Game.scheduler.killAll();
            // The inbox is a CopyOnWriteArrayList because update removes messages while looping
            // over it. The loop walks a snapshot and does not throw.
            Game.scores.inbox = new CopyOnWriteArrayList<>();
            UserSession.createSession();
            Game.store.refresh();

            // Create the save directory on external storage if it is missing
            if(Game.files.isExternalStorageAvailable() && !Game.files.external(SaveFile.getBackupDirectory()).exists())
                Game.files.external(SaveFile.getBackupDirectory()).mkdirs();
        }
        if(!paused)
        {
            Game.settings.initialize();
        }
        if(!paused)
        {
            Game.progress.initialize();
        }
        if(!paused) Game.scores.onSearchCancelled();

        // Reinitialize sprite drawing
        if(initialLaunch) Texture.invalidateAllTextures(Game.app);

        // Loaded resources are cleared on every start, including restarts that skip the dispose
        // above.
        Game.resources.clear();

        Game.tweenUpdater = new TweenUpdater();
        Game.input.setCatchBackKey(true);

        LoadingScreen loadingScreen = new LoadingScreen(GameManager.initialLaunch);
        XScreen.changeScreen(loadingScreen, !initialLaunch);
        loadingScreen.createSprites();

        // Only on Android does the platform load the embedded asset page. Other application types
        // do nothing here.
        switch(applicationType)
        {
            case Android:
                Game.platform.loadUrl("file:///android_asset/xengine/embed/googleplus.html");
                break;
            default:
        }
        if(initialLaunch) Game.resources.loadScreen();

        // If hiding the system UI fails, the error is reported and startup still completes.
        try
        {
            Game.platform.hideSystemUi();
        }
        catch(Exception e)
        {
            new XSafetyException(e).report();
        }

        // These two lines are last, so update starts driving the loading screen only after setup
        // has finished without throwing.
        running         = true;
        GameManager.initialLaunch   = false;
    }

    public static void update()
    {
        // Nothing runs before startGame completes, while paused, or with no current screen.
        if(!running || paused || XScreen.currentScreen == null) return;

        // Take the current graphics delta time
        frameDelta = Game.graphics.getRawDeltaTime();

        // Track elapsed playtime
        UserSession.playtimeBonus += frameDelta;

        GameDefinition.instance.updateGame(frameDelta);

        ScoreTracker tracker = Game.scores;

        // Handle queued messages
        if(tracker.inbox.size() != 0)
        {
            // Every message is handled once and then removed at the end of the loop body,
            // including those that leave the switch early through break.
            for(ServerMessage message : tracker.inbox)
            {
                switch(message.messageId)
                {
                    case 1005:
                    {
                        int versionCode;
                        long installationId;
                        try
                        {
                            // A missing argument reaches parseInt or parseLong as null, which
                            // throws NumberFormatException. The message is then dropped without a
                            // reply.
                            versionCode = Integer.parseInt(message.arguments.get("xe_game_versioncode"));
                            installationId = Long.parseLong(message.arguments.get("xe_installation"));
                        }
                        catch(NumberFormatException e)
                        {
                            break;
                        }

                        // A message carrying our own installation id takes connectionFailed(1) and is
                        // not acknowledged.
                        if(!Connection.isSkipBenchmark() && UserSession.installationId == installationId) {
                            MenuController.connectionFailed(1);
                            break;
                        }
                        else if(GameDefinition.getVersionCode() < versionCode)
                        {
                            // Our version is lower than the remote one
                            EventLogger.logUpdateRequired(GameDefinition.instance.getDisplayName(), "PATCH_REQUIRED_INVITATION");

                            // With our code 10 against a remote 12 we are older: the update dialog
                            // appears and we disconnect. Against a remote 8 we are newer: a
                            // close-only dialog appears and we disconnect. Only equal codes reach
                            // onPeerHello and the 1006 reply.
                            RequestBuilder request = new RequestBuilder();
                            request.title = Localizer.get("xe_connection_incompatible_title");
                            request.message = Localizer.get("xe_connection_incompatible_lower");
                            request.setNegativeButton(Localizer.get("xe_close"), Action.NONE)
                                    .setPositiveButton(Localizer.get("xe_update"), new DisconnectAndUpdateAction())
                                    .submit();

                            // The disconnect happens right away; it does not wait for the user's
                            // choice in the dialog.
                            Connection.disconnect();

                            break;
                        }
                        else if(GameDefinition.getVersionCode() > versionCode)
                        {
                            // Our version is higher than the remote one
                            RequestBuilder request = new RequestBuilder();
                            request.title = Localizer.get("xe_connection_incompatible_title");
                            request.message = Localizer.get("xe_connection_incompatible_higher");
                            request.setNeutralButton(Localizer.get("xe_close"), Action.DISCONNECT)
                                    .submit();

                            Connection.disconnect();

                            break;
                        }

                        tracker.onPeerHello(message);

                        // Send a confirmation
                        ServerMessage messageAck = new ServerMessage(1006);

                        // Echo the original arguments
                        messageAck.fromEngine = true;
                        // The acknowledgement gets its own copy of the hello's arguments, so it
                        // carries back the same version code and installation keys.
                        messageAck.arguments = new HashMap<>(message.arguments);

                        Connection.send(messageAck);
                        break;
                    }
                    case 1006:
                    {
                        // 1006 is the reply to a hello we sent, so it goes only to the tracker.
                        tracker.onHelloAcknowledged(message);
                        break;
                    }
                    default:
                    {
                        // Every other ID is treated as a match message.
                        tracker.onMatchMessage(message);
                        break;
                    }
                }
                tracker.inbox.remove(message);
            }
        }

        // The connection updates every frame; its heartbeat and keep-alive timers tick only in state 3.
        if(Game.connection != null)
        {
            Game.connection.update(frameDelta);
            if(Connection.getState() == 3)
                Game.connection.tickHeartbeat(frameDelta);

            if(Connection.getState() == 3)
                Game.connection.tickKeepAlive(frameDelta);
        }

        // While update() returns false, the screen only ticks with the load progress and renders
        // with true. Once it returns true, the screen goes through activation once and after that
        // is stepped every frame.
        if(!Game.resources.update())
        {
            XScreen.topLayer.act(frameDelta);

            XScreen.currentScreen.tick(Game.resources.getProgress());
            XScreen.currentScreen.render(true);
        }
        else
        {
            // A screen is inactive on its first frame after loading and again after endSession.
            // This branch sets it active at the end, so it runs once per activation.
            if(!XScreen.currentScreen.active)
            {
                ScreenInputHandler.setScreen(XScreen.currentScreen);

                // Reset counters for new screen
                GameDataCache.frameCount = 0;
                // The frame counters are reset on each activation, so they cover only the current
                // screen's frames.
                GameDataCache.frameTimeTotal     = 0;

                Game.platform.hideSystemUi();

                // Each activation starts a new update timer. endSession stops it.
                Game.updateTimer = new Timer();
                Game.updateTimer.start();

                if(!XScreen.currentScreen.loaded)
                {
                    XScreen.currentScreen.startTime = System.currentTimeMillis();

                    // One-time benchmark collection
                    try
                    {
                        XScreen screen = XScreen.currentScreen;

                        // A benchmark is sent at most once per screen name, the first entry of
                        // getNames(), and only when loading took 60000 ms or less. A load from
                        // 1000 to 3300 sends 2300.
                        if(    !GameDataCache.loadBenchmarks.contains(screen.getNames()[0])
                            &&  screen.startTime - screen.screenStartTime <= 60000)
                        {
                            EventBuilder event = new EventBuilder("benchmark", "loading time")
                                    .setValue(screen.getNames()[0]);
                            event.durationSeconds = screen.startTime - screen.screenStartTime;
                            event.send();

                            GameDataCache.loadBenchmarks.add(screen.getNames()[0]);

                            Game.gameData.refresh();
                        }
                    }
                    catch(Exception e)
                    {
                        // A failed benchmark is reported and does not stop the screen from
                        // loading.
                        new XSafetyException(e).report();
                    }

                    DebugInfo.logMemoryStats();

                    ///////////////////////////////////////////////////////
                    ////////////////// SCREEN INITIALIZER /////////////////
                    ///////////////////////////////////////////////////////

                    XScreen.currentScreen.load();
                    XScreen.currentScreen.loaded = true;
                }
                else XScreen.currentScreen.unload();

                XScreen.currentScreen.lastUpdateTime = XScreen.currentScreen.startTime;

                EventLogger.logPath(XScreen.currentScreen.getNames());

                XScreen.currentScreen.lastUpdateTime = System.currentTimeMillis();
                XScreen.currentScreen.active = true;
            }
            else
            {
                // Split the frame delta across the screen's substeps
                screenDelta =   frameDelta
                        *   XScreen.currentScreen.getZoom()
                        /   XScreen.currentScreen.getFrameSkip();

                GameDataCache.frameCount++;
                GameDataCache.frameTimeTotal += frameDelta;

                // active is checked before every call, because any step can deactivate the screen
                // partway through a frame. The tween updater takes milliseconds, hence the factor of 1000.
                for(int i = 1; i <= XScreen.currentScreen.getFrameSkip(); i++)
                {
                    // A 0.008 s substep becomes an 8 ms tween step.
                    if(XScreen.currentScreen.active) // Final override state check
                        Game.tweenUpdater.update(screenDelta * 1000);    // Tween step

                    // If act throws, the error is reported and update and the remaining substeps
                    // still run.
                    if(XScreen.currentScreen.active) // Final override state check
                        try { XScreen.currentScreen.act(screenDelta); }
                        catch(Exception e) { new XSafetyException(e).report(); }

                    if(XScreen.currentScreen.active) // Final override state check
                        XScreen.currentScreen.update(screenDelta);
                }
                // The shared status bar follows the connection state every frame.
                StatusBar.refreshStatus();
                StatusBar.layout();

                if(XScreen.currentScreen.active) // Final override state check
                    try { XScreen.currentScreen.render(false); }
                    catch(Exception e) { new XSafetyException(e).report(); }

                // The debug log flag lasts for one stepped frame.
                DebugSpriteBatch.debugLog = false;
            }
        }
    }

    public static void refreshState()
    {
        // Time is resynced only while the game is running. Before the first start this does
        // nothing.
        if(running) Device.resetTimeSync(false, false);
    }

    public static void pause()
    {
        // Game's pause and resume handlers run before the flag changes. While paused is true,
        // update returns immediately.
        Game.pauseGame();
        paused = true;
    }

    public static void resume()
    {
        Game.resumeGame();
        paused = false;
    }

    /**
     * Ends the session: it disconnects, stops the update timer and deactivates the screen. The
     * benchmark is logged only in connection state 1.
     */
    public static void endSession()
    {
        // The benchmark is logged before the disconnect below, which would change the state.
        if(Connection.getState() == 1)
            EventLogger.logBenchmark(false, -1);

        // Unmount session systems
        Connection.disconnect();

        if(Game.updateTimer != null)
        {
            // The timer is stopped but not replaced. The next activation in update creates a new
            // one.
            Game.updateTimer.clear();
            Game.updateTimer.stop();
        }

        if(XScreen.currentScreen != null)
        {
            XScreen.currentScreen.cancelTouchFocus();

            // The screen is marked inactive, so the next update runs the activation path again.
            XScreen.currentScreen.lastRenderTime    = System.currentTimeMillis();
            XScreen.currentScreen.onPause();
            XScreen.currentScreen.active                = false;
        }
    }

    public static void exitGame()
    {
        stopGame(false);
    }

    private static void stopGame(boolean restart)
    {
        // Terminate referenced resources
        if(Game.startupTimer != null)
        {
            Game.startupTimer.clear();
            Game.startupTimer.stop();
            Game.startupTimer = null;
        }

        // On a restart the top layer is left alone, because startGame replaces it with a new
        // OffsetHitTester.
        if(!restart && XScreen.topLayer != null)
            try { XScreen.topLayer.clear(); }
            catch(Exception e) { new XSafetyException(e).report(); }

        // Shutdown current screen
        if(XScreen.currentScreen != null) XScreen.currentScreen.active = false;

        Game.killAnimations();

        // Close all external connections
        Connection.disconnect();

        // With running false, update returns early until startGame sets it again.
        running = false;

        Game.killAnimations();
        Game.disposeAssets();

        if(restart)
        {
            // Restart on the application thread
            Game.app.postRunnable(new RestartGameTask());
        }
        else Game.app.exit();
    }

    public static ApplicationType getApplicationType()
    {
        return applicationType;
    }

    public static long getElapsedTime()
    {
        // Milliseconds since the latest startGame.
        return System.currentTimeMillis() - startTime;
    }

    // Requests a garbage collection run.
    public static void collectGarbage()
    {
        System.gc();
    }
}
