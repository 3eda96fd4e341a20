/*
 * Drives BankingRoutine through AccBuilderRat's startUp and loop against the shared World state,
 * following quest stage varp 122. A full open bank yields the seven supplies and a walk to SQUIRE,
 * and an empty bank fills pendingTasks. Stage values and the Agility level pick the route. The
 * static running, pendingTasks and cycleCount fields outlive each test instance, so start clears
 * them, or one test's queue would leak into the next.
 */
package app.tables;

import static app.tables.TaskOrder.carried;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import gg.squire.account.AccBuilderRat;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.World;

/** BankingRoutine (The Knight's Sword, varp 122), run from the start's loop in a stand-in world. */
class BankingRoutineTest {
    static final WorldPoint SQUIRE = new WorldPoint(2975, 3341, 0);
    private AccBuilderRat builder;

    @BeforeEach
    void start() {
        builder = TaskOrder.builderAt("BankingRoutine");
        BankingRoutine.running = false;
        BankingRoutine.pendingTasks.clear();
        BankingRoutine.cycleCount = 0;
        BankingRoutine3Test.reset();
        // Every test begins at BankingRoutine3Test's Falador west bank tile; tests that need
        // another place overwrite World.player.location after this.
        World.player.location = BankingRoutine3Test.FALADOR_WEST_BANK;
    }

    @Test
    void atAnOpenBankItTakesItsSuppliesAndGoesToTheSquire() {
        World.bankOpen = true;
        // Pairs of item id and bank quantity; each bank stack equals the amount expected in the
        // inventory afterwards.
        int[][] supplies = {{8007, 10}, {8009, 10}, {2325, 1}, {1265, 1}, {2351, 2}, {385, 10}, {12625, 4}};
        for (int[] s : supplies) {
            World.add(World.bank, s[0], null, s[1], false);
        }
        builder.startUp();
        builder.loop();
        for (int[] s : supplies) {
            assertEquals(s[1], TaskOrder.carried(s[0]), "item " + s[0]);
        }
        assertEquals(SQUIRE, World.player.location);
    }

    @Test
    void withAnEmptyBankItQueuesItsSuppliesToBuy() {
        World.bankOpen = true;
        builder.startUp();
        builder.loop();
        int price = ItemPrices.staminaPotionPrice;
        // Entries read as id x quantity @ price. Four are priced at ItemPrices.staminaPotionPrice,
        // so the expectation follows that field rather than a fixed number. List equality compares
        // position by position, so the queue order is part of the check.
        assertEquals(List.of("12625x5@" + price, "2325x1@" + price, "2351x2@" + price, "1265x1@" + price,
                "385x15@1500", "8009x10@900", "11980x5@25000", "8007x40@900"),
                BankingRoutine3Test.queued(BankingRoutine.pendingTasks));
        assertTrue(BankingRoutine.running);
    }

    @Test
    void eachStageWalksToItsTile() {
        builder.startUp();
        World.varps.put(122, 1);
        builder.loop();
        assertEquals(new WorldPoint(3210, 3495, 0), World.player.location);

        World.varps.put(122, 4);
        builder.loop();
        assertEquals(new WorldPoint(3051, 9568, 0), World.player.location);

        // At stage 4 it is item 668 appearing in the inventory, not a varp change, that switches
        // the target back to SQUIRE.
        World.add(World.inventory, 668, null, 1, false);
        builder.loop();
        assertEquals(SQUIRE, World.player.location);
    }

    @Test
    void toThurgoBelowFiveAgilityItLeavesFaladorByItsPath() {
        World.varps.put(122, 2);
        World.player.location = new WorldPoint(2966, 3378, 0);
        builder.startUp();
        builder.loop();
        assertEquals(List.of("walk 3005,3305,0", "walk 2998,3145,0"), walks());

        // The log and location are reset so the second run's walks are counted on their own from
        // the same start tile; at Agility 5 only the final leg to 2998,3145 remains.
        World.log.clear();
        World.player.location = new WorldPoint(2966, 3378, 0);
        World.setSkill(Skill.AGILITY, 5);
        builder.loop();
        assertEquals(List.of("walk 2998,3145,0"), walks());
    }

    static List<String> walks() {
        return World.log.stream().filter(e -> e.startsWith("walk")).collect(Collectors.toList());
    }

    @Test
    void belowVarp31At100ItRunsDoricsQuestFirst() {
        World.varps.put(31, 0);
        BankingRoutine3Test.atBankWithDoricsItems();
        builder.startUp();
        // The start would run BankingRoutine3 itself here; this is BankingRoutine's own call to it.
        new BankingRoutine().loop();
        // Six of item 434 and standing at DORIC show that BankingRoutine3's step ran in this pass.
        assertEquals(6, TaskOrder.carried(434));
        assertEquals(BankingRoutine3Test.DORIC, World.player.location);
    }
}
