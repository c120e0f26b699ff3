/*
 * Starts MainActivity under Robolectric with or without a letter extra and inspects list rows
 * built straight from its adapter, checking the words shown, the word picture, the voice face
 * picture and its recycling, and the database helper's other calls. Image checks poll because
 * Universal Image Loader decodes off the main thread and posts the result back.
 */
package project.wow.kidspicturedictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Jobs 1 to 4: the word list, its rows and the database behind them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void registerMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    private static MainActivity start(String alpha) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // A null letter leaves the extra out, which the activity treats as A.
        if (alpha != null) {
            intent.putExtra("alpha", alpha);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static View row(MainActivity activity, int position, View convertView) {
        ListView list = activity.findViewById(R.id.list);
        // Calls getView directly, so a test can pass an earlier row as convertView to check
        // recycling.
        return list.getAdapter().getView(position, convertView, list);
    }

    private static List<String> words(MainActivity activity) {
        List<String> words = new ArrayList<String>();
        ListView list = activity.findViewById(R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            words.add(((TextView) row(activity, i, null).findViewById(R.id.text)).getText().toString());
        }
        return words;
    }

    private static ImageView loaded(View row, int id) {
        ImageView view = row.findViewById(id);
        // Polls up to 200 times, 20 ms apart, about four seconds in all, idling the main looper so
        // posted results are applied; the view is returned even if still empty, leaving the
        // verdict to the caller.
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return view;
    }

    private static int background(View row) {
        // The cast fails if the face view's background is not a plain color.
        return ((ColorDrawable) row.findViewById(R.id.face_image).getBackground()).getColor();
    }

    private static void assertEmptyBlackBox(View row) {
        BitmapDrawable face = (BitmapDrawable) ((ImageView) row.findViewById(R.id.face_image)).getDrawable();
        // An empty face is a BitmapDrawable holding no bitmap, on an opaque black background.
        assertNull(face.getBitmap());
        assertEquals(0xFF000000, background(row));
    }

    @Test
    public void listsTheWordsOfLetterAWithoutExtra() {
        assertEquals(List.of("Apple", "Ant", "Aeroplane"), words(start(null)));
    }

    @Test
    public void listsTheLetterOfTheExtraWithoutGuns() {
        // The expected words are compared in full and in order, so an extra or reordered word
        // fails.
        assertEquals(List.of("Grapes", "Goat"), words(start("G")));
    }

    @Test
    public void rowShowsPictureAndBlackBoxWithoutVoice() {
        View row = row(start(null), 0, null);
        assertTrue(loaded(row, R.id.image).getDrawable() != null);
        assertEmptyBlackBox(row);
    }

    @Test
    public void savedVoiceShowsFaceAfterRestartAndRecycledRowDropsIt() {
        MainActivity first = start(null);
        // Fresh helpers save a voice for item 1 by update and for item 3 by insert; a new activity
        // then has to read both back from the database.
        new DataBaseHelper(first).updatedetails("1", "/sdcard/apple.3gp");
        assertTrue(new DataBaseHelper(first).insertRecordedSound("3", "/sdcard/aeroplane.3gp"));

        MainActivity second = start(null);
        View row = row(second, 0, null);
        assertTrue(loaded(row, R.id.face_image).getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);
        assertEquals(0xFFFFFFFF, background(row));

        // Reusing the first row, which shows a face, for Ant must reset it to the empty black box.
        View recycled = row(second, 1, row);
        assertEquals("Ant", ((TextView) recycled.findViewById(R.id.text)).getText().toString());
        assertEmptyBlackBox(recycled);
        assertTrue(loaded(row(second, 2, null), R.id.face_image).getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);
    }

    @Test
    public void otherDatabaseCalls() throws Exception {
        DataBaseHelper helper = new DataBaseHelper(start(null));
        assertEquals(3, helper.getAllAlphatsList().size());

        helper.openDataBase();
        // myDataBase is private, so reflection reads it to check that openDataBase opens read-only
        // and that close closes it.
        Field field = DataBaseHelper.class.getDeclaredField("myDataBase");
        field.setAccessible(true);
        SQLiteDatabase db = (SQLiteDatabase) field.get(helper);
        assertTrue(db.isReadOnly());
        helper.close();
        assertTrue(!db.isOpen());
    }
}
