package com.prirara.identification.photo.idphoto;

/**
 * Flags live as booleans in a CosDictionary under the keys "Marked", "Suspects" and
 * "UserProperties"; each getter reads false when its key is absent.
 */
public class SettingsFlags implements Mappable {

    /**
     * Backing dictionary holding the flags.
     */
    public final CosDictionary storage;

    /**
     * Constructs empty instance, backed up with a fresh {@link CosDictionary}.
     */
    public SettingsFlags() {
        this.storage = new CosDictionary();
    }

    /**
     * Sets the value of the "Marked" key.
     *
     * @param signature Value of the "Marked" flag.
     */
    public void setMarked(final boolean signature) {
        this.storage.setBoolean("Marked", signature);
    }

    /**
     * Sets the value of the "Suspects" key.
     *
     * @param filling Value of the "Suspects" flag.
     */
    public void setSuspects(final boolean filling) {
        this.storage.setBoolean("Suspects", filling);
    }

    /**
     * Sets the value of the "UserProperties" key.
     *
     * @param annotating Value of the "UserProperties" flag.
     */
    public void setUserProperties(final boolean annotating) {
        this.storage.setBoolean("UserProperties", annotating);
    }

    /**
     * Tells, if the "UserProperties" flag is set.
     *
     * @return Is the "UserProperties" flag set, or not; {@code false} if absent.
     */
    public boolean getUserProperties() {
        return this.storage.getBoolean("UserProperties", false);
    }

    /**
     * Tells, if the "Marked" flag is set.
     *
     * @return Is the "Marked" flag set, or not; {@code false} if absent.
     */
    public boolean getMarked() {
        return this.storage.getBoolean("Marked", false);
    }

    /**
     * Returns the underlying storage of this flags instance.
     *
     * @return Backing dictionary.
     */
    @Override
    public CosDictionary asMap() {
        return this.storage;
    }

    /**
     * Tells, if the "Suspects" flag is set.
     *
     * @return Is the "Suspects" flag set, or not; {@code false} if absent.
     */
    public boolean getSuspects() {
        return this.storage.getBoolean("Suspects", false);
    }

    /**
     * Constructor with a seed dictionary
     *
     * @param seed Overruled storage.
     */
    public SettingsFlags(final CosDictionary seed) {
        this.storage = seed;
    }

}
