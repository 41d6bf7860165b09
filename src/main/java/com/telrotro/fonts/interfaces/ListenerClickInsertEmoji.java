/*
 * Callback that receives the KeyEmoji chosen for insertion.
 */
package com.telrotro.fonts.interfaces;

import com.telrotro.fonts.data.model.KeyEmoji;

public interface ListenerClickInsertEmoji {
    void clickInsertEmoji(KeyEmoji keyEmoji);
}
