// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.movement.pathfinder.model;

import net.runelite.api.coords.WorldArea;
import standin.World;

/**
 * Only seven banks, far fewer than the library's list.
 */
public enum BankLocation {
    BARBARIAN_OUTPOST_BANK(new WorldArea(2533, 3572, 5, 5, 0)),
    CASTLE_WARS_BANK(new WorldArea(2441, 3082, 4, 4, 0)),
    FALADOR_EAST_BANK(new WorldArea(3009, 3353, 10, 6, 0)),
    FALADOR_WEST_BANK(new WorldArea(2943, 3368, 5, 6, 0)),
    GRAND_EXCHANGE_BANK(new WorldArea(3160, 3484, 11, 11, 0)),
    SHANTAY_PASS_BANK(new WorldArea(3305, 3119, 5, 5, 0)),
    VARROCK_WEST_BANK(new WorldArea(3180, 3433, 6, 14, 0));

    private final WorldArea area;

    BankLocation(WorldArea area) {
        this.area = area;
    }

    public WorldArea getArea() {
        return area;
    }

    /** The bank whose area centre is nearest the player. */
    public static BankLocation getNearest() {
        BankLocation best = null;
        for (BankLocation b : values()) {
            if (best == null || b.area.getCenter().distanceTo(World.player.location)
                    < best.area.getCenter().distanceTo(World.player.location)) {
                best = b;
            }
        }
        return best;
    }
}
