// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.input;

import standin.World;

public class Mouse {
    public static void click(java.awt.Point point, boolean left) {
        click(point.x, point.y, left);
    }

    /**
     * Only logs; no click is sent.
     */
    public static void click(int x, int y, boolean left) {
        World.log("click " + x + "," + y + (left ? "" : " right"));
    }
}
