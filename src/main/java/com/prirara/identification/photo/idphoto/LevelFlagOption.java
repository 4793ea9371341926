/*
 * Adds an integer level to the boolean set state that is passed to FlagBase.
 */
package com.prirara.identification.photo.idphoto;

public class LevelFlagOption extends FlagBase {
    public int level;

    public LevelFlagOption(boolean set, int level) {
        super(set);
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
