// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.items;

import java.util.function.Predicate;

import net.runelite.api.Item;
import standin.World;
import standin.World.GameItem;

public class Bank {
    public enum WithdrawMode {
        DEFAULT, NOTED
    }

    public static boolean isOpen() {
        return World.bankOpen;
    }

    public static void close() {
        World.bankOpen = false;
    }

    /**
     * Deposits even when the bank is closed, where the client's version acts through the open bank
     * screen.
     */
    public static void depositInventory() {
        World.depositAll(World.inventory);
    }

    public static void depositEquipment() {
        World.depositAll(World.equipment);
    }

    public static boolean contains(int... ids) {
        return getFirst(ids) != null;
    }

    public static boolean contains(String... names) {
        return getFirst(names) != null;
    }

    public static boolean contains(Predicate<Item> filter) {
        return World.first(World.bank, filter) != null;
    }

    public static Item getFirst(int... ids) {
        return World.first(World.bank, i -> World.idMatches(i.id, ids));
    }

    public static Item getFirst(String... names) {
        return World.first(World.bank, i -> World.nameMatches(i.name, names));
    }

    public static void withdraw(int id, int amount, WithdrawMode mode) {
        World.withdraw(World.first(World.bank, i -> i.id == id), amount, mode == WithdrawMode.NOTED);
    }

    public static void withdraw(Predicate<Item> filter, int amount, WithdrawMode mode) {
        World.withdraw(World.first(World.bank, filter), amount, mode == WithdrawMode.NOTED);
    }

    public static void withdrawAll(int id, WithdrawMode mode) {
        GameItem item = World.first(World.bank, i -> i.id == id);
        if (item != null) {
            World.withdraw(item, item.quantity, mode == WithdrawMode.NOTED);
        }
    }
}
