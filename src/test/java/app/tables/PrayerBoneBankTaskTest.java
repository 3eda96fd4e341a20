/*
 * Runs PrayerBoneBankTask from the builder's loop on a reset in-memory World, with every task
 * before it finished. The helpers put the player at an open Grand Exchange bank with chosen stock
 * and run one startUp and loop; tests then count noted and unnoted items apart or read the static
 * bankPlan the task fills when the bank is empty. start is called again inside a test to reset the
 * world and the task's statics between cases.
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

/** PrayerBoneBankTask's job (Prayer with dragon bones at the Chaos Temple), run from the start's loop. */
class PrayerBoneBankTaskTest {
    static final WorldPoint GE_BANK = new WorldPoint(3165, 3490, 0);
    static final WorldPoint PATH_END = new WorldPoint(2959, 3820, 0);

    private AccBuilderRat builder;

    @BeforeEach
    void start() {
        builder = TaskOrder.builderAt("PrayerBoneBankTask");
        PrayerBoneBankTask.finished = false;
        PrayerBoneBankTask.bankPlan.clear();
    }

    static int carried(int id, boolean noted) {
        // Only stacks whose noted flag matches are counted, so the noted 537 and the unnoted items
        // are told apart.
        return World.count(World.inventory, i -> i.id == id && i.noted == noted);
    }

    void atOpenBankWith(int... ids) {
        World.player.location = GE_BANK;
        World.bankOpen = true;
        for (int id : ids) {
            // Coins get 20000 so that the 10500 the task takes is covered; every other id gets
            // 500.
            World.add(World.bank, id, null, id == 995 ? 20000 : 500, false);
        }
    }

    void run() {
        builder.startUp();
        builder.loop();
    }

    @Test
    void atAnOpenBankItWithdrawsAmuletStaminaCoinsAndNotedBones() {
        atOpenBankWith(21166, 536, 12625, 995);
        run();
        assertEquals(1, carried(21166, false));
        assertEquals(1, carried(12625, false));
        assertEquals(10500, carried(995, false));
        // Asking for 536 as notes yields the noted id 537, 200 of the 500 banked.
        assertEquals(200, carried(537, true));
    }

    @Test
    void anEmptyBankPlansThePurchasesWithBonesFromPrayerExperience() {
        atOpenBankWith();
        World.setSkill(Skill.PRAYER, 40);
        World.experience.put(Skill.PRAYER, 37224);
        run();
        assertTrue(PrayerBoneBankTask.finished);
        List<String> plan = PrayerBoneBankTask.bankPlan.stream()
                .map(t -> t.getItemId() + "x" + t.getQuantity() + "@" + t.getPrice()).collect(Collectors.toList());
        // Only the bone count depends on Prayer: 83 at level 40 here, and at level 50 below it is
        // 10 plus the experience still needed, divided by 450 and rounded down: 10 + (273742 -
        // 101333) / 450 = 10 + 383 = 393.
        assertEquals(List.of("12625x5@" + ItemPrices.staminaPotionPrice, "536x83@2800", "21166x2@5000",
                "11980x5@25000", "8007x40@900"), plan);

        start();
        atOpenBankWith();
        World.setSkill(Skill.PRAYER, 50);
        World.experience.put(Skill.PRAYER, 101333);
        run();
        assertEquals(10 + (273742 - 101333) / 450, PrayerBoneBankTask.bankPlan.get(1).getQuantity());

        // past 60 no experience target is left: the batch of 30 alone, never a negative quantity
        start();
        atOpenBankWith();
        World.setSkill(Skill.PRAYER, 70);
        World.experience.put(Skill.PRAYER, 737627);
        run();
        assertEquals(30, PrayerBoneBankTask.bankPlan.get(1).getQuantity());
    }

    @Test
    void itBanksUnlessCoinsTheAmuletCarriedOrWornAndBonesAreAllThere() {
        // amulet and coins but no bones: it banks rather than teleport
        atOpenBankWith(21166, 536, 12625);
        World.add(World.inventory, 21166, null, 1, false);
        World.add(World.inventory, 995, null, 10500, false);
        run();
        // The withdrawal shows the trip to the bank still happened even though the amulet and
        // coins were already carried.
        assertEquals(200, carried(537, true));

        // the amulet worn, coins and bones carried: nothing to bank for
        start();
        atOpenBankWith(21166, 536, 12625);
        World.add(World.equipment, 21166, null, 1, false);
        World.add(World.inventory, 995, null, 10500, false);
        World.add(World.inventory, 537, null, 50, true);
        run();
        // Nothing is withdrawn: the noted bones stay at 50, no 12625 is taken and the worn amulet
        // stays the only equipment, so a worn amulet counts the same as a carried one.
        assertEquals(50, carried(537, true));
        assertEquals(0, carried(12625, false));
        assertEquals(1, World.equipment.size());
    }

    @Test
    void inTheWildernessWithBonesFarFromTheAltarItWalksThePath() {
        World.player.location = PrayerBoneBankTask.bankPoint;
        World.add(World.equipment, 21166, null, 1, false);
        World.add(World.inventory, 995, null, 10500, false);
        World.add(World.inventory, 536, null, 20, false);
        // From the task's bankPoint, with the amulet worn and coins and bones carried, one loop
        // walks the whole path to PATH_END.
        run();
        assertEquals(PATH_END, World.player.location);

        // noted bones take the same path to the temple
        start();
        World.player.location = PrayerBoneBankTask.bankPoint;
        World.add(World.equipment, 21166, null, 1, false);
        World.add(World.inventory, 995, null, 10500, false);
        World.add(World.inventory, 537, null, 20, true);
        run();
        assertEquals(PATH_END, World.player.location);
    }

    @Test
    void itIsFinishedAtPrayer99() {
        // On a fresh world Prayer is below 99; setting 99 is exactly how TaskOrder finishes this
        // task for later tests.
        assertFalse(new PrayerBoneBankTask().isCompleted());
        World.setSkill(Skill.PRAYER, 99);
        assertTrue(new PrayerBoneBankTask().isCompleted());
    }
}
