// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.quests;

/**
 * Only three entries.
 */
public enum QuestVarbits {
    QUEST_BELOW_ICE_MOUNTAIN(12063),
    QUEST_MISTHALIN_MYSTERY(3468),
    QUEST_X_MARKS_THE_SPOT(2790);

    private final int id;

    QuestVarbits(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
