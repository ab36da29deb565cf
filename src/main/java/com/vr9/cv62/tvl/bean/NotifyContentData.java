/*
 * Holds one configured reminder's fields as strings. Gson fills the private fields directly, so
 * the class has getters only.
 */
package com.vr9.cv62.tvl.bean;

/**
 * One reminder of the configured notification list (parsed by Gson).
 */
public class NotifyContentData {

    private String url;
    private String title;
    private String go;
    private String content;
    private String type;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getGo() {
        return go;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }
}
