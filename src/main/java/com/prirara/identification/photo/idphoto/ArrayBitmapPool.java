/*
 * Adapts a BitmapPool and an optional ArrayPool to PoolSupport.PoolApi. Bitmaps are always taken
 * from and given back to bitmapPool. Byte and int arrays come from arrayPool when one is set;
 * otherwise they are newly allocated and simply dropped on release.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Bitmap;

public final class ArrayBitmapPool implements PoolSupport.PoolApi
{
    /**
     * Null when built with the one-argument constructor; every array method checks it before use.
     */
    @Nullable
    public final ArrayPool arrayPool;
    public final BitmapPool bitmapPool;

    public ArrayBitmapPool(BitmapPool bitmapPool)
    {
        this(bitmapPool, null);
    }

    public ArrayBitmapPool(BitmapPool bitmapPool, @Nullable ArrayPool arrayPool)
    {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    @NonNull
    public byte[] allocByteArray(int size)
    {
        // Without a pool the result is a new zero-filled array of exactly size elements.
        if (arrayPool == null) return new byte[size];
        return this.arrayPool.get(size, byte[].class);
    }

    @Override
    public void releaseBytes(@NonNull byte[] data)
    {
        // There is nothing to return the array to, so it is left for the garbage collector.
        if (arrayPool == null) return;
        this.arrayPool.put(data);
    }

    @Override
    @NonNull
    public int[] allocIntArray(int arrayLength)
    {
        if (arrayPool == null) return new int[arrayLength];
        return this.arrayPool.get(arrayLength, int[].class);
    }

    @Override
    public void releaseInts(@NonNull int[] data)
    {
        if (arrayPool == null) return;
        this.arrayPool.put(data);
    }

    @Override
    public void recycleBitmap(@NonNull Bitmap bitmap)
    {
        this.bitmapPool.release(bitmap);
    }

    @Override
    @NonNull
    public Bitmap createBitmap(int width,
                               int height,
                               @NonNull Bitmap.Config config)
    {
        return this.bitmapPool.get(width, height, config);
    }
}
