// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.entities;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import standin.World;
import standin.World.GameObject;

public class TileObjects {
    public static TileObject getNearest(int... ids) {
        return nearest(World.player.location, o -> World.idMatches(o.id, ids));
    }

    public static TileObject getNearest(String... names) {
        return nearest(World.player.location, o -> World.nameMatches(o.name, names));
    }

    public static TileObject getNearest(Predicate<TileObject> filter) {
        return nearest(World.player.location, filter::test);
    }

    public static TileObject getNearest(WorldPoint to, String... names) {
        return nearest(to, o -> World.nameMatches(o.name, names));
    }

    public static List<TileObject> getAt(WorldPoint tile, String... names) {
        List<TileObject> at = new ArrayList<>();
        for (GameObject o : World.objects) {
            if (o.location.equals(tile) && World.nameMatches(o.name, names)) {
                at.add(o);
            }
        }
        return at;
    }

    private static TileObject nearest(WorldPoint from, Predicate<GameObject> filter) {
        return World.nearest(World.objects, from, filter, o -> o.location);
    }
}
