// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.runelite.client.game;

import net.runelite.api.ItemComposition;
import net.unethicalite.client.Static;

public class ItemManager {
    public ItemManager() {
    }

    public ItemComposition getItemComposition(int id) {
        return Static.getClient().getItemComposition(id);
    }
}
