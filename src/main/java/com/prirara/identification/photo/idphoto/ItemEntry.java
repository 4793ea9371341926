/*
 * Immutable record of a name, label, description and float weight, all fixed by the constructor
 * and read through getters or the public final fields; null strings are stored as given.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.RestrictTo;

/**
 * RestrictTo with LIBRARY scope lets lint flag uses from outside this library.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ItemEntry {
    /** 项目名称 */
    public final String name;
    /** 项目标签 */
    public final String label;
    /** 项目描述 */
    public final String description;
    /** 项目权重 */
    public final float weight;

    public ItemEntry(String name, String label, String description, float weight) {
        this.name = name;
        this.label = label;
        this.description = description;
        this.weight = weight;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public float getWeight() {
        return weight;
    }

    public String getLabel() {
        return label;
    }
}
