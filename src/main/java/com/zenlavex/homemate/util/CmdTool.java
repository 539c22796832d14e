/*
 * Classifies json keys and command numbers.
 */
package com.zenlavex.homemate.util;

import java.util.Arrays;
import java.util.List;

public class CmdTool {
    /**
     * 返回数据中的公共字段(非表名)
     */
    private static final List<String> COMMON_JSON_WORDS = Arrays.asList("cmd", "serial", "status", "uid",
            "userName", "familyId", "userId", "updateTime", "updateTimeSec", "tPage", "pageIndex");

    public static boolean isCommonJsonWord(String word) {
        // Exact, case-sensitive membership in the fixed list; e.g. "uid" is common and "UID" is
        // not.
        return COMMON_JSON_WORDS.contains(word);
    }

    /**
     * 数据不存在时由命令自己处理(删除类命令),不需要重新读表
     */
    public static boolean dealDataNotExist(int cmd) {
        // Only the ten listed command numbers return true; any other returns false.
        return cmd == 12 || cmd == 13 || cmd == 18 || cmd == 21 || cmd == 22 || cmd == 30 || cmd == 65 || cmd == 111
                || cmd == 182 || cmd == 193;
    }
}
