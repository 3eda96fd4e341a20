/*
 * Runs BankTask2 through the builder against World and checks four things: the kit it withdraws,
 * the purchases it queues from an empty bank, the quest-point gate, and where each stage of varp
 * 130 walks. start resets BankTask2's static flag, list and completion counter, and sets varp 101
 * to 12, which lets the task run; one test lowers it to 11. run wraps startUp followed by the
 * given number of loop passes, so the builder is always started before it loops.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import gg.squire.account.AccBuilderRat;
import net.runelite.api.coords.WorldPoint;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.World;

/** BankTask2's job (Black Knights' Fortress, varp 130), run from the start's loop in a stand-in world. */
class BankTask2Test {
    /**
     * SIR_AMIK is on plane 2, so walking there ends off ground level.
     */
    static final WorldPoint SIR_AMIK = new WorldPoint(2958, 3340, 2);
    static final WorldPoint FALADOR_WEST_BANK = new WorldPoint(2945, 3370, 0);

    private AccBuilderRat builder;

    @BeforeEach
    void start() {
        builder = TaskOrder.builderAt("BankTask2");
        BankTask2.running = false;
        BankTask2.entries.clear();
        BankTask2.recordedCompletions = 0;
        World.varps.put(101, 12); // quest points
    }

    void run(int passes) {
        builder.startUp();
        for (int i = 0; i < passes; i++) {
            builder.loop();
        }
    }

    @Test
    void atAnOpenBankItTakesTheKitThenWalksToSirAmik() {
        World.player.location = FALADOR_WEST_BANK;
        World.bankOpen = true;
        for (int id : new int[] {8007, 8009, 379}) {
            World.add(World.bank, id, null, 20, false);
        }
        for (int id : new int[] {1965, 1101, 1139, 12625}) {
            World.add(World.bank, id, null, 2, false);
        }
        // After the pass neither the carried 1511 nor the worn 1291 is left.
        World.add(World.inventory, 1511, null, 1, false);
        World.add(World.equipment, 1291, null, 1, false);
        run(1);
        // These amounts pair by position: 10 each of 8007 and 8009, one each of 1965, 1101, 1139
        // and 12625, and 15 of 379. The bank held 20 of the first three and 2 of the rest, so
        // these are caps below the stock.
        assertEquals(List.of(10, 10, 1, 1, 1, 1, 15),
                List.of(TaskOrder.carried(8007), TaskOrder.carried(8009), TaskOrder.carried(1965), TaskOrder.carried(1101), TaskOrder.carried(1139),
                        TaskOrder.carried(12625), TaskOrder.carried(379)));
        assertEquals(0, TaskOrder.carried(1511));
        assertTrue(World.equipment.isEmpty());
        assertEquals(SIR_AMIK, World.player.location);
        // A full bank at 12 quest points must not ask the builder to stop.
        assertFalse(AccBuilderRat.stopRequested);
    }

    @Test
    void belowTwelveQuestPointsItAsksTheStartToStop() {
        World.varps.put(101, 11);
        World.player.location = FALADOR_WEST_BANK;
        World.bankOpen = true;
        World.add(World.bank, 8007, null, 20, false);
        run(1);
        assertTrue(AccBuilderRat.stopRequested);
        // Once stopRequested is set, the next loop returns -1. Nothing is withdrawn and the player
        // stays at the bank.
        assertEquals(-1, builder.loop());
        assertEquals(0, TaskOrder.carried(8007));
        assertEquals(FALADOR_WEST_BANK, World.player.location);
    }

    @Test
    void anEmptyBankQueuesTheWholeKitThenGoesToBuyIt() {
        World.player.location = FALADOR_WEST_BANK;
        World.bankOpen = true;
        run(1);
        // Each entry is rendered as id, quantity and price, so the single comparison pins all
        // three and the order.
        List<String> queued = BankTask2.entries.stream()
                .map(s -> s.getItemId() + " x" + s.getQuantity() + " @" + s.getPrice()).collect(Collectors.toList());
        assertEquals(List.of("1101 x1 @9920", "1965 x1 @9920", "1139 x1 @9920", "8009 x10 @1920",
                "379 x10 @300", "11980 x5 @25000", "12625 x4 @" + ItemPrices.staminaPotionPrice,
                "8007 x40 @1900"), queued);
        assertTrue(BankTask2.running);

        // The second pass hands the queued ids to GeFlipper in the same order and walks to its
        // bank tile.
        builder.loop();
        assertEquals(List.of(1101, 1965, 1139, 8009, 379, 11980, 12625, 8007), GeFlipper.itemIds);
        assertEquals(GeFlipper.bankTile, World.player.location);
    }

    @Test
    void awayFromABankItWalksToTheNearestOne() {
        // Away from a bank with nothing carried, the pass only walks to 2945,3371 and queues
        // nothing.
        World.player.location = new WorldPoint(2965, 3340, 0);
        run(1);
        assertEquals(new WorldPoint(2945, 3371, 0), World.player.location);
        assertTrue(BankTask2.entries.isEmpty());
    }

    @Test
    void atStageOneAwayFromTheFortressItClosesTheBankAndWalksToItsGate() {
        World.varps.put(130, 1);
        World.player.location = FALADOR_WEST_BANK;
        World.bankOpen = true;
        run(1);
        assertFalse(World.bankOpen);
        assertEquals(new WorldPoint(3016, 3513, 0), World.player.location);
    }

    @Test
    void atStageTwoOnTheTopFloorItStepsToTheLadder() {
        World.varps.put(130, 2);
        // At 3025,3514 on plane 2, the pass moves two tiles west on the same plane.
        World.player.location = new WorldPoint(3025, 3514, 2);
        run(1);
        assertEquals(new WorldPoint(3023, 3514, 2), World.player.location);
    }

    @Test
    void atStageThreeItWalksToSirAmikAndCountsTheQuestOnce() {
        World.varps.put(130, 3);
        World.player.location = new WorldPoint(3000, 3400, 0);
        // The first of the two passes reaches SIR_AMIK. The second must not count the quest again,
        // so the Builder total is 1 and Progress.count stays 0.
        run(2);
        assertEquals(SIR_AMIK, World.player.location);
        assertEquals(1, Progress.totals.get("Builder"));
        assertEquals(0, Progress.count);

        // Calling start again clears BankTask2's statics, recordedCompletions included, before the
        // in-fortress case.
        start();
        World.varps.put(130, 3);
        WorldPoint inFortress = new WorldPoint(3028, 3505, 1);
        World.player.location = inFortress;
        World.add(World.inventory, 8009, null, 10, false);
        run(1);
        // On plane 1 inside the fortress, carrying 10 of 8009, the pass neither walks nor records
        // a completion.
        assertEquals(inFortress, World.player.location);
        assertNull(Progress.totals.get("Builder"));
    }

    @Test
    void atVarpFourItIsFinished() {
        World.varps.put(130, 4);
        // The check runs on a fresh instance with no startUp, so here it depends only on varp 130.
        assertTrue(new BankTask2().isCompleted());
    }
}
