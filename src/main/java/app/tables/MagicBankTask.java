package app.tables;

import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.widgets.Widgets;

public class MagicBankTask {
    /** One pass of Magic training towards 13: staff of air and mind runes from a bank, Wind Strike autocast on chickens. */
    public static void runCycle() {
        if (!BankRoutine.hasEquipmentSet() || !Inventory.contains(558)) {
            BankLocation bank = BankLocation.getNearest();
            if (!bank.getArea().contains(Players.getLocal().getWorldLocation())) {
                BankRouter.walkToBank(bank);
                return;
            }
            if (!Bank.isOpen()) {
                BankRouter.openNearestBank();
            }
            if (!BankRoutine.hasEquipmentSet()) {
                BankRoutine.runBankCycle();
            }
            Bank.withdrawAll(558, Bank.WithdrawMode.DEFAULT);
            Time.sleepTicks(1);
            return;
        }
        WorldPoint chickenPen = new WorldPoint(3235, 3295, 0);
        if (Players.getLocal().getWorldLocation().distanceTo(chickenPen) > 10) {
            ScriptUtils.closeBankAndDialogs();
            Movement.walkTo(chickenPen);
            return;
        }
        if (!hasSpellFlag()) {
            selectSpells();
            return;
        }
        NPC chicken = NPCs.getNearest(1173, 1174);
        if (Players.getLocal().getInteracting() == null && chicken != null) {
            chicken.interact("Attack");
            Time.sleepTicks(3);
        }
    }

    /** True when Wind Strike is the autocast spell (varbit 276 = 1). */
    public static boolean hasSpellFlag() {
        return Vars.getBit(276) == 1;
    }

    /** Sets Wind Strike as the autocast spell: the combat tab's spell button, then the spell. */
    public static void selectSpells() {
        Widget chooseSpell = Widgets.get(593, 25);
        if (chooseSpell != null) {
            chooseSpell.interact(0);
            Time.sleepTicks(1);
        }
        Widget windStrike = Widgets.get(201, 1, 1);
        if (windStrike != null) {
            windStrike.interact(0);
            Time.sleepTicks(1);
        }
    }
}
