/*
 * Holds an emoji key in memory; only the secondary constructor sets codePointEmoji.
 */
package com.telrotro.fonts.data.model

class KeyEmoji @JvmOverloads constructor(
    var labelEmoji: String,
    var codeEmoji: Int,
    var categories: Int = 0,
    var timeRecentEmoji: Long = 0
) {

    var codePointEmoji = "1F64A"

    /**
     * The String third parameter separates this from the generated (label, code, categories)
     * overload; timeRecentEmoji stays 0.
     */
    constructor(labelEmoji: String, codeEmoji: Int, codePointEmoji: String, categories: Int) : this(
        labelEmoji,
        codeEmoji,
        categories
    ) {
        this.codePointEmoji = codePointEmoji
    }
}
