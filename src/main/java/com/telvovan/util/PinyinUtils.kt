package com.telvovan.util

/**
 * 拼音首字母：列表分组和右侧字母栏共用。拼音 "0" 是定位行、"1" 是热门行的占位。
 */
object PinyinUtils {

    /**
     * "BEIJING" → "B"; "0" → "定位"; "1" → "热门"; empty or anything else → "#".
     */
    @JvmStatic
    fun getFirstLetter(pinyin: String?): String {
        // Null and "" both give "#".
        if (pinyin.isNullOrEmpty()) return "#"
        val c = pinyin.substring(0, 1)
        return when {
            // Only the first character counts: "beijing" gives "B".
            c.matches(Regex("[A-Za-z]")) -> c.toUpperCase()
            c == "0" -> "定位"
            c == "1" -> "热门"
            else -> "#"
        }
    }
}
