/*
 * Walks BankingTask through the builder's loop, following varp 273 from gathering the twelve quest
 * items to Hassan, Osman, Draynor and the return to Hassan at 100. With the items carried it walks
 * straight to HASSAN. At an open bank it withdraws them with extras and deposits anything else. If
 * the bank is short, it fills bankPlan and sets running, and the next pass takes the coins out and
 * opens the GE. The static running, bankPlan, stage and dialogDone fields are reset before each
 * test.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import gg.squire.account.AccBuilderRat;
import net.runelite.api.coords.WorldPoint;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.World;

/** BankingTask's job (Prince Ali Rescue, varp 273), run from the start's loop in a stand-in world. */
class BankingTaskTest {
    static final WorldPoint HASSAN = new WorldPoint(3299, 3161, 0);
    static final WorldPoint OSMAN = new WorldPoint(3290, 3182, 0);
    static final WorldPoint GE_BANK = new WorldPoint(3165, 3490, 0);
    /** The quest items: tablets, clay, wool, dye, redberries, ashes, water, flour, bar, skirt, beer, rope. */
    static final int[] ITEMS = {8007, 1761, 1759, 1765, 1951, 592, 1929, 1933, 2349, 1013, 1917, 954};

    private AccBuilderRat builder;

    @BeforeEach
    void start() {
        builder = TaskOrder.builderAt("BankingTask");
        BankingTask.running = false;
        BankingTask.bankPlan.clear();
        BankingTask.stage = 0;
        BankingTask.dialogDone = false;
    }

    void run(int passes) {
        builder.startUp();
        for (int i = 0; i < passes; i++) {
            builder.loop();
        }
    }

    static void carryAll() {
        for (int id : ITEMS) {
            World.add(World.inventory, id, null, 1, false);
        }
    }

    static void openBankWith(int... ids) {
        World.player.location = GE_BANK;
        World.bankOpen = true;
        for (int id : ids) {
            // Coins get 100000 and every other id 20, unless a test changes a stack afterwards.
            World.add(World.bank, id, null, id == 995 ? 100000 : 20, false);
        }
    }

    /**
     * Formats bankPlan as id x quantity @ price strings so whole queues can be compared in order.
     */
    static List<String> queued() {
        return BankingTask.bankPlan.stream()
                .map(s -> s.getItemId() + " x" + s.getQuantity() + " @" + s.getPrice()).collect(Collectors.toList());
    }

    @Test
    void carryingTheTwelveItemsItWalksToHassan() {
        carryAll();
        run(1);
        assertEquals(HASSAN, World.player.location);
    }

    @Test
    void atAnOpenBankHoldingTheItemsItTakesThemThenWalksToHassan() {
        openBankWith(ITEMS);
        // Extras beyond the twelve are 379, 11978, 12625 and coins; only part of each is taken:
        // five of 379, two of the five 12625 and 1000 of the 5000 coins.
        World.add(World.bank, 379, null, 20, false);
        World.add(World.bank, 11978, null, 1, false);
        World.add(World.bank, 12625, null, 5, false);
        World.add(World.bank, 995, null, 5000, false);
        World.add(World.inventory, 1511, null, 1, false);
        run(1);
        for (int id : new int[]{1761, 1765, 1951, 592, 1929, 1933, 2349, 1013, 954, 11978}) {
            assertEquals(1, TaskOrder.carried(id), "item " + id);
        }
        // Beer (1917) and wool (1759) are taken three each, tablets (8007) ten, and the other
        // quest items one each.
        assertEquals(3, TaskOrder.carried(1917));
        assertEquals(3, TaskOrder.carried(1759));
        assertEquals(10, TaskOrder.carried(8007));
        assertEquals(5, TaskOrder.carried(379));
        assertEquals(2, TaskOrder.carried(12625));
        assertEquals(1000, TaskOrder.carried(995));
        assertEquals(0, TaskOrder.carried(1511));
        assertEquals(HASSAN, World.player.location);
    }

    @Test
    void aBankLackingItemsQueuesThemThenGoesToBuyThem() {
        openBankWith(995);
        run(1);
        // A bank holding only coins queues everything in this order: 11978 at 19500, the quest
        // items at 5500 each (beer and wool as 3), 12625 x4 at the stamina price, and 8007 x40 at
        // 1900.
        assertEquals(List.of("11978 x1 @19500", "954 x1 @5500", "1013 x1 @5500", "2349 x1 @5500",
                "1917 x3 @5500", "592 x1 @5500", "1929 x1 @5500", "1933 x1 @5500", "1951 x1 @5500",
                "1765 x1 @5500", "1759 x3 @5500", "1761 x1 @5500",
                "12625 x4 @" + ItemPrices.staminaPotionPrice, "8007 x40 @1900"), queued());
        assertTrue(BankingTask.running);
        // The player is still at GE_BANK after queuing; the trip to buy waits for the next pass.
        assertEquals(GE_BANK, World.player.location);

        builder.loop();
        assertEquals(100000, TaskOrder.carried(995));
        assertTrue(World.geOpen);
    }

    @Test
    void aBankShortOfBeerQueuesBeerAndTakesNothing() {
        openBankWith(ITEMS);
        // Index 10 is the beer stack, because openBankWith adds ITEMS in order and 1917 is the
        // eleventh id; 2 is one short of the 3 needed.
        World.bank.get(10).quantity = 2; // beer
        run(1);
        // Only the beer shortfall and the two extras the bank never held are queued; nothing is
        // withdrawn because the bank fell short.
        assertEquals(List.of("11978 x1 @19500", "1917 x3 @5500", "12625 x4 @" + ItemPrices.staminaPotionPrice),
                queued());
        assertTrue(World.inventory.isEmpty());
    }

    @Test
    void whenTheQueueIsBoughtItBanksAgainInTheSamePass() {
        openBankWith(ITEMS);
        // GeFlipper.bankTile with running already set models a finished purchase round.
        World.player.location = GeFlipper.bankTile;
        BankingTask.running = true;
        run(1);
        assertFalse(BankingTask.running);
        assertEquals(3, TaskOrder.carried(1917));
        assertEquals(HASSAN, World.player.location);
    }

    @Test
    void withoutTheItemsAwayFromABankItWalksToTheNearestBank() {
        // At HASSAN with nothing carried, the task heads for the nearest bank rather than opening
        // one where it stands.
        World.player.location = HASSAN;
        run(1);
        assertEquals(new WorldPoint(3307, 3121, 0), World.player.location); // Shantay Pass bank
        assertFalse(World.bankOpen);
    }

    @Test
    void atStagesTenAndTwentyItWalksToOsmanAndThenToDraynor() {
        World.varps.put(273, 10);
        run(1);
        assertEquals(OSMAN, World.player.location);

        // start() clears the statics and makes a new builder, so stage 20 is checked from a fresh
        // task.
        start();
        World.varps.put(273, 20);
        run(1);
        assertEquals(new WorldPoint(3098, 3258, 0), World.player.location);
    }

    @Test
    void atStageHundredItGoesBackToHassanAndCountsTheQuestOnce() {
        World.varps.put(273, 100);
        World.player.location = new WorldPoint(3123, 3242, 0); // the prince's cell
        run(1);
        assertEquals(HASSAN, World.player.location);
        // The quest is counted under Builder on the first pass; a second pass leaves the total at
        // 1 and Progress.count at 0.
        assertEquals(1, Progress.totals.get("Builder"));

        builder.loop();
        assertEquals(1, Progress.totals.get("Builder"));
        assertEquals(0, Progress.count);
        // isCompleted stays false at 100 and turns true only once varp 273 reaches 110, so the
        // stage 100 walk and record happen while the task still runs.
        assertFalse(new BankingTask().isCompleted());
        World.varps.put(273, 110);
        assertTrue(new BankingTask().isCompleted());
    }
}
