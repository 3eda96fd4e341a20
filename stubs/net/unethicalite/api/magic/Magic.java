// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.magic;

import net.runelite.api.NPC;
import standin.World;

public class Magic {
    /**
     * Ignores the target; only logs.
     */
    public static void cast(SpellBook.Standard spell, NPC target) {
        World.log("cast " + spell);
    }
}
