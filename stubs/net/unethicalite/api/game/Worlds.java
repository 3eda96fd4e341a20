// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.game;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import standin.World;
import standin.World.GameWorld;

public class Worlds {
    public static boolean inMembersWorld() {
        return World.membersWorld;
    }

    public static int getCurrentId() {
        return World.worldNumber;
    }

    /** A random world of World.worlds that passes the filter, or null. */
    public static net.runelite.api.World getRandom(Predicate<net.runelite.api.World> filter) {
        List<GameWorld> matching = new ArrayList<>();
        World.worlds.forEach((id, members) -> {
            GameWorld world = new GameWorld(id, members);
            if (filter.test(world)) {
                matching.add(world);
            }
        });
        return matching.isEmpty() ? null : matching.get(new Random().nextInt(matching.size()));
    }

    public static void hopTo(net.runelite.api.World world) {
        World.log("hop " + world.getId());
        World.worldNumber = world.getId();
        World.membersWorld = world.isMembers();
    }
}
