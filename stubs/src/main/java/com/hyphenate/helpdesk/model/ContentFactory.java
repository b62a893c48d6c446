/*
 * Stand-in for the Hyphenate (Easemob) helpdesk SDK's ContentFactory, which is not served: makes
 * the extra contents a message carries (visitor details, queue). A given instance is used as it
 * is, null makes a new one.
 */
package com.hyphenate.helpdesk.model;

public class ContentFactory {

    public static VisitorInfo createVisitorInfo(VisitorInfo info) {
        return info == null ? new VisitorInfo() : info;
    }

    public static QueueIdentityInfo createQueueIdentityInfo(QueueIdentityInfo info) {
        return info == null ? new QueueIdentityInfo() : info;
    }
}
