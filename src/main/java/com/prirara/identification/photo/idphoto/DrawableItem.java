/*
 * Ties a Drawable to one point of a parent PhotoPoint, chosen by index, and keeps its on-screen
 * rectangle for hit testing. computeBounds reads the indexed point from the parent, centers a
 * rectangle shrunk by scale on it and stores it in the reused bounds field. applyBounds pushes
 * that rectangle onto the drawable. setParent must be called before either method, and contains
 * only reflects the rectangle from the last computeBounds.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableItem {
    public Drawable drawable;
    public int index;
    public ItemGroup group;
    public Object tag;
    /**
     * The intrinsic size is divided by this; setup resets it to 2, so the item is laid out at half
     * its intrinsic size.
     */
    public int scale;
    public Rect bounds;
    public PhotoPoint parent;

    public DrawableItem(int index, Drawable drawable) {
        this.setup(index, drawable);
    }

    public Drawable getDrawable() {
        return this.drawable;
    }

    public int getDrawableWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    public int getIndex() {
        return this.index;
    }

    public ItemGroup getGroup() {
        return this.group;
    }

    public Object getTag() {
        return this.tag;
    }

    /**
     * This also replaces bounds with an empty Rect, so contains returns false until computeBounds
     * runs again.
     */
    public void setup(int index, Drawable drawable) {
        this.drawable = drawable;
        this.index = index;
        this.scale = 2;
        this.bounds = new Rect();
    }

    /**
     * Coordinates are truncated toward zero before the test, and the rectangle's right and bottom
     * edges count as outside.
     */
    public boolean contains(float x, float y) {
        return this.bounds.contains((int) x, (int) y);
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setGroup(ItemGroup group) {
        this.group = group;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void applyBounds() {
        this.drawable.setBounds(this.computeBounds());
    }

    public Rect computeBounds() {
        // For a 40×30 drawable at point (100, 50) with scale 2, the result is (90, 43, 110, 58),
        // because 30 / 2 / 2 truncates to 7.
        PlotPoint point = (PlotPoint) this.parent.getPoints().get(this.index);
        // Centers the scaled drawable on the point; the size terms use integer division
        this.bounds.set(
                (int) (point.x - this.getDrawableWidth() / this.scale / 2),
                (int) (point.y - this.getDrawableHeight() / this.scale / 2),
                (int) (point.x - this.getDrawableWidth() / this.scale / 2 + this.getDrawableWidth() / this.scale),
                (int) (point.y - this.getDrawableHeight() / this.scale / 2 + this.getDrawableHeight() / this.scale));
        return this.bounds;
    }

    public void setParent(PhotoPoint parent) {
        this.parent = parent;
    }

    public int getDrawableHeight() {
        return this.drawable.getIntrinsicHeight();
    }
}
