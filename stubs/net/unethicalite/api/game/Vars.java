// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.game;

import standin.World;

public class Vars {
    public static int getBit(int id) {
        return World.varbits.getOrDefault(id, 0);
    }

    public static int getVarp(int id) {
        return World.varps.getOrDefault(id, 0);
    }
}
