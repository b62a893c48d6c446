/*
 * Has no fields or methods; only its class carries meaning.
 */
package com.tortevex.resourcelib.model.event;

public class BorrowApplyEvent {
    // 提交审核完毕，通知首页借款申请页
}
