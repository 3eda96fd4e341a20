/*
 * Calls BankRouter and GeFlipper directly against the in-memory World after a builder has only
 * been started up, never looped. Each test places the player and the bank contents, makes one or
 * two calls and checks the player's tile, whether the bank or Grand Exchange is open, and noted or
 * unnoted inventory counts.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.World;

/** BankRouter's and GeFlipper's jobs, run after the start has started up in a stand-in world. */
class SharedRoutinesTest {
    @BeforeEach
    void start() {
        // The builder is not kept: only its startUp runs, and the routines below are then called
        // by hand.
        TaskOrder.builderAt("XMarksTheSpotBot").startUp();
    }

    static int carried(int id, boolean noted) {
        return World.count(World.inventory, i -> i.id == id && i.noted == noted);
    }

    @Test
    void openNearestBankAtTheGrandExchangeOpensTheBank() {
        World.player.location = new WorldPoint(3165, 3490, 0);
        BankRouter.openNearestBank();
        assertTrue(World.bankOpen);
    }

    @Test
    void walkToBankPicksTheBankForThePlayersArea() {
        // The requested bank is overridden by the player's area: the first tile ends in
        // VARROCK_WEST_BANK, the second in FALADOR_WEST_BANK, and only the third keeps
        // GRAND_EXCHANGE_BANK.
        World.player.location = new WorldPoint(3212, 3420, 0);
        BankRouter.walkToBank(BankLocation.GRAND_EXCHANGE_BANK);
        assertTrue(BankLocation.VARROCK_WEST_BANK.getArea().contains(World.player.location));

        World.player.location = new WorldPoint(2960, 3330, 0);
        BankRouter.walkToBank(BankLocation.GRAND_EXCHANGE_BANK);
        assertTrue(BankLocation.FALADOR_WEST_BANK.getArea().contains(World.player.location));

        World.player.location = new WorldPoint(3222, 3218, 0);
        BankRouter.walkToBank(BankLocation.GRAND_EXCHANGE_BANK);
        assertTrue(BankLocation.GRAND_EXCHANGE_BANK.getArea().contains(World.player.location));
    }

    @Test
    void withdrawHelpersMoveWhatTheyShould() {
        World.bankOpen = true;
        World.add(World.bank, 12627, null, 3, false);
        World.add(World.bank, 12629, null, 3, false);
        World.add(World.bank, 536, null, 5, false);
        World.add(World.bank, 379, null, 5, false);

        // With both 12627 and 12629 banked, withdrawing stops once one stamina potion is carried,
        // so only 12627 is taken.
        BankRouter.withdrawUntilInInventory(ItemIds.staminaPotions, 1);
        assertEquals(1, carried(12627, false));
        assertEquals(0, carried(12629, false));

        BankRouter.withdrawNoted(536, 5);
        assertEquals(5, carried(537, true));

        BankRouter.withdrawIfPresent(379, 2);
        // 995 is not in the bank, so this call takes nothing and does not fail.
        BankRouter.withdrawIfPresent(995, 10);
        assertEquals(2, carried(379, false));
        assertEquals(0, carried(995, false));
    }

    @Test
    void buyItemsWalksToTheGrandExchangeThenTakesTheCoinsAndOpensIt() {
        World.player.location = new WorldPoint(3222, 3218, 0);
        GeFlipper.buyItems(new ArrayList<>());
        assertEquals(GeFlipper.bankTile, World.player.location);

        // The first call only walks to bankTile; after a reset, with the player on that tile at an
        // open bank, the second takes all 50000 coins and opens the Grand Exchange.
        World.reset();
        World.player.location = GeFlipper.bankTile;
        World.bankOpen = true;
        World.add(World.bank, 995, "Coins", 50000, false);
        GeFlipper.buyItems(new ArrayList<>());
        assertEquals(50000, carried(995, false));
        assertTrue(World.geOpen);
    }
}
