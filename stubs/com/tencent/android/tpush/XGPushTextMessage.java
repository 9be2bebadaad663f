package com.tencent.android.tpush;

/**
 * Stand-in for the closed Tencent XG push SDK: a pass-through ("text") message, as handed to
 * XGPushBaseReceiver.onTextMessage. A missing custom content reads as "".
 */
public class XGPushTextMessage {
    private final String title;
    private final String content;
    private final String customContent;

    public XGPushTextMessage(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent == null ? "" : customContent;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushTextMessage [title=" + title + ", content=" + content + ", customContent="
                + customContent + "]";
    }
}
