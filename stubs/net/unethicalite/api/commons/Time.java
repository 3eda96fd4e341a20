// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.commons;

import java.util.function.BooleanSupplier;

import standin.World;

/** Never really sleeps: advances World.ticks (one tick = 600 ms). */
public class Time {
    public static void sleep(long ms) {
        World.tick(Math.max(1, ms / 600));
    }

    public static void sleepTicks(int ticks) {
        World.tick(ticks);
    }

    /**
     * Rounds the timeout down to whole ticks, at least one: 1500 ms allows two ticks.
     */
    public static boolean sleepUntil(BooleanSupplier condition, int timeoutMs) {
        if (condition.getAsBoolean()) {
            return true;
        }
        for (int i = 0; i < Math.max(1, timeoutMs / 600); i++) {
            World.tick(1);
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }
}
