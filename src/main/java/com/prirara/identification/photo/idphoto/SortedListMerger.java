/*
 * Merges two lists, each expected to be sorted by the comparator, into a new ArrayList in a single
 * pass over both iterators. Each side keeps one pending element, and the smaller of the two is
 * appended and replaced until one side runs out. The remainder of the other side is then copied.
 * Because null marks an exhausted iterator, the input lists must not contain null elements.
 */
package com.prirara.identification.photo.idphoto;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class SortedListMerger<T> implements ThrowingBiFunction<List<T>, List<T>, List<T>> {
    private final Comparator<? super T> comparator;

    public SortedListMerger(Comparator<? super T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public List<T> apply(List<T> left, List<T> right) throws Exception {
        int size = left.size() + right.size();
        // Returning early for two empty inputs guarantees that one pending element is non-null
        // after the loop, so the tail step never adds a null rightElement.
        if (size == 0) {
            return  new ArrayList<>();
        }
        List<T> result = new ArrayList<>(size);
        Iterator<T> leftIterator = left.iterator();
        Iterator<T> rightIterator = right.iterator();
        T leftElement = leftIterator.hasNext() ? leftIterator.next() : null;
        T rightElement = rightIterator.hasNext() ? rightIterator.next() : null;
        while (leftElement != null && rightElement != null) {
            // Only a strictly smaller left element goes first, so ties take the right element
            // first. For example, left [1,3] and right [1,2] merge to [1 from right, 1 from left,
            // 2, 3].
            if (comparator.compare(leftElement, rightElement) < 0) {
                result.add(leftElement);
                leftElement = leftIterator.hasNext() ? leftIterator.next() : null;
            } else {
                result.add(rightElement);
                rightElement = rightIterator.hasNext() ? rightIterator.next() : null;
            }
        }
        // The loop ended because one side is exhausted, so whichever element is still pending is
        // added before the rest of its iterator is copied.
        if (leftElement != null) {
            result.add(leftElement);
            while (leftIterator.hasNext()) {
                result.add(leftIterator.next());
            }
        } else {
            result.add(rightElement);
            while (rightIterator.hasNext()) {
                result.add(rightIterator.next());
            }
        }
        return result;
    }
}
