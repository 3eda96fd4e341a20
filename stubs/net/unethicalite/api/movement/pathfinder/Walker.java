// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.movement.pathfinder;

import java.util.List;
import java.util.Map;

import net.runelite.api.coords.WorldPoint;
import standin.World;

public class Walker {
    /** Walks to the path's last point. */
    public static boolean walkAlong(List<WorldPoint> path, Map<WorldPoint, ?> transports) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        World.walkTo(path.get(path.size() - 1));
        return true;
    }

    /** Walks to the point after the path point nearest the player (or to the last one). */
    public static boolean stepAlong(List<WorldPoint> path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        int nearest = 0;
        for (int i = 1; i < path.size(); i++) {
            if (path.get(i).distanceTo(World.player.location)
                    < path.get(nearest).distanceTo(World.player.location)) {
                nearest = i;
            }
        }
        World.walkTo(path.get(Math.min(nearest + 1, path.size() - 1)));
        return true;
    }
}
