package project.wow.kidspicturedictionary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Serves the prebuilt SQLite file shipped in assets as eflashdataold.sqlite. onCreate and
 * onUpgrade are empty because the schema and rows come from that copied file.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    public final static String ID = "ID";
    public final static String WORD = "word";
    public final static String CATEGORY = "category";
    public final static String SENTENCE = "sentence";
    public final static String SOUND = "sound";
    public final static String IMAGE = "image";
    public final static String RECODED_SOUND = "record_sound";

    private static String DB_PATH = "/data/data/project.wow.kidspicturedictionary/databases/";
    /**
     * DB_NAME is both the helper's database name and the table name used by the queries and the
     * update.
     */
    private static String DB_NAME = "tbl_items";
    private SQLiteDatabase myDataBase;
    private final Context myContext;
    public final static String LOG = "LOG";

    /**
     * Constructor Takes and keeps a reference of the passed context in order to
     * access to the application assets and resources.
     */
    public DataBaseHelper(Context context) {
        // The version is 1 and onUpgrade is empty, so raising the version runs no migration.
        super(context, DB_NAME, null, 1);
        this.myContext = context;
    }

    public DataBaseHelper(Context context, String name) {
        super(context, DB_NAME, null, 1);
        // DB_PATH is static, so this path also applies to every helper created afterwards.
        DB_PATH = name;
        this.myContext = context;
    }

    /**
     * Creates a empty database on the system and rewrites it with your own
     * database.
     */
    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        if (dbExist) {
            // do nothing - database already exist
        } else {
            // By calling this method and empty database will be created into
            // the default system path of your application so we are gonna be
            // able to overwrite that database with our database.
            this.getReadableDatabase();
            this.close();
            try {
                copyDataBase();
            } catch (IOException e) {
                // The IOException becomes an Error, so callers that catch IOException will not see
                // it.
                throw new Error("Error copying database", e);
            }
        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each
     * time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            String myPath = DB_PATH + DB_NAME;
            // Any SQLiteException, including one from an unreadable file, counts as missing, and
            // createDataBase then copies over it.
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLiteException e) {
            // database does't exist yet.
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null ? true : false;
    }

    /**
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and
     * handled. This is done by transferring bytestream.
     */
    private void copyDataBase() throws IOException {
        // Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open("eflashdataold.sqlite");
        // Path to the just created empty db
        String outFileName = DB_PATH + DB_NAME;
        // Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream. Only the bytes actually read are written, so the last
        // short chunk is not padded.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        // Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    public void openDataBase() throws SQLException {
        // Open the database
        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close() {
        // Closes the connection from openDataBase first, then the one the helper itself opened for
        // the query methods.
        if (myDataBase != null) {
            myDataBase.close();

        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    ArrayList<AlphabetModel> getAllAlphatsList() {
        ArrayList<AlphabetModel> cartList = new ArrayList<AlphabetModel>();
        // Select All Query
        String selectQuery = "SELECT * FROM tbl_items WHERE category = 'A'";
        Log.e(LOG, "SELECT * FROM tbl_items WHERE category = 'A'");
        SQLiteDatabase db = this.getReadableDatabase();
        db.query(DB_NAME, null, null, null, null, null, null).close();
        // looping through all rows and adding to list
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                AlphabetModel alphabetModel = new AlphabetModel();

                // Every column read here must exist: getColumnIndex gives -1 for a missing one,
                // and the getter then throws. ID is read as an int and kept as text, so 7 becomes
                // "7".
                alphabetModel.setID("" + c.getInt(c.getColumnIndex(ID)));
                alphabetModel.setWord(c.getString(c.getColumnIndex(WORD)));
                alphabetModel.setCategory(c.getString(c.getColumnIndex(CATEGORY)));
                alphabetModel.setImage(c.getString(c.getColumnIndex(IMAGE)));
                alphabetModel.setRecord_sound(c.getString(c.getColumnIndex(RECODED_SOUND)));
                alphabetModel.setSentence(c.getString(c.getColumnIndex(SENTENCE)));
                alphabetModel.setSound(c.getString(c.getColumnIndex(SOUND)));
                // adding to list
                cartList.add(alphabetModel);
            } while (c.moveToNext());
        }
        c.close();

        return cartList;
    }

    ArrayList<AlphabetModel> getCategorywiseAlphabet(String alpha) {
        ArrayList<AlphabetModel> cartList = new ArrayList<AlphabetModel>();
        // Select all items of the category
        String selectQuery = "SELECT * FROM tbl_items WHERE category = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor dbCursor = db.query(DB_NAME, null, null, null, null, null, null);
        String[] columnNames = dbCursor.getColumnNames();
        // looping through all rows and adding to list
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(alpha)});

        if (c.moveToFirst()) {
            do {
                AlphabetModel alphabetModel = new AlphabetModel();

                alphabetModel.setID("" + c.getInt(c.getColumnIndex(ID)));
                alphabetModel.setWord(c.getString(c.getColumnIndex(WORD)));
                alphabetModel.setCategory(c.getString(c.getColumnIndex(CATEGORY)));
                alphabetModel.setImage(c.getString(c.getColumnIndex(IMAGE)));
                alphabetModel.setRecord_sound(c.getString(c.getColumnIndex(RECODED_SOUND)));
                alphabetModel.setSentence(c.getString(c.getColumnIndex(SENTENCE)));
                alphabetModel.setSound(c.getString(c.getColumnIndex(SOUND)));

                // Words equal to "guns" in any case are left out; getWord must not be null here.
                if (!alphabetModel.getWord().equalsIgnoreCase("guns")) {
                    // adding to list
                    cartList.add(alphabetModel);
                }
            } while (c.moveToNext());
        }
        c.close();
        dbCursor.close();
        return cartList;
    }

    boolean insertRecordedSound(String id, String audioPath) {
        ArrayList<AlphabetModel> cartList = new ArrayList<AlphabetModel>();
        String selectQuery = "update tbl_items  set record_sound = ? where id = ?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor dbCursor = db.query(DB_NAME, null, null, null, null, null, null);
        String[] columnNames = dbCursor.getColumnNames();
        dbCursor.close();
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(audioPath), String.valueOf(id)});
        // Stepping the cursor runs the update; changes() then counts the rows it set.
        c.moveToFirst();
        c.close();
        return DatabaseUtils.longForQuery(db, "SELECT changes()", null) > 0;
    }

    public boolean updatedetails(String id, String path) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        // ID is set to the same id it is matched on, so the key stays unchanged.
        cv.put("record_sound", path);
        cv.put("ID", id);
        return db.update(DB_NAME, cv, "ID=?", new String[]{String.valueOf(id)}) > 0;
    }
}
