package com.elvitec.note.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.NoteServer;

/**
 * Host side under Robolectric: does what the phone does around the app. It runs the server
 * replacement, runs the main looper while the app's background work finishes, and starts each
 * activity that the app asks for.
 */
public final class Phone {
    public static final int PORT = 18080;
    private static final String SERVER = "note.server";
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private Phone() {
    }

    /** Starts the server replacement once per test run (JVM), and points ARouter at this test's app. */
    public static Application boot() {
        // Each Robolectric sandbox (one per configuration) loads its own Phone and NoteServer: the
        // JVM's one server is kept in the system properties, which all sandboxes share.
        if (System.getProperties().get(SERVER) == null) {
            startServer();
        }
        started.clear();
        Application app = RuntimeEnvironment.getApplication();
        // ARouter keeps its context in a static field; Robolectric makes a new application per test.
        try {
            Class<?> inner = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            Field context = inner.getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
            // FileProvider caches its roots (this test's app folders) statically, per authority.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            // The provider made with this test's app may have taken the previous test's roots from
            // that cache: attaching it again reads this test's.
            String authority = app.getPackageName() + ".provider";
            ContentProviderClient provider = app.getContentResolver().acquireContentProviderClient(authority);
            provider.getLocalContentProvider().attachInfo(app, app.getPackageManager().resolveContentProvider(authority, 0));
            provider.close();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return app;
    }

    /** Runs the action with the server replacement stopped (the phone offline); a new, empty one starts after. */
    public static void offline(Runnable action) {
        try {
            Object server = System.getProperties().get(SERVER);
            server.getClass().getMethod("stop").invoke(server);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        try {
            action.run();
        } finally {
            startServer();
        }
    }

    private static void startServer() {
        try {
            System.getProperties().put(SERVER, NoteServer.start(PORT));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for the given virtual time, letting background threads run too. */
    public static void run(long millis) {
        for (long t = 0; t <= millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pause();
        }
    }

    /** Runs the main looper until the condition holds (10 s of real time at most). */
    public static boolean until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            pause();
        }
        return false;
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Launches an activity as the launcher would. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Recreates a launched activity, as a rotation does; returns the new instance. */
    public static Activity recreate(Activity screen) {
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == screen) {
                return controller.recreate().get();
            }
        }
        throw new IllegalArgumentException(screen + " was not launched by Phone");
    }

    /** Sends the app to the background, as the home button does: stops every started activity. */
    public static void home() {
        for (ActivityController<? extends Activity> controller : started) {
            controller.pause().stop();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the app asked for last, as the phone would; null when none. */
    @SuppressWarnings("unchecked")
    public static Activity follow() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The visible texts of a view tree, in drawing order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
