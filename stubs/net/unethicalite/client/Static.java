// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.client;

import net.runelite.api.Client;
import net.runelite.api.ItemComposition;
import standin.World;

public class Static {
    private static final Client CLIENT = new Client() {
        @Override
        public boolean isInInstancedRegion() {
            return World.instancedRegion;
        }

        @Override
        public boolean isItemDefinitionCached(int id) {
            return World.itemNames.containsKey(id);
        }

        @Override
        public ItemComposition getItemComposition(int id) {
            if (!World.itemNames.containsKey(id)) {
                return null;
            }
            String name = World.itemNames.get(id);
            return new ItemComposition() {
                @Override
                public String getName() {
                    return name;
                }

                @Override
                public int getLinkedNoteId() {
                    return World.notedId(id);
                }
            };
        }
    };

    public static Client getClient() {
        return CLIENT;
    }
}
