// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.game;

import java.util.concurrent.Callable;

/** Runs the call at once on the calling thread. */
public class GameThread {
    public static <T> T invokeLater(Callable<T> call) {
        try {
            return call.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
