/*
 * Base for end-to-end tests. start sets the data path and leaderboard URL as system properties,
 * clears static game state, runs the desktop Lwjgl3Application on a daemon thread and waits until
 * a non-loading screen shows. onRender posts a callable to the render thread and blocks for its
 * result. run, waitFor, tap and the actor finders are all built on it, so every stage access
 * happens on that thread. stop exits the app and clears Gdx.app, which lets a later start run
 * again in the same JVM.
 */
package com.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.data.GameData;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import core.sdk.screens.BaseGdxScreen;
import desktop.DesktopAdsController;
import desktop.DesktopLauncher;

import static org.junit.Assert.fail;

/**
 * Starts the real game through the desktop start, in the lwjgl3 backend (under Xvfb), and drives
 * it as a player does: touches through the stage, run on the render thread. One game per JVM.
 */
public abstract class GameTest {
    protected static Baucua game;
    /**
     * The render thread; onRender compares against it to decide whether to call directly or post.
     */
    private static Thread thread;
    /** Set before start to run the game with sound (surefire selects OpenAL Soft's null output). */
    protected static boolean audio;

    /** Starts the game with its saved data in target/test-data/name, emptied first when fresh. */
    protected static void start(String name, boolean fresh) {
        String path = "target/test-data/" + name;
        if (fresh) {
            // A fresh start deletes whatever an earlier run saved under this name.
            new FileHandle(path).deleteDirectory();
        }
        new FileHandle(path).mkdirs();
        System.setProperty("data.path", path);
        // A test class can set its own URL first, as LeaderboardTest does with its server; that
        // URL is then kept.
        if (System.getProperty("leaderboard.url") == null) {
            // No leaderboard server: a closed port on this machine, never the address the code names.
            try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                System.setProperty("leaderboard.url", "http://127.0.0.1:" + closed.getLocalPort() + "/api/v1/gamesdk");
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        // These statics outlive a stopped game in the same JVM, so they are cleared before the
        // next game is set up.
        GameData.instance = null;
        Assets.loaded = core.classes.Util.initted = false;
        final Baucua created = DesktopLauncher.setUp();
        final Lwjgl3ApplicationConfiguration config = DesktopLauncher.configuration();
        config.disableAudio(!audio);
        // Assigned before the thread starts, because waitFor skips polling while game is null.
        game = created;
        thread = new Thread(() -> new Lwjgl3Application(created, config), "game");
        // A daemon thread, so a game that never exits does not keep the JVM alive.
        thread.setDaemon(true);
        thread.start();
        // getScreen is null until the game has created its first screen, so the condition requires
        // a non-null screen that is not the LoadingScreen.
        waitFor("the first screen", () -> !(game.getScreen() instanceof com.game.screens.LoadingScreen) && game.getScreen() != null);
    }

    /** Ends the running game; start(name, false) starts it again on the data it saved. */
    protected static void stop() throws InterruptedException {
        Gdx.app.postRunnable(() -> Gdx.app.exit());
        thread.join(20000);
        // Cleared so onRender after the next start waits for the new application instead of
        // posting to the one that exited.
        Gdx.app = null;
    }

    protected static <T> T onRender(Callable<T> callable) {
        // Nested calls land here: waitFor's condition runs on the render thread and may call
        // findAll, which calls onRender again. Posting from that thread and blocking would wait
        // for a runnable that only runs after the current one returns.
        if (Thread.currentThread() == thread) {
            try {
                return callable.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        CompletableFuture<T> future = new CompletableFuture<>();
        long deadline = System.currentTimeMillis() + 20000;
        // Covers the gap after start launches the thread but before the application sets Gdx.app,
        // polling every 20 ms for up to 20 s.
        while (Gdx.app == null && System.currentTimeMillis() < deadline) {
            sleep(20);
        }
        Gdx.app.postRunnable(() -> {
            try {
                future.complete(callable.call());
            } catch (Throwable t) {
                // Failures inside the callable, assertion errors included, travel back to the test
                // thread and are rethrown there wrapped in an AssertionError.
                future.completeExceptionally(t);
            }
        });
        try {
            return future.get(20, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static void run(Runnable runnable) {
        onRender(() -> {
            runnable.run();
            return null;
        });
    }

    protected static void waitFor(String what, Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline) {
            // Polls before the application exists just sleep and retry instead of failing.
            if (game != null && Gdx.app != null && Boolean.TRUE.equals(onRender(condition))) {
                return;
            }
            sleep(50);
        }
        fail("timed out waiting for " + what);
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected static Screen screen() {
        return onRender(() -> game.getScreen());
    }

    protected static DesktopAdsController ads() {
        // The cast holds only while the desktop launcher has installed a DesktopAdsController.
        return (DesktopAdsController) core.sdk.platform.PlatformProxy.getInstance().adsController;
    }

    /** Touches the middle of the actor through its stage: down, then up. */
    protected static void tap(Actor actor) {
        run(() -> {
            Stage stage = actor.getStage();
            if (stage == null) {
                throw new AssertionError("not on a stage: " + actor);
            }
            // The actor's centre is mapped from local to stage coordinates and then to screen
            // coordinates, because Stage.touchDown expects screen pixels with y pointing down.
            Vector2 point = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
            // Pointer 0 and button 0; a down and an up at the same point make click listeners
            // fire.
            stage.touchDown((int) point.x, (int) point.y, 0, 0);
            stage.touchUp((int) point.x, (int) point.y, 0, 0);
        });
    }

    /** Every visible actor of the current screen's stage that matches. */
    protected static List<Actor> findAll(Predicate<Actor> predicate) {
        return onRender(() -> {
            List<Actor> found = new ArrayList<>();
            collect(((BaseGdxScreen) game.getScreen()).stage.getRoot(), predicate, found);
            return found;
        });
    }

    private static void collect(Actor actor, Predicate<Actor> predicate, List<Actor> found) {
        // A hidden actor prunes its whole subtree, so visible children of a hidden group are not
        // found.
        if (!actor.isVisible()) {
            return;
        }
        if (predicate.test(actor)) {
            found.add(actor);
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                collect(child, predicate, found);
            }
        }
    }

    protected static Actor find(Predicate<Actor> predicate) {
        List<Actor> found = findAll(predicate);
        if (found.isEmpty()) {
            throw new AssertionError("no such actor on " + screen());
        }
        // Depth-first order puts later-drawn actors last, so this returns the topmost match when
        // several actors match.
        return found.get(found.size() - 1);
    }

    private static Predicate<Actor> labelled(String text) {
        return a -> a instanceof Label && ((Label) a).getText().toString().equals(text);
    }

    protected static Label label(String text) {
        return (Label) find(labelled(text));
    }

    protected static boolean shows(String text) {
        return !findAll(labelled(text)).isEmpty();
    }

    protected static Image image(TextureRegion region) {
        // The region is compared by identity, so only Images built from that very atlas region
        // object match.
        return (Image) find(a -> a instanceof Image && ((Image) a).getDrawable() instanceof TextureRegionDrawable
                && ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion() == region);
    }

    /** Waits until a visible label of the current screen shows the text, and returns it. */
    protected static Label waitForLabel(String text) {
        waitFor(text, () -> shows(text));
        // Looked up again after the wait, which returns the topmost matching label.
        return label(text);
    }
}
