/*
 * Keeps a fit mode and amount in the inherited items list: slot 1 holds FIT_BV_KEY or FIT_V_KEY,
 * and slot 2 holds the amount or null.
 */
package com.prirara.identification.photo.idphoto;

public class ImageFitSettings extends BaseSettings {
    public static final String FIT_BV_KEY = "FitBV";
    public static final String FIT_V_KEY = "FitV";

    public ImageFitSettings() {
        this.items.ensureSize(3);
        // New instances default to FIT_V_KEY, so isFitBounds returns false until
        // setFitBounds(true) is called.
        this.items.setString(1, FIT_V_KEY);
    }

    public boolean isFitBounds() {
        return FIT_BV_KEY.equals(this.items.getString(1));
    }

    public int getFitAmount() {
        return this.items.getInt(2);
    }

    public void setFitBounds(boolean z) {
        this.items.ensureSize(2);
        if (z) {
            this.items.setString(1, FIT_BV_KEY);
        } else {
            this.items.setString(1, FIT_V_KEY);
        }
    }

    public void setFitAmount(int i) {
        this.items.ensureSize(3);
        // Passing -1 clears the amount by storing null instead of a number.
        if (i == -1) {
            this.items.set(2, null);
        } else {
            this.items.setInt(2, i);
        }
    }

    public ImageFitSettings(ConfigStore2 configStore2) {
        super(configStore2);
    }
}
