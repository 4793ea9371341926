/*
 * Value pairing a SearchView with its query text and whether that query was submitted. Instances
 * come from create, which builds a SearchViewQueryTextEventImpl.
 */
package com.prirara.identification.photo.idphoto;

import android.widget.SearchView;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SearchViewQueryTextEvent {
    @MustUseResult
    @NonNullValue
    public static SearchViewQueryTextEvent create(@NonNullValue SearchView view, @NonNullValue CharSequence queryText, boolean isSubmitted) {
        return new SearchViewQueryTextEventImpl(view, queryText, isSubmitted);
    }

    @NonNullValue
    public abstract SearchView view();

    @NonNullValue
    public abstract CharSequence queryText();

    public abstract boolean isSubmitted();
}
