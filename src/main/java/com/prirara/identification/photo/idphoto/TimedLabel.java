/*
 * Mutable holder pairing a String label with a Date through plain getters and setters, extending
 * ImageDecoderBase.
 */
package com.prirara.identification.photo.idphoto;

import java.util.Date;

public class TimedLabel extends ImageDecoderBase {
    public String label;
    public Date date;

    public String getLabel() { return label; }
    public Date getDate() { return date; }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
