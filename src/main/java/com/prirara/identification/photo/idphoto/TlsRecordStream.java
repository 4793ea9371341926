/*
 * Reads and writes TLS-style records, each a 5-byte header of content type, version and 16-bit
 * length followed by the fragment. readRecord parses a header, readFragment decodes the body, and
 * the result goes to context.processRecord. writeRecord encodes data and writes header plus body.
 * New cipher states are staged with setPendingState, moved in by activateReadCipher and
 * activateWriteCipher, then checked and cleared by verifyAndReset. Both paths share buffer and the
 * limits set by setPlaintextLimit.
 */
package com.prirara.identification.photo.idphoto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bouncycastle.crypto.tls.AlertDescription;
import org.bouncycastle.crypto.tls.TlsFatalAlert;

public class TlsRecordStream {
    // region Fields
    public static int MAX_FRAGMENT_LENGTH = 16384;

    public static final int HEADER_LENGTH = 5;

    public RecordState pendingRead = null;
    public RecordState activeRead = null;
    public RecordState pendingWrite = null;
    public RecordCipher readCipher = null;
    public RecordCipher writeCipher = null;
    public RecordCipher activeWrite = null;
    public long readSeq = 0;
    public long writeSeq = 0;

    public int plaintextLimit;
    public int ciphertextLimit;
    public int outputLimit;

    public TlsContext context;  // to process records 
    public InputStream input;  // for input of records
    public OutputStream output;  // for output of records
    public ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public ShortStream handshakeHash = null;

    public CertificateRequest peerCertificate = null;
    public CertificateRequest localCertificate = null;
    public boolean strictVersion = true;

    public static final int MODE_READ = 0;
    public static final int MODE_WRITE = 1;
    public static final int MODE_HANDSHAKE = 3;
    // endregion

    // constructor
    public TlsRecordStream(TlsContext context, InputStream input, OutputStream output) {
        this.context = context;
        this.input = input;
        this.output = output;
        // pendingWrite and activeRead start as one shared NullRecordState. The cipher fields stay
        // null until initialize or setPendingState fills them.
        this.pendingWrite = this.activeRead = new NullRecordState();
    }

    // region Checks
    // record content types 20 to 24 are accepted
    public static void checkContentType(short contentType, short description) throws IOException {
        // Any type outside 20 to 24 ends in a TlsFatalAlert carrying the caller's description:
        // unexpected_message from readRecord, internal_error from writeRecord.
        switch (contentType) {
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                return;
        }
        throw new TlsFatalAlert(description);
    }

    public static void checkMaxLength(int length, int max, short description) throws IOException {
        // A length equal to max passes.
        if (length > max) {
            throw new TlsFatalAlert(description);
        }
    }
    // endregion

    // region Verify
    public void verifyAndReset() throws IOException {
        // Passes only when both directions were switched to the same staged pair: activeRead and
        // pendingWrite must be the pendingRead state, and writeCipher and activeWrite must be the
        // readCipher. Clearing the staged pair afterwards makes later activations fail until
        // setPendingState runs again.
        if (activeRead != pendingRead || pendingWrite != pendingRead
                || writeCipher != readCipher || activeWrite != readCipher) {
            throw new TlsFatalAlert(AlertDescription.handshake_failure);
        }
        pendingRead = null;
        readCipher = null;
    }
    // endregion

    // region Flush
    public void flush() throws IOException {
        output.flush();
    }
    // endregion

    // region Taking buffer
    public final byte[] takeBuffer() {
        // The bytes are copied out before reset, so the caller keeps them while buffer is emptied
        // for the next record on either path.
        byte[] take = buffer.toByteArray();
        buffer.reset();
        return take;
    }
    // endregion

    // region Accessors
    public ShortStream getHandshakeHash() {
        return this.handshakeHash;
    }

    public int getPlaintextLimit() {
        return this.plaintextLimit;
    }

    public CertificateRequest getPeerCertificate() {
        return this.peerCertificate;
    }
    // endregion

    // region Set-ups
    public void initialize(SignatureFormat chosenParams) {
        // The same RecordCipherImpl becomes writeCipher, which readFragment uses to decode, and
        // activeWrite, which writeRecord uses to encode.
        this.activeWrite = this.writeCipher = new RecordCipherImpl(chosenParams);

        this.handshakeHash = new HashStream();
        this.handshakeHash.append(chosenParams);

        // With the default 16384, the three limits become 16384, 17408 and 18432.
        setPlaintextLimit(MAX_FRAGMENT_LENGTH);
    }

    public void resetHandshakeHash() {
        this.handshakeHash = this.handshakeHash.flip();
    }

    public ShortStream popHandshakeHash() {
        ShortStream hc = this.handshakeHash;
        // The caller gets the current hash, and the stream carries on with its duplicate.
        this.handshakeHash = this.handshakeHash.duplicate();
        return hc;
    }
    // endregion

    // region Read processes
    public boolean readRecord()
            throws IOException {
        // init and read header
        byte[] recordHeader = StreamUtils.readRecordHeader(HEADER_LENGTH, input);
        // No header means no record; nothing more is read.
        if (null == recordHeader) {
            return false;
        }

        // get the information from header
        short contentType = StreamUtils.readUint8(recordHeader, 0);
        checkContentType(contentType, AlertDescription.unexpected_message);

        if (!this.strictVersion) {
            int version = StreamUtils.readUint16(recordHeader, 1);
            // Masking off the low byte keeps the major version. So 0x0301 and 0x0303 pass, while
            // 0x0203 fails with illegal_parameter.
            if ((version & ~0xFF) != 0x0300) {
                throw new TlsFatalAlert(AlertDescription.illegal_parameter);
            }
        } else {
            // In strict mode the first record's version bytes are remembered as peerCertificate,
            // and every later record must match them.
            CertificateRequest additionalCert = StreamUtils.readCertificateRequest(recordHeader, 1);
            if (null == this.peerCertificate) {
                this.peerCertificate = additionalCert;
            } else {
                if (!additionalCert.matches(this.peerCertificate)) {
                    throw new TlsFatalAlert(AlertDescription.illegal_parameter);
                }
            }
        }

        // Bytes 3 and 4 hold the fragment length as an unsigned 16-bit value.
        int length = StreamUtils.readUint16(recordHeader, 3);

        // read the fragment
        byte[] fragment = readFragment(contentType, this.input, length);

        // process the fragment to the context layer
        this.context.processRecord(contentType, fragment, 0, fragment.length);
        return true;
    }
    // endregion

    // region Activate states
    // Activates the current pending read cipher
    public void activateReadCipher()
            throws IOException {
        // Requires a staged state and cipher from setPendingState.
        if (this.pendingRead == null || this.readCipher == null) {
            throw new TlsFatalAlert(AlertDescription.handshake_failure);
        }

        this.activeRead = this.pendingRead;
        // The staged cipher goes into writeCipher, which readFragment decodes with. readSeq
        // restarts so the next record read is numbered 0.
        this.writeCipher = this.readCipher;
        this.readSeq = 0;
    }

    // Closes the underlying streams immediately.
    public void closeStreams() {
        try {
            this.input.close();
        } catch (IOException e) {
            // ignored
        }

        // Output is closed in its own try, so a failure closing input does not stop it.
        try {
            this.output.close();
        } catch (IOException e) {
            // ignored
        }
    }

    // Activates the current pending write cipher
    public void activateWriteCipher()
            throws IOException {
        if (this.pendingRead == null || this.readCipher == null) {
            throw new TlsFatalAlert(AlertDescription.handshake_failure);
        }

        // Copies the staged pair into the write side without clearing it, so verifyAndReset can
        // still compare them; writeSeq restarts at 0.
        this.pendingWrite = this.pendingRead;
        this.activeWrite = this.readCipher;
        this.writeSeq = 0;
    }

    /**
     * Overwrites any earlier staged pair without checks.
     */
    public void setPendingState(RecordState pending, RecordCipher cipher) {
        this.pendingRead = pending;
        this.readCipher = cipher;
    }
    // endregion

    // region Setters
    public void setPlaintextLimit(int plaintextLimit) {
        this.plaintextLimit = plaintextLimit;
        // Each limit adds 1024 bytes of room on top of the previous one.
        this.ciphertextLimit = plaintextLimit + 1024;
        this.outputLimit = ciphertextLimit + 1024;
    }

    public void setPeerCertificate(CertificateRequest certificate) {
        this.peerCertificate = certificate;
    }

    public void setStrictVersion(boolean strictVersion) {
        this.strictVersion = strictVersion;
    }

    public void setLocalCertificate(CertificateRequest local_certificate) {
        this.localCertificate = local_certificate;
    }
    // endregion

    // region Handshake hash
    public void updateHandshakeHash(byte[] data, int offset, int length) {
        // handshakeHash is null until initialize sets it, so handshake records need initialize to
        // have run first.
        this.handshakeHash.update(data, offset, length);
    }
    // endregion

    // region Write process
    public void writeRecord(short contentType, byte[] data, int offset, int length)
            throws IOException {
        // Without a local version nothing is written and no error is raised.
        if (this.localCertificate == null) {
            return;
        }

        checkContentType(contentType, AlertDescription.internal_error);
        checkMaxLength(length, this.plaintextLimit, AlertDescription.internal_error);

        // only application data may be empty
        if (length < 1 && contentType != 23) {
            throw new TlsFatalAlert(AlertDescription.internal_error);
        }

        // handshake messages feed the handshake hash
        if (contentType == 22) {
            // The hash sees the plaintext before any transform or encoding.
            updateHandshakeHash(data, offset, length);
        }

        byte[] ciphertext;
        // If wrapForWrite returns buffer itself, there is no extra stage. Otherwise data is pushed
        // through the returned stream into buffer and taken back out.
        OutputStream cOut = this.pendingWrite.wrapForWrite(buffer);

        if (cOut == buffer) {
            // writeSeq post-increments, so each encoded record uses the next sequence number once.
            ciphertext = this.activeWrite.encodePlaintext(this.writeSeq++, contentType, data, offset, length);
        } else {
            cOut.write(data, offset, length);
            cOut.flush();
            byte[] plaintext = takeBuffer();

            // The transformed data may be at most 1024 bytes longer than the input.
            checkMaxLength(plaintext.length, (length + 1024), AlertDescription.internal_error);
            ciphertext =
                    this.activeWrite.encodePlaintext(this.writeSeq++, contentType, plaintext, 0, plaintext.length);
        }

        checkMaxLength(ciphertext.length, this.outputLimit, AlertDescription.internal_error);

        int totalLength = ciphertext.length + HEADER_LENGTH;
        byte[] record = new byte[totalLength];

        // write header
        StreamUtils.writeUint8(contentType, record, 0);
        // The version bytes come from localCertificate through StreamUtils.writeVersion, and the
        // length field is the encoded size, not the input length.
        StreamUtils.writeVersion(this.localCertificate, record, 1);
        StreamUtils.writeUint16(ciphertext.length, record, 3);
        System.arraycopy(ciphertext, 0, record, HEADER_LENGTH, ciphertext.length);

        this.output.write(record);

        // Each record is flushed at once, not left for flush().
        this.output.flush();
    }
    // endregion

    // region Read process helper
    public byte[] readFragment(short contentType, InputStream inputStream, int length)
            throws IOException {
        // making sure not be out of limit
        checkMaxLength(length, this.outputLimit, AlertDescription.record_overflow);

        // read ciphered raw data
        byte[] ciphered = StreamUtils.readFully(length, inputStream);

        // deciphering
        byte[] data = this.writeCipher.decodeCiphertext(this.readSeq++, contentType, ciphered, 0, ciphered.length);

        // making sure not be out of limit
        checkMaxLength(data.length, this.ciphertextLimit, AlertDescription.record_overflow);

        // get the output stream
        OutputStream cOut = this.activeRead.wrapForRead(this.buffer);

        // The limit checks tighten along the path: the raw body may reach outputLimit, the decoded
        // bytes ciphertextLimit, and the result after wrapForRead plaintextLimit, which is 18432,
        // 17408 and 16384 by default. readSeq advances during decoding, before the later checks
        // can reject the record.
        if (cOut != this.buffer) {
            cOut.write(data, 0, data.length);
            cOut.flush();
            data = takeBuffer();
        }

        // making sure each data piece after deciphering not be out of limit
        checkMaxLength(data.length, this.plaintextLimit, AlertDescription.decompression_failure);

        // only application data may be empty
        if (data.length < 1 && contentType != 23) {
            throw new TlsFatalAlert(AlertDescription.illegal_parameter);
        }

        return data;
    }
    // endregion
}
