package app.tables;

public interface ScriptTask {

    /** True when the task needs a members world. */
    boolean requiresMembership();

    /** Runs one pass; returns the delay in ms before the next. */
    int loop();

    // Always true unless an implementation overrides it
    default boolean isActive() {
        return " ".length() != 0;
    }

    /** True when the task is finished. */
    boolean isCompleted();

    String getLabel();
}
