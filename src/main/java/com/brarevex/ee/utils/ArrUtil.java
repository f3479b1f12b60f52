/*
 * Counts how often each string occurs in a list.
 */
package com.brarevex.ee.utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 对数组的处理工具类
 */
public class ArrUtil {

    /**
     * 统计 list 中每个字符串出现的次数，list 为空时返回 null
     */
    public static Map<String, Integer> frequencyOfListElements(List<String> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        // Each element starts at 1 and is incremented on repeats, so [a, b, a] yields {a=2, b=1};
        // a null element is counted under a null key.
        Map<String, Integer> map = new HashMap<>();
        for (String s : list) {
            Integer count = map.get(s);
            if (count == null) {
                count = 1;
            } else {
                count++;
            }
            map.put(s, count);
        }
        return map;
    }

}
