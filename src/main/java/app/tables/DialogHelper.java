package app.tables;

import net.runelite.api.NPC;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.widgets.Dialog;

public class DialogHelper {
    /**
     * With a dialog showing: chooses the shown option that contains one of the texts (null and "" skipped),
     * else continues. Does nothing when no dialog is showing.
     */
    public static void handleDialog(String... options) {
        if (!hasVisibleDialogWidget()) {
            return;
        }
        for (Widget shown : Dialog.getOptions()) {
            for (String option : options) {
                if (option != null && !option.isEmpty() && shown.getText().contains(option)) {
                    Dialog.chooseOption(shown.getText());
                    return;
                }
            }
        }
        if (Dialog.getOptions().isEmpty()) {
            Dialog.continueSpace();
        }
    }

    /** Handles an open dialog, else talks to the nearest NPC of that name. */
    public static void talkToNpc(String name, String[] options) {
        talkToNpcWithWalk(name, options, false);
    }

    /** As talkToNpc, walking to the NPC first when walk is set and it cannot be reached. */
    public static void talkToNpcWithWalk(String name, String[] options, boolean walk) {
        if (hasVisibleDialogWidget()) {
            handleDialog(options);
            return;
        }
        NPC npc = NPCs.getNearest(name);
        if (npc == null) {
            return;
        }
        if (walk && !Reachable.isInteractable(npc)) {
            Movement.walkTo(npc.getWorldLocation());
            return;
        }
        npc.interact("Talk-to");
        Time.sleepUntil(Dialog::isOpen, 3000);
    }

    /** True when a dialog (continue or options) is showing. */
    public static boolean hasVisibleDialogWidget() {
        return Dialog.isOpen();
    }
}
