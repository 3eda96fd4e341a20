/*
 * Runs BankTask once from the builder in two settings. Without food it banks, and the test checks
 * the withdrawn amounts against larger bank stocks. Inside Kourend with food it walks on, and the
 * test checks the tile reached and that the bank stayed shut.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import gg.squire.account.AccBuilderRat;
import net.runelite.api.coords.WorldPoint;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.World;

/** BankTask's job, run from the start's loop in a stand-in world. */
class BankTaskTest {
    private AccBuilderRat builder;

    @BeforeEach
    void start() {
        builder = TaskOrder.builderAt("BankTask");
    }

    @Test
    void withoutFoodItBanksForFoodStaminaAndTeleports() {
        World.player.location = new WorldPoint(3165, 3490, 0);
        // The 1511 starts carried and must be gone. Bank stocks of 30, 2 and 15 yield 24, 1 and 10
        // carried, so the task takes fixed amounts, not everything.
        World.add(World.inventory, 1511, null, 1, false);
        World.add(World.bank, 379, null, 30, false);
        World.add(World.bank, 12625, null, 2, false);
        World.add(World.bank, 8009, null, 15, false);
        builder.startUp();
        builder.loop();
        assertEquals(24, TaskOrder.carried(379));
        assertEquals(1, TaskOrder.carried(12625));
        assertEquals(10, TaskOrder.carried(8009));
        assertEquals(0, TaskOrder.carried(1511));
    }

    @Test
    void withFoodInsideKourendItWalksToItsStandTile() {
        World.player.location = new WorldPoint(1700, 3500, 0);
        // 24 of 379 matches what the first test withdraws, so it counts as carrying food here.
        World.add(World.inventory, 379, null, 24, false);
        builder.startUp();
        builder.loop();
        assertEquals(new WorldPoint(1776, 3468, 0), World.player.location);
        assertFalse(World.bankOpen);
    }
}
