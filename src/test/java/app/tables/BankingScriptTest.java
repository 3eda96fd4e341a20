/*
 * Exercises BankingScript through the builder's startUp and loop, following varp 107 from banking
 * at Varrock west to the church and to each later stage's tile. Banking has two outcomes. It may
 * withdraw the full supply set, deposit strays and close the bank. If any supply is missing, it
 * records only the gap in bankItems, sets active and leaves everything in place. Once active is
 * set, a later pass with a complete bank clears it and banks normally. The static active,
 * bankItems, walkCount and recordCount fields persist across tests, so they are reset before each
 * one.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.squire.account.AccBuilderRat;
import net.runelite.api.coords.WorldPoint;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.World;

/** BankingScript's job (The Restless Ghost, varp 107), run from the start's loop in a stand-in world. */
class BankingScriptTest {
    private static final WorldPoint VARROCK_WEST_BANK = new WorldPoint(3183, 3440, 0);

    private AccBuilderRat builder;

    @BeforeEach
    void start() {
        builder = TaskOrder.builderAt("BankingScript");
        BankingScript.active = false;
        BankingScript.bankItems.clear();
        BankingScript.walkCount = 0;
        BankingScript.recordCount = 0;
    }

    /**
     * Counts walk entries in World.log; used to prove that a second pass issues no new walk once
     * the player has arrived.
     */
    static long walks() {
        return World.log.stream().filter(e -> e.startsWith("walk")).count();
    }

    static void bank(int... ids) {
        for (int id : ids) {
            World.add(World.bank, id, null, 20, false);
        }
    }

    @Test
    void atAnOpenBankItWithdrawsTheSuppliesAndWalksToTheChurch() {
        World.player.location = VARROCK_WEST_BANK;
        World.bankOpen = true;
        // Each id has 20 in the bank, so the carried counts below are exactly what the task asks
        // for: ten of 8008, five of 8007, ten of 379 and one of the rest.
        bank(11978, 8008, 12625, 8007, 379, 11980);
        World.add(World.inventory, 1511, null, 1, false);
        builder.startUp();
        builder.loop();
        assertEquals(10, TaskOrder.carried(8008));
        assertEquals(5, TaskOrder.carried(8007));
        assertEquals(1, TaskOrder.carried(11978));
        assertEquals(1, TaskOrder.carried(12625));
        assertEquals(10, TaskOrder.carried(379));
        assertEquals(1, TaskOrder.carried(11980));
        assertEquals(0, TaskOrder.carried(1511));
        assertEquals(new WorldPoint(3240, 3210, 0), World.player.location);
        // The bank is left closed after the withdrawals.
        assertFalse(World.bankOpen);
    }

    @Test
    void withASupplyMissingFromTheBankItListsItForBuyingAndWithdrawsNothing() {
        World.player.location = VARROCK_WEST_BANK;
        World.bankOpen = true;
        // Only 12625 is absent, so it becomes the single bankItems entry (5 at the stamina price),
        // while the four items present stay in the bank and the player stays put.
        bank(11978, 8008, 8007, 379);
        builder.startUp();
        builder.loop();
        assertTrue(BankingScript.active);
        assertEquals(1, BankingScript.bankItems.size());
        IntTriple buy = BankingScript.bankItems.get(0);
        assertEquals(12625, buy.getItemId());
        assertEquals(5, buy.getQuantity());
        assertEquals(ItemPrices.staminaPotionPrice, buy.getPrice());
        assertTrue(World.inventory.isEmpty());
        assertEquals(VARROCK_WEST_BANK, World.player.location);
    }

    @Test
    void withTheBuyListDoneItLeavesBuyingModeAndBanks() {
        World.player.location = VARROCK_WEST_BANK;
        World.bankOpen = true;
        bank(11978, 8008, 12625, 8007, 379);
        // Presetting active models a finished buying round; the complete bank then lets the same
        // pass clear the flag and withdraw.
        BankingScript.active = true;
        builder.startUp();
        builder.loop();
        assertFalse(BankingScript.active);
        assertEquals(10, TaskOrder.carried(8008));
    }

    @Test
    void withTheSuppliesInHandAndTheGloryWornItWalksToTheChurchWithoutBanking() {
        // A tile away from the bank, with the four supplies carried and 11978 worn, so the task
        // has no reason to bank.
        World.player.location = new WorldPoint(3183, 3300, 0);
        for (int id : new int[]{8008, 12625, 8007, 379}) {
            World.add(World.inventory, id, null, 1, false);
        }
        World.add(World.equipment, 11978, null, 1, false);
        World.runEnabled = false;
        builder.startUp();
        builder.loop();
        assertEquals(new WorldPoint(3240, 3210, 0), World.player.location);
        // One walk, and run is switched on; the next pass on the church tile adds no walk.
        assertEquals(1, walks());
        assertTrue(World.runEnabled);

        builder.loop();
        assertEquals(1, walks());
    }

    @Test
    void eachQuestStageWalksToItsPlace() {
        // Starts at the church. Stages 2 and 4 share the tile 3249,3194, while stages 1 and 3 each
        // go elsewhere; the stage 3 tile lies at y 9566.
        World.player.location = new WorldPoint(3240, 3210, 0);
        builder.startUp();
        World.varps.put(107, 1);
        builder.loop();
        assertEquals(new WorldPoint(3146, 3176, 0), World.player.location);

        World.varps.put(107, 2);
        builder.loop();
        assertEquals(new WorldPoint(3249, 3194, 0), World.player.location);

        World.varps.put(107, 3);
        builder.loop();
        assertEquals(new WorldPoint(3118, 9566, 0), World.player.location);

        World.varps.put(107, 4);
        builder.loop();
        assertEquals(new WorldPoint(3249, 3194, 0), World.player.location);
    }
}
