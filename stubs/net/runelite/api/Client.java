// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.runelite.api;

public interface Client {
    boolean isInInstancedRegion();

    boolean isItemDefinitionCached(int id);

    ItemComposition getItemComposition(int id);
}
