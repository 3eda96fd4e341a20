// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.entities;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.NPC;
import standin.World;
import standin.World.GameNpc;

public class NPCs {
    public static NPC getNearest(int... ids) {
        return nearest(n -> World.idMatches(n.id, ids));
    }

    public static NPC getNearest(String... names) {
        return nearest(n -> World.nameMatches(n.name, names));
    }

    public static NPC getNearest(Predicate<NPC> filter) {
        return nearest(filter::test);
    }

    public static List<NPC> getAll(Predicate<NPC> filter) {
        List<NPC> all = new ArrayList<>();
        for (GameNpc n : World.npcs) {
            if (filter.test(n)) {
                all.add(n);
            }
        }
        return all;
    }

    private static NPC nearest(Predicate<GameNpc> filter) {
        return World.nearest(World.npcs, World.player.location, filter, n -> n.location);
    }
}
