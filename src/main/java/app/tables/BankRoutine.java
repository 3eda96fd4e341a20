package app.tables;

import gg.squire.account.AccBuilderRat;
import net.runelite.api.Item;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

public class BankRoutine {
    /** True when the staff of air (1381) is worn. */
    public static boolean hasEquipmentSet() {
        return Equipment.contains(1381);
    }

    /**
     * At an open bank: withdraws the staff of air (1381) and wields it. With no staff carried or banked it
     * stops the builder and throws, to leave the caller's loop.
     */
    public static void runBankCycle() {
        if (!Inventory.contains(1381)) {
            if (!Bank.contains(1381)) {
                System.out.println("No staff of air (1381) in the inventory or the bank: stopping");
                AccBuilderRat.stopRequested = true;
                throw new IllegalStateException("no staff of air");
            }
            Bank.withdraw(1381, 1, Bank.WithdrawMode.DEFAULT);
            Time.sleepUntil(() -> Inventory.contains(1381), 3000);
        }
        Item staff = Inventory.getFirst(1381);
        if (staff != null) {
            staff.interact("Wield");
            Time.sleepTicks(1);
        }
    }
}
