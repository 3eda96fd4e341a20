// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.items;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Item;
import standin.World;
import standin.World.GameItem;

public class Inventory {
    public static boolean contains(int... ids) {
        return getFirst(ids) != null;
    }

    public static boolean contains(String... names) {
        return getFirst(names) != null;
    }

    public static boolean contains(Predicate<Item> filter) {
        return getFirst(filter) != null;
    }

    public static Item getFirst(int... ids) {
        return World.first(World.inventory, i -> World.idMatches(i.id, ids));
    }

    public static Item getFirst(String... names) {
        return World.first(World.inventory, i -> World.nameMatches(i.name, names));
    }

    public static Item getFirst(Predicate<Item> filter) {
        return World.first(World.inventory, filter);
    }

    public static int getCount(int... ids) {
        return World.count(World.inventory, i -> World.idMatches(i.id, ids));
    }

    public static int getCount(String... names) {
        return World.count(World.inventory, i -> World.nameMatches(i.name, names));
    }

    public static int getCount(Predicate<Item> filter) {
        return World.count(World.inventory, filter);
    }

    public static List<Item> getAll() {
        return new ArrayList<>(World.inventory);
    }

    public static List<Item> getAll(int... ids) {
        List<Item> all = new ArrayList<>();
        for (GameItem i : World.inventory) {
            if (World.idMatches(i.id, ids)) {
                all.add(i);
            }
        }
        return all;
    }

    public static boolean isFull() {
        return World.inventory.size() >= World.INVENTORY_SLOTS;
    }
}
