/*
 * Checks the builder's own behaviour after startUp: item names read through its ItemManager from
 * World.itemNames, progress kept under the player's name, and loop returning -1 on a stop request
 * or when no task is left.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.squire.account.AccBuilderRat;
import net.runelite.api.Skill;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.World;

/** The start's own rules, and the ItemNames job through the ItemManager that it hands on. */
class StartTest {
    private AccBuilderRat builder;

    @BeforeEach
    void start() {
        builder = TaskOrder.builderAt("BankTask");
        builder.startUp();
    }

    @Test
    void itemNamesReadsTheClientsItemDefinitions() {
        World.itemNames.put(995, "Coins");
        assertEquals("Coins", builder.getItemNames().getItemName(995));
        assertNull(builder.getItemNames().getItemName(4151));
    }

    @Test
    void countsUnderThePlayersNameAndStopsWhenAskedOrWhenEveryTaskIsFinished() {
        assertEquals("Builder", AccBuilderRat.accountName);
        assertTrue(builder.loop() >= 0);

        AccBuilderRat.stopRequested = true;
        // Recording the log size shows that a stopped loop returns -1 without doing or logging
        // anything.
        int logged = World.log.size();
        assertEquals(-1, builder.loop());
        assertEquals(logged, World.log.size());

        // BankTask is the last entry in TaskOrder's list, so giving it Ranged and Defence 99
        // leaves no unfinished task and loop returns -1.
        builder.startUp();
        World.setSkill(Skill.RANGED, 99);
        World.setSkill(Skill.DEFENCE, 99);
        assertEquals(-1, builder.loop());
    }
}
