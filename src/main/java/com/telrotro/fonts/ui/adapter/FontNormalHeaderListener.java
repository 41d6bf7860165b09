/*
 * Relays expand and collapse events from a normal-font text view to the suggestion strip, which it
 * reaches through the holder's adapter: expanding hides the strip's normal-font view and
 * collapsing shows it again. When the strip is null, both events are ignored.
 */
package com.telrotro.fonts.ui.adapter;

import com.telrotro.fonts.views.NormalFontTextView;

class FontNormalHeaderListener implements NormalFontTextView.IHeaderListener {
    public final ChangeFontAdapter.FontNormalViewHolder holder;

    public FontNormalHeaderListener(ChangeFontAdapter.FontNormalViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onExpanded() {
        if (this.holder.adapter.suggestionStrip != null) {
            this.holder.adapter.suggestionStrip.onHideViewFontNormal();
        }
    }

    @Override
    public void onCollapsed() {
        if (this.holder.adapter.suggestionStrip != null) {
            this.holder.adapter.suggestionStrip.onShowViewFontNormal();
        }
    }
}
