// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.items;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Item;
import standin.World;

public class Equipment {
    public static boolean contains(int... ids) {
        return getFirst(ids) != null;
    }

    public static boolean contains(String... names) {
        return World.first(World.equipment, i -> World.nameMatches(i.name, names)) != null;
    }

    public static boolean contains(Predicate<Item> filter) {
        return getFirst(filter) != null;
    }

    public static Item getFirst(int... ids) {
        return World.first(World.equipment, i -> World.idMatches(i.id, ids));
    }

    public static Item getFirst(Predicate<Item> filter) {
        return World.first(World.equipment, filter);
    }

    public static List<Item> getAll() {
        return new ArrayList<>(World.equipment);
    }
}
