/*
 * Declares one method that returns a Cursor for a given content Uri.
 */
package com.prirara.identification.photo.idphoto;

import android.database.Cursor;
import android.net.Uri;

public interface CursorProvider
{
    Cursor query(final Uri contentUri);
}
