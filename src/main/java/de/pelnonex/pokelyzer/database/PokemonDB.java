package de.pelnonex.pokelyzer.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.List;

/**
 * Query access to the bundled database; every call obtains the database through the helper.
 */
public class PokemonDB {
    private PokemonDBHelper mDBHelper;
    private PokemonRawData mRawData;

    public PokemonDB(Context context) {
        mDBHelper = new PokemonDBHelper(context);
    }

    /**
     * Looks up one base row by name. SQLite LIKE ignores ASCII case, and % or _ in the name act as
     * wildcards. With several matches, sorting by Name descending decides which row PokemonRawData
     * reads, because it takes only the first. An unknown name gives an empty cursor, which
     * PokemonRawData cannot read.
     */
    public PokemonRawData getPokemonRawData(String name){
        SQLiteDatabase db = mDBHelper.getReadableDatabase();

        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                PokemonDB.FeedEntry.Name,
                PokemonDB.FeedEntry.BaseSTA,
                PokemonDB.FeedEntry.BaseATT,
                PokemonDB.FeedEntry.BaseDEF,
                PokemonDB.FeedEntry.HP,
                PokemonDB.FeedEntry.Attack,
                PokemonDB.FeedEntry.Defense,
                PokemonDB.FeedEntry.SpAttack,
                PokemonDB.FeedEntry.SpDefense,
                PokemonDB.FeedEntry.Speed,
                PokemonDB.FeedEntry.Total,
                PokemonDB.FeedEntry.Average,
                PokemonDB.FeedEntry.MinCPLvl,
                PokemonDB.FeedEntry.MaxCPLvl,
                PokemonDB.FeedEntry.CPLvlAVG,
                PokemonDB.FeedEntry.CPMultEvo,
                PokemonDB.FeedEntry.MaxTotalCP,
                PokemonDB.FeedEntry.HPBaseStat,
                PokemonDB.FeedEntry.MaxTotalHP
        };

        // How you want the results sorted in the resulting Cursor
        String sortOrder =
                PokemonDB.FeedEntry.Name + " DESC";

        // Filter results WHERE Name LIKE the given name
        String selection = PokemonDB.FeedEntry.Name + " LIKE ?";
        // String.valueOf turns a null name into the text "null" instead of a null argument.
        String[] selectionArgs = {String.valueOf(name)};

        Cursor c = db.query(
                PokemonDB.FeedEntry.BaseTableName,  // The table to query
                projection,                             // The columns to return
                selection,                              // The columns for the WHERE clause
                selectionArgs,                          // The values for the WHERE clause
                null,                                   // don't group the rows
                null,                                   // don't filter by row groups
                sortOrder                               // The sort order
        );

        return new PokemonRawData(c);
    }

    /**
     * Fills the level-table fields of rawData in place for an exact level match; setLevelCandies
     * closes the cursor.
     */
    public void getLevelCandiesRawData(PokemonRawData rawData, int level){
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                PokemonDB.FeedEntry.PokemonLevel,
                PokemonDB.FeedEntry.StarDust,
                PokemonDB.FeedEntry.Candies,
                PokemonDB.FeedEntry.LevelCPMulti
        };

        // How you want the results sorted in the resulting Cursor
        String sortOrder =
                PokemonDB.FeedEntry.PokemonLevel + " DESC";

        // Filter results WHERE PokemonLevel equals the given level
        String selection = PokemonDB.FeedEntry.PokemonLevel + " =? ";
        String[] selectionArgs = {Integer.toString(level)};

        Cursor c = db.query(
                PokemonDB.FeedEntry.LevelTableName,  // The table to query
                projection,                             // The columns to return
                selection,                              // The columns for the WHERE clause
                selectionArgs,                          // The values for the WHERE clause
                null,                                   // don't group the rows
                null,                                   // don't filter by row groups
                sortOrder                               // The sort order
        );

        rawData.setLevelCandies(c);
    }

    /**
     * All names in table order, or an empty list when the table is empty.
     */
    public List<String> getPokemonList()
    {
        List<String> poke_list = new ArrayList<>();

        // The table and column names in this literal must stay in step with FeedEntry, because the
        // row is read by FeedEntry.Name.
        String selectQuery = "select Name from PokemonBase";

        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String name = cursor.getString(cursor.getColumnIndex(FeedEntry.Name));
                    poke_list.add(name);

                } while (cursor.moveToNext());
            }

            cursor.close();
        }

        return poke_list;
    }
    /**
     * Each stardust value once. The database is closed after reading, and the helper reopens it on
     * the next getReadableDatabase call.
     */
    public List<Integer> getStarDustList()
    {
        List<Integer> dust_list = new ArrayList<Integer>();

        // GROUP BY collapses levels that share a stardust cost into one row; the literal names
        // must match FeedEntry.
        String selectQuery = "select Stardust from LevelDustCandiesMulti Group by Stardust";

        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor != null) {
            int dust = 0;
            if (cursor.moveToFirst()) {
                do {
                    dust = cursor.getInt(cursor.getColumnIndex(FeedEntry.StarDust));
                    dust_list.add(dust);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        db.close();

        return dust_list;
    }

    /**
     * Levels whose stardust cost equals dust, in ascending order; an empty list if none match.
     */
    public List<Integer> getLevelList(int dust)
    {
        List<Integer> level_list = new ArrayList<Integer>();

        int levels = 0;

        SQLiteDatabase db = mDBHelper.getReadableDatabase();

        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                PokemonDB.FeedEntry.PokemonLevel,
        };

        // How you want the results sorted in the resulting Cursor
        String sortOrder =
                PokemonDB.FeedEntry.PokemonLevel + " ASC";

        // Filter results WHERE Stardust equals the given dust
        String selection = PokemonDB.FeedEntry.StarDust + " =? ";
        String[] selectionArgs = {Integer.toString(dust)};

        Cursor cursor = db.query(
                PokemonDB.FeedEntry.LevelTableName,  // The table to query
                projection,                             // The columns to return
                selection,                              // The columns for the WHERE clause
                selectionArgs,                          // The values for the WHERE clause
                null,                                   // don't group the rows
                null,                                   // don't filter by row groups
                sortOrder                               // The sort order
        );

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    levels = cursor.getInt(cursor.getColumnIndex(FeedEntry.PokemonLevel));
                    level_list.add(levels);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return level_list;
    }

    /**
     * Table and column names shared by the queries here and by PokemonRawData, which reads columns
     * by these names. They must match the schema of the bundled database.
     */
    public static abstract class FeedEntry implements BaseColumns {
        // Level DB
        public static final String LevelTableName = "LevelDustCandiesMulti";
        public static final String PokemonLevel = "PokemonLevel";
        public static final String StarDust = "Stardust";
        public static final String Candies = "Candies";
        public static final String LevelCPMulti = "LevelCPMulti";

        // Base DB
        public static final String BaseTableName = "PokemonBase";
        public static final String Name = "Name";
        public static final String BaseSTA = "BaseSTA";
        public static final String BaseATT = "BaseATT";
        public static final String BaseDEF = "BaseDEF";
        public static final String HP = "HP";
        public static final String Attack = "Attack";
        public static final String Defense = "Defense";
        public static final String SpAttack = "SpAttack";
        public static final String SpDefense = "SpDefense";
        public static final String Speed = "Speed";
        public static final String Total = "Total";
        public static final String Average = "Average";
        public static final String MinCPLvl = "MinCPLvl";
        public static final String MaxCPLvl = "MaxCPLvl";
        public static final String CPLvlAVG = "CPLvlAVG";
        public static final String CPMultEvo = "CPMultEvo";
        public static final String MaxTotalCP = "MaxTotalCP";
        public static final String HPBaseStat = "HPBaseStat";
        public static final String MaxTotalHP = "MaxTotalHP";
    }
}
