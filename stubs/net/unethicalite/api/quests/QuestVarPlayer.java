// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.quests;

/**
 * Only one entry.
 */
public enum QuestVarPlayer {
    QUEST_PIRATES_TREASURE(71);

    private final int id;

    QuestVarPlayer(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
