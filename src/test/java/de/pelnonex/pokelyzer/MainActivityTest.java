/*
 * Launches the main activity through Robolectric on the database shipped with the app, acts on its
 * views as a user would, and checks the fields, toasts and log lines that follow. The app's own
 * preferences store is written before start() so that the new activity reads those values, and it
 * is read afterwards to see what the activity stored. The search helpers depend on the search view
 * holding its text field as child 0 and its suggestion list as child 1. Typing a species, HP and
 * CP refreshes the level list without any further action, so the level spinner is read right after
 * setText.
 */
package de.pelnonex.pokelyzer;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each action of the main screen, run through the launcher activity on the bundled database.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The same private "preferences" store that the activity uses, so the tests can seed and read
     * its "dust" and "calcTimes" keys.
     */
    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new activity, which rereads the preferences; setup() carries it through
     * create, start and resume.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity_.class).setup().get();
    }

    /**
     * Copies the adapter's items by index so that they can be compared with Arrays.asList; an
     * empty adapter gives an empty list.
     */
    private static List<Object> items(Adapter adapter) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    /**
     * Child 1 of the search view is its suggestion list, and child 0 is the text field.
     */
    private static ListView suggestions(MainActivity activity) {
        return (ListView) activity.searchView.getChildAt(1);
    }

    /** Types the text into the search field and taps the first suggestion. */
    private static void pick(MainActivity activity, String typed) {
        ((EditText) activity.searchView.getChildAt(0)).setText(typed);
        // Picks the first suggestion in adapter order, so the typed text should match the wanted
        // species first.
        shadowOf(suggestions(activity)).performItemClick(0);
    }

    /** Persian, caught at 2500 dust. */
    private static MainActivity persian(String health, String combat) {
        // commit writes the dust before start(), so the activity opens at 2500, whose levels are
        // 19 and 20.
        preferences().edit().putInt("dust", 2500).commit();
        MainActivity activity = start();
        pick(activity, "persian");
        activity.healthInput.setText(health);
        activity.combatInput.setText(combat);
        return activity;
    }

    @Test
    public void startShowsTheDefaultDustAndItsLevels() {
        MainActivity activity = start();

        // 200 is the lowest cost in the dust list, and levels 1 and 2 cost it.
        assertEquals("200", activity.dustInput.getText().toString());
        assertEquals(Arrays.<Object>asList(1, 2), items(activity.levelInput.getAdapter()));
    }

    @Test
    public void searchSuggestsEveryNameContainingTheTextAndATapPicksOne() {
        MainActivity activity = start();
        ((EditText) activity.searchView.getChildAt(0)).setText("NIDO");
        // Upper-case "NIDO" still matches, and the names keep the table order of getPokemonList,
        // so the female Nidoran line comes first.
        assertEquals(Arrays.<Object>asList("Nidoran ♀", "Nidorina", "Nidoqueen", "Nidoran ♂", "Nidorino", "Nidoking"),
                items(suggestions(activity).getAdapter()));

        shadowOf(suggestions(activity)).performItemClick(1);
        // The tap wrote the suggestion's text into the field, which is what getQuery returns.
        assertEquals("Nidorina", activity.searchView.getQuery());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void germanNamesAreSuggestedAndMappedBackForLevelsAndCalculation() {
        preferences().edit().putInt("dust", 2500).commit();
        MainActivity activity = start();
        pick(activity, "snobi");
        // "snobi" matches only the German name of Persian.
        assertEquals("Snobilikat", activity.searchView.getQuery());

        activity.healthInput.setText("106");
        activity.combatInput.setText("929");
        // The single level 20 matches the English Persian test with the same HP and CP, so the
        // German name was mapped back to Persian's stats.
        assertEquals(Arrays.<Object>asList(20), items(activity.levelInput.getAdapter()));
        activity.findViewById(R.id.calculate).performClick();
        assertEquals("78 %", activity.ratingText.getText().toString());
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void frenchNidoranIsSuggestedTranslatedAndMappedBackForLevels() {
        preferences().edit().putInt("dust", 2500).commit();
        MainActivity activity = start();
        ((EditText) activity.searchView.getChildAt(0)).setText("nidoran");
        // The French names have no space before the sign, and lower-case "nidoran" matches both.
        assertEquals(Arrays.<Object>asList("Nidoran♀", "Nidoran♂"), items(suggestions(activity).getAdapter()));

        shadowOf(suggestions(activity)).performItemClick(0);
        activity.healthInput.setText("93");
        activity.combatInput.setText("425");
        assertEquals(Arrays.<Object>asList(19, 20), items(activity.levelInput.getAdapter()));
    }

    @Test
    public void dustButtonsStepThroughTheCostsStoreThemAndStopAtTheEnds() {
        MainActivity activity = start();
        activity.findViewById(R.id.dustDecrease).performClick();
        // Decreasing at the lowest cost keeps 200.
        assertEquals("200", activity.dustInput.getText().toString());

        activity = persian("106", "929");
        activity.findViewById(R.id.dustIncrease).performClick();
        // One step up from 2500 reaches 3000, the next cost in the list, and the level list
        // switches to the levels for that cost.
        assertEquals("3000", activity.dustInput.getText().toString());
        assertEquals(Arrays.<Object>asList(21, 22), items(activity.levelInput.getAdapter()));
        // A new activity shows 3000, so the button press also stored the cost.
        assertEquals("3000", start().dustInput.getText().toString());

        preferences().edit().putInt("dust", 10000).commit();
        activity = start();
        activity.findViewById(R.id.dustIncrease).performClick();
        // 10000 is the highest cost, so increasing keeps it, and the stored value is unchanged.
        assertEquals("10000", activity.dustInput.getText().toString());
        assertEquals(10000, preferences().getInt("dust", 0));
    }

    @Test
    public void levelSpinnerHoldsTheLevelsWhosePerfectnessLiesAboveThreeUpToHundred() {
        MainActivity activity = persian("106", "929");
        // Level 19 would need a perfectness of 107.
        assertEquals(Arrays.<Object>asList(20), items(activity.levelInput.getAdapter()));

        // A lower CP brings level 19 into the range.
        activity.combatInput.setText("904");
        assertEquals(Arrays.<Object>asList(19, 20), items(activity.levelInput.getAdapter()));

        // Level 20 gives a perfectness of exactly 3 here.
        activity.combatInput.setText("803");
        // Level 20 drops out, because a perfectness has to be above 3, not equal to it.
        assertEquals(Arrays.<Object>asList(19), items(activity.levelInput.getAdapter()));

        activity.combatInput.setText("2000");
        // When no level fits, the adapter holds one empty string rather than being empty.
        assertEquals(Arrays.<Object>asList(""), items(activity.levelInput.getAdapter()));
    }

    @Test
    public void calculateReportsTheFirstMissingInput() {
        MainActivity activity = start();
        activity.findViewById(R.id.calculate).performClick();
        // With nothing filled in, the missing species is reported first.
        assertEquals("Please select a pokemon!", ShadowToast.getTextOfLatestToast());

        activity = persian("", "929");
        activity.findViewById(R.id.calculate).performClick();
        assertEquals("Enter healthpoints!", ShadowToast.getTextOfLatestToast());

        activity.healthInput.setText("106");
        activity.combatInput.setText("");
        activity.findViewById(R.id.calculate).performClick();
        assertEquals("Enter combatpoints!", ShadowToast.getTextOfLatestToast());

        activity.combatInput.setText("2000");
        activity.findViewById(R.id.calculate).performClick();
        // A CP for which no level fits lets calculate get past the input checks, but it only shows
        // a warning.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Input value may not be correct"));
    }

    @Test
    public void calculateShowsStaminaAttackDefenseAndRating() {
        MainActivity activity = persian("106", "929");
        activity.findViewById(R.id.calculate).performClick();
        // The circles animate for 800 ms, starting from 0; idling for one second lets shownValue
        // reach its target exactly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // These are the stats 13, 12 and 11 that calculatePokeParams finds for 106 HP and 929 CP,
        // each as a rounded percentage of 15: 13/15 gives 86.7, which is shown as 87.
        assertEquals(87, activity.staminaCircle.shownValue, 0);
        assertEquals(80, activity.attackCircle.shownValue, 0);
        assertEquals(73, activity.defenseCircle.shownValue, 0);
        assertEquals("78 %", activity.ratingText.getText().toString());
        // The hue is rating × 120 degrees, so 78 % gives 93.6, between red at 0 and green at 120.
        assertEquals(Color.HSVToColor(new float[]{0.78f * 120, 1, 1}), activity.ratingText.getCurrentTextColor());
    }

    @Test
    public void everyFifteenthCalculationAcrossLaunchesShowsAnInterstitial() {
        // The count is stored, so it carries across launches: the first press makes 14
        // calculations and the second makes 15.
        preferences().edit().putInt("calcTimes", 13).commit();
        MainActivity activity = start();

        // No species is chosen, so the press ends at the missing-input toast, yet it still counts.
        activity.findViewById(R.id.calculate).performClick();
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

        activity.findViewById(R.id.calculate).performClick();
        // The ad stub logs under this tag once for each ad it shows.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
