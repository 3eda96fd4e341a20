/*
 * Checks BankingRoutine2 from the builder: the kit it withdraws and wears at the bank, and the
 * purchase list it hands to GeFlipper. It also checks the prayer check that runs
 * PrayerBoneBankTask first, the walk from the landing along BankTasks.travelPath, and the spots
 * picked by varp 111 and varbits 599 to 601. start resets the static state of both tasks and sets
 * Prayer to 45, which keeps the prayer branch out of the way unless a test lowers it. run is one
 * startUp followed by one loop pass.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import gg.squire.account.AccBuilderRat;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.World;

/** BankingRoutine2's job (Tree Gnome Village, varp 111), run from the start's loop in a stand-in world. */
class BankingRoutine2Test {
    private static final WorldPoint GE_BANK = new WorldPoint(3165, 3490, 0);
    private static final WorldPoint CASTLE_WARS_LANDING = new WorldPoint(2440, 3090, 0);

    private AccBuilderRat builder;

    @BeforeEach
    void start() {
        builder = TaskOrder.builderAt("BankingRoutine2");
        BankingRoutine2.bankRequests.clear();
        BankingRoutine2.running = false;
        BankingRoutine2.actionCount = 0;
        PrayerBoneBankTask.finished = false;
        PrayerBoneBankTask.bankPlan.clear();
        World.setSkill(Skill.PRAYER, 45);
    }

    static int carried(int id) {
        return World.count(World.inventory, i -> i.id == id);
    }

    void run() {
        builder.startUp();
        builder.loop();
    }

    @Test
    void atAnOpenBankItWithdrawsTheKitWieldsTheStaffAndWearsTheRingToLeave() {
        World.player.location = GE_BANK;
        World.bankOpen = true;
        for (int id : new int[]{8007, 1511, 2434, 12625, 379, 1381, 2552}) {
            World.add(World.bank, id, null, 20, false);
        }
        for (int rune : new int[]{554, 557, 558}) {
            World.add(World.bank, rune, null, 2000, false);
        }
        // The 100 coins carried in must end at 0, the last entry in the kit table below.
        World.add(World.inventory, 995, null, 100, false);
        run();
        // Equipment must hold exactly 1381 and then 2552, so both were put on and nothing else
        // stays worn.
        assertEquals(List.of(1381, 2552), World.equipment.stream().map(i -> i.id).collect(Collectors.toList()));
        assertTrue(World.log.contains("walk 2455,3105,0"), "walks to travelPoint");
        // Each pair is an id and the amount to carry. Bank stocks of 20 or 2000 exceed every
        // amount, so each figure is the task's choice, not a bank limit.
        int[][] kit = {{12625, 4}, {1511, 6}, {379, 8}, {2434, 3}, {8007, 10}, {558, 500}, {554, 1500},
                {557, 500}, {995, 0}};
        for (int[] item : kit) {
            assertEquals(item[1], carried(item[0]), "item " + item[0]);
        }
    }

    @Test
    void withAnEmptyBankItListsTheKitAndThenHandsTheListToTheGrandExchange() {
        World.player.location = GE_BANK;
        World.bankOpen = true;
        run();
        assertTrue(BankingRoutine2.running);
        List<String> plan = BankingRoutine2.bankRequests.stream()
                .map(t -> t.getItemId() + "x" + t.getQuantity() + "@" + t.getPrice()).collect(Collectors.toList());
        // Order matters here, because the next pass forwards these ids to GeFlipper unchanged.
        assertEquals(List.of("1511x6@200", "11980x5@25000", "557x1000@10", "558x1000@10", "554x1000@10",
                "2434x4@15000", "12625x4@" + ItemPrices.staminaPotionPrice, "8007x40@900"), plan);

        builder.loop();
        assertEquals(List.of(1511, 11980, 557, 558, 554, 2434, 12625, 8007), GeFlipper.itemIds);
    }

    @Test
    void belowPrayer45ItRunsPrayerBoneBankTasksPassFirst() {
        // Prayer 44 is one below the level set in start. The pass therefore goes to
        // PrayerBoneBankTask's banking instead.
        World.setSkill(Skill.PRAYER, 44);
        World.player.location = GE_BANK;
        World.bankOpen = true;
        for (int id : new int[]{21166, 536, 12625, 995, 8007, 1511, 2434, 554, 557, 558, 1381}) {
            // Coins get 20000 and every other id 2000. The pass then leaves 10500 coins and one
            // 21166 carried, takes no 8007, and wears nothing, so only the prayer pass ran.
            World.add(World.bank, id, null, id == 995 ? 20000 : 2000, false);
        }
        run();
        assertEquals(1, carried(21166));
        assertEquals(10500, carried(995));
        assertEquals(0, carried(8007));
        assertTrue(World.equipment.isEmpty());
    }

    @Test
    void fromTheCastleWarsLandingWithItsSuppliesItWalksIntoTravelAreaThenAlongTravelPath() {
        World.player.location = CASTLE_WARS_LANDING;
        for (int id : new int[]{8007, 1511, 2434}) {
            World.add(World.inventory, id, null, 1, false);
        }
        // That single pass both walks to travelPoint and reaches travelPath[1], so the loop below
        // resumes at index 2.
        run();
        assertTrue(World.log.contains("walk 2455,3105,0"), "walks to travelPoint first");
        assertEquals(BankTasks.travelPath[1], World.player.location);
        for (int i = 2; i < BankTasks.travelPath.length; i++) {
            builder.loop();
            assertEquals(BankTasks.travelPath[i], World.player.location);
        }
        WorldPoint end = World.player.location;
        assertTrue(end.getX() >= 2514 && end.getX() <= 2521 && end.getY() >= 3156 && end.getY() <= 3160,
                "ends in releaseWalkpoint");

        // The log is cleared first, so the check below sees only this pass's actions.
        World.player.location = new WorldPoint(2520, 3165, 0);
        World.log.clear();
        builder.loop();
        assertEquals(BankingRoutine2.startSpot, World.player.location, "past the railing it goes on to startSpot");
        assertFalse(World.log.contains("walk 2455,3105,0"));
    }

    @Test
    void theEarlyStagesWalkToTheirPlaces() {
        // Widget 593:25 must exist so that stage 7 can log its action 0.
        World.widgets.put("593:25", new World.GameWidget("593:25", null));
        builder.startUp();
        // One started builder is reused, and only varp 111 changes between passes: 1, 5 and 7 each
        // lead to their own spot.
        World.varps.put(111, 1);
        builder.loop();
        assertEquals(BankingRoutine2.dialogSpot, World.player.location);

        World.varps.put(111, 5);
        builder.loop();
        assertEquals(BankingRoutine2.ladderSpot, World.player.location);

        World.varps.put(111, 7);
        builder.loop();
        assertEquals(BankingRoutine2.prayerSpot, World.player.location);
        assertTrue(World.log.contains("widget 593:25 action 0"), "sets up the strike spell");
    }

    @Test
    void atStageFourTheVarbitsChooseThePlace() {
        builder.startUp();
        // At stage 4 the varbits are read in the order 600, 599, 601. The first still at 0 picks
        // altarSpot, npcSpot or guardSpot, and with all three at 1 the pass goes to lootSpot.
        World.varps.put(111, 4);
        World.varbits.put(600, 0);
        builder.loop();
        assertEquals(BankingRoutine2.altarSpot, World.player.location);

        World.varbits.put(600, 1);
        World.varbits.put(599, 0);
        builder.loop();
        assertEquals(BankingRoutine2.npcSpot, World.player.location);

        World.varbits.put(599, 1);
        World.varbits.put(601, 0);
        builder.loop();
        assertEquals(BankingRoutine2.guardSpot, World.player.location);

        World.varbits.put(601, 1);
        builder.loop();
        assertEquals(BankingRoutine2.lootSpot, World.player.location);
    }

    @Test
    void itIsFinishedAtStageNine() {
        BankingRoutine2 task = new BankingRoutine2();
        // Stage 8 is not yet finished, so the boundary lies between 8 and 9.
        World.varps.put(111, 8);
        assertFalse(task.isCompleted());
        World.varps.put(111, 9);
        assertTrue(task.isCompleted());
    }
}
