package gg.squire.account;

import java.util.ArrayList;
import java.util.List;

import app.tables.AccountSetupTask;
import app.tables.BankRatTask;
import app.tables.BankRestocker;
import app.tables.BankRunScript;
import app.tables.BankTask2;
import app.tables.BankTask;
import app.tables.BankingRoutine2;
import app.tables.BankingRoutine3;
import app.tables.BankingRoutine;
import app.tables.BankingScript2;
import app.tables.BankingScript;
import app.tables.BankingTask2;
import app.tables.BankingTask;
import app.tables.BelowIceMountainBot;
import app.tables.ItemNames;
import app.tables.MysteryQuestBot;
import app.tables.PiratesTreasureQuest;
import app.tables.PrayerBoneBankTask;
import app.tables.Progress;
import app.tables.ScriptTask;
import app.tables.XMarksTheSpotBot;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.game.ItemManager;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Worlds;

/**
 * The account builder: the plug-in that the client loads. It holds the tasks in builder order and,
 * on each pass, runs the first one that is not finished.
 */
public class AccBuilderRat {
    /** What the builder is doing, shown to the user. */
    public static String status = "";
    /** Set by a task that cannot go on; the builder stops when it is set. */
    public static boolean stopRequested;
    /** The key that completed quests are counted under: the local player's name. */
    public static String accountName;
    /** User setting: also take one ring of wealth when banking for Doric's Quest. */
    public static boolean withdrawExtraItem;

    private final ItemManager itemManager;
    private final EventBus eventBus;
    private final List<ScriptTask> tasks = new ArrayList<>();
    private ItemNames itemNames;

    public AccBuilderRat(ItemManager itemManager, EventBus eventBus) {
        this.itemManager = itemManager;
        this.eventBus = eventBus;
    }

    public void startUp() {
        stopRequested = false;
        status = "";
        accountName = Players.getLocal().getName();
        tasks.clear();
        tasks.add(new XMarksTheSpotBot());
        tasks.add(new MysteryQuestBot());
        tasks.add(new PiratesTreasureQuest());
        tasks.add(new BankingTask2());
        tasks.add(new BankRunScript());
        tasks.add(new BankingScript());
        tasks.add(new AccountSetupTask());
        tasks.add(new BankRestocker());
        tasks.add(new BankingRoutine3());
        tasks.add(new BankingTask());
        tasks.add(new BankingRoutine());
        tasks.add(new BankTask2());
        tasks.add(new BankingScript2());
        tasks.add(new BelowIceMountainBot());
        tasks.add(new BankingRoutine2());
        tasks.add(new BankRatTask());
        tasks.add(new PrayerBoneBankTask());
        tasks.add(new BankTask());
        for (ScriptTask task : tasks) {
            eventBus.register(task);
        }
        itemNames = new ItemNames(itemManager);
    }

    /**
     * One pass: runs the first unfinished task (one that throws is logged and the next is taken);
     * returns the delay in ms, negative to stop.
     */
    public int loop() {
        if (stopRequested) {
            return -1;
        }
        boolean failed = false;
        for (ScriptTask task : tasks) {
            if (!task.isActive() || task.isCompleted() || (task.requiresMembership() && !Worlds.inMembersWorld())) {
                continue;
            }
            status = task.getLabel();
            try {
                return task.loop();
            } catch (RuntimeException e) {
                System.out.println(task.getClass().getSimpleName() + " failed: " + e);
                failed = true;
            }
        }
        return failed ? 1000 : -1;
    }

    /** On stop: prints the status and the completed quests counted under each key. */
    public void shutDown() {
        System.out.println("stopped: " + status);
        Progress.totals.forEach((key, total) -> System.out.println(key + ": " + total + " quests completed"));
    }

    public ItemNames getItemNames() {
        return itemNames;
    }
}
