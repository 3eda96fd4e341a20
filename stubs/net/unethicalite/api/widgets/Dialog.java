// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.widgets;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.widgets.Widget;
import standin.World;
import standin.World.GameWidget;

public class Dialog {
    public static boolean isOpen() {
        return World.dialogOpen;
    }

    public static boolean canLevelUpContinue() {
        return World.levelUpShown;
    }

    /** Chooses the first option that contains one of the texts (null and "" texts match nothing). */
    public static boolean chooseOption(String... texts) {
        if (texts == null) {
            return false;
        }
        for (String option : World.dialogOptions) {
            for (String text : texts) {
                if (option != null && World.isAction(text) && option.contains(text)) {
                    World.log("choose " + option);
                    World.dialogOpen = false;
                    return true;
                }
            }
        }
        return false;
    }

    public static void close() {
        World.dialogOpen = false;
    }

    /**
     * Logs instead of pressing space.
     */
    public static void continueSpace() {
        World.log("continue");
        World.dialogOpen = false;
        World.levelUpShown = false;
    }

    public static List<Widget> getOptions() {
        List<Widget> options = new ArrayList<>();
        for (int i = 0; i < World.dialogOptions.size(); i++) {
            options.add(new GameWidget("dialog:" + i, World.dialogOptions.get(i)));
        }
        return options;
    }

    public static String getText() {
        return World.dialogText;
    }
}
