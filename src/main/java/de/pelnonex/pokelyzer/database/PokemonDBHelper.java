package de.pelnonex.pokelyzer.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import de.pelnonex.pokelyzer.R;

/**
 * Opens the database shipped in the app's assets under DB_NAME.
 */
public class PokemonDBHelper extends SQLiteAssetHelper {

    //The Android's default system path of your application database.
    private static String DB_PATH = "/data/data/de.pelnonex.pokelyzer/databases/";

    private static String DB_NAME = "PokemonDB.sqlite";

    private SQLiteDatabase myDataBase;

    private final Context myContext;

    /**
     * Constructor
     * Keeps a reference of the passed context.
     */
    public PokemonDBHelper(Context context) {

        // The version comes from the dbversion resource, so raising it is what triggers the
        // overwrite below.
        super(context, DB_NAME, null, context.getResources().getInteger(R.integer.dbversion));
        this.myContext = context;
        // Overwrite the database from the assets when the version changes
        setForcedUpgrade();
    }

}
