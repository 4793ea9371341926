/*
 * Mutable parameter object for KeyStore.load or store. The keystore reads protection through
 * getProtectionParameter, while the encrypted flag and output stream are plain fields for the code
 * that receives this object.
 */
package com.prirara.identification.photo.idphoto;

import java.io.OutputStream;
import java.security.KeyStore;

public class KeyStoreLoadConfig implements KeyStore.LoadStoreParameter
{
    public boolean encrypted;
    public KeyStore.ProtectionParameter protectionParameter;
    public OutputStream outputStream;

    @Override
    public KeyStore.ProtectionParameter getProtectionParameter() {
        return protectionParameter;
    }

    public void setPassword(char [] password)
    {
        // PasswordProtection clones the array, so clearing the caller's password afterwards leaves
        // this copy intact. This call and setProtectionParameter write the same field, so the
        // later call wins.
        protectionParameter = new KeyStore.PasswordProtection(password);
    }

    public void setProtectionParameter(KeyStore.ProtectionParameter protectionParameter) {
        this.protectionParameter = protectionParameter;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public void setOutputStream(OutputStream outputStream) {
        this.outputStream = outputStream;
    }
}
