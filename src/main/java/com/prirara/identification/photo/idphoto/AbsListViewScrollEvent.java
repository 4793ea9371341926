/*
 * Carries one scroll callback's values for an AbsListView (the view, scroll state, first visible
 * item, visible count and total count) as an immutable value. Fields are final and set once in the
 * constructor; the getters expose them through ScrollEvent, and equals, hashCode and toString are
 * all built from these five values.
 */
package com.prirara.identification.photo.idphoto;

import android.widget.AbsListView;

public final class AbsListViewScrollEvent extends ScrollEvent {
    public final AbsListView view;
    public final int scrollState;
    public final int firstVisibleItem;
    public final int visibleItemCount;
    public final int totalItemCount;

    public AbsListViewScrollEvent(AbsListView view, int scrollState, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // A null view is rejected here with NullPointerException, because getView is marked
        // @NonNull and equals and hashCode dereference view without a check.
        if (view == null) {
            throw new NullPointerException("Null view");
        } else {
            this.view = view;
            this.scrollState = scrollState;
            this.firstVisibleItem = firstVisibleItem;
            this.visibleItemCount = visibleItemCount;
            this.totalItemCount = totalItemCount;
        }
    }

    @NonNull
    @Override
    public AbsListView getView() {
        return view;
    }

    @Override
    public int getScrollState() {
        return scrollState;
    }

    @Override
    public int getFirstVisibleItem() {
        return firstVisibleItem;
    }

    @Override
    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    @Override
    public int getTotalItemCount() {
        return totalItemCount;
    }

    @Override
    public String toString() {
        return "AbsListViewScrollEvent{" + "view=" + view + ", " + "scrollState=" + scrollState + ", " + "firstVisibleItem=" + firstVisibleItem + ", " + "visibleItemCount=" + visibleItemCount + ", " + "totalItemCount=" + totalItemCount + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ScrollEvent is accepted, not only this class; it is compared through its getters, so
        // equality depends on the five values alone.
        if (o instanceof ScrollEvent) {
            ScrollEvent that = (ScrollEvent) o;
            return (this.view.equals(that.getView())) && (this.scrollState == that.getScrollState()) && (this.firstVisibleItem == that.getFirstVisibleItem()) && (this.visibleItemCount == that.getVisibleItemCount()) && (this.totalItemCount == that.getTotalItemCount());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in the value, in the
        // same order that equals compares them.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= view.hashCode();
        h$ *= 1000003;
        h$ ^= scrollState;
        h$ *= 1000003;
        h$ ^= firstVisibleItem;
        h$ *= 1000003;
        h$ ^= visibleItemCount;
        h$ *= 1000003;
        h$ ^= totalItemCount;
        return h$;
    }
}
