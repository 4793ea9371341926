/*
 * Collects trim-path contents and applies each one to a given Path through
 * PathUtils.applyTrimPath.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathOperationList {
    /**
     * With an empty list, drawTo leaves the path untouched.
     */
    public List<TrimPathContent> shapes = new ArrayList<>();

    // Applies the shapes in reverse order of addition.
    public void drawTo(Path path) {
        for (int i = this.shapes.size() - 1; i >= 0; i--) {
            PathUtils.applyTrimPath(path, this.shapes.get(i));
        }
    }

    public void addShape(TrimPathContent trimPathContent) {
        this.shapes.add(trimPathContent);
    }
}
