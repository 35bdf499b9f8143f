package com.tt.yanzhum.home_ui.bean;

/**
 * A search word: a hot word from the server, or a recent search kept as JSON with the time it was
 * made.
 */
public class HotWord {
    private String name;
    /**
     * Set when a recent search is saved as JSON. This class has no getter for it.
     */
    private long timeSpan;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }
}
