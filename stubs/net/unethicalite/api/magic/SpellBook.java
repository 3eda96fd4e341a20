// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.magic;

public class SpellBook {
    /**
     * Only three spells.
     */
    public enum Standard {
        EARTH_STRIKE, FIRE_STRIKE, WATER_STRIKE
    }
}
