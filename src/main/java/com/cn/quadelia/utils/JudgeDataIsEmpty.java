/*
 * Both static checks return true only when the input has content: a non-null string with at least
 * one non-whitespace character, or a non-null list with at least one element. Null gives false.
 */
package com.cn.quadelia.utils;

import java.util.List;

public class JudgeDataIsEmpty {

    public static boolean getString(String data){
        boolean isEmpty = false;

        if (data != null) {
            //去掉空白后不为空时返回true
            isEmpty = !data.trim().isEmpty();
        }

        return isEmpty;
    }

    public static boolean getList(List data){
        boolean isEmpty = false;

        if (data != null) {
            //如果大于0说明有值,直接返回,否则返回false
            isEmpty = data.size() > 0;
        }

        return isEmpty;
    }

}
