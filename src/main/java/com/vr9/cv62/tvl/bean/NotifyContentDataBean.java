/*
 * Static holder for the cached notification list. Each setInstance call builds a new holder around
 * the given list, keeping the reference rather than a copy, and replaces the previous one.
 */
package com.vr9.cv62.tvl.bean;

import java.util.List;

/**
 * Holds the cached notification list; null until setInstance is called.
 */
public class NotifyContentDataBean {

    private static NotifyContentDataBean instance;

    private final List<NotifyContentData> notifyContentDataList;

    private NotifyContentDataBean(List<NotifyContentData> list) {
        this.notifyContentDataList = list;
    }

    public static NotifyContentDataBean getInstance() {
        return instance;
    }

    public static void setInstance(List<NotifyContentData> list) {
        instance = new NotifyContentDataBean(list);
    }

    public List<NotifyContentData> getNotifyContentDataList() {
        return notifyContentDataList;
    }
}
