// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.runelite.api;

public interface NPC extends Actor {
    String getName();

    boolean isDead();

    void interact(String action);

    boolean hasAction(String... actions);
}
