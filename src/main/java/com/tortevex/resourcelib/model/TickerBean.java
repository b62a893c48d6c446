package com.tortevex.resourcelib.model;

/**
 * One ticket (cash voucher / coupon) of the user. validDays is null when the ticket does not
 * expire, negative once expired; validEndTime is epoch milliseconds. fitPid lists the product
 * ids it applies to separated by "|", fitTime is a "start-end" time range and fitDay the days it
 * may be used on. checked is the selection state kept by the screen.
 */
public class TickerBean {
    private long id;
    private String typeName;
    /**
     * Amounts are strings, so parse them before any arithmetic.
     */
    private String reduceMoney;
    private String thresholdMoney;
    /**
     * Integer rather than int, so a missing value stays null, which means the ticket does not
     * expire.
     */
    private Integer validDays;
    private long validEndTime;
    /**
     * String.split takes a regex, so split on "\\|". A plain "|" would split between every
     * character.
     */
    private String fitPid;
    private String fitTime;
    private String fitDay;
    private boolean enabled;
    private boolean checked;

    public long getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getReduceMoney() {
        return reduceMoney;
    }

    public String getThresholdMoney() {
        return thresholdMoney;
    }

    public Integer getValidDays() {
        return validDays;
    }

    public long getValidEndTime() {
        return validEndTime;
    }

    public String getFitPid() {
        return fitPid;
    }

    public String getFitTime() {
        return fitTime;
    }

    public String getFitDay() {
        return fitDay;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
