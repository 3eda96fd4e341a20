// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.entities;

import java.util.List;

import net.runelite.api.Player;
import standin.World;

public class Players {
    public static Player getLocal() {
        return World.player;
    }

    /**
     * Only the local player, unlike the client.
     */
    public static List<Player> getAll() {
        return List.of(World.player);
    }
}
