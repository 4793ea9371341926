/*
 * A mutable pair that carries an X509 certificate with its ChainType. Both fields start null and
 * are set through plain setters that do no checks.
 */
package com.prirara.identification.photo.idphoto;

import java.security.cert.X509Certificate;

public class CertificateHolder2 {

    public X509Certificate certificate;
    public ChainType chainType;

    public void setCertificate(X509Certificate certificate) {
        this.certificate = certificate;
    }

    public X509Certificate getCertificate() {
        return certificate;
    }

    public ChainType getChainType() {
        return chainType;
    }

    public void setChainType(ChainType chainType) {
        this.chainType = chainType;
    }
}
