/*
 * Maps byte sequences to values and looks up the longest stored prefix of a key. put walks or
 * creates one child node per byte across all its key arrays, sets the value on the last node and
 * widens maxLength; get walks the same children from root until a byte has no child. A node's
 * value can be set only once, so a repeated key, or a second root default, throws
 * IllegalStateException.
 */
package com.prirara.identification.photo.idphoto;

import java.util.HashMap;
import java.util.Map;

public class ByteTrie<T> {
    public final TrieNode<T> root = new TrieNode<>();
    public int maxLength;

    public ByteTrie() {
    }

    public void setValue(T value) {
        root.setValue(value);
    }

    // Returns the value of the longest stored prefix of key, falling back to the root value.
    public T get(byte[] key) {
        TrieNode<T> current = root;
        T lastValue = root.getValue();
        for (byte b : key) {
            current = current.children.get(b);
            if (current == null) {
                break;
            }
            // Nodes created only as path steps hold null and are skipped, so with {1}→A and
            // {1,2,3}→B, get({1,2,9}) keeps A at byte 2 and stops at 9.
            if (null != current.getValue()) {
                lastValue = current.getValue();
            }
        }
        return lastValue;
    }

    // Stores value under the concatenation of all given keys.
    public void put(T value, byte[]... keys) {
        int length = 0;
        TrieNode<T> current = root;
        for (byte[] key : keys) {
            for (byte b : key) {
                TrieNode<T> child = current.children.get(b);
                if (child == null) {
                    child = new TrieNode<>();
                    current.children.put(b, child);
                }
                current = child;
                length++;
            }
        }
        current.setValue(value);
        // Length counts bytes across every array, so put(v, {1,2}, {3}) records 3.
        maxLength = Math.max(maxLength, length);
    }

    public int getMaxLength() {
        return maxLength;
    }

    public static class TrieNode<T> {
        public final Map<Byte, TrieNode<T>> children;
        public T value;

        public TrieNode() {
            this.children = new HashMap<>();
            this.value = null;
        }

        public T getValue() {
            return this.value;
        }

        public void setValue(T value) {
            // A null argument leaves the node unset, so a later non-null value still succeeds.
            if (this.value == null) {
                this.value = value;
                return;
            }
            throw new IllegalStateException("Value already set for this trie node");
        }
    }
}
