/*
 * Drives BankRestocker through the builder's startUp and loop, or calls its pass directly, against
 * the shared World model. Each test then checks the tile reached and what is carried, worn or
 * queued for purchase. Varps, bank contents and the player's tile are set before startUp, and
 * startUp always comes before the first loop. The static plan lists and flags on BankRestocker and
 * AccountSetupTask outlive a single test, so they are cleared both before and after each one.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import gg.squire.account.AccBuilderRat;
import net.runelite.api.coords.WorldPoint;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import standin.World;

/** BankRestocker's job (Witch's House, varp 226), run from the start's loop in a stand-in world. */
@Timeout(value = 20, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class BankRestockerTest {
    /**
     * The open-bank tests stand on this tile. The empty-bank test also checks that the player is
     * still here after the pass that only queues purchases.
     */
    private static final WorldPoint FALADOR_WEST_BANK = new WorldPoint(2945, 3370, 0);
    private AccBuilderRat builder;

    @BeforeEach
    void start() {
        builder = TaskOrder.builderAt("BankRestocker");
        // Clearing before each test as well as after means a test never starts with plans or flags
        // left in the static fields.
        clearPlans();
    }

    @AfterEach
    void clearPlans() {
        BankRestocker.stopped = false;
        BankRestocker.bankTasks.clear();
        AccountSetupTask.running = false;
        AccountSetupTask.withdrawPlans.clear();
    }

    @Test
    void atAnOpenBankItGearsUpWithdrawsTheKitAndWalksToTheBoy() {
        World.player.location = FALADOR_WEST_BANK;
        World.bankOpen = true;
        AccountSetupTaskTest.impKitInBank();
        World.add(World.bank, 379, null, 19, false); // 20 in all
        builder.startUp();
        builder.loop();
        assertEquals(1, World.count(World.equipment, i -> i.id == 1381));
        assertEquals(5, TaskOrder.carried(8009));
        assertEquals(4, TaskOrder.carried(1985));
        assertEquals(20, TaskOrder.carried(379));
        // The three rune ids are checked as one sum, so only the total of 1500 is fixed, not how
        // it splits between them.
        assertEquals(1500, TaskOrder.carried(558) + TaskOrder.carried(555) + TaskOrder.carried(557));
        // 1470 stays banked on this path. This differs from the pass in the last test, which
        // carries one.
        assertEquals(0, TaskOrder.carried(1470));
        assertEquals(new WorldPoint(2927, 3455, 0), World.player.location);
    }

    @Test
    void atStageOneItWalksToTheDoorAndWithTheKeyGoesDownToTheBasement() {
        // With varp 226 at 1 and no 2409 carried, the first pass stops at the door tile. The same
        // stage goes on once 2409 is in the inventory.
        World.varps.put(226, 1);
        builder.startUp();
        builder.loop();
        assertEquals(new WorldPoint(2899, 3473, 0), World.player.location);

        World.add(World.inventory, 2409, null, 1, false);
        builder.loop();
        assertEquals(new WorldPoint(2899, 9874, 0), World.player.location);
    }

    @Test
    void atStageThreeInsideTheHouseItWalksOutToTheGarden() {
        World.varps.put(226, 3);
        World.player.location = new WorldPoint(2905, 3470, 0);
        builder.startUp();
        builder.loop();
        assertEquals(new WorldPoint(2901, 3460, 0), World.player.location);
    }

    @Test
    void anEmptyBankQueuesPurchasesEndsThePassAndTheNextPassGoesToBuy() {
        World.player.location = FALADOR_WEST_BANK;
        World.bankOpen = true;
        World.add(World.equipment, 1381, null, 1, false);
        builder.startUp();
        builder.loop();
        assertTrue(BankRestocker.stopped);
        // Only the item ids are collected, so the check pins the queue's order. Index 5 is 12625,
        // whose price must equal ItemPrices.staminaPotionPrice.
        List<Integer> ids = BankRestocker.bankTasks.stream().map(IntTriple::getItemId).collect(Collectors.toList());
        assertEquals(List.of(379, 1985, 11980, 8007, 8009, 12625), ids);
        assertEquals(ItemPrices.staminaPotionPrice, BankRestocker.bankTasks.get(5).getPrice());
        assertEquals(FALADOR_WEST_BANK, World.player.location);

        // With stopped already set, the next pass walks to GeFlipper.bankTile instead of banking
        // again.
        builder.loop();
        assertEquals(GeFlipper.bankTile, World.player.location);
    }

    @Test
    void beforeImpCatcherIsDoneItsPassRunsAccountSetupTasks() {
        // The start runs AccountSetupTask itself while varp 160 < 2, so BankRestocker's pass is called directly.
        World.varps.put(160, 0);
        World.player.location = new WorldPoint(3165, 3490, 0);
        World.bankOpen = true;
        AccountSetupTaskTest.impKitInBank();
        builder.startUp();
        new BankRestocker().loop();
        // Carrying both 1470 and 1476 shows the pass withdrew for AccountSetupTask rather than
        // BankRestocker's own kit.
        assertEquals(1, TaskOrder.carried(1470));
        assertEquals(1, TaskOrder.carried(1476));
    }
}
