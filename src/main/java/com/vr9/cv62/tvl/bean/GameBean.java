package com.vr9.cv62.tvl.bean;

/**
 * One punishment card: its type and its text.
 */
public class GameBean {

    private final int type;
    private final String content;

    public GameBean(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
