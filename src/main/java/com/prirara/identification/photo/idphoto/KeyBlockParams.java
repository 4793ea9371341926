/*
 * A CryptoParameters subtype whose sole constructor forwards the context, MAC length, key block
 * and IV unchanged to the superclass.
 */
package com.prirara.identification.photo.idphoto;

public class KeyBlockParams extends CryptoParameters {
    public KeyBlockParams(SecurityContext context, int MAC_length, byte[] key_block, byte[] client_write_IV) {
        super(context, MAC_length, key_block, client_write_IV);
    }
}
