package app.tables;

public interface ScriptTask {

    boolean isEnabled();

    int getLevel();

    // Always true unless an implementation overrides it
    default boolean isActive() {
        return " ".length() != 0;
    }

    boolean isHidden();

    String getLabel();
}
