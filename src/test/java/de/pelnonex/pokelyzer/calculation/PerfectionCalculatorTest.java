package de.pelnonex.pokelyzer.calculation;

import de.pelnonex.pokelyzer.database.PokemonDB;
import de.pelnonex.pokelyzer.database.PokemonRawData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The rules that the level list and calculate rest on, with Persian at level 20, where the CP
 * runs from 797 (no bonus) to 965 (15 on every stat).
 */
@RunWith(RobolectricTestRunner.class)
public class PerfectionCalculatorTest {

    private static final float LEVEL_20 = 0.59740001f;

    @Test
    public void perfectnessPlacesTheCpBetweenMinimumAndMaximum() {
        assertEquals(100, PerfectionCalculator.calculatePerfectness(965, 20, 163, 150, 136, LEVEL_20), 0);
        assertEquals(50, PerfectionCalculator.calculatePerfectness(881, 20, 163, 150, 136, LEVEL_20), 0);
        assertEquals(0, PerfectionCalculator.calculatePerfectness(797, 20, 163, 150, 136, LEVEL_20), 0);
        assertEquals(0, PerfectionCalculator.calculatePerfectness(700, 20, 163, 150, 136, LEVEL_20), 0);
    }

    @Test
    public void perfectnessIsZeroWhenBothBoundsAreTheLowestCp() {
        // Both bounds fall below 10 and are raised to it, so the range is empty.
        assertEquals(0, PerfectionCalculator.calculatePerfectness(10, 1, 1, 1, 1, 0.094f), 0);
    }

    @Test
    public void pokeParamsBreakTiesTowardsLowStaminaAndBalancedAttackAndDefense() {
        PokemonDB db = new PokemonDB(RuntimeEnvironment.getApplication());
        PokemonRawData persian = db.getPokemonRawData("Persian");
        // HP 106 lies within one point of stamina 13, 14 and 15; CP 929 lies within one point of
        // attack/defense 12/11, 13/9 and 14/7.
        for (int[] pair : new int[][]{{12, 11}, {13, 9}, {14, 7}}) {
            assertEquals(929, PerfectionCalculator.calculateMatchCP(persian, 13, pair[0], pair[1], LEVEL_20), 1);
        }

        assertArrayEquals(new int[]{13, 12, 11}, PerfectionCalculator.calculatePokeParams(persian, 106, 929, LEVEL_20));
    }
}
