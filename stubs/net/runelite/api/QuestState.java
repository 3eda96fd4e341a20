// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.runelite.api;

public enum QuestState {
    /**
     * No IN_PROGRESS here, unlike the client's QuestState.
     */
    NOT_STARTED, FINISHED
}
