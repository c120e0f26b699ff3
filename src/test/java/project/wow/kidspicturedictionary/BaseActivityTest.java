/*
 * Runs MainActivity under Robolectric to check what it inherits from BaseActivity: music following
 * resume and pause, music staying off on play pages or when the saved sound setting is off, the
 * banner following the lifecycle, and the back-button confirmation that finishes every open screen
 * and ends the process. Each test clears the shared MusicManager player first and reads playback
 * state straight from its static field.
 */
package project.wow.kidspicturedictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/** Jobs 5 to 7: music, banner and leaving, as BaseActivity ties them to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Before
    public void registerMedia() {
        // Robolectric's MediaPlayer needs media info for a data source before it can be prepared;
        // answering every source with empty info lets MediaPlayer.create succeed for the raw
        // track.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        // Clears any player left by an earlier test, since MusicManager keeps it in a static field
        // and would reuse it.
        MusicManager.player = null;
    }

    private static boolean playing() {
        return MusicManager.player != null && MusicManager.player.isPlaying();
    }

    @Test
    public void musicPlaysOnResumeAndPausesOnPause() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(playing());
        controller.pause();
        assertFalse(playing());
        controller.resume();
        assertTrue(playing());
    }

    @Test
    public void musicStaysOffWhenSoundIsOffOrOnAPlayPage() {
        ActivityController<MainActivity> playPage = Robolectric.buildActivity(MainActivity.class).create().start();
        // Set after start but before resume, so the resume step already sees the page as a play
        // page.
        playPage.get().isPlayPage = true;
        playPage.resume();
        assertFalse(playing());

        // commit writes synchronously, so the next activity reads sound as off.
        RuntimeEnvironment.getApplication().getSharedPreferences(SessionManager.PREF_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(SessionManager.KEY_SOUND, false).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(playing());
    }

    /**
     * Records lifecycle calls in order instead of acting on them, so the test can compare the
     * exact sequence.
     */
    static class RecordingAdView extends AdView {
        final List<String> calls = new ArrayList<String>();

        RecordingAdView(Context context) {
            super(context, null);
        }

        @Override
        public void pause() {
            calls.add("pause");
        }

        @Override
        public void resume() {
            calls.add("resume");
        }

        @Override
        public void destroy() {
            calls.add("destroy");
        }
    }

    @Test
    public void bannerFollowsTheScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertSame(activity.findViewById(R.id.adView), activity.mAdView);

        RecordingAdView adView = new RecordingAdView(activity);
        activity.mAdView = adView;
        // stop adds no entry, so the expected list holds pause, resume, pause, destroy.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(List.of("pause", "resume", "pause", "destroy"), adView.calls);
    }

    /**
     * A SecurityException subclass, so checkExit may throw it, carrying the status System.exit was
     * called with.
     */
    static class ExitTrapped extends SecurityException {
        final int status;

        ExitTrapped(int status) {
            this.status = status;
        }
    }

    @Test
    public void backAsksAndOkFinishesEveryScreen() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();

        second.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(second.getString(R.string.logout), shadowOf(dialog).getTitle().toString());
        assertEquals(second.getString(R.string.logout_confirm), shadowOf(dialog).getMessage().toString());
        // Cancel must only close the dialog; idling the main looper runs the posted dismissal
        // before the checks.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(first.isFinishing() || second.isFinishing());

        second.onBackPressed();
        SecurityManager previous = System.getSecurityManager();
        // checkPermission is emptied so everything else stays allowed, including restoring the
        // previous manager in finally; only exit is trapped.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitTrapped(status);
            }
        });
        try {
            // OK is expected to end the process with status 0; if no exit is attempted, fail
            // reports it.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            fail("the process was not ended");
        } catch (ExitTrapped e) {
            assertEquals(0, e.status);
        } finally {
            System.setSecurityManager(previous);
        }
        // OK on the second screen must also finish the first, not only the screen that asked.
        assertTrue(first.isFinishing() && second.isFinishing());
    }
}
