package com.prirara.identification.photo.idphoto;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Wraps a dictionary holding a primary name, a secondary name and a config array.
 */
public class ConfigStore implements com.prirara.identification.photo.idphoto.Mappable
{

    public final CosDictionary store;

    /**
     * Creates a new instance with an empty dictionary.
     */
    public ConfigStore()
    {
        store = new CosDictionary();
    }

    /**
     * Creates a new instance from a dictionary.
     *
     * @param dictionary the input dictionary
     */
    public ConfigStore(CosDictionary dictionary)
    {
        // Keeps the given dictionary itself, so changes through this object show in the caller's
        // dictionary.
        store = dictionary;
    }

    /**
     * Parses each entry of the config array into the map, under the text key stored before it.
     *
     * @return the parsed entries, or null if there is no config array
     */
    public Map<String, ConfigValue> getConfigMap()
    {
        Map<String, ConfigValue> result = new LinkedHashMap<>();
        // A config entry of any other type throws ClassCastException. A missing entry returns null
        // rather than an empty map.
        ConfigStore2 configDictionary = (ConfigStore2) store.getItem(CosName.CONFIG);
        if (configDictionary == null) {
            return null;
        }
        int i = 0;
        while (i < configDictionary.size()) {
            // Only CosDictionary items are parsed; text key items are skipped.
            Object item = configDictionary.getItem(i);
            if (item instanceof CosDictionary) {
                CosDictionary dictionary = (CosDictionary) item;
                result.put(((TextValue) configDictionary.getItem(i - 1)).getText(), ValueUtils.parseEntry(dictionary));
            }
            ++i;
        }
        return result;
    }

    public void setPrimaryName(String name)
    {
        store.setItem(CosName.PRIMARY_NAME,new TextValue(name));
    }

    public void setSecondaryName(String name)
    {
        store.setItem(CosName.SECONDARY_NAME,new TextValue(name));
    }

    /**
     * Stores the keys and values alternately in the config array.
     *
     * @param config the entries to store
     */
    public void setConfigMap(Map<String, ConfigValue> config)
    {
        // Keys and values alternate, so the array holds twice as many items as the map has
        // entries, in the map's iteration order. Any existing config array is replaced.
        ConfigStore2 array = new ConfigStore2();
        for (java.util.Map.Entry<String, ConfigValue> entry : config.entrySet()) {
            array.add(new TextValue(entry.getKey()));
            array.addValue(entry.getValue());
        }
        store.setItem(CosName.CONFIG,array);
    }

    /**
     * @return secondary name
     */
    public String getSecondaryName() {
        // Accepts either a text value or a direct object. A missing entry or any other type gives
        // null.
        CosBase base = store.getItem(CosName.SECONDARY_NAME);
        if (base instanceof TextValue) {
            return ((TextValue)base).getText();
        }
        if (base instanceof CosDirectObject) {
            return ((CosDirectObject)base).getValue();
        }
        return null;
    }


    /**
     * @return primary name
     */
    public String getPrimaryName() {
        CosBase base = store.getItem(CosName.PRIMARY_NAME);
        if (base instanceof TextValue) {
            return ((TextValue)base).getText();
        }
        if (base instanceof CosDirectObject) {
            return ((CosDirectObject)base).getValue();
        }
        return null;
    }


    @Override
    public CosDictionary asMap() {
        return this.store;
    }
}
