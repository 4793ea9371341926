/*
 * Wraps a CosDictionary as a Measure dictionary, reading and writing its entries through asMap.
 */
package com.prirara.identification.photo.idphoto;

public class MeasureSettings implements Mappable {
    public static final String MEASURE_TYPE = "Measure";
    public final CosDictionary store;

    /**
     * A new dictionary gets its Type entry set; a wrapped one is kept as passed and left
     * unchanged.
     */
    public MeasureSettings() {
        this.store = new CosDictionary();
        this.asMap().putString(CosName.TYPE, MEASURE_TYPE);
    }

    public MeasureSettings(CosDictionary dictionary) {
        this.store = dictionary;
    }

    public String getType() {
        // Returns the constant even when a wrapped dictionary holds a different Type.
        return MEASURE_TYPE;
    }

    public void setUnit(String unit) {
        this.asMap().putString(CosName.UNIT, unit);
    }

    public String getUnit() {
        // Falls back to "RL" when no Unit entry exists.
        return this.asMap().getString(CosName.UNIT, "RL");
    }

    @Override
    public CosDictionary asMap() {
        return this.store;
    }
}
