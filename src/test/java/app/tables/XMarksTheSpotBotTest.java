/*
 * Runs XMarksTheSpotBot (varbit 2790) from the builder's loop on a reset in-memory World with no
 * earlier task to finish. Tests set the varbit stage, the player's tile and the bank, then read
 * the ordered withdraw entries in World.log, the static bankItems plan, GeFlipper's queue, the
 * tile and Progress.totals. The lamp test swaps in its own widget so the confirm step changes the
 * inventory. resetTaskState zeroes the task's statics, since builderAt does not touch them.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import gg.squire.account.AccBuilderRat;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.World;

/** XMarksTheSpotBot's job (X Marks the Spot, varbit 2790), run from the start's loop in a stand-in world. */
class XMarksTheSpotBotTest {
    private static final WorldPoint VARROCK_WEST_BANK = new WorldPoint(3183, 3440, 0);

    @BeforeEach
    void resetTaskState() {
        // These statics survive between tests; a leftover dig count, step count or stuck timer
        // could send the next test down a different branch.
        XMarksTheSpotBot.active = false;
        XMarksTheSpotBot.bankItems.clear();
        XMarksTheSpotBot.digCount = 0;
        XMarksTheSpotBot.stepCount = 0;
        XMarksTheSpotBot.stuckSince = 0;
    }

    private static List<String> withdrawals() {
        // Every withdrawal is logged as "withdraw <id> x<amount>", so filtering on the prefix
        // keeps the order in which the task asked for items.
        return World.log.stream().filter(e -> e.startsWith("withdraw")).collect(Collectors.toList());
    }

    @Test
    void atAnOpenBankItDepositsAndWithdrawsTheQuestKit() {
        AccBuilderRat builder = TaskOrder.builderAt("XMarksTheSpotBot");
        World.player.location = VARROCK_WEST_BANK;
        World.bankOpen = true;
        World.add(World.inventory, 1511, null, 3, false);
        for (int id : new int[] {11978, 8008, 12625, 8007, 379, 952, 8009}) {
            World.add(World.bank, id, null, 50, false);
        }
        builder.startUp();
        builder.loop();
        // The order and amounts are the task's own, not the bank's; with 50 of each banked, every
        // amount is met, and the three carried 1511 are deposited.
        assertEquals(List.of("withdraw 8008 x10", "withdraw 952 x1", "withdraw 8009 x10", "withdraw 8007 x5",
                "withdraw 11978 x1", "withdraw 12625 x4", "withdraw 379 x10"), withdrawals());
        assertEquals(0, World.count(World.inventory, i -> i.id == 1511));
    }

    @Test
    void withAnEmptyBankItQueuesTheEightPurchasesThenBuysThem() {
        AccBuilderRat builder = TaskOrder.builderAt("XMarksTheSpotBot");
        World.player.location = VARROCK_WEST_BANK;
        World.bankOpen = true;
        builder.startUp();
        builder.loop();
        List<Integer> ids = List.of(11978, 952, 379, 11980, 8008, 8009, 8007, 12625);
        assertEquals(ids, XMarksTheSpotBot.bankItems.stream().map(IntTriple::getItemId).collect(Collectors.toList()));
        // The purchase amounts differ from the withdrawal amounts, for example 55 of 379 against
        // 10 and 40 of 8007 against 5, and nothing is withdrawn while the bank is empty.
        assertEquals(List.of(1, 1, 55, 5, 10, 10, 40, 5),
                XMarksTheSpotBot.bankItems.stream().map(IntTriple::getQuantity).collect(Collectors.toList()));
        assertEquals(ItemPrices.staminaPotionPrice, XMarksTheSpotBot.bankItems.get(7).getPrice());
        assertTrue(withdrawals().isEmpty());

        // The second loop hands the plan's ids to GeFlipper in the same order and walks to its
        // bank tile.
        builder.loop();
        assertEquals(ids, GeFlipper.itemIds);
        assertEquals(GeFlipper.bankTile, World.player.location);
    }

    @Test
    void withoutTheKitItWalksToABankOnlyBeforeTheQuestStarts() {
        AccBuilderRat builder = TaskOrder.builderAt("XMarksTheSpotBot");
        WorldPoint varrock = new WorldPoint(3210, 3424, 0);
        World.player.location = varrock;
        // With varbit 2790 at 1 and no kit, the player does not move; only back at 0 does it walk
        // into VARROCK_WEST_BANK.
        World.varbits.put(2790, 1);
        builder.startUp();
        builder.loop();
        assertEquals(varrock, World.player.location);

        World.varbits.put(2790, 0);
        builder.loop();
        assertTrue(BankLocation.VARROCK_WEST_BANK.getArea().contains(World.player.location));
    }

    @Test
    void atStagesTwoToFiveItWalksToThatStagesDigTile() {
        AccBuilderRat builder = TaskOrder.builderAt("XMarksTheSpotBot");
        builder.startUp();
        Map<Integer, WorldPoint> digTiles = Map.of(2, new WorldPoint(3230, 3209, 0), 3, new WorldPoint(3203, 3212, 0),
                4, new WorldPoint(3109, 3264, 0), 5, new WorldPoint(3078, 3259, 0));
        digTiles.forEach((stage, tile) -> {
            // Every stage starts from the same tile, so only the stage decides where the walk
            // ends.
            World.player.location = new WorldPoint(3222, 3218, 0);
            World.varbits.put(2790, stage);
            builder.loop();
            assertEquals(tile, World.player.location, "stage " + stage);
        });
    }

    @Test
    void atStageSixItWalksToTheDockAndCountsTheQuestOnceWithinThreeTiles() {
        AccBuilderRat builder = TaskOrder.builderAt("XMarksTheSpotBot");
        World.varbits.put(2790, 6);
        builder.startUp();
        builder.loop();
        assertEquals(new WorldPoint(3054, 3246, 0), World.player.location);
        assertEquals(1, Progress.totals.get("Builder"));

        // Three tiles off the dock on both axes (Chebyshev distance 3) counts as arrived: the
        // player does not move and the total stays 1.
        World.player.location = new WorldPoint(3057, 3243, 0);
        builder.loop();
        assertEquals(new WorldPoint(3057, 3243, 0), World.player.location);
        assertEquals(1, Progress.totals.get("Builder"));
    }

    @Test
    void atStageEightItRubsTheLampAndIsFinishedOnceTheLampIsGone() {
        AccBuilderRat builder = TaskOrder.builderAt("XMarksTheSpotBot");
        World.varbits.put(2790, 8);
        World.runEnabled = false;
        World.add(World.inventory, 23072, null, 1, false);
        // The lamp's interface (group 240) is closed until the lamp is rubbed; its confirm button (240:26)
        // takes the lamp, whatever the (hidden) action text.
        World.widgets.put("240:26", new World.GameWidget("240:26", "Confirm") {
            @Override
            public void interact(String action) {
                World.inventory.removeIf(i -> i.id == 23072);
            }
        });
        builder.startUp();
        // If the lamp is never removed, the test fails after 5 seconds instead of hanging.
        assertTimeoutPreemptively(Duration.ofSeconds(5), builder::loop);
        assertEquals(0, World.count(World.inventory, i -> i.id == 23072));
        assertTrue(World.runEnabled);

        // With the lamp gone, the task does nothing more: run, switched off, stays off.
        World.runEnabled = false;
        builder.loop();
        assertFalse(World.runEnabled);
    }
}
