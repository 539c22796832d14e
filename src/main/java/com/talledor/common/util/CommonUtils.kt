package com.talledor.common.util

import com.google.gson.Gson

/**
 * Makes a new Gson per call; null turns into the text "null".
 */
fun Any?.toJson(): String = Gson().toJson(this)

// 数量展示：一万以下原样显示整数，一万及以上以“万”为单位保留一位小数，如 12345 -> 1.2万
fun Number.formatToTenThousand(): String {
    val value = toDouble()
    return if (value < 10000) {
        // Below 10000 the fraction is cut, e.g. 9999.9 shows 9999.
        value.toLong().toString()
    } else {
        String.format("%.1f万", value / 10000)
    }
}
