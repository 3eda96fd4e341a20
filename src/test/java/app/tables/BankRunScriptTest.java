/*
 * Checks BankRunScript's bank run: withdrawing a fixed set of ingredients and supplies, queuing
 * purchases when the bank is short, walking to HETTY, and finishing once varp 67 reaches 3. Each
 * test starts the builder at BankRunScript and fills World's bank, inventory and equipment. It
 * then runs one or more loop passes and reads World.log, the player's tile and the inventory
 * order. BankRunScript keeps its progress in static fields, which resetTask zeroes before every
 * test so no phase or queued withdrawal leaks into the next one.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import gg.squire.account.AccBuilderRat;
import net.runelite.api.coords.WorldPoint;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.World;

/** BankRunScript (Witch's Potion, varp 67), run from the start's loop in a stand-in world. */
class BankRunScriptTest {
    private static final WorldPoint HETTY = new WorldPoint(2968, 3205, 0);
    private static final WorldPoint FALADOR_EAST_BANK = new WorldPoint(3012, 3355, 0);

    @BeforeEach
    void resetTask() {
        BankRunScript.walkAttempts = 0;
        BankRunScript.setupPending = false;
        BankRunScript.withdrawals.clear();
        BankRunScript.phase = 0;
    }

    private static void bankHoldsEverything() {
        // The bank gets twenty of each id, more than the largest amount withdrawn (10), so nothing
        // is queued for purchase.
        for (int id : new int[] {2134, 221, 1957, 8007, 8009, 12625, 379, 11980}) {
            World.add(World.bank, id, null, 20, false);
        }
    }

    @Test
    void banksForTheIngredientsAndWalksToRimmington() {
        AccBuilderRat builder = TaskOrder.builderAt("BankRunScript");
        // The player starts off the bank tile, so the first logged action is the walk to
        // 2945,3371.
        World.player.location = new WorldPoint(2965, 3380, 0);
        // The 500 coins and the worn 1277 must both be gone afterwards. The inventory ends with
        // only the listed ids, and the equipment ends empty.
        World.add(World.inventory, 995, null, 500, false);
        World.add(World.equipment, 1277, null, 1, false);
        World.bankOpen = true;
        bankHoldsEverything();
        builder.startUp();
        builder.loop();
        assertEquals("walk 2945,3371,0", World.log.get(0));
        // carriedIds reads the inventory front to back, so this is the withdrawal order. Here 8009
        // comes before 8007, although the bank was filled the other way round.
        assertEquals(List.of(2134, 221, 1957, 8009, 8007, 12625, 379, 11980), carriedIds());
        // These amounts pair by position with the ids above: 10 of 8009, 5 of 8007, 10 of 379, and
        // one of each of the rest.
        assertEquals(List.of(1, 1, 1, 10, 5, 1, 10, 1), carriedQuantities());
        assertEquals(0, World.count(World.equipment, i -> true));
        assertEquals(HETTY, World.player.location);
        assertFalse(World.bankOpen);
    }

    @Test
    void whenTheBankLacksItemsItQueuesThemForBuyingAndWithdrawsNothing() {
        AccBuilderRat builder = TaskOrder.builderAt("BankRunScript");
        World.player.location = FALADOR_EAST_BANK;
        World.bankOpen = true;
        builder.startUp();
        builder.loop();
        // Each entry is rendered as id x quantity @ price, so one list comparison covers order,
        // amount and price. The last price is read from ItemPrices.
        List<String> queued = new ArrayList<>();
        for (IntTriple t : BankRunScript.withdrawals) {
            queued.add(t.getItemId() + "x" + t.getQuantity() + "@" + t.getPrice());
        }
        assertEquals(List.of("1957x1@5900", "2134x1@5900", "221x1@5900", "11980x5@25000", "8009x10@1900",
                "8007x40@1900", "12625x5@" + ItemPrices.staminaPotionPrice), queued);
        assertTrue(BankRunScript.setupPending);
        assertTrue(World.inventory.isEmpty());
        assertEquals(FALADOR_EAST_BANK, World.player.location);
    }

    @Test
    void carryingTheIngredientsItWalksStraightToRimmingtonUnlessCoinsAreLeft() {
        AccBuilderRat builder = TaskOrder.builderAt("BankRunScript");
        World.player.location = FALADOR_EAST_BANK;
        World.bankOpen = true;
        // Run starts off so the pass can be seen switching it back on.
        World.runEnabled = false;
        bankHoldsEverything();
        // One each of 2134, 221 and 1957 counts as carrying the ingredients. The first pass
        // therefore logs a single walk and no withdrawals.
        for (int id : new int[] {2134, 221, 1957}) {
            World.add(World.inventory, id, null, 1, false);
        }
        builder.startUp();
        builder.loop();
        assertEquals(List.of("walk 2968,3205,0"), World.log);
        assertFalse(World.bankOpen);
        assertTrue(World.runEnabled);

        World.player.location = FALADOR_EAST_BANK;
        World.bankOpen = true;
        // Once 100 coins are carried, the same setup banks before walking. The pass ends with 0
        // coins, still 1 of 2134, and 10 of 8009.
        World.add(World.inventory, 995, null, 100, false);
        builder.loop();
        assertEquals(0, TaskOrder.carried(995));
        assertEquals(1, TaskOrder.carried(2134));
        assertEquals(10, TaskOrder.carried(8009));
        assertEquals(HETTY, World.player.location);
    }

    @Test
    void doneItBreaksAVarrockTabletNearHettyAndIsFinishedAwayFromRimmington() {
        AccBuilderRat builder = TaskOrder.builderAt("BankRunScript");
        World.varps.put(67, 3);
        // Thirty tiles east of HETTY the pass still runs, while 31 tiles east makes isCompleted
        // true. The two tiles bracket the cut-off.
        World.player.location = new WorldPoint(2968 + 30, 3205, 0);
        World.add(World.inventory, 8007, null, 5, false);
        World.dialogOpen = true;
        builder.startUp();
        // The pass returns 100 and World.ticks reaches 6, while the log holds only the continue
        // for the open dialog.
        assertEquals(100, builder.loop());
        assertEquals(6, World.ticks);
        assertEquals(List.of("continue"), World.log);

        World.player.location = new WorldPoint(2968 + 31, 3205, 0);
        assertTrue(new BankRunScript().isCompleted());
    }

    /**
     * Returns inventory ids in slot order, so an equality check also checks the withdrawal order.
     */
    private static List<Integer> carriedIds() {
        List<Integer> ids = new ArrayList<>();
        World.inventory.forEach(i -> ids.add(i.id));
        return ids;
    }

    /**
     * Returns quantities in the same slot order as carriedIds, so the two lists pair up by index.
     */
    private static List<Integer> carriedQuantities() {
        List<Integer> quantities = new ArrayList<>();
        World.inventory.forEach(i -> quantities.add(i.quantity));
        return quantities;
    }
}
