/*
 * Checks MysteryQuestBot under the builder's loop, with varbit 3468 as the quest stage. The cases
 * are banking for five start items and walking to BOAT, going to the nearest bank or queuing
 * purchases, using the boat object at stage 10, a single walk at stage 15, and the hand-in at 130.
 * objectAt plants a World.GameObject whose interact only records its id, so a test can count uses.
 * The last test shows that the builder's startUp subscribes to the EventBus it was given and
 * prints the location of graphics object 483 only. The static running, bankRequirements,
 * walkAttempts and stepIndex fields are reset before each test.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import gg.squire.account.AccBuilderRat;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.game.ItemManager;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.World;

/** MysteryQuestBot (Misthalin Mystery, varbit 3468) run from the start's loop in a stand-in world. */
class MysteryQuestBotTest {
    private static final int QUEST = 3468;
    private static final WorldPoint BOAT = new WorldPoint(3237, 3150, 0);
    private static final WorldPoint MANOR = new WorldPoint(1630, 4830, 0);

    @BeforeEach
    void resetTask() {
        MysteryQuestBot.running = false;
        MysteryQuestBot.bankRequirements.clear();
        MysteryQuestBot.walkAttempts = 0;
        MysteryQuestBot.stepIndex = 0;
    }

    /** Adds object `id` at `tile` that records each interaction (the hidden actions are null or ""). */
    private static List<Integer> objectAt(int id, WorldPoint tile) {
        // The returned list is the one the object appends to, so the caller sees every later
        // interaction.
        List<Integer> used = new ArrayList<>();
        // Anonymous subclass whose interact ignores the action and adds id; everything else stays
        // as in World.GameObject.
        World.objects.add(new World.GameObject(id, null, tile, List.of()) {
            @Override
            public void interact(String action) {
                used.add(id);
            }
        });
        return used;
    }

    @Test
    void atAnOpenBankItTakesTheStartItemsAndWalksToTheBoat() {
        AccBuilderRat builder = TaskOrder.builderAt("MysteryQuestBot");
        World.player.location = new WorldPoint(3183, 3440, 0);
        World.bankOpen = true;
        // The three carried 1511 must be deposited, and each start item is withdrawn once even
        // though five are in the bank.
        World.add(World.inventory, 1511, null, 3, false);
        for (int id : new int[]{1925, 946, 590, 8008, 12625}) {
            World.add(World.bank, id, null, 5, false);
        }
        builder.startUp();
        builder.loop();
        for (int id : new int[]{1925, 946, 590, 8008, 12625}) {
            assertEquals(1, TaskOrder.carried(id), "item " + id);
        }
        assertEquals(0, TaskOrder.carried(1511));
        assertFalse(World.bankOpen);
        assertEquals(BOAT, World.player.location);
    }

    @Test
    void withoutTheStartItemsItGoesToTheNearestBankOrQueuesThePurchases() {
        AccBuilderRat builder = TaskOrder.builderAt("MysteryQuestBot");
        // With no items and the bank closed, the first pass only walks into the nearest bank's
        // area.
        builder.startUp();
        builder.loop();
        assertTrue(BankLocation.getNearest().getArea().contains(World.player.location));

        // Opening the still-empty bank makes the second pass queue seven items in this order and
        // set running, withdrawing nothing.
        World.bankOpen = true;
        builder.loop();
        List<Integer> queued = MysteryQuestBot.bankRequirements.stream().map(IntTriple::getItemId)
                .collect(Collectors.toList());
        assertEquals(List.of(1925, 946, 590, 12625, 8008, 11980, 8007), queued);
        assertTrue(MysteryQuestBot.running);
        assertTrue(World.inventory.isEmpty());
    }

    @Test
    void atStage10ItBoardsTheBoatOrWalksToTheManorApproach() {
        AccBuilderRat builder = TaskOrder.builderAt("MysteryQuestBot");
        World.varbits.put(QUEST, 10);
        // The boat object sits one tile from BOAT; a single interaction with it is recorded in
        // used.
        List<Integer> used = objectAt(30108, new WorldPoint(3238, 3149, 0));
        builder.startUp();
        builder.loop();
        assertEquals(BOAT, World.player.location);
        assertEquals(List.of(30108), used);

        // At MANOR the pass walks to the approach tile instead, and the boat is not used again, so
        // used keeps one entry.
        World.player.location = MANOR;
        builder.loop();
        assertEquals(new WorldPoint(1619, 4816, 0), World.player.location);
        assertEquals(1, used.size());
    }

    @Test
    void atStage15ItWalksToItsTileOnce() {
        AccBuilderRat builder = TaskOrder.builderAt("MysteryQuestBot");
        World.varbits.put(QUEST, 15);
        World.player.location = MANOR;
        builder.startUp();
        builder.loop();
        // A second pass on the reached tile adds no walk.
        builder.loop();
        assertEquals(new WorldPoint(1615, 4828, 0), World.player.location);
        assertEquals(1, World.log.stream().filter(e -> e.startsWith("walk")).count());
    }

    @Test
    void atStage130ItWalksToTheHandInAndRecordsOneQuest() {
        AccBuilderRat builder = TaskOrder.builderAt("MysteryQuestBot");
        World.varbits.put(QUEST, 130);
        World.player.location = MANOR;
        builder.startUp();
        builder.loop();
        // After two passes at 130 the player is at 1636,4818, with one record under Builder and
        // Progress.count still 0.
        builder.loop();
        assertEquals(new WorldPoint(1636, 4818, 0), World.player.location);
        assertEquals(1, Progress.totals.get("Builder"));
        assertEquals(0, Progress.count);
    }

    @Test
    void graphicsObject483PostedOnTheStartsBusPrintsItsLocation() {
        // builderAt is called for its setup only; the builder it returns is not used.
        TaskOrder.builderAt("MysteryQuestBot");
        EventBus bus = new EventBus();
        // A builder made with this bus subscribes in startUp, so events posted to bus reach it.
        new AccBuilderRat(new ItemManager(), bus).startUp();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream original = System.out;
        // System.out is swapped for a buffer to capture the print; the finally block restores it
        // even if a post throws.
        System.setOut(new PrintStream(out, true));
        try {
            // Graphic 482 must print nothing, so the buffer should hold only the 483 location.
            bus.post(new GraphicsObjectCreated(new World.GameGraphic(482, new WorldPoint(1, 2, 0))));
            bus.post(new GraphicsObjectCreated(new World.GameGraphic(483, new WorldPoint(1640, 4828, 0))));
        } finally {
            System.setOut(original);
        }
        // trim drops any trailing line ending before the comparison with WorldPoint's toString.
        assertEquals("WorldPoint(x=1640, y=4828, plane=0)", out.toString().trim());
    }
}
