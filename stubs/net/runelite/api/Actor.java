// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public interface Actor {
    WorldPoint getWorldLocation();

    Actor getInteracting();
}
