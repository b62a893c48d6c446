/*
 * A stateless marker: it holds no data, only its type.
 */
package com.tortevex.resourcelib.model.event;

public class BorrowCompleteEvent {
    // 借款成功，通知首页切换到我的还款，以及商品列表刷新
}
