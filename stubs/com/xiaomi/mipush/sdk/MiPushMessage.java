/*
 * Stand-in for the Xiaomi push SDK's pushed message.
 */
package com.xiaomi.mipush.sdk;

/**
 * Unlike the SDK class, has no title, description or extras.
 */
public class MiPushMessage {
    private final String content;
    private final boolean notified;

    public MiPushMessage(String content, boolean notified) {
        this.content = content;
        this.notified = notified;
    }

    public String getContent() {
        return content;
    }

    public boolean isNotified() {
        return notified;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + ", notified=" + notified + "}";
    }
}
