// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.game;

import net.runelite.api.Skill;
import standin.World;

public class Skills {
    public static int getLevel(Skill skill) {
        return World.level(skill);
    }

    public static int getBoostedLevel(Skill skill) {
        return World.boosted.getOrDefault(skill, World.level(skill));
    }

    public static int getExperience(Skill skill) {
        return World.experience.getOrDefault(skill, 0);
    }
}
