package com.live.honey.module.debug;

/**
 * Base of a debug menu entry, with a title, an optional input value and an enabled flag.
 * Subclasses put their action in execute.
 */
public abstract class ItemOperate {
    public String value;
    public String title;
    public boolean enabled = false;

    public ItemOperate(String title, boolean enabled) {
        this.title = title;
        this.enabled = enabled;
    }

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The enabled flag stays false with this constructor.
     */
    public ItemOperate(String title) {
        this.title = title;
    }

    public abstract void execute();
}
