/*
 * A fixed list of car colours, each with a code from 0 to 15 and a Chinese display name. The codes
 * follow declaration order, so ordinal() equals getColorCode(). Mapping a code back to a colour
 * means scanning values().
 */
package com.tortevex.resourcelib.model;

public enum CarColorEnum {
    OTHERCOLOR(0,"其他颜色"),
    WHITE(1,"白色"),
    SILVER(2,"银色"),
    BLACK(3,"黑色"),
    GREY(4,"灰色"),
    GOLDEN(5,"金色"),
    BEIGE(6,"米色"),
    BLUE(7,"蓝色"),
    GREEN(8,"绿色"),
    PURPLR(9,"紫色"),
    ORANGE(10,"橙色"),
    BRAWN(11,"棕色"),
    CYAN(12,"青色"),
    MAROON(13,"粟色"),
    YELLOW(14,"黄色"),
    RED(15,"红色");

    private final String colorName;
    private final int colorCode;

    /**
     * The constructor takes the code first and the name second, the reverse of the field order.
     */
    CarColorEnum(int colorCode,String colorName){
        this.colorName = colorName;
        this.colorCode = colorCode;
    }

    public String getColorName() {
        return colorName;
    }

    public int getColorCode() {
        return colorCode;
    }

}
