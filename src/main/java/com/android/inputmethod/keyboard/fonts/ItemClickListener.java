package com.android.inputmethod.keyboard.fonts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.common.models.ColorText;
import com.telrotro.fonts.common.models.EffectPopup;
import com.telrotro.fonts.common.models.PopularButton;
import com.telrotro.fonts.common.models.SoundEffect;
import com.telrotro.fonts.data.model.EmojiIcon;
import com.telrotro.fonts.ui.adapter.EffectAdapter;
import com.telrotro.fonts.ui.adapter.EmojiIconAdapter;
import com.telrotro.fonts.ui.adapter.FontColorAdapter;
import com.telrotro.fonts.ui.main.customtheme.adapter.PopularButtonAdapter;
import com.telrotro.fonts.ui.main.customtheme.adapter.SoundAdapter;
import com.telrotro.fonts.ui.main.emoji.emojiPager.EmojiPagerFragment;

/**
 * A tap on a row of the companion app's lists, handed to the screen that owns the list. kind picks
 * the list: 2 effects, 3 emoji (get or delete a favourite), 4 font colours, 5 popular buttons,
 * any other the sounds. The font-colour list passes the position before the item, the others after
 * it.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final Object item;
    public final int position;
    public final int kind;

    public ItemClickListener(Object holder, Object first, Object second, int kind) {
        this.holder = (RecyclerView.ViewHolder) holder;
        this.kind = kind;
        this.item = kind == 4 ? second : first;
        this.position = (Integer) (kind == 4 ? first : second);
    }

    @Override
    public void onClick(View view) {
        RecyclerView.Adapter<?> adapter = holder.getBindingAdapter();
        switch (kind) {
            case 2:
                ((EffectAdapter) adapter).fragment.onEffectClick((EffectPopup) item, position);
                break;
            case 3: {
                // "Get" copies the art and keeps it, counted, among the keyboard's favourites; on a
                // favourite's row the button reads "Delete" and takes it out of them.
                EmojiPagerFragment pager = ((EmojiIconAdapter) adapter).pagerFragment;
                EmojiIcon emoji = (EmojiIcon) item;
                if (emoji.getFavorite() == EmojiIcon.IS_FAVORITE) {
                    emoji.setFavorite(EmojiIcon.NOT_FAVORITE);
                } else {
                    pager.copyEmoji(emoji);
                    emoji.setFavorite(EmojiIcon.IS_FAVORITE);
                    emoji.setCount_favorite(emoji.getCount_favorite() + 1);
                }
                pager.clickFavorite(emoji);
                break;
            }
            case 4:
                ((FontColorAdapter) adapter).keyFragment.onFontColorClick((ColorText) item, position);
                break;
            case 5:
                ((PopularButtonAdapter) adapter).fragment.onPopularButtonClick((PopularButton) item, position);
                break;
            default:
                ((SoundAdapter) adapter).fragment.onSoundClick((SoundEffect) item, position);
                break;
        }
    }
}
