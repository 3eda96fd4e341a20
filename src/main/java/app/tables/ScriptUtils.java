package app.tables;

import java.util.concurrent.ThreadLocalRandom;

import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.game.Worlds;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;

public class ScriptUtils {
    /** The value of a varp. */
    public static int getVarp(int id) {
        return Vars.getVarp(id);
    }

    /** Quest points (varp 101). */
    public static int getQuestPoints() {
        return Vars.getVarp(101);
    }

    /** Current hitpoints x 100 / hitpoints level. */
    public static double getHitpointsPercent() {
        return Skills.getBoostedLevel(Skill.HITPOINTS) * 100.0 / Skills.getLevel(Skill.HITPOINTS);
    }

    /** True when the bank holds every id. */
    public static boolean bankContainsAll(int... ids) {
        for (int id : ids) {
            if (!Bank.contains(id)) {
                return false;
            }
        }
        return true;
    }

    /** Closes the bank and any dialog, before a walk. */
    public static void closeBankAndDialogs() {
        if (Bank.isOpen()) {
            Bank.close();
        }
        if (Dialog.isOpen()) {
            Dialog.close();
        }
    }

    /** Turns auto retaliate (varp 172, 0 = on) back on with the combat tab's button. */
    public static void resetAutoRetaliate() {
        Widget button = Widgets.get(593, 30);
        if (Vars.getVarp(172) != 0 && button != null) {
            button.interact("Auto retaliate");
        }
    }

    /** One click onto exactly that tile. */
    public static void clickTile(WorldPoint tile) {
        Movement.walkTo(tile);
    }

    /** Milliseconds since a System.currentTimeMillis() value. */
    public static long elapsedSince(long start) {
        return System.currentTimeMillis() - start;
    }

    /** A random int from min to max, both inclusive. */
    public static int randomBetween(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }

    /** Hops to another world of the same kind (members or free). */
    public static void hopToRandomWorld() {
        boolean members = Worlds.inMembersWorld();
        int current = Worlds.getCurrentId();
        Worlds.hopTo(Worlds.getRandom(w -> w.isMembers() == members && w.getId() != current));
    }

    /** Continues the open dialog. */
    public static void pressSpaceOnWidgets() {
        Dialog.continueSpace();
    }
}
