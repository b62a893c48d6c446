/*
 * Holds no data; its empty constructor adds nothing beyond the default one.
 */
package com.tortevex.resourcelib.model.event;

/**
 * 银行卡添加失败时，通知vp回到第一页
 */

public class ComeBackEvent {
    public ComeBackEvent() {
    }
}
