package de.pelnonex.pokelyzer;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

/**
 * One species in the suggestion list of the search field, shown by its (possibly translated) name.
 */
public class Pokemon implements SearchSuggestion {

    private final String name;

    public Pokemon(String name) {
        this.name = name;
    }

    @Override
    public String getBody() {
        return name;
    }
}
