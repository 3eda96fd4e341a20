// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.movement;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import standin.World;

public class Movement {
    public static void walkTo(WorldPoint to) {
        World.walkTo(to);
    }

    public static void walkTo(int x, int y, int plane) {
        World.walkTo(new WorldPoint(x, y, plane));
    }

    public static void walkTo(TileObject object) {
        if (object != null) {
            World.walkTo(object.getWorldLocation());
        }
    }

    public static void walkTo(BankLocation bank) {
        if (bank != null) {
            World.walkTo(bank.getArea().getCenter());
        }
    }

    public static int getRunEnergy() {
        return World.runEnergy;
    }

    public static boolean isRunEnabled() {
        return World.runEnabled;
    }

    public static void toggleRun() {
        World.runEnabled = !World.runEnabled;
    }
}
