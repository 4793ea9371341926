/*
 * Declares the client side of a TLS peer, covering compression, extensions, cipher suites,
 * certificates, server names, signature schemes, key exchange and callbacks. Every method except
 * setHandshakeCallback may throw IOException, so an implementation can abort the handshake at any
 * of these steps.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public interface TlsClient extends TlsPeer {

    void setResumable(boolean flag) throws IOException;

    CompressionMethods getCompressionList() throws IOException;

    /**
     * Raw Hashtable and Vector types carry no element type, so callers must cast what they take
     * out.
     */
    Hashtable getExtensions() throws IOException;

    KeyExchangeParams getKeyExchangeParams() throws IOException;

    short getCompressionMethod() throws IOException;

    int getCipherSuite() throws IOException;

    void setCipherSuites(short[] suites) throws IOException;

    Packet getCipherFactory() throws IOException;

    CertificateHolder getCertificate() throws IOException;

    void setCredentials(CertificateRequest request) throws IOException;

    Vector getServerNames() throws IOException;

    void setClientExtensions(Hashtable extensions) throws IOException;

    void setHandshakeCallback(HandshakeCallback callback);

    void setAlertHandler(AlertHandler handler) throws IOException;

    void setSignatureSchemes(int[] schemes) throws IOException;

    CertificateRequest getCertRequest() throws IOException;

    KeyExchange getKeyExchange() throws IOException;

    void setServerNames(Vector names) throws IOException;
}
