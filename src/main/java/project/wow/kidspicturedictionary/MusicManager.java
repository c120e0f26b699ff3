/*
 * Keeps one static MediaPlayer, built from the application context on the first start call and
 * reused afterwards, so start and pause from any screen control the same looping track; pause
 * before any start does nothing.
 */
package project.wow.kidspicturedictionary;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays the looping background track that `music` picks from TRACKS.
 */
public class MusicManager {
    private static final int[] TRACKS = {R.raw.music};
    static MediaPlayer player;

    public static void start(Context context, int music) {
        if (player == null) {
            // TRACKS has one entry, so only index 0 works; any other value throws
            // ArrayIndexOutOfBoundsException.
            player = MediaPlayer.create(context.getApplicationContext(), TRACKS[music]);
            player.setLooping(true);
        }
        if (!player.isPlaying()) {
            player.start();
        }
    }

    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }
}
