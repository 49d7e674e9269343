/*
 * Holds one creature's stats as public mutable fields, filled from database cursors in two steps.
 * The constructor copies the first row of a base-table query. setLevelCandies later adds the
 * level-table values to the same object; until then PokemonLevel, StarDust, Candies and
 * LevelCPMulti stay 0. Both methods close the cursor they receive, so callers must not reuse it.
 */
package de.pelnonex.pokelyzer.database;

import android.database.Cursor;

public class PokemonRawData {
    // LevelTable
    public int PokemonLevel;
    public int StarDust;
    public int Candies;
    public float LevelCPMulti;

    // BaseTable
    public String Name;
    /**
     * BaseSTA, BaseATT and BaseDEF are the values PerfectionCalculator adds bonuses to in
     * calculateMatchCP and calculatePokeParams.
     */
    public int BaseSTA;
    public int BaseATT;
    public int BaseDEF;
    public int HP;
    public int Attack;
    public int Defense;
    public int SpAttack;
    public int SpDefense;
    public int Speed;
    public int Total;
    public float Average;
    public float MinCPLvl;
    public float MaxCPLvl;
    public float CPLvlAVG;
    public float CPMultEvo;
    public int MaxTotalCP;
    public int HPBaseStat;
    public int MaxTotalHP;

    /**
     * Reads only the first row. PokemonDB.getPokemonRawData sorts LIKE matches by Name descending,
     * so with several matches the last name alphabetically is used. getColumnIndexOrThrow throws
     * IllegalArgumentException for any column missing from the query's projection.
     */
    public PokemonRawData(Cursor cursor)
    {
        // On an empty cursor moveToFirst returns false, and the reads below then throw.
        cursor.moveToFirst();
        Name = cursor.getString(cursor.getColumnIndexOrThrow(PokemonDB.FeedEntry.Name));
        BaseSTA = cursor.getInt(cursor.getColumnIndexOrThrow(PokemonDB.FeedEntry.BaseSTA));
        BaseATT = cursor.getInt(cursor.getColumnIndexOrThrow(PokemonDB.FeedEntry.BaseATT));
        BaseDEF = cursor.getInt(cursor.getColumnIndexOrThrow(PokemonDB.FeedEntry.BaseDEF));
        HP = cursor.getInt(cursor.getColumnIndexOrThrow(PokemonDB.FeedEntry.HP));
        Attack = cursor.getInt(cursor.getColumnIndexOrThrow(PokemonDB.FeedEntry.Attack));
        Defense = cursor.getInt(cursor.getColumnIndexOrThrow(PokemonDB.FeedEntry.Defense));
        SpAttack = cursor.getInt(cursor.getColumnIndexOrThrow(PokemonDB.FeedEntry.SpAttack));
        SpDefense = cursor.getInt(cursor.getColumnIndexOrThrow(PokemonDB.FeedEntry.SpDefense));
        Speed = cursor.getInt(cursor.getColumnIndexOrThrow(PokemonDB.FeedEntry.Speed));
        Total = cursor.getInt(cursor.getColumnIndexOrThrow(PokemonDB.FeedEntry.Total));
        Average = cursor.getFloat(cursor.getColumnIndexOrThrow(PokemonDB.FeedEntry.Average));
        MinCPLvl = cursor.getFloat(cursor.getColumnIndexOrThrow(PokemonDB.FeedEntry.MinCPLvl));
        MaxCPLvl = cursor.getFloat(cursor.getColumnIndexOrThrow(PokemonDB.FeedEntry.MaxCPLvl));
        CPLvlAVG = cursor.getFloat(cursor.getColumnIndexOrThrow(PokemonDB.FeedEntry.CPLvlAVG));
        CPMultEvo = cursor.getFloat(cursor.getColumnIndexOrThrow(PokemonDB.FeedEntry.CPMultEvo));
        MaxTotalCP = cursor.getInt(cursor.getColumnIndexOrThrow(PokemonDB.FeedEntry.MaxTotalCP));
        HPBaseStat = cursor.getInt(cursor.getColumnIndexOrThrow(PokemonDB.FeedEntry.HPBaseStat));
        MaxTotalHP = cursor.getInt(cursor.getColumnIndexOrThrow(PokemonDB.FeedEntry.MaxTotalHP));

        cursor.close();
    }

    /**
     * Expects a level-table cursor, which PokemonDB.getLevelCandiesRawData filters to one
     * PokemonLevel. As in the constructor, only the first row is read, and an empty result throws.
     */
    public void setLevelCandies(Cursor cursor)
    {
        cursor.moveToFirst();
        PokemonLevel = cursor.getInt(cursor.getColumnIndexOrThrow(PokemonDB.FeedEntry.PokemonLevel));
        StarDust = cursor.getInt(cursor.getColumnIndexOrThrow(PokemonDB.FeedEntry.StarDust));
        Candies  = cursor.getInt(cursor.getColumnIndexOrThrow(PokemonDB.FeedEntry.Candies));
        LevelCPMulti  = cursor.getFloat(cursor.getColumnIndexOrThrow(PokemonDB.FeedEntry.LevelCPMulti));

        cursor.close();
    }
}
