// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.game;

import standin.World;

public class Game {
    public static int getWildyLevel() {
        return World.wildernessLevel;
    }
}
