/*
 * True only for a string that is neither null nor empty.
 */
package com.dradebex.app.utils;

import javax.annotation.Nullable;

public class StringUtils {

    public static boolean isInit(@Nullable String s){
        return s !=null && !s.isEmpty();
    }
}
