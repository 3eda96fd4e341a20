/*
 * Runs BankingScript2 through the builder's loop with varp 65 preset to 10; at 9 the task hands
 * off to BankTasks instead. The tests cover withdrawing from an open bank, building the nine-entry
 * tasks list from an empty one, turning run on at stage 1, two passes in the basement at stage 2,
 * and the completion check at stage 3. The static banking, tasks, walkAttempts and recordCount
 * fields are cleared first so each test sees a fresh task.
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

/** BankingScript2's job (Vampyre Slayer, varp 178), run from the start's loop in a stand-in world. */
class BankingScript2Test {
    private static final WorldPoint VARROCK_WEST_BANK = new WorldPoint(3183, 3440, 0);

    private AccBuilderRat builder;

    @BeforeEach
    void start() {
        builder = TaskOrder.builderAt("BankingScript2");
        BankingScript2.banking = false;
        BankingScript2.tasks.clear();
        BankingScript2.walkAttempts = 0;
        BankingScript2.recordCount = 0;
        // Ten is the value that lets the task take its own path;
        // beforeTheWaterfallQuestIsDoneItRunsBankTasksInstead lowers it to 9 to take the other
        // branch.
        World.varps.put(65, 10);
    }

    /**
     * Puts 20 of each id in the bank, enough for every withdrawal amount checked here (at most
     * 10).
     */
    static void bank(int... ids) {
        for (int id : ids) {
            World.add(World.bank, id, null, 20, false);
        }
    }

    @Test
    void atAnOpenBankItWithdrawsTheVampyreSlayerSupplies() {
        World.player.location = VARROCK_WEST_BANK;
        World.bankOpen = true;
        bank(1917, 1550, 2347, 8007, 1333, 11978, 12625, 379, 11980);
        // A carried 1511 checks that banking deposits items outside the supply list.
        World.add(World.inventory, 1511, null, 1, false);
        builder.startUp();
        builder.loop();
        for (int id : new int[]{1917, 1550, 2347, 11978, 1333, 12625, 11980}) {
            assertEquals(1, TaskOrder.carried(id), "item " + id);
        }
        // Although 20 of each sit in the bank, 8007 is taken five at a time and 379 ten at a time.
        assertEquals(5, TaskOrder.carried(8007));
        assertEquals(10, TaskOrder.carried(379));
        assertEquals(0, TaskOrder.carried(1511));
    }

    @Test
    void withAnEmptyBankItListsTheSuppliesForBuying() {
        World.player.location = VARROCK_WEST_BANK;
        World.bankOpen = true;
        builder.startUp();
        builder.loop();
        assertTrue(BankingScript2.banking);
        assertEquals(9, BankingScript2.tasks.size());
        // The stamina entry is the ninth and last, at index 8, with quantity 5 priced from
        // ItemPrices.
        IntTriple stamina = BankingScript2.tasks.get(8);
        assertEquals(12625, stamina.getItemId());
        assertEquals(5, stamina.getQuantity());
        assertEquals(ItemPrices.staminaPotionPrice, stamina.getPrice());
        // The empty inventory shows the buy list is built without withdrawing anything.
        assertTrue(World.inventory.isEmpty());
    }

    @Test
    void beforeTheWaterfallQuestIsDoneItRunsBankTasksInstead() {
        World.varps.put(65, 9);
        World.player.location = VARROCK_WEST_BANK;
        World.bankOpen = true;
        bank(1917, 1550, 2347, 8007, 1333, 11978, 12625, 379, 11980);
        builder.startUp();
        builder.loop();
        // With 1917 left in the bank and the player moved to BankTasks.travelPoint,
        // BankingScript2's own withdrawal never ran.
        assertEquals(0, TaskOrder.carried(1917));
        assertEquals(BankTasks.travelPoint, World.player.location);
    }

    @Test
    void atStageOneItRunsToTheDoorOfMorgansHouse() {
        World.varps.put(178, 1);
        // Run starts off so the assertion below shows that the stage 1 walk switches it on.
        World.runEnabled = false;
        builder.startUp();
        builder.loop();
        assertEquals(new WorldPoint(3223, 3395, 0), World.player.location);
        assertTrue(World.runEnabled);
    }

    @Test
    void inTheBasementAtStageTwoItRunsAfterBelowIceMountainIsFinished() {
        // Varbit 12063 at 120 and varp 101 at 16 put Below Ice Mountain past its end. Resetting
        // its recordCount keeps an earlier test's record from counting here.
        World.varbits.put(12063, 120);
        BelowIceMountainBot.recordCount = 0;
        World.varps.put(101, 16);
        World.varps.put(178, 2);
        World.player.location = new WorldPoint(3077, 9771, 0);
        builder.startUp();
        builder.loop();
        builder.loop();
        // Two passes record no quest totals and leave the player on the basement tile.
        assertTrue(Progress.totals.isEmpty());
        assertEquals(new WorldPoint(3077, 9771, 0), World.player.location);
    }

    @Test
    void itIsFinishedAtStageThreeOnlyOnceOutOfTheBasement() {
        World.varps.put(178, 3);
        // 3078,9772 is a basement tile, so stage 3 alone is not enough; moving to the surface tile
        // below completes the task.
        World.player.location = new WorldPoint(3078, 9772, 0);
        BankingScript2 task = new BankingScript2();
        assertFalse(task.isCompleted());

        World.player.location = new WorldPoint(3097, 3350, 0);
        assertTrue(task.isCompleted());
    }
}
