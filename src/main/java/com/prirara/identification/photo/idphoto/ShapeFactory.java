/*
 * Static shortcuts for building Apache POI slide shapes inside an HSLF shape container. Each
 * method passes the request on to the matching method on the parent container. It returns the
 * result typed as the general slide-show interface, so callers work with the interface and not the
 * HSLF classes.
 */
package com.prirara.identification.photo.idphoto;

import org.apache.poi.hslf.usermodel.HSLFShapeContainer;
import org.apache.poi.sl.usermodel.AutoShape;
import org.apache.poi.sl.usermodel.ConnectorShape;
import org.apache.poi.sl.usermodel.FreeformShape;
import org.apache.poi.sl.usermodel.GroupShape;
import org.apache.poi.sl.usermodel.ObjectShape;
import org.apache.poi.sl.usermodel.PictureData;
import org.apache.poi.sl.usermodel.PictureShape;
import org.apache.poi.sl.usermodel.TextBox;

public final class ShapeFactory {

    public static GroupShape createGroup(HSLFShapeContainer parent) {
        // Returns whatever the container's createGroup_2 gives back.
        return parent.createGroup_2();
    }

    public static ObjectShape createOleShape(HSLFShapeContainer parent, PictureData pictureData) {
        // The picture data is passed through unchanged for the OLE shape.
        return parent.createOleShape_2(pictureData);
    }

    public static PictureShape createPicture(HSLFShapeContainer parent, PictureData pictureData) {
        // The picture data is passed through unchanged for the picture shape.
        return parent.createPicture_2(pictureData);
    }

    public static TextBox createTextBox(HSLFShapeContainer parent) {
        return parent.createTextBox_2();
    }

    public static ConnectorShape createConnector(HSLFShapeContainer parent) {
        return parent.createConnector_2();
    }

    public static AutoShape createAutoShape(HSLFShapeContainer parent) {
        return parent.createAutoShape_2();
    }

    public static FreeformShape createFreeform(HSLFShapeContainer parent) {
        return parent.createFreeform_2();
    }
}
