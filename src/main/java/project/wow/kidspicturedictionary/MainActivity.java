/*
 * Opens the dictionary screen: reads the chosen letter, makes sure the word database exists in the
 * app's databases folder, then fills the list with that letter's words through AlphabetAdapter.
 */
package project.wow.kidspicturedictionary;

import android.os.Bundle;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import java.io.IOException;

/**
 * The launcher screen: the words of the letter in the "alpha" extra, "A" without one.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mAdView = (AdView) findViewById(R.id.adView);

        String alpha = getIntent().getStringExtra("alpha");
        if (alpha == null) {
            alpha = "A";
        }
        DataBaseHelper dataBaseHelper = new DataBaseHelper(this,
                getDatabasePath("tbl_items").getParent() + "/");
        try {
            dataBaseHelper.createDataBase();
        } catch (IOException e) {
            // A failed database creation is rethrown unchecked, so the screen crashes instead of
            // showing an empty list.
            throw new RuntimeException(e);
        }
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(new AlphabetAdapter(this, dataBaseHelper.getCategorywiseAlphabet(alpha), alpha));
    }
}
