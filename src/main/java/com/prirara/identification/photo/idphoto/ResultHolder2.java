package com.prirara.identification.photo.idphoto;

import java.util.ArrayList;

/**
 * Mutable holder pairing one ResultEntry with a raw item list; setters keep the references they
 * are given.
 */
public class ResultHolder2 {
    public ResultEntry entry;
    public ArrayList items;

    public void setItems(ArrayList items) {
        this.items = items;
    }

    public ArrayList getItems() {
        return this.items;
    }

    public ResultEntry getEntry() {
        return this.entry;
    }

    public void setEntry(ResultEntry entry) {
        this.entry = entry;
    }
}
