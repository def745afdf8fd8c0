/*
 * Static helpers that compare two sets and test lists for being null or empty.
 */
package com.live.honey.util;

import java.util.List;
import java.util.Set;

public class CommonUtil {

    // if two set contain the same elements
    public static boolean containsSameElements(Set<Object> set1, Set<Object> set2) {
        if (set1 == null || set2 == null) return false;

        // Sets hold no duplicates, so equal sizes plus containsAll means equal contents; {a,b}
        // against {a,c} fails containsAll.
        if (set1.size() != set2.size()) return false;

        return set1.containsAll(set2);
    }

    // if all collections are empty
    // 判断所有的list是否都为空
    public static boolean allEmpty(List... lists) {
        // With no arguments the loop never runs and true is returned, and a null entry counts as
        // empty.
        for (List list : lists) {
            if (!isNullOrEmpty(list)) return false;
        }
        return true;
    }

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

}
