// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.input;

import standin.World;

public class Keyboard {
    /**
     * Only logs; nothing is typed.
     */
    public static void type(String text) {
        World.log("type " + text);
    }
}
