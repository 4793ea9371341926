/*
 * Turns drawable resource ids into bitmap drawables and keeps each one in a SimpleCache keyed by
 * id, so that repeated lookups for the same id can reuse the stored object.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class DrawableCache {

    public Context context;
    public SimpleCache<Drawable> cache;


    public DrawableCache(Context ctx) {
        context = ctx;
        cache = new SimpleCache<Drawable>();
    }


    public Drawable getDrawable(int id) {
        Drawable result = cache.get(id);
        // A null from the cache means this id has not been decoded yet. The new drawable is stored
        // under the same id, so later calls can be answered from the cache.
        if (result == null) {
            result = new BitmapDrawable(
                    context.getResources(),
                    BitmapFactory.decodeResource(context.getResources(), id));
            cache.put(id, result);
        }
        return result;
    }
}
