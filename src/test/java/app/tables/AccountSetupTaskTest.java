package app.tables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.Set;
import java.util.stream.Collectors;

import gg.squire.account.AccBuilderRat;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.World;

/** AccountSetupTask's job (Imp Catcher, varp 160), run from the start's loop in a stand-in world. */
class AccountSetupTaskTest {
    private AccBuilderRat builder;

    @BeforeEach
    void start() {
        builder = TaskOrder.builderAt("AccountSetupTask");
        clearPlans();
    }

    @AfterEach
    void clearPlans() {
        AccountSetupTask.running = false;
        AccountSetupTask.withdrawPlans.clear();
    }

    /** The four beads, the kit both Imp Catcher and Witch's House take, and the staff of air. */
    static void impKitInBank() {
        for (int id : new int[]{1470, 1472, 1474, 1476, 8007, 379, 1381}) {
            World.add(World.bank, id, null, 1, false);
        }
        World.add(World.bank, 8009, null, 10, false);
        World.add(World.bank, 1985, null, 5, false);
        for (int rune : new int[]{558, 555, 557}) {
            World.add(World.bank, rune, null, 1000, false);
        }
    }

    static Set<Integer> planned() {
        return AccountSetupTask.withdrawPlans.stream().map(IntTriple::getItemId).collect(Collectors.toSet());
    }

    @Test
    void atAnOpenBankItGearsUpAndWithdrawsTheBeadsAndKit() {
        World.player.location = new WorldPoint(3165, 3490, 0);
        World.bankOpen = true;
        impKitInBank();
        builder.startUp();
        builder.loop();
        assertEquals(1, World.count(World.equipment, i -> i.id == 1381));
        for (int bead : new int[]{1470, 1472, 1474, 1476}) {
            assertEquals(1, TaskOrder.carried(bead));
        }
        assertEquals(5, TaskOrder.carried(8009));
        assertEquals(4, TaskOrder.carried(1985));
        assertEquals(1500, TaskOrder.carried(558) + TaskOrder.carried(555) + TaskOrder.carried(557));
        assertEquals(1, TaskOrder.carried(379));
    }

    @Test
    void withoutAStaffOfAirItStopsTheBuilder() {
        World.player.location = new WorldPoint(3165, 3490, 0);
        World.bankOpen = true;
        impKitInBank();
        World.bank.removeIf(i -> i.id == 1381);
        builder.startUp();
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
            builder.loop();
            assertEquals(-1, builder.loop());
        });
        assertTrue(AccBuilderRat.stopRequested);
    }

    @Test
    void awayFromABankItWalksToTheNearest() {
        World.player.location = new WorldPoint(3212, 3420, 0);
        builder.startUp();
        builder.loop();
        assertTrue(BankLocation.VARROCK_WEST_BANK.getArea().contains(World.player.location));
    }

    @Test
    void aBankShortOfRunesQueuesPurchasesAndWithdrawsNothing() {
        World.player.location = new WorldPoint(3165, 3490, 0);
        World.bankOpen = true;
        World.add(World.bank, 558, null, 100, false);
        builder.startUp();
        builder.loop();
        assertTrue(planned().containsAll(Set.of(1470, 1472, 1474, 1476, 379, 1985)));
        assertTrue(World.inventory.isEmpty());
    }

    @Test
    void anEmptyBankQueuesEveryPurchaseAndTheNextPassGoesToBuy() {
        World.player.location = new WorldPoint(3182, 3440, 0);
        World.bankOpen = true;
        builder.startUp();
        builder.loop();
        assertTrue(AccountSetupTask.running);
        assertTrue(planned().containsAll(Set.of(1470, 1472, 1474, 1476, 8007, 8009, 1985, 379, 558, 555, 557)));
        assertEquals(planned().size(), AccountSetupTask.withdrawPlans.size(), "each supply is queued once");
        assertTrue(AccountSetupTask.withdrawPlans.stream()
                .anyMatch(p -> p.getItemId() == 12625 && p.getPrice() == ItemPrices.staminaPotionPrice));

        builder.loop();
        assertEquals(GeFlipper.bankTile, World.player.location);
    }

    @Test
    void finishedItIsSkippedEvenOnAMembersWorld() {
        World.varps.put(160, 2);
        World.varps.put(226, 1);
        World.membersWorld = true;
        builder.startUp();
        builder.loop();
        // BankRestocker, next in builder order, ran: it walks to the witch's house door.
        assertEquals(new WorldPoint(2899, 3473, 0), World.player.location);
        assertFalse(World.log.contains("continue"));
    }
}
