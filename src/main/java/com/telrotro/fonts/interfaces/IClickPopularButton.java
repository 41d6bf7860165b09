/*
 * Callback that receives the tapped PopularButton and its list position.
 */
package com.telrotro.fonts.interfaces;

import com.telrotro.fonts.common.models.PopularButton;

public interface IClickPopularButton {
    void onPopularButtonClick(PopularButton button, int position);
}
