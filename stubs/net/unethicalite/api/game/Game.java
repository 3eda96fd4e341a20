// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.game;

import net.runelite.api.coords.WorldPoint;
import standin.World;

public class Game {
    /** From the player's tile: in the wilderness (x 2944..3391, y 3520..3967) (y - 3520) / 8 + 1, elsewhere 0. */
    public static int getWildyLevel() {
        WorldPoint at = World.player.location;
        if (at.getX() < 2944 || at.getX() > 3391 || at.getY() < 3520 || at.getY() > 3967) {
            return 0;
        }
        return (at.getY() - 3520) / 8 + 1;
    }
}
