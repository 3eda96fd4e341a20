// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.entities;

import net.runelite.api.TileItem;
import standin.World;

public class TileItems {
    public static TileItem getNearest(String... names) {
        return World.nearest(World.groundItems, World.player.location, i -> World.nameMatches(i.name, names),
                i -> i.location);
    }
}
