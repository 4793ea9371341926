/*
 * Builds a template model for an enum class: a MapModel over an insertion-ordered map from each
 * constant's name to the constant, sharing this factory's wrapper.
 */
package com.prirara.identification.photo.idphoto;

import java.util.LinkedHashMap;
import java.util.Map;

public class EnumModelFactory extends ClassModelFactory {

    public EnumModelFactory(freemarker.ext.beans.u2bd beansWrapper) {
        super(beansWrapper);
    }

    // Maps each constant's name to the constant, in declaration order.
    @Override
    public TemplateValue getEnumModel(Class pojoClass) {
        Object[] enums = pojoClass.getEnumConstants();
        // A class with no enum constants yields null here, so callers get null back instead of a
        // model.
        if (enums == null) return null;
        
        Map map = new LinkedHashMap();
        for (int i = 0; i < enums.length; i++) {
            Enum e = (Enum)enums[i];
            map.put(e.name(), e);
        }
        return new MapModel(
                map, getWrapper());
    }
}
