/*
 * Lets the user find a species through a search box, enter HP and CP, and step a stardust cost
 * through a fixed list. It then shows three stat circles and a percentage rating. Text watchers
 * and the dust buttons call updateLevelsView. That method maps a localized query back to its
 * English name, refills possibleLevels through updateLevelList and rebinds the level spinner.
 * calculate checks the fields in a fixed order and passes them to calc. SharedPreferences
 * "preferences" keep the chosen dust and a run counter that shows an interstitial every fifteenth
 * run. The handlers rely on mDB, starDustList, levels and possibleLevels, which afterViews
 * creates.
 */
package de.pelnonex.pokelyzer;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import de.pelnonex.pokelyzer.calculation.PerfectionCalculator;
import de.pelnonex.pokelyzer.database.PokemonDB;
import de.pelnonex.pokelyzer.database.PokemonRawData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class MainActivity extends AppCompatActivity {

    @ViewById(R.id.healthInput)
    EditText healthInput;

    @ViewById(R.id.combatInput)
    EditText combatInput;

    @ViewById(R.id.levelInput)
    Spinner levelInput;

    @ViewById(R.id.dustInput)
    TextView dustInput;

    @ViewById(R.id.staminaSlider)
    CircleView staminaCircle;

    @ViewById(R.id.defenseSlider)
    CircleView defenseCircle;

    @ViewById(R.id.attackSlider)
    CircleView attackCircle;

    @ViewById(R.id.ratingText)
    TextView ratingText;

    @ViewById(R.id.floating_search_view)
    FloatingSearchView searchView;

    /**
     * Ordered dust costs from the database; the dust buttons move the shown value one position
     * along this list.
     */
    List<Integer> starDustList;
    /**
     * Set once in afterViews from the saved dust value and shown in the spinner while the query or
     * the CP field is empty.
     */
    List<Integer> levels;
    /**
     * Emptied and refilled by every updateLevelsView call; calculate reads it right after that
     * call to restore the previous selection.
     */
    private List<Integer> possibleLevels;
    private boolean bCalculatable;

    /**
     * Names from the database, replaced in place by German or French names when the display
     * language matches; the search suggestions are drawn from this list.
     */
    private List<String> pokemonNames;

    private PokemonDB mDB;

    private InterstitialAd mInterstitialAd;

    /**
     * Target scale for the stat circles, so a stat of 15 maps to this value.
     */
    public static int MAX_VALUE = 100;
    /**
     * calculate shows an ad when the stored run counter is a multiple of this, for example on runs
     * 15 and 30.
     */
    public static int ADVERTISEMENT_INTERVALL = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Starts loading the first interstitial here so one may be ready when showAdvertisement
        // runs.
        requestNewInterstitial();
    }

    /**
     * showAdvertisement calls this again after each attempt, so a new ad starts loading after
     * every show.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID_1")
                .addTestDevice("YOUR_TEST_DEVICE_ID_2")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Click(R.id.dustDecrease)
    public void decreaseDust(){

        String currentdust = dustInput.getText().toString();
        Integer asint =Integer.parseInt(currentdust);
        // At the first entry of the list the button does nothing.
        if(starDustList.indexOf(asint)!=0) {
            dustInput.setText(starDustList.get(starDustList.indexOf(asint) - 1).toString());

            // Saves the new cost under "dust" so afterViews restores it on the next start.
            SharedPreferences sharedPref = getSharedPreferences("preferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("dust", starDustList.get(starDustList.indexOf(asint) - 1));
            if(sharedPref.getBoolean("initDB", false)){
                editor.putBoolean("InitDB", true);
            }
            editor.commit();
            // The candidate levels depend on the dust cost, so the spinner is rebuilt.
            updateLevelsView();
        }
    }

    @Click(R.id.dustIncrease)
    public void increaseDust() {
        String currentdust = dustInput.getText().toString();
        Integer asint =Integer.parseInt(currentdust);
        // At the last entry of the list the button does nothing.
        if(starDustList.indexOf(asint)!= starDustList.size()-1) {
            // For example, with the list [200, 400, 600] and 400 shown, nextPos is 2 and 600 is
            // displayed.
            int nextPos = starDustList.indexOf(asint) + 1;
            dustInput.setText(starDustList.get(nextPos).toString());

            SharedPreferences sharedPref = getSharedPreferences("preferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("dust", starDustList.get(nextPos));
            editor.commit();
            updateLevelsView();
        }
    }

    @AfterViews
    public void afterViews() {
        SharedPreferences sharedPref = getSharedPreferences("preferences", Context.MODE_PRIVATE);

        // Created before the updateLevelsView call at the end of this method, which clears and
        // fills it.
        possibleLevels = new ArrayList<Integer>();

        bCalculatable = false;


        // The database, we open the database here.
        mDB = new PokemonDB(this);
        mDB.getPokemonRawData("Persian");

        levelInput.setDropDownVerticalOffset(20);

        // Must be loaded before the dust buttons can step through it.
        starDustList = mDB.getStarDustList();



        // Each HP edit rebuilds the level list, although updateLevelsView itself reads only the
        // dust, CP and query values.
        healthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateLevelsView();
            }
        });

        combatInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateLevelsView();
            }
        });

        pokemonNames = mDB.getPokemonList();

        // getDisplayLanguage gives the language name in its own language under the default locale,
        // so a German locale yields "Deutsch".
        String language = Locale.getDefault().getDisplayLanguage();
        if (language.equals("Deutsch")){
            for (int x = 0; x < pokemonNames.size(); x++) {
                // Names with no translation keep their English form.
                if(PokemonTranslation.getPokemonsGerman().get(pokemonNames.get(x))!=null){
                    pokemonNames.set(x, PokemonTranslation.getPokemonsGerman().get(pokemonNames.get(x)));
                }
            }
        }
        if (language.equals("français")){
            for (int x = 0; x < pokemonNames.size(); x++) {
                if(PokemonTranslation.getPokemonsFrench().get(pokemonNames.get(x))!=null){
                    pokemonNames.set(x, PokemonTranslation.getPokemonsFrench().get(pokemonNames.get(x)));
                }
            }
        }

        // Raises the search view above its siblings so its suggestion list is drawn on top.
        searchView.bringToFront();
        searchView.setOnQueryChangeListener(new FloatingSearchView.OnQueryChangeListener() {
            @Override
            public void onSearchTextChanged(String oldQuery, String newQuery) {

                    //get suggestions based on newQuery
                    ArrayList<SearchSuggestion> query = new ArrayList<>();
                    // Case-insensitive substring match, so an empty query suggests every name.
                    for (String name : pokemonNames) {
                        if (name.toLowerCase().contains(newQuery.toLowerCase())) {
                            query.add(new Pokemon(name));
                        }
                    }

                    //pass them on to the search view
                    searchView.swapSuggestions(query);
            }
        });

        // An empty unit and zero digits make the circles show whole numbers only.
        staminaCircle.setUnit("");
        staminaCircle.setFormatDigits(0);

        defenseCircle.setUnit("");
        defenseCircle.setFormatDigits(0);

        attackCircle.setUnit("");
        attackCircle.setFormatDigits(0);


        // Falls back to 200 when nothing is saved; the dust buttons expect the shown value to be
        // an entry of starDustList.
        int dustbackup = sharedPref.getInt("dust", 200);
        dustInput.setText(Integer.toString(dustbackup));

        levels = mDB.getLevelList(dustbackup);

        updateLevelsView();

    }



    public void updateLevelsView(){
        // updateLevelList only appends, so the old entries must be removed first.
        if(possibleLevels.size() > 0){
            possibleLevels.clear();
        }
        int dust = Integer.parseInt(dustInput.getText().toString());
        String combatPointsString = combatInput.getText().toString();
        String pokemon = searchView.getQuery();

        String language = Locale.getDefault().getDisplayLanguage();
        // Reverse lookup: scans every translation and swaps the query for the English key whose
        // translation equals it exactly. Partial or differently cased text stays as typed.
        if (language.equals("Deutsch")) {
            for (String englishName : PokemonTranslation.getPokemonsGerman().keySet()) {
                if (PokemonTranslation.getPokemonsGerman().get(englishName) != null) {
                    if (PokemonTranslation.getPokemonsGerman().get(englishName).equals(pokemon)) {
                        pokemon = englishName;
                    }
                }
            }
        }
        if (language.equals("français")) {
            for (String englishName : PokemonTranslation.getPokemonsFrench().keySet()) {
                if (PokemonTranslation.getPokemonsFrench().get(englishName) != null) {
                    if (PokemonTranslation.getPokemonsFrench().get(englishName).equals(pokemon)) {
                        pokemon = englishName;
                    }
                }
            }
        }

        // Without a species or CP, the spinner falls back to the full levels list.
        if(pokemon.equals("") || combatPointsString.equals("")){
            ArrayAdapter<Integer> dataAdapter = new ArrayAdapter<Integer>(this, android.R.layout.simple_spinner_item, levels);
            levelInput.setAdapter(dataAdapter);
        } else{
            //get list of levels, which are possible with the entered informations
            int combatPoints = Integer.parseInt(combatPointsString);
            updateLevelList(pokemon, combatPoints, dust);
            if(possibleLevels.size() > 0) {
                ArrayAdapter<Integer> dataAdapter = new ArrayAdapter<Integer>(this, android.R.layout.simple_spinner_item, possibleLevels);
                levelInput.setAdapter(dataAdapter);
            } else{
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{""});
                levelInput.setAdapter(dataAdapter);
            }
        }
    }

    @Click(R.id.calculate)
    public void calculate() {

        // getPrefs
        SharedPreferences sharedPref = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // writePrefs
        int counter = sharedPref.getInt("calcTimes", 0);
        counter++;
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("calcTimes", counter);
        editor.commit();
        if (counter % ADVERTISEMENT_INTERVALL == 0){
            showAdvertisement();
        }

        // Captures the selection before updateLevelsView rebinds the adapter and resets it; it
        // stays 0 when the spinner holds the empty string.
        int selectedLevel = 0;
        if (!(levelInput.getSelectedItem() instanceof String)){
            selectedLevel = (Integer)levelInput.getSelectedItem();
        }

        updateLevelsView();
        //if the previously selected level was in the correct range, we select the same level again
        if (possibleLevels.size()>0) {
            // contains boxes the int, so it compares by value against the Integer entries.
            if (possibleLevels.contains(selectedLevel)) {
                levelInput.setSelection(possibleLevels.indexOf(selectedLevel));
            }
        }


        // Same reverse mapping as in updateLevelsView, so calc receives the English name.
        String pokemon = searchView.getQuery();

        String language = Locale.getDefault().getDisplayLanguage();
        if (language.equals("Deutsch")){
            for (String englishName : PokemonTranslation.getPokemonsGerman().keySet()) {
                if (PokemonTranslation.getPokemonsGerman().get(englishName) != null) {
                    if (PokemonTranslation.getPokemonsGerman().get(englishName).equals(pokemon)) {
                        pokemon = englishName;
                    }
                }
            }
        }
        if (language.equals("français")){
            for (String englishName : PokemonTranslation.getPokemonsFrench().keySet()) {
                if (PokemonTranslation.getPokemonsFrench().get(englishName) != null) {
                    if (PokemonTranslation.getPokemonsFrench().get(englishName).equals(pokemon)) {
                        pokemon = englishName;
                    }
                }
            }
        }


        if(pokemon == null){
            Toast toast = Toast.makeText(this, "Please select a pokemon!", Toast.LENGTH_SHORT);
            toast.show();
        }
        else if (pokemon.equals("")) {
            Toast toast = Toast.makeText(this, "Please select a pokemon!", Toast.LENGTH_SHORT);
            toast.show();
        }
        else {
            // Each field is checked only after the previous one parsed, so only the first bad
            // field produces a toast.
            boolean dustChecked = false;
            boolean healthPointsChecked = false;
            boolean combatPointsChecked = false;
            boolean lvlChecked = false;


            int levelCosts = 0;
            int healthPoints = 0;
            int combatPoints = 0;
            int level = 0;


            String dustCostString = dustInput.getText().toString();
            if (dustCostString.equals("") ) {
                doToast("Enter dust-cost for upgrade!");
            } else {
                try {
                    levelCosts = Integer.parseInt(dustCostString);
                    dustChecked = true;
                } catch (NumberFormatException nfe) {
                    System.out.println("Could not parse " + nfe);
                    doToast("Enter valid dust-cost!");
                }
            }

            if (dustChecked) {
                String healthPointsString = healthInput.getText().toString();
                if (healthPointsString.equals("")) {
                    doToast("Enter healthpoints!");
                } else {
                    try {
                        healthPoints = Integer.parseInt(healthPointsString);
                        healthPointsChecked = true;
                    } catch (NumberFormatException nfe) {
                        System.out.println("Could not parse " + nfe);
                        doToast("Enter valid healthpoints!");
                    }
                }


                if (healthPointsChecked) {
                    String combatPointsString = combatInput.getText().toString();
                    if ( combatPointsString.equals("")) {
                        doToast("Enter combatpoints!");
                    } else {
                        try {
                            combatPoints = Integer.parseInt(combatPointsString);
                            combatPointsChecked = true;

                        } catch (NumberFormatException nfe) {
                            System.out.println("Could not parse " + nfe);
                            doToast("Enter valid combatpoints!");
                        }
                    }


                    if (combatPointsChecked) {
                        // A String item means updateLevelsView found no level for the entered
                        // values.
                        if (levelInput.getSelectedItem() instanceof String) {
                            doToast("Input value may not be correct, please check again. \n Otherwise please contact us!");
                        }
                        else
                        {
                            // An Integer turned into text always parses, so this branch sets
                            // lvlChecked.
                            String levelString = Integer.toString((Integer)levelInput.getSelectedItem());
                            if (levelString.equals("")) {
                                doToast("Input value may not be correct, please check again. \nOtherwise please contact us!");
                            }
                            else {
                                try {
                                    level = Integer.parseInt(levelString);
                                    lvlChecked = true;
                                } catch (NumberFormatException nfe) {
                                    System.out.println("Could not parse " + nfe);
                                    doToast("Enter valid level!");
                                }
                            }


                        if (dustChecked && healthPointsChecked && combatPointsChecked && lvlChecked) {
                            calc(pokemon, level, healthPoints, combatPoints, levelCosts);
                        }
                    }
                }
            }
        }
        }
    }

    public void calc(String pokemon, int lvl, int health, int cp, int dust){
        PokemonRawData pokemonData = mDB.getPokemonRawData(pokemon);
        // Called with the chosen level before LevelCPMulti is read from pokemonData on the next
        // lines.
        mDB.getLevelCandiesRawData(pokemonData, lvl);
        int baseSTA = pokemonData.BaseSTA;
        int baseATT = pokemonData.BaseATT;
        int baseDEF = pokemonData.BaseDEF;

        try {
            float mult = pokemonData.LevelCPMulti;
            int[] params = PerfectionCalculator.calculatePokeParams(pokemonData,health, cp, mult);
            // params holds stamina, attack and defense on a 0..15 scale, rescaled to 0..100. For
            // example, 15 becomes 100 and 7 becomes 46.67, which rounds to 47.
            int stamina = rescale(15, MAX_VALUE, params[0]);
            int defense = rescale(15, MAX_VALUE, params[2]);
            int attack = rescale(15, MAX_VALUE, params[1]);
           setCircles(stamina, defense, attack);

            // The rating uses CP, level, the base stats and the same multiplier as the stat
            // estimate.
            float perfectness = PerfectionCalculator.calculatePerfectness(cp, lvl, baseSTA, baseATT, baseDEF, mult);
            setRating(perfectness);
        }
        catch(Exception e){
            doToast("Error in input-values!");
        }

    }



    /**
     * Appends to possibleLevels without clearing it; updateLevelsView clears it first.
     */
    private void updateLevelList(String pokemon, int cp, int dust){
        List<Integer> allLevels = mDB.getLevelList(dust);
        PokemonRawData pokemonData = mDB.getPokemonRawData(pokemon);

        int baseSTA = pokemonData.BaseSTA;
        int baseATT = pokemonData.BaseATT;
        int baseDEF = pokemonData.BaseDEF;

        for(int i = 0;i < allLevels.size(); i++) {
            // Reuses the same pokemonData object, overwriting its level data on each pass before
            // LevelCPMulti is read.
            mDB.getLevelCandiesRawData(pokemonData, allLevels.get(i));
            float mult = pokemonData.LevelCPMulti;
            float perfectness = PerfectionCalculator.calculatePerfectness(cp, allLevels.get(i), baseSTA, baseATT, baseDEF, mult);

            // Keeps levels whose perfectness lies in (3, 100]; for example, 2.5 and 104 are
            // dropped, while 3.1 and 100 are kept.
            if (perfectness <= 100 && perfectness > 3) {
                possibleLevels.add(allLevels.get(i));
            }
        }
    }



    /**
     * Linear map with zero offset, value * newMax / oldMax, rounded; for example, (15, 100, 11)
     * gives 73.33 and returns 73.
     */
    private int rescale(float oldMax, float newMax, float value){
        float m = newMax / oldMax;
        float n = 0;
        float result = m * value + n;

        return Math.round(result);
    }

    public void showAdvertisement() {
        Log.e("SHOW", "ADVERTISEMENT");
        // If no ad has finished loading, nothing is shown this time.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

        requestNewInterstitial();
    }

    public void doToast(String text){
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void setCircles(float stamina, float defense, float attack) {
        // The stat's fraction of MAX_VALUE picks the hue, so 47 out of 100 gives a hue of about
        // 56.
        staminaCircle.setColor(getTrafficlightColor(stamina / MAX_VALUE));
        staminaCircle.showValue(stamina, MAX_VALUE, true);
        defenseCircle.setColor(getTrafficlightColor(defense / MAX_VALUE));
        defenseCircle.showValue(defense, MAX_VALUE, true);
        attackCircle.setColor(getTrafficlightColor(attack / MAX_VALUE));
        attackCircle.showValue(attack, MAX_VALUE, true);
    }

    public void setRating(float rating) {
        // Rounds for display only; the colour uses the unrounded value.
        int r = Math.round(rating);
        ratingText.setText(Integer.toString(r) + " %");
        // For example, a rating of 50 gives 0.5 and a hue of 60, which is yellow.
        ratingText.setTextColor(getTrafficlightColor(rating / 100));
    }

    /**
     * Maps 0..1 linearly onto hue 0..120 at full saturation and brightness; 0.75 gives hue 90.
     */
    int getTrafficlightColor(double value) {
        // hue goes from 0 (red) to 120 (green)
        return Color.HSVToColor(new float[]{(float)value * 120, 1, 1});
    }
}
