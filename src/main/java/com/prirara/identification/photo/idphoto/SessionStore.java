/*
 * Wraps a CosDictionary as a store with a payload entry and a name entry, read and written under
 * CosName.PAYLOAD and CosName.NAME.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;

public class SessionStore implements Mappable {
    public final CosDictionary bundle;

    public SessionStore() {
        this.bundle = new CosDictionary();
    }

    public SessionStore(CosDictionary cosDictionary) {
        this.bundle = cosDictionary;
    }

    public void setPayload(ByteString byteString) {
        this.bundle.setItem(CosName.PAYLOAD, byteString);
    }

    public ByteString getPayload() throws IOException {
        return ByteString.fromObject(this.bundle.getItem(CosName.PAYLOAD));
    }

    public void setName(String name) {
        this.bundle.setString(CosName.NAME, name);
    }

    @Override
    public CosDictionary asMap() {
        // Returns the backing dictionary itself, so changes made through it show up in getName and
        // getPayload.
        return this.bundle;
    }

    public String getName() {
        return this.bundle.getString(CosName.NAME);
    }
}
