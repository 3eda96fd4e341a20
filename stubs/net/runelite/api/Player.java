// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.runelite.api;

public interface Player extends Actor {
    String getName();

    int getAnimation();

    boolean isAnimating();

    boolean isMoving();
}
