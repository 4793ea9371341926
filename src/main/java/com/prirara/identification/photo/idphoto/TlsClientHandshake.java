/*
 * Performs a signed ephemeral key exchange for a client that holds a signing certificate.
 * parseHandshake reads the peer's parameters and public key and accepts the key only after
 * verifying the peer's signature over both randoms and those parameters. generateVerifyData makes
 * a local ephemeral key and signs the same randoms plus its own parameters. setCertificate must
 * run before generateVerifyData because signing uses the stored certificate.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import org.bouncycastle.crypto.tls.TlsFatalAlert;

public class TlsClientHandshake extends TlsServerHandshake {

    /**
     * Set only by setCertificate, after processing succeeds.
     */
    public ByteTransformer certificate = null;
    public TlsClientHandshake(int type, Vector algorithms, int[] groups, short[] formats, short[] peerFormats) {
        super(type, algorithms, groups, formats, peerFormats);
    }

    @Override
    public void parseHandshake(InputStream inputStream) throws IOException {
        HandshakeRandoms manageInstance = context.getHandshakeRandoms();
        HandshakeHashBuffer handshakeHashBuffer = new HandshakeHashBuffer();
        // The buffer is passed to the stream and later flushed into the verifier, so the bytes
        // gathered while the parameters and key are read become part of the signed data.
        HandshakeInputStream handshakeInputStream = new HandshakeInputStream(inputStream, handshakeHashBuffer);
        Callback params = HandshakeUtils.readParameters(groupIds, encodingFormats, handshakeInputStream);
        byte[] keyBytes = CryptoUtils.readBytes(handshakeInputStream);
        // Read from the raw stream, so the signature itself stays outside the buffered data being
        // verified.
        SignatureBlock signatureBlock = readSignatureBlock(inputStream);
        Digest4 createVerifyHash = createVerifyHash(digestFactory, signatureBlock.getPkcs7(), manageInstance);
        // The verifier already holds the client random, then the server random; the buffered
        // parameters are appended after them.
        handshakeHashBuffer.flushTo(createVerifyHash);
        // Signature over the randoms and the buffered parameters must match
        if (!createVerifyHash.verify(signatureBlock.getSignature())) {
            // Fatal alert 51 ends the handshake before the peer key is decoded or stored.
            throw new TlsFatalAlert((short) 51);
        }
        peerPublicKey = HandshakeUtils.validatePublicKey(HandshakeUtils.decodePublicKey(encodingFormats, params, keyBytes));
    }

    @Override
    public void setCertificate(CertificateHolder cf) throws IOException {
        if (!(cf instanceof ByteTransformer)) {
            // A holder that is not a ByteTransformer ends with fatal alert 80. If
            // processCertificate throws, the stored certificate is left unchanged.
            throw new TlsFatalAlert((short) 80);
        }
            processCertificate(cf.getCertificate());
            certificate = (ByteTransformer)cf;
    }

    @Override
    public void validateCertificate(CertificateHolder cf) throws IOException {
        if (!(cf instanceof ByteTransformer)) {
            throw new TlsFatalAlert((short) 80);
        }
    }

    /**
     * Returns a verifier keyed with certificateKey and primed with the client random, then the
     * server random; the caller appends the rest.
     */
    public Digest4 createVerifyHash(DigestFactory factory, ClientConfig config, HandshakeRandoms manager) {
        Digest4 verifier = factory.createVerifier(config, certificateKey);
        byte[] clientRandom = manager.clientRandom;
        verifier.update(clientRandom, 0, clientRandom.length);
        byte[] serverRandom = manager.serverRandom;
        verifier.update(serverRandom, 0, serverRandom.length);
        return verifier;
    }

    @Override
    public byte[] generateVerifyData() throws IOException {
        HandshakeOutput output = new HandshakeOutput();
        // The key's encoded parameters go into output, which is hashed after both randoms and then
        // followed by the signature block.
        localKeyPair = HandshakeUtils.generateEphemeralKey(context.getSecureRandom(), groupIds, encodingFormats, output);
        ClientConfig config = CryptoUtils.getClientConfig(context, certificate);
        Digest digest = CryptoUtils.createDigest(config);
        HandshakeRandoms manager = context.getHandshakeRandoms();
        byte[] clientRandom = manager.clientRandom;
        digest.update(clientRandom, 0, clientRandom.length);
        byte[] serverRandom = manager.serverRandom;
        digest.update(serverRandom, 0, serverRandom.length);
        output.updateDigest(digest);
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        byte[] signature = certificate.transform(hash);
        new SignatureBlock(config, signature).writeTo(output);
        return output.toByteArray();
    }

    @Override
    public void checkCompressionMethods(CompressionMethods methods) throws IOException {
        // Only types 1, 2 and 64 are accepted
        for (short s : methods.getValues()) {
            if (s != 1 && s != 2 && s != 64) {
                throw new TlsFatalAlert((short) 47);
            }
        }
    }
}
