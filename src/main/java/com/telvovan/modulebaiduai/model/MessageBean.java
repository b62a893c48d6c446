/*
 * Chat message model with string fields for sender, content, time, status, link, avatar and type.
 * The getters for type, content and text never return null: type falls back to "1", and content
 * and text fall back to an empty string, so callers need no null checks. The eight-argument
 * constructor leaves id, type and extra unset.
 */
package com.telvovan.modulebaiduai.model;

import android.text.TextUtils;

/**
 * 消息对象
 */
public class MessageBean {
    private String id;
    private String name;
    private String content;
    private String time;
    private String status;
    private String text;
    private String avatar;
    private String title;
    private String url;
    private String type;
    private String extra;

    public MessageBean() {
    }

    /**
     * The argument order differs from the field order: url comes before title, and avatar is last.
     * So new MessageBean(n, c, t, s, x, link, head, pic) stores link as url, head as title and pic
     * as avatar.
     */
    public MessageBean(String name, String content, String time, String status, String text, String url, String title, String avatar) {
        this.name = name;
        this.content = content;
        this.time = time;
        this.status = status;
        this.text = text;
        this.url = url;
        this.title = title;
        this.avatar = avatar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        // A null or empty type is replaced by "1" and stored in the field, so later reads also
        // return "1".
        if(TextUtils.isEmpty(type)){
            type = "1";
        }
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getText() {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
