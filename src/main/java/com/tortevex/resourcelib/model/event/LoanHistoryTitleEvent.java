package com.tortevex.resourcelib.model.event;

/**
 * Status filter picked in the loan history title popup: the status code ("-1" = all) and the
 * title shown for it.
 */
public class LoanHistoryTitleEvent {
    /**
     * Kept as a string: "-1" selects all statuses, so compare it as text.
     */
    private String status;
    private String titleName;

    public LoanHistoryTitleEvent(String status, String titleName) {
        this.status = status;
        this.titleName = titleName;
    }

    public String getStatus() {
        return status;
    }

    public String getTitleName() {
        return titleName;
    }
}
