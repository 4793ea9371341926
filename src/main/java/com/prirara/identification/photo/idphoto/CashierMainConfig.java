package com.prirara.identification.photo.idphoto;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierMainConfig extends JsonConfigBase {

    @Override
    public JSONObject buildJson() throws JSONException {
        // Builds the JSON from the base config for the "cashier" and "main" pair.
        return super.buildConfig("cashier", "main");
    }
}
