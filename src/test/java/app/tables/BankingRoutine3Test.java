/*
 * Checks BankingRoutine3's bank run for Doric's Quest. It covers taking the items set up by
 * atBankWithDoricsItems, queuing purchases when any is short, the optional 11980 withdrawal, the
 * completion count near DORIC, and the end state at varp 31 = 100. reset clears the task's statics
 * and AccBuilderRat.withdrawExtraItem, and it is also called partway through a test to start a
 * second case on the same builder. queued renders a request list as id x quantity @ price strings,
 * so one assertion compares order, amounts and prices.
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

/** BankingRoutine3 (Doric's Quest, varp 31), run from the start's loop in a stand-in world. */
class BankingRoutine3Test {
    static final WorldPoint FALADOR_WEST_BANK = new WorldPoint(2945, 3370, 0);
    static final WorldPoint DORIC = new WorldPoint(2951, 3451, 0);
    private AccBuilderRat builder;

    @BeforeEach
    void start() {
        builder = TaskOrder.builderAt("BankingRoutine3");
        reset();
    }

    /** Clears the task's static state, which outlives one test. */
    static void reset() {
        BankingRoutine3.active = false;
        BankingRoutine3.requiredItems.clear();
        BankingRoutine3.walkPhase = 0;
        BankingRoutine3.stateY = 0;
        AccBuilderRat.withdrawExtraItem = false;
    }

    /** At an open bank in Falador holding Doric's clay, iron ore, copper ore and a teleport. */
    static void atBankWithDoricsItems() {
        World.player.location = FALADOR_WEST_BANK;
        World.bankOpen = true;
        World.add(World.bank, 434, null, 6, false);
        World.add(World.bank, 440, null, 2, false);
        World.add(World.bank, 436, null, 4, false);
        World.add(World.bank, 8009, null, 3, false);
    }

    static void carryDoricsOres() {
        World.add(World.inventory, 434, null, 6, false);
        World.add(World.inventory, 440, null, 2, false);
        World.add(World.inventory, 436, null, 4, false);
    }

    @Test
    void atAnOpenBankItTakesDoricsItemsAndTakesThemToHim() {
        atBankWithDoricsItems();
        // With withdrawExtraItem off, the one 11980 stays banked, and only 1 of the 3 of 8009 is
        // taken.
        World.add(World.bank, 11980, null, 1, false);
        builder.startUp();
        builder.loop();
        assertEquals(6, TaskOrder.carried(434));
        assertEquals(2, TaskOrder.carried(440));
        assertEquals(4, TaskOrder.carried(436));
        assertEquals(1, TaskOrder.carried(8009));
        assertEquals(0, TaskOrder.carried(11980));
        assertFalse(World.bankOpen);
        assertEquals(DORIC, World.player.location);
    }

    @Test
    void withTheSettingItAlsoTakesOneRingOfWealth() {
        atBankWithDoricsItems();
        // Two 11980 sit in the bank and only one is carried, so the setting withdraws a single
        // ring.
        World.add(World.bank, 11980, null, 2, false);
        AccBuilderRat.withdrawExtraItem = true;
        builder.startUp();
        builder.loop();
        assertEquals(1, TaskOrder.carried(11980));
    }

    @Test
    void shortOfAnItemItQueuesPurchasesAndWithdrawsNothing() {
        World.player.location = FALADOR_WEST_BANK;
        World.bankOpen = true;
        builder.startUp();
        builder.loop();
        // An empty bank queues all six entries in this order, including 11980 and 8007, which the
        // open-bank test never withdraws.
        assertEquals(List.of("434x6@500", "440x2@500", "436x4@500", "8009x5@5000", "11980x5@25000", "8007x40@1500"),
                queued(BankingRoutine3.requiredItems));
        assertTrue(BankingRoutine3.active);

        reset();
        atBankWithDoricsItems();
        // Entry 0 is the 434 added first, cut from 6 to 5. One short item is enough to queue
        // purchases and take none of the four.
        World.bank.get(0).quantity = 5;
        builder.loop();
        assertEquals("434x6@500", queued(BankingRoutine3.requiredItems).get(0));
        assertEquals(0, TaskOrder.carried(434) + TaskOrder.carried(440) + TaskOrder.carried(436) + TaskOrder.carried(8009));
    }

    static List<String> queued(List<IntTriple> list) {
        return list.stream().map(t -> t.getItemId() + "x" + t.getQuantity() + "@" + t.getPrice())
                .collect(Collectors.toList());
    }

    @Test
    void onceStartedWithoutTheOresItBanksForThemAgain() {
        // Varp 31 at 10 with no ores carried still sends the pass to the bank before it walks to
        // DORIC.
        World.varps.put(31, 10);
        atBankWithDoricsItems();
        builder.startUp();
        builder.loop();
        assertEquals(6, TaskOrder.carried(434));
        assertEquals(DORIC, World.player.location);
    }

    @Test
    void withinSixTilesOfDoricItRecordsOneCompletedQuestOnce() {
        // This tile is 2 east and 3 north of DORIC, inside six tiles. With the ores carried,
        // neither pass logs a walk.
        World.player.location = new WorldPoint(2953, 3454, 0);
        carryDoricsOres();
        builder.startUp();
        builder.loop();
        // The second pass must not count the quest again, so the Builder total stays at 1.
        builder.loop();
        assertEquals(1, Progress.totals.get("Builder"));
        assertTrue(World.log.stream().noneMatch(e -> e.startsWith("walk")));
    }

    @Test
    void atVarp100ItIsFinished() {
        // At 100 the open bank with every item present is left alone, so nothing is withdrawn.
        World.varps.put(31, 100);
        atBankWithDoricsItems();
        builder.startUp();
        builder.loop();
        assertEquals(0, TaskOrder.carried(434));
    }
}
