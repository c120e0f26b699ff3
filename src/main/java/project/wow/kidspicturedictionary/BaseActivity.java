/*
 * Base for the app's screens. It keeps a static list of live activities, adding each one in
 * onCreate and removing it in onDestroy, so finishAllActivities can close them all. Pause, resume
 * and destroy are passed to mAdView when a subclass has set it. Background music pauses on pause
 * and restarts on resume.
 */
package project.wow.kidspicturedictionary;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends FragmentActivity {
    public AdView mAdView;
    /**
     * Subclasses set this to true to stop onResume from starting the music.
     */
    public boolean isPlayPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivities.add(this);
    }

    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        sActivities.remove(this);
        super.onDestroy();
    }

    /**
     * One list is shared by every subclass instance.
     */
    private static List<Activity> sActivities = new ArrayList<Activity>();

    public static void finishAllActivities() {
        // finish() only schedules destruction, so entries are removed later in onDestroy, not
        // during this loop, and the index stays in range.
        for (int i = 0; i < sActivities.size(); i++) {
            sActivities.get(i).finish();
        }
    }

    @Override
    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }

        MusicManager.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {

        // Music starts only when the saved sound setting is on and the screen is not a play page.
        if (SessionManager.getSound(getApplicationContext()) && !isPlayPage) {

            MusicManager.start(BaseActivity.this, 0);
        }

        if (mAdView != null) {
            mAdView.resume();
        }

        super.onResume();
    }

    @Override
    public void onBackPressed() {
        DialogUtil.showOkCancelDialog(BaseActivity.this,
                getString(R.string.logout),
                getString(R.string.logout_confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        BaseActivity.finishAllActivities();
                        // Once every tracked activity is finished, the process is ended.
                        System.exit(0);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                    }
                });
    }
}
