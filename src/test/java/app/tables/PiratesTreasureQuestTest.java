/*
 * Drives PiratesTreasureQuest through the builder's startUp and loop on a freshly reset in-memory
 * World, with every earlier task already finished by TaskOrder.builderAt. Each test sets varp 71
 * (the quest stage), the player's tile and the bank and inventory contents, runs one or more
 * loops, then reads back carried counts, the tile, the static withdrawPlan and GeFlipper's queue.
 * The task's statics outlive a test, so start clears finished, withdrawPlan and stepCount before
 * each one.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import gg.squire.account.AccBuilderRat;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.World;

/** PiratesTreasureQuest's job, run from the start's loop in a stand-in world. */
class PiratesTreasureQuestTest {
    private AccBuilderRat builder;

    @BeforeEach
    void start() {
        builder = TaskOrder.builderAt("PiratesTreasureQuest");
        // Left set from an earlier test, finished would skip the banking, and a stale plan would
        // add entries to this test's assertions.
        PiratesTreasureQuest.finished = false;
        PiratesTreasureQuest.withdrawPlan.clear();
        PiratesTreasureQuest.stepCount = 0;
    }

    @Test
    void atAnOpenBankWithTheSuppliesItWithdrawsThem() {
        World.player.location = new WorldPoint(3012, 3355, 0);
        World.bankOpen = true;
        World.add(World.inventory, 1511, null, 1, false);
        for (int id : new int[]{11978, 1005, 952}) {
            World.add(World.bank, id, null, 1, false);
        }
        for (int id : new int[]{1963, 12625, 8007, 8009, 995}) {
            World.add(World.bank, id, null, 5000, false);
        }
        builder.startUp();
        // One loop at an open bank deposits the carried 1511, which is why its count is 0 below,
        // and withdraws fixed amounts: 10 of 1963, 2 of 12625 and only 1000 of the 5000 banked
        // 995.
        builder.loop();
        assertEquals(10, TaskOrder.carried(1963));
        assertEquals(1, TaskOrder.carried(952));
        assertEquals(1, TaskOrder.carried(1005));
        assertEquals(5, TaskOrder.carried(8007));
        assertEquals(10, TaskOrder.carried(8009));
        assertEquals(1, TaskOrder.carried(11978));
        assertEquals(2, TaskOrder.carried(12625));
        assertEquals(1000, TaskOrder.carried(995));
        assertEquals(0, TaskOrder.carried(1511));
    }

    @Test
    void withAnEmptyBankItQueuesThePurchasesThenGoesToBuyThem() {
        World.player.location = new WorldPoint(3012, 3355, 0);
        World.bankOpen = true;
        builder.startUp();
        builder.loop();
        // With nothing to withdraw, the task marks itself finished and leaves the nine ids in this
        // order in withdrawPlan; the ninth, 12625, is priced from ItemPrices.
        assertTrue(PiratesTreasureQuest.finished);
        assertEquals(List.of(952, 1005, 1963, 11978, 11980, 8008, 8009, 8007, 12625),
                PiratesTreasureQuest.withdrawPlan.stream().map(IntTriple::getItemId).collect(Collectors.toList()));
        assertEquals(ItemPrices.staminaPotionPrice, PiratesTreasureQuest.withdrawPlan.get(8).getPrice());

        // The next loop hands the plan to GeFlipper, whose queue then holds all nine ids, and
        // walks to its bank tile; once coins are carried, the third loop opens the Grand Exchange,
        // and nothing has been bought yet.
        builder.loop();
        assertEquals(GeFlipper.bankTile, World.player.location);
        assertEquals(9, GeFlipper.itemIds.size());
        World.add(World.inventory, 995, "Coins", 100000, false);
        builder.loop();
        assertTrue(World.geOpen);
        assertEquals(0, TaskOrder.carried(1963));
    }

    @Test
    void atStageZeroAwayFromABankItTurnsRunOnAndWalksToTheNearestBank() {
        World.player.location = new WorldPoint(3093, 3245, 0);
        // At stage zero away from any bank, the loop turns run on and walks into the nearest
        // bank's area, FALADOR_EAST_BANK from this tile, without opening it, so the banked 1963 is
        // never withdrawn.
        World.runEnabled = false;
        World.add(World.bank, 1963, null, 10, false);
        builder.startUp();
        builder.loop();
        assertTrue(World.runEnabled);
        assertTrue(BankLocation.FALADOR_EAST_BANK.getArea().contains(World.player.location));
        assertFalse(World.bankOpen);
        assertEquals(0, TaskOrder.carried(1963));
    }

    @Test
    void atStagesOneAndTwoItWalksToTheirTiles() {
        World.varps.put(71, 1);
        builder.startUp();
        builder.loop();
        assertEquals(new WorldPoint(2938, 3152, 0), World.player.location);
        World.varps.put(71, 2);
        builder.loop();
        assertEquals(new WorldPoint(3219, 3395, 1), World.player.location);
    }

    @Test
    void atStageThreeItWalksToTheEndTileAndRecordsOneQuestOnce() {
        World.varps.put(71, 3);
        builder.startUp();
        // Two loops at stage 3: the first walks to the end tile, and the second, already there,
        // must not count the quest a second time.
        builder.loop();
        builder.loop();
        assertEquals(new WorldPoint(2999, 3383, 0), World.player.location);
        assertEquals(1, Progress.totals.get("Builder"));
    }

    @Test
    void atStageFourItIsFinished() {
        World.varps.put(71, 3);
        assertFalse(new PiratesTreasureQuest().isCompleted());
        World.varps.put(71, 4);
        assertTrue(new PiratesTreasureQuest().isCompleted());
    }
}
