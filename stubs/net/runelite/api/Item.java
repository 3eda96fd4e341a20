// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.runelite.api;

public interface Item {
    String getName();

    int getQuantity();

    void interact(String action);

    void useOn(TileObject object);

    void useOn(NPC npc);

    void useOn(Item item);
}
