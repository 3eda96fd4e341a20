/*
 * Puts the builder at a given task: it resets the in-memory World and the statics that tasks keep,
 * then replays, in insertion order, the world changes that finish each earlier task. FINISH is a
 * LinkedHashMap, so its order is the order the builder works through tasks, and builderAt stops at
 * the named key. The returned builder must still be given startUp before loop.
 */
package app.tables;

import java.util.LinkedHashMap;
import java.util.Map;

import gg.squire.account.AccBuilderRat;
import net.runelite.api.Quest;
import net.runelite.api.QuestState;
import net.runelite.api.Skill;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.game.ItemManager;
import standin.World;

/** Test helper: the start on a fresh stand-in world, with the tasks before a given one finished. */
final class TaskOrder {
    /** What finishes each task, in builder order. */
    private static final Map<String, Runnable> FINISH = new LinkedHashMap<>();

    static {
        // Each entry writes the varbit, varp, quest state or skill level at which that task counts
        // as done; the quest tests confirm two of them, varp 71 at 4 and Prayer 99.
        FINISH.put("XMarksTheSpotBot", () -> World.varbits.put(2790, 8));
        FINISH.put("MysteryQuestBot", () -> World.varbits.put(3468, 135));
        FINISH.put("PiratesTreasureQuest", () -> World.varps.put(71, 4));
        FINISH.put("BankingTask2", () -> World.varps.put(63, 6));
        FINISH.put("BankRunScript", () -> World.varps.put(67, 3));
        FINISH.put("BankingScript", () -> World.varps.put(107, 5));
        FINISH.put("AccountSetupTask", () -> World.varps.put(160, 2));
        FINISH.put("BankRestocker", () -> World.varps.put(226, 7));
        FINISH.put("BankingRoutine3", () -> World.varps.put(31, 100));
        FINISH.put("BankingTask", () -> World.varps.put(273, 110));
        FINISH.put("BankingRoutine", () -> World.varps.put(122, 7));
        FINISH.put("BankTask2", () -> World.varps.put(130, 4));
        FINISH.put("BankingScript2", () -> World.varps.put(178, 3));
        FINISH.put("BelowIceMountainBot", () -> World.varbits.put(12063, 120));
        FINISH.put("BankingRoutine2", () -> World.varps.put(111, 9));
        FINISH.put("BankRatTask", () -> World.quests.put(Quest.FIGHT_ARENA, QuestState.FINISHED));
        FINISH.put("PrayerBoneBankTask", () -> World.setSkill(Skill.PRAYER, 99));
        FINISH.put("BankTask", () -> {
            World.setSkill(Skill.RANGED, 99);
            World.setSkill(Skill.DEFENCE, 99);
        });
    }

    private TaskOrder() {
    }

    /**
     * Resets the world, finishes every task before the named one (the player stays on the surface, away
     * from Rimmington and the Draynor manor), empties the Grand Exchange queue and the quest counts
     * that tasks keep across runs, and returns a builder, not yet started.
     */
    static AccBuilderRat builderAt(String task) {
        World.reset();
        // These statics are not cleared by World.reset, so without this, purchases queued and
        // quests counted in an earlier test would leak into this one.
        GeFlipper.itemIds.clear();
        GeFlipper.quantities.clear();
        GeFlipper.prices.clear();
        Progress.count = 0;
        Progress.totals.clear();
        // Progress.totals is keyed by this name, which the quest tests read back as "Builder".
        World.player.name = "Builder";
        for (Map.Entry<String, Runnable> step : FINISH.entrySet()) {
            // Breaking at the named task leaves it and every later task unfinished; a name not in
            // the map finishes all of them.
            if (step.getKey().equals(task)) {
                break;
            }
            step.getValue().run();
        }
        return new AccBuilderRat(new ItemManager(), new EventBus());
    }

    /** How many of the item the player carries. */
    static int carried(int id) {
        // Noted and unnoted stacks of the id are both counted.
        return World.count(World.inventory, i -> i.id == id);
    }
}
