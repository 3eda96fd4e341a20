/*
 * Drives BankingTask2 through the builder's loop, tracking varp 63 from banking at GE_BANK to
 * DUKE, then to Aubury and the stage 5 tile. Banking either withdraws the item set and walks to
 * DUKE, or queues what the bank lacks in shoppingList; the next pass then takes out the coins and
 * opens the GE. With active already set, a complete bank lets the same pass clear the flag and
 * bank again. The static active, shoppingList, recordCount and retries fields are reset before
 * each test.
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

/** BankingTask2's job (Rune Mysteries, varp 63), run from the start's loop in a stand-in world. */
class BankingTask2Test {
    static final WorldPoint DUKE = new WorldPoint(3210, 3220, 1);
    static final WorldPoint GE_BANK = new WorldPoint(3165, 3490, 0);

    private AccBuilderRat builder;

    @BeforeEach
    void start() {
        builder = TaskOrder.builderAt("BankingTask2");
        World.membersWorld = true; // the task says it needs a members world
        BankingTask2.active = false;
        BankingTask2.shoppingList.clear();
        BankingTask2.recordCount = 0;
        BankingTask2.retries = 0;
    }

    /**
     * Calls startUp once, then loop the given number of times; tests that call start() again rerun
     * this against freshly reset statics.
     */
    void run(int passes) {
        builder.startUp();
        for (int i = 0; i < passes; i++) {
            builder.loop();
        }
    }

    void bankWith(int... ids) {
        World.player.location = GE_BANK;
        World.bankOpen = true;
        for (int id : ids) {
            // Coins get 100000 so the buy step has money; every other id gets 20.
            World.add(World.bank, id, null, id == 995 ? 100000 : 20, false);
        }
    }

    @Test
    void atAnOpenBankItTakesTabletsGloryAndStaminaThenWalksToTheDuke() {
        bankWith(8007, 8008, 11978, 12625);
        World.add(World.inventory, 1511, null, 1, false);
        run(1);
        assertEquals(10, TaskOrder.carried(8007));
        assertEquals(10, TaskOrder.carried(8008));
        assertEquals(1, TaskOrder.carried(11978));
        assertEquals(1, TaskOrder.carried(12625));
        assertEquals(0, TaskOrder.carried(1511));
        assertFalse(World.bankOpen);
        assertEquals(DUKE, World.player.location);
    }

    @Test
    void aBankLackingKeyItemsQueuesWhatItLacksThenGoesToBuyIt() {
        // Worked case: with 995 and 8008 in the bank, 8007, 11978 and 12625 are queued, with 8007
        // appearing twice (10 and 40, at 1900 each). 8008 stays in the bank because nothing is
        // withdrawn while something is queued.
        bankWith(995, 8008);
        run(1);
        List<String> queued = BankingTask2.shoppingList.stream()
                .map(s -> s.getItemId() + " x" + s.getQuantity() + " @" + s.getPrice()).collect(Collectors.toList());
        assertEquals(List.of("8007 x10 @1900", "11978 x1 @25000", "8007 x40 @1900",
                "12625 x5 @" + ItemPrices.staminaPotionPrice), queued);
        assertEquals(0, TaskOrder.carried(8008));

        // The next pass withdraws all 100000 coins and opens the GE to buy the queue.
        builder.loop();
        assertEquals(100000, TaskOrder.carried(995));
        assertTrue(World.geOpen);
    }

    @Test
    void whenTheQueueIsBoughtItBanksAgainInTheSamePass() {
        bankWith(995, 8007, 8008, 11978);
        // Standing on GeFlipper.bankTile with active set models a completed purchase.
        World.player.location = GeFlipper.bankTile;
        BankingTask2.active = true;
        run(1);
        assertFalse(BankingTask2.active);
        assertEquals(10, TaskOrder.carried(8008));
        // Banking again deposits the coins rather than keeping them.
        assertEquals(0, TaskOrder.carried(995));
        assertEquals(DUKE, World.player.location);
    }

    @Test
    void carryingBothTabletsItSkipsTheBankUnlessCoinsAreCarriedToo() {
        // Both tablets are carried and no coins: 11978 stays in the bank and the player goes
        // straight to DUKE.
        bankWith(11978);
        World.add(World.inventory, 8007, null, 10, false);
        World.add(World.inventory, 8008, null, 10, false);
        run(1);
        assertEquals(10, TaskOrder.carried(8007));
        assertEquals(0, TaskOrder.carried(11978));
        assertEquals(DUKE, World.player.location);

        // start() resets the task's statics and makes a new builder, so the second case runs as a
        // fresh task.
        start();
        bankWith(11978);
        World.add(World.inventory, 8007, null, 10, false);
        World.add(World.inventory, 8008, null, 10, false);
        // Adding 500 carried coins makes the task bank after all: it deposits the coins, withdraws
        // 11978 and keeps the tablets.
        World.add(World.inventory, 995, null, 500, false);
        run(1);
        assertEquals(0, TaskOrder.carried(995));
        assertEquals(1, TaskOrder.carried(11978));
        assertEquals(10, TaskOrder.carried(8007));
        assertEquals(DUKE, World.player.location);
    }

    @Test
    void atStagesThreeAndFourItWalksToAubury() {
        // Stages 3 and 4 both lead to the same tile, 3252,3401.
        World.varps.put(63, 3);
        run(1);
        assertEquals(new WorldPoint(3252, 3401, 0), World.player.location);

        start();
        World.varps.put(63, 4);
        run(1);
        assertEquals(new WorldPoint(3252, 3401, 0), World.player.location);
    }

    @Test
    void atSedridorInStageFiveItCountsTheQuestOnceUnderThePlayersName() {
        World.varps.put(63, 5);
        World.player.location = new WorldPoint(3101, 9570, 0);
        // Two passes at stage 5 record the quest once under Builder and leave Progress.count at 0,
        // so the repeated pass does not count it again.
        run(2);
        assertEquals(1, Progress.totals.get("Builder"));
        assertEquals(0, Progress.count);
    }
}
