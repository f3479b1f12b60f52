/*
 * Converts warning colours and response grades between Chinese text and codes 1 to 4, with 0
 * meaning none.
 */
package com.brarevex.ee.utils;

public class LevelChangeUtils {

    /**
     * Checks colours in a fixed order and returns on the first match, so text containing both 红
     * and 橙 gives 1; no match gives 0.
     */
    public static int warningLeve(String lv){
        if(lv.contains("红"))return 1;
        if(lv.contains("橙"))return 2;
        if(lv.contains("黄"))return 3;
        if(lv.contains("蓝"))return 4;
        return 0;
    }

    public static String warningLevelSting(int level){
        switch (level){
            case 0: return "无";
            case 1:return "红色";
            case 2:return "橙色";
            case 3:return "黄色";
            case 4:return "蓝色";
        }
        // Any level outside 0 to 4 yields null.
        return null;
    }

    public static int responseLevel(String lv){
        // Ⅰ to Ⅳ are single Roman numeral characters, so "Ⅳ" does not contain "Ⅰ" and each grade
        // matches only itself.
        if(lv.contains("Ⅰ"))return 1;
        if(lv.contains("Ⅱ"))return 2;
        if(lv.contains("Ⅲ"))return 3;
        if(lv.contains("Ⅳ"))return 4;
        return 0;
    }

    public static String LevelSting(int level){
        // 0 is handled first because it has no numeral; 1 to 4 become, for example, 二级 for 2.
        if (level == 0) {
            return "无";
        }
        String number = null;
        switch (level){
            case 1:number = "一";break;
            case 2:number = "二";break;
            case 3:number = "三";break;
            case 4:number = "四";break;
        }
        return number + "级";
    }

}
