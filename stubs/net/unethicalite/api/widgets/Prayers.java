// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.widgets;

import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import standin.World;

public class Prayers {
    public static int getPoints() {
        return Skills.getBoostedLevel(Skill.PRAYER);
    }

    public static boolean isEnabled(Prayer prayer) {
        return World.activePrayers.contains(prayer);
    }

    /**
     * Toggles with no level or points check.
     */
    public static void toggle(Prayer prayer) {
        if (!World.activePrayers.remove(prayer)) {
            World.activePrayers.add(prayer);
        }
    }
}
