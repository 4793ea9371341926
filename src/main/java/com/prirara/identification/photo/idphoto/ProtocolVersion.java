/*
 * Fixed protocol version constants, each with a numeric code and enabled and legacy flags; ALL
 * lists them in code order from 0 to 4.
 */
package com.prirara.identification.photo.idphoto;

public class ProtocolVersion {
    public static final ProtocolVersion VERSION_0 = new ProtocolVersion(0, true, false);

    @Deprecated
    public static final ProtocolVersion VERSION_1 = new ProtocolVersion(1, true, true);

    /**
     * VERSION_2 is the only constant that is disabled.
     */
    public static final ProtocolVersion VERSION_2 = new ProtocolVersion(2, false, false);

    public static final ProtocolVersion VERSION_3 = new ProtocolVersion(3, true, false);

    public static final ProtocolVersion VERSION_4 = new ProtocolVersion(4, true, false);

    public static final ProtocolVersion[] ALL =
            {VERSION_0, VERSION_1, VERSION_2, VERSION_3, VERSION_4};

    // Version code
    public final int code;

    public final boolean enabled;

    public final boolean legacy;

    public ProtocolVersion(int version, boolean enabled, boolean legacy) {
        this.code = version;
        this.enabled = enabled;
        this.legacy = legacy;
    }
}
