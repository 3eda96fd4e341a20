package app.tables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import gg.squire.account.AccBuilderRat;
import net.runelite.api.Quest;
import net.runelite.api.QuestState;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.World;

/** BankRatTask's job (Fight Arena, varp 17), run from the start's loop in a stand-in world. */
class BankRatTaskTest {
    static final WorldPoint GE_BANK = new WorldPoint(3165, 3490, 0);
    static final int[] KIT = {8007, 558, 554, 12625, 385, 2434};

    private AccBuilderRat builder;

    @BeforeEach
    void start() {
        builder = TaskOrder.builderAt("BankRatTask");
        BankRatTask.running = false;
        BankRatTask.bankRequests.clear();
        BankRatTask.recordCount = 0;
        BankRatTask.stepArmed = false;
        PrayerBoneBankTask.finished = false;
        PrayerBoneBankTask.bankPlan.clear();
        World.setSkill(Skill.PRAYER, 45);
        World.setSkill(Skill.MAGIC, 13);
    }

    void run() {
        builder.startUp();
        builder.loop();
    }

    @Test
    void withItsKitInHandItWalksToTheArenaStart() {
        for (int id : KIT) {
            World.add(World.inventory, id, null, 1, false);
        }
        run();
        assertEquals(new WorldPoint(2567, 3198, 0), World.player.location);
    }

    @Test
    void itTrainsPrayerTo45ThenMagicTo13First() {
        World.setSkill(Skill.PRAYER, 44);
        World.player.location = GE_BANK;
        World.bankOpen = true;
        for (int id : new int[]{21166, 536, 12625, 995}) {
            World.add(World.bank, id, null, 20000, false);
        }
        run();
        assertEquals(200, World.count(World.inventory, i -> i.id == 537 && i.noted));

        start();
        World.setSkill(Skill.MAGIC, 12);
        World.add(World.equipment, 1381, null, 1, false);
        World.add(World.inventory, 558, null, 100, false);
        run();
        assertEquals(new WorldPoint(3235, 3295, 0), World.player.location);
    }

    @Test
    void atAnOpenBankHoldingTheKitItGearsUpAndWithdrawsIt() {
        World.player.location = GE_BANK;
        World.bankOpen = true;
        for (int id : new int[]{8007, 558, 554, 12625, 385, 2434, 995, 1381}) {
            World.add(World.bank, id, null, 10000, false);
        }
        run();
        assertEquals(1, World.count(World.equipment, i -> i.id == 1381));
        assertEquals(List.of(10, 3, 1000, 1000, 3, 10, 5000),
                List.of(TaskOrder.carried(8007), TaskOrder.carried(12625), TaskOrder.carried(558), TaskOrder.carried(554), TaskOrder.carried(2434), TaskOrder.carried(385), TaskOrder.carried(995)));
        assertFalse(BankRatTask.running);
    }

    @Test
    void anEmptyBankQueuesTheKitToBuy() {
        World.player.location = GE_BANK;
        World.bankOpen = true;
        run();
        assertTrue(BankRatTask.running);
        List<String> queued = BankRatTask.bankRequests.stream()
                .map(t -> t.getItemId() + "x" + t.getQuantity() + "@" + t.getPrice()).collect(Collectors.toList());
        assertEquals(List.of("557x1000@10", "558x1000@10", "554x1000@10", "385x20@1400", "11980x5@25000",
                "12625x4@" + ItemPrices.staminaPotionPrice, "2434x3@13000", "8007x40@900"), queued);
    }

    @Test
    void atStageTwoItWalksToTheCellThenInsideTheArenaToTheGate() {
        World.varps.put(17, 2);
        World.player.location = new WorldPoint(2600, 3190, 0);
        run();
        assertEquals(new WorldPoint(2616, 3173, 0), World.player.location);

        start();
        World.varps.put(17, 2);
        World.player.location = new WorldPoint(2610, 3160, 0);
        run();
        assertEquals(new WorldPoint(2615, 3142, 0), World.player.location);
    }

    @Test
    void aPassAtStage13ThenOneAt14CountsFightArenaOnceAndFinishesTheTask() {
        World.varps.put(17, 13);
        run();
        World.varps.put(17, 14);
        World.quests.put(Quest.FIGHT_ARENA, QuestState.FINISHED);
        builder.loop();
        assertEquals(1, Progress.totals.get("Builder"));

        assertTrue(new BankRatTask().isCompleted());
        builder.loop();
        assertEquals(1, Progress.totals.get("Builder"));
    }

    @Test
    void itIsFinishedWithFightArenaOrAtVarp17Stage14() {
        assertFalse(new BankRatTask().isCompleted());
        World.varps.put(17, 14);
        assertTrue(new BankRatTask().isCompleted());
        World.varps.put(17, 0);
        World.quests.put(Quest.FIGHT_ARENA, QuestState.FINISHED);
        assertTrue(new BankRatTask().isCompleted());
    }
}
