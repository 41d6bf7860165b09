/*
 * Callback that receives the chosen EffectPopup and its list position.
 */
package com.telrotro.fonts.interfaces;

import com.telrotro.fonts.common.models.EffectPopup;

public interface IEffectClick {
    void onEffectClick(EffectPopup effect, int position);
}
