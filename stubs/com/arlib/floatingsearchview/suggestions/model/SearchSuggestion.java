// Stand-in for the FloatingSearchView library's suggestion type, which no registry here serves.
package com.arlib.floatingsearchview.suggestions.model;

/**
 * One entry of a FloatingSearchView's suggestion list.
 */
public interface SearchSuggestion {

    /**
     * The text that the list shows and that a tap puts into the search field.
     */
    String getBody();
}
