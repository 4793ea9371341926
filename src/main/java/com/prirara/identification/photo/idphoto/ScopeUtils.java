/*
 * All methods are static converters between Scope objects and their URI strings. The set and
 * collection variants first turn their input into an array and then delegate to the array methods.
 * This way the null check and the handling of empty strings live in one place for each direction.
 */
package com.prirara.identification.photo.idphoto;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Внутренние методы для конвертации между массивом/набором разрешений в {@link Scope} экземплар и {@link String} описатель.
 */
@Keep
public final class ScopeUtils {

    public
    @Keep
    @RecentlyNonNull
    static String[] toScopeStrings(@RecentlyNonNull Scope[] scopes) {
        Preconditions.checkNotNull(scopes, "scopes can't be null.");
        String[] scopeStrings = new String[scopes.length];
        for (int i = 0; i < scopes.length; i++) {
            // The output keeps the array's order and length, one URI per scope.
            scopeStrings[i] = scopes[i].getScopeUri();
        }
        return scopeStrings;
    }

    public
    @Keep
    @RecentlyNonNull
    static Set<Scope> toScopeSetFromArray(@RecentlyNonNull String... scopeStrings) {
        Preconditions.checkNotNull(scopeStrings, "scopeStrings can't be null.");
        // Because this is a set, duplicate strings collapse into one Scope. For example, "a", "a"
        // and "" give a set of one element.
        Set<Scope> scopes = new HashSet<>(scopeStrings.length);
        for (String scopeString : scopeStrings) {
            // Null and empty strings are skipped rather than turned into scopes.
            if (!TextUtils.isEmpty(scopeString)) {
                scopes.add(new Scope(scopeString));
            }
        }
        return scopes;
    }

    /**
     * @see #toScopeSetFromArray(String...)
     */
    public
    @Keep
    @RecentlyNonNull
    static Set<Scope> toScopeSetFromCollection(@RecentlyNonNull Collection<String> scopeStrings) {
        Preconditions.checkNotNull(scopeStrings, "scopeStrings can't be null.");
        // The collection is checked here as well, since toArray would fail on null before the
        // array check could run.
        return toScopeSetFromArray(scopeStrings.toArray(new String[scopeStrings.size()]));
    }

    /**
     * @see #toScopeStrings(Scope[])
     */
    public
    @Keep
    @RecentlyNonNull
    static String[] toScopeStringsFromSet(@RecentlyNonNull Set<Scope> scopes) {
        Preconditions.checkNotNull(scopes, "scopes can't be null.");
        // The order of the resulting strings follows the set's own iteration order.
        return toScopeStrings(scopes.toArray(new Scope[scopes.size()]));
    }
}
