// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Object> subscribers = new ArrayList<>();

    public void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    /** Calls each @Subscribe method of the registered objects whose one parameter accepts the event. */
    public void post(Object event) {
        for (Object subscriber : new ArrayList<>(subscribers)) {
            for (Class<?> c = subscriber.getClass(); c != null; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (m.isAnnotationPresent(Subscribe.class) && m.getParameterCount() == 1
                            && m.getParameterTypes()[0].isInstance(event)) {
                        invoke(m, subscriber, event);
                    }
                }
            }
        }
    }

    private static void invoke(Method m, Object subscriber, Object event) {
        try {
            m.setAccessible(true);
            m.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
