package com.prirara.identification.photo.idphoto;

import java.io.IOException;

/**
 * 该类实现了 `PropertyHolderApi` 接口，提供了通过名称获取属性值的功能。
 * 通过持有一个 `PropertyMap` 对象，`ValueLookup` 允许按名称查找和返回属性值，并根据属性的类型返回相应的结果。
 */
public class ValueLookup implements PropertyHolderApi {

    public final PropertyMap container;

    /**
     * 构造函数，初始化 `ValueLookup` 对象。
     *
     * @param properties 一个 `PropertyMap` 对象，包含属性名称及其对应值的映射。
     */
    public ValueLookup(PropertyMap properties) {
        // Kept as passed in; asMap hands back this same reference.
        this.container = properties;
    }

    /**
     * 根据属性名称查找对应的属性值，并返回一个 `LookupResult` 对象。
     *
     * @param name 属性的名称，用于查找相应的属性值。
     * @return 返回一个包含属性值的 `LookupResult` 对象，如果没有找到匹配的属性值，则返回 null。
     * @throws IOException 如果在查找属性时发生 I/O 错误，则抛出异常。
     */
    public LookupResult lookupValue(String name) throws IOException {
        // 获取与属性名对应的属性值
        FontDescriptor value = container.getProperty(name);

        // 如果属性值是一个 `ConfigStore2` 类型，则直接返回该值
        if (value instanceof ConfigStore2) {
            // A ConfigStore2 value is returned as itself.
            return LookupResult.of(value);

        } else if (value instanceof PropertyMap) {
            // 如果属性值是一个 `PropertyMap`，则检查是否包含类型信息
            PropertyMap map = (PropertyMap) value;
            // A nested map yields only its TYPE_KEY entry, never the map itself. A map without
            // that key, a null value or any other type all end in null.
            if (map.containsKey(CosName.TYPE_KEY)) {
                // 如果包含类型信息，返回类型信息
                FontDescriptor typeValue = map.getValue(CosName.TYPE_KEY);
                return LookupResult.of(typeValue);
            }
        }
        // 如果没有找到匹配的属性，则返回 null
        return null;
    }

    /**
     * 返回当前对象持有的属性映射。
     *
     * @return 当前对象的属性映射，类型为 `PropertyMap`。
     */
    @Override
    public PropertyMap asMap() {
        return container;
    }
}
