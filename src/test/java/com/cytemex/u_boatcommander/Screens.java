/*
 * Helpers shared by the screen tests under Robolectric: they seed and read the "prefs"
 * SharedPreferences, build an activity through its whole start-up, read view and dialog text,
 * report what an activity started, and drain the main looper. Tests call save before open, so a
 * screen already sees those values when it is first shown. Values a screen reads from prefs but
 * the test never saves come from that screen's defaults, because each test starts with an empty
 * store.
 */
package com.cytemex.u_boatcommander;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Looper;
import android.widget.TextView;

import app.audio.SoundManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Function;

/** What the screen tests share: the game's prefs, opening a screen, reading what it shows. */
final class Screens {

    private Screens() {
    }

    static SharedPreferences prefs() {
        // Robolectric gives each test a new application, so this store starts empty in every test.
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    /** Stores int prefs given as key, value, key, value, ... */
    static void save(Object... keysAndValues) {
        SharedPreferences.Editor editor = prefs().edit();
        // Reads the arguments two at a time, for example save("platinum", 5, "life", 3) writes two
        // ints; an odd count throws ArrayIndexOutOfBoundsException on the last key, and a key that
        // is not a String or a value that is not an Integer throws ClassCastException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putInt((String) keysAndValues[i], (Integer) keysAndValues[i + 1]);
        }
        // commit writes synchronously, so the values are stored before the test opens a screen.
        editor.commit();
    }

    static <T extends Activity> T open(Class<T> screen) {
        // setup runs create, start, post-create, resume and visible, so the screen is fully shown
        // and its click listeners are in place.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The class name of the screen the activity started last, or null. */
    static String next(Activity activity) {
        // Robolectric removes the intent it returns here, so each call reports the next start
        // still waiting; calling next after every click checks one navigation per click.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Leaves the screen as when another opens over it, comes back to the same one and taps the
     * view: the click sounds on a new pool, not on the one released when the screen stopped.
     */
    static <T extends Activity> void assertClickSoundsAfterComingBack(Class<T> screen,
            Function<T, SoundManager> sounds, int view) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        T activity = controller.get();
        SoundPool released = sounds.apply(activity).soundPool;
        // The same instance is stopped and brought back rather than recreated, so the pool read
        // before and the pool read after come from one activity and must differ.
        controller.pause().stop().restart().start().resume();
        activity.findViewById(view).performClick();
        SoundPool pool = sounds.apply(activity).soundPool;
        assertNotSame(released, pool);
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.click1));
    }

    static void idle() {
        // Runs the tasks posted to the main looper, such as the stub consent lookup's answer,
        // which otherwise stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
