/*
 * Wraps a StreamParserSpi found through ProviderLookup under the "X509StreamParser" service name
 * and pairs it with the provider that supplied it. The static factories look the implementation up
 * by type, optionally restricted to a provider object or a provider name, and fromSpi builds the
 * adapter from the result. Input goes to the spi's engineInit through parseStream or parseBytes,
 * and read and readCertificates delegate to its engineRead and engineReadAll.
 */
package com.prirara.identification.photo.idphoto;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.util.Collection;

import org.bouncycastle.x509.NoSuchParserException;
import org.bouncycastle.x509.util.StreamParsingException;

public class StreamParserAdapter implements StreamParser {
    public Provider provider;
    public StreamParserSpi spi;

    public StreamParserAdapter(Provider provider, StreamParserSpi spi) {
        this.provider = provider;
        this.spi = spi;
    }

    static public StreamParserAdapter getInstanceByProviderName(String type, String providerName) throws NoSuchParserException, NoSuchProviderException {
        Provider p = ProviderLookup.getProvider(providerName);
        return getInstanceByProvider(type, p);
    }

    static public StreamParserAdapter getInstanceByProvider(String type, Provider p) throws NoSuchParserException {
        try {
            return fromSpi(ProviderLookup.getImplementation("X509StreamParser", type, p));
        } catch (NoSuchAlgorithmException e) {
            throw new NoSuchParserException(e.getMessage());
        }
    }

    public static StreamParserAdapter fromSpi(ProviderLookup.Implementation service) {
        // The engine is cast to StreamParserSpi, so an engine of any other type fails here with
        // ClassCastException.
        StreamParserSpi spi = (StreamParserSpi) service.getEngine();

        return new StreamParserAdapter(service.getProvider(), spi);
    }

    static public StreamParserAdapter getInstanceByType(String type) throws NoSuchParserException {
        try {
            return fromSpi(ProviderLookup.findImplementation("X509StreamParser", type));
        } catch (NoSuchAlgorithmException e) {
            throw new NoSuchParserException(e.getMessage());
        }
    }

    @Override
    public Object read()
            throws StreamParsingException {
        return this.spi.engineRead();
    }

    public Provider getProvider() {
        return this.provider;
    }


    public void parseStream(InputStream in) {
        spi.engineInit(in);
    }

    public void parseBytes(byte[] in) {
        // Wrapping the array in a ByteArrayInputStream sends byte input down the same engineInit
        // path as streams.
        spi.engineInit(new ByteArrayInputStream(in));
    }

    @Override
    public Collection readCertificates()
            throws StreamParsingException {
        return this.spi.engineReadAll();
    }


}
