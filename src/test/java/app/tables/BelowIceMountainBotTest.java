/*
 * Runs BelowIceMountainBot through the builder's loop, with varbit 12063 as its stage and varbit
 * 12064 choosing the tile within stage 15. Setup puts varp 101 at 16, the value the task needs to
 * proceed; at 15 it asks AccBuilderRat to stop. Banking either withdraws its eight items plus the
 * 2434 stack and walks to the Willow tile, or queues nine requests and sets bankingActive. A varp
 * 31 below 100 makes it run BankingRoutine3's quest before any of this.
 */
package app.tables;

import static app.tables.TaskOrder.carried;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.squire.account.AccBuilderRat;
import net.runelite.api.coords.WorldPoint;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.World;

/** BelowIceMountainBot (Below Ice Mountain, varbit 12063), run from the start's loop in a stand-in world. */
class BelowIceMountainBotTest {
    static final int QUEST = 12063;
    /**
     * The items the bank step withdraws; all but 8007, 8009 and 12625 are taken one at a time.
     */
    static final int[] EIGHT = {8007, 12625, 946, 2309, 1917, 2142, 8009, 1265};
    private AccBuilderRat builder;

    @BeforeEach
    void start() {
        builder = TaskOrder.builderAt("BelowIceMountainBot");
        BelowIceMountainBot.bankingActive = false;
        BelowIceMountainBot.bankRequests.clear();
        BelowIceMountainBot.recordCount = 0;
        BankingRoutine3Test.reset();
        World.varps.put(101, 16);
    }

    @Test
    void atAnOpenBankItTakesItsItemsAndGoesToWillow() {
        World.player.location = new WorldPoint(3013, 3356, 0);
        World.bankOpen = true;
        for (int id : EIGHT) {
            World.add(World.bank, id, null, 10, false);
        }
        // Both 2434 are taken, while 12625 gives only 2 of its 10.
        World.add(World.bank, 2434, null, 2, false);
        builder.startUp();
        builder.loop();
        assertEquals(10, TaskOrder.carried(8007));
        assertEquals(10, TaskOrder.carried(8009));
        assertEquals(2, TaskOrder.carried(12625));
        for (int id : new int[] {946, 2309, 1917, 2142, 1265}) {
            assertEquals(1, TaskOrder.carried(id), "item " + id);
        }
        assertEquals(2, TaskOrder.carried(2434));
        assertEquals(new WorldPoint(3003, 3434, 0), World.player.location);
    }

    @Test
    void withAnEmptyBankItQueuesItsItemsToBuy() {
        World.player.location = new WorldPoint(3013, 3356, 0);
        World.bankOpen = true;
        builder.startUp();
        builder.loop();
        assertEquals(9, BelowIceMountainBot.bankRequests.size());
        // The eighth request, at index 7, is 12625 x4 at the stamina price.
        assertEquals("12625x4@" + ItemPrices.staminaPotionPrice,
                BankingRoutine3Test.queued(BelowIceMountainBot.bankRequests).get(7));
        assertTrue(BelowIceMountainBot.bankingActive);
    }

    @Test
    void withFewerThan16QuestPointsItStopsTheBuilder() {
        World.varps.put(101, 15);
        builder.startUp();
        builder.loop();
        assertTrue(AccBuilderRat.stopRequested);
        // Once a stop has been requested, further loops return -1.
        assertEquals(-1, builder.loop());
    }

    @Test
    void eachStageWalksToItsTile() {
        builder.startUp();
        World.varbits.put(QUEST, 15);
        builder.loop();
        assertEquals(new WorldPoint(3088, 3472, 0), World.player.location);

        // Still at stage 15, raising varbit 12064 to 5 and then to 40 moves the target tile each
        // time; stage 20 then sends it elsewhere.
        World.varbits.put(12064, 5);
        builder.loop();
        assertEquals(new WorldPoint(3230, 3399, 0), World.player.location);

        World.varbits.put(12064, 40);
        builder.loop();
        assertEquals(new WorldPoint(2957, 3369, 0), World.player.location);

        World.varbits.put(QUEST, 20);
        builder.loop();
        assertEquals(new WorldPoint(2995, 3494, 0), World.player.location);
    }

    @Test
    void belowVarp31At100ItRunsDoricsQuestFirst() {
        World.varps.put(31, 0);
        // Varp 101 at 0 would trip the quest point stop, yet stopRequested stays false, so the
        // varp 31 step runs before that check.
        World.varps.put(101, 0);
        BankingRoutine3Test.atBankWithDoricsItems();
        builder.startUp();
        // The start would run BankingRoutine3 itself here; this is BelowIceMountainBot's own call to it.
        new BelowIceMountainBot().loop();
        assertEquals(6, TaskOrder.carried(434));
        assertFalse(AccBuilderRat.stopRequested);
    }

    @Test
    void atVarbit120ItIsFinishedOnTheSurfaceAndRecordsTheQuestOnceBelowIt() {
        World.varbits.put(QUEST, 120);
        // 2960,3380 is a surface tile; at 120 the task is finished there and records nothing.
        World.player.location = new WorldPoint(2960, 3380, 0);
        builder.startUp();
        builder.loop();
        assertTrue(Progress.totals.isEmpty());

        // Below the surface (y 9900), two passes record the quest once.
        World.player.location = new WorldPoint(2850, 9900, 0);
        builder.loop();
        builder.loop();
        assertEquals(1, Progress.totals.get("Builder"));
    }
}
