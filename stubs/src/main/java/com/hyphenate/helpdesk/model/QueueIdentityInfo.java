/*
 * Stand-in for the Hyphenate (Easemob) helpdesk SDK's QueueIdentityInfo, which is not served: the
 * agent queue a message is routed to.
 */
package com.hyphenate.helpdesk.model;

public class QueueIdentityInfo {
    private String queueName;

    public QueueIdentityInfo queueName(String queueName) {
        this.queueName = queueName;
        return this;
    }
}
