/*
 * Resolves string resources by name inside the package that owns the Play Services resources
 * rather than the caller's own package.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Keep;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

@Keep
public class ResourceStrings {

    public final Resources resources;

    public final String packageName;

    public ResourceStrings(@RecentlyNonNull Context context) {
        Validation.requireNonNull(context);
        this.resources = context.getResources();
        // The package name is derived from a known Play Services string ID, which fixes where
        // getStringByName looks up names.
        this.packageName = this.resources.getResourcePackageName( PlayServicesR.string.common_google_play_services_unknown_issue);
    }

    @Keep
    @RecentlyNullable
    public String getStringByName(@RecentlyNonNull String string) {
        int identifier = this.resources.getIdentifier(string, "string", this.packageName);
        // getIdentifier returns 0 when no string of that name exists in the package; this is
        // reported as null instead of calling getString, which would throw
        // Resources.NotFoundException.
        if (identifier == 0) {
            return null;
        }
        return this.resources.getString(identifier);
    }
}
