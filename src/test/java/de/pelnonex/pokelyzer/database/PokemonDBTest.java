/*
 * Runs PokemonDB's queries against the database shipped with the app. JUnit makes a new test
 * instance for each method, so each test gets its own PokemonDB built on the Robolectric
 * application.
 */
package de.pelnonex.pokelyzer.database;

import de.pelnonex.pokelyzer.PokemonTranslation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The queries that the main screen runs, on the bundled database.
 */
@RunWith(RobolectricTestRunner.class)
public class PokemonDBTest {

    private final PokemonDB db = new PokemonDB(RuntimeEnvironment.getApplication());

    @Test
    public void dustListHoldsEachCostOnceInAscendingOrder() {
        // Several levels share a cost, for example 19 and 20 both cost 2500, yet each cost appears
        // only once.
        assertEquals(Arrays.asList(200, 400, 600, 800, 1000, 1300, 1600, 1900, 2200, 2500, 3000, 3500,
                4000, 4500, 5000, 6000, 7000, 8000, 9000, 10000), db.getStarDustList());
    }

    @Test
    public void levelListHoldsTheLevelsOfExactlyThatCost() {
        assertEquals(Arrays.asList(19, 20), db.getLevelList(2500));
        // A cost that is not in the table gives an empty list, not null.
        assertEquals(Collections.<Integer>emptyList(), db.getLevelList(2400));
    }

    @Test
    public void rawDataIsFoundIgnoringCaseAndTakesOneLevelsFigures() {
        PokemonRawData persian = db.getPokemonRawData("persian");
        assertEquals("Persian", persian.Name);
        assertEquals(Arrays.asList(163, 150, 136), Arrays.asList(persian.BaseSTA, persian.BaseATT, persian.BaseDEF));

        // Fills the level fields into the given object rather than returning them, so the species
        // has to be looked up first.
        db.getLevelCandiesRawData(persian, 20);
        assertEquals(20, persian.PokemonLevel);
        assertEquals(2500, persian.StarDust);
        assertEquals(2, persian.Candies);
        // The multiplier is stored as a float, so it is compared with a tolerance.
        assertEquals(0.5974f, persian.LevelCPMulti, 1e-6f);
    }

    @Test
    public void pokemonListHoldsEveryTranslatedSpeciesInTableOrder() {
        List<String> names = db.getPokemonList();
        assertEquals(151, names.size());
        assertEquals("Bulbasaur", names.get(0));
        assertEquals("Mew", names.get(150));
        // keySet has no fixed order, so the names are compared as sets: each listed name has a
        // German translation, and each translated name is listed.
        assertEquals(PokemonTranslation.getPokemonsGerman().keySet(), new HashSet<>(names));
    }
}
