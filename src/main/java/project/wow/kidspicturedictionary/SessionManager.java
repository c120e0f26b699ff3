package project.wow.kidspicturedictionary;

import android.content.Context;

/**
 * The saved settings.
 */
public class SessionManager {
    static final String PREF_NAME = "KidsPictureDictionary";
    static final String KEY_SOUND = "sound";

    /** Whether background music is on; on when nothing is saved. */
    public static boolean getSound(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(KEY_SOUND, true);
    }
}
