// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import standin.World;

public class Widgets {
    public static Widget get(int group) {
        return World.widgets.get("" + group);
    }

    public static Widget get(int group, int child) {
        return World.widgets.get(group + ":" + child);
    }

    public static Widget get(int group, int child, int grandchild) {
        return World.widgets.get(group + ":" + child + ":" + grandchild);
    }
}
