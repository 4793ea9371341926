/*
 * Keeps one mode string, "Fit" or "FitB", under key 1 of slot 2 in the ConfigStore2 inherited from
 * BaseSettings. The no-argument constructor seeds it with "Fit", and the setter writes one of the
 * two constants.
 */
package com.prirara.identification.photo.idphoto;

public class FitModeSettings extends BaseSettings {

    public static final String FIT_MODE = "Fit";
    public static final String FIT_B_MODE = "FitB";

    public FitModeSettings() {
        super();
        configStore.setSlot(2);
        configStore.putString(1, FIT_MODE);
    }

    public FitModeSettings(ConfigStore2 configStore) {
        super(configStore);
    }

    public boolean isFitBMode() {
        // Reads key 1 without selecting slot 2, so slot 2 must already be current; any value other
        // than "FitB", including a missing one, reads as false.
        String mode = configStore.getString(1);
        return FIT_B_MODE.equals(mode);
    }

    public void setFitBMode(boolean isFitBMode) {
        configStore.setSlot(2);
        if (isFitBMode) {
            configStore.putString(1, FIT_B_MODE);
        } else {
            configStore.putString(1, FIT_MODE);
        }
    }
}
