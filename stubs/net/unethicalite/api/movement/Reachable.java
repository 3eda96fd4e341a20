// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.movement;

import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import standin.World;

/** Within 15 tiles on the same plane. */
public class Reachable {
    public static boolean isInteractable(TileObject object) {
        return object != null && near(object.getWorldLocation());
    }

    public static boolean isInteractable(NPC npc) {
        return npc != null && near(npc.getWorldLocation());
    }

    private static boolean near(WorldPoint p) {
        return p != null && p.distanceTo(World.player.location) <= 15;
    }
}
