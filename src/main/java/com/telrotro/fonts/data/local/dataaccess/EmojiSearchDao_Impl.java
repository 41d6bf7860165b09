/*
 * Declares the final EmojiSearchDao implementation, whose class body defines no members.
 */
package com.telrotro.fonts.data.local.dataaccess;

public final class EmojiSearchDao_Impl implements EmojiSearchDao {}
