/*
 * Records search queries as recent suggestions under the authority string given here, using the
 * platform's recent-suggestions database in query-only mode.
 */
package com.pelrilio.contentprovider;

import android.content.SearchRecentSuggestionsProvider;

public class NgomikSearchSuggestionProvider extends SearchRecentSuggestionsProvider {
    public NgomikSearchSuggestionProvider() {
        setupSuggestions("com.pelrilio.contentprovider.NgomikSearchSuggestionProvider", DATABASE_MODE_QUERIES);
    }
}
