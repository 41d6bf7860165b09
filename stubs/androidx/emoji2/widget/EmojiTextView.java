// Stand-in for androidx.emoji2:emoji2-views (not served here in a usable version): a TextView that shows emoji through EmojiCompat, via the served emoji2-views-helper.
package androidx.emoji2.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public class EmojiTextView extends AppCompatTextView {
    private EmojiTextViewHelper helper;

    public EmojiTextView(Context context) {
        this(context, null);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper().updateTransformationMethod();
        setFilters(getFilters());
    }

    // The super constructor calls setFilters and setAllCaps before the field is set. Until
    // EmojiCompat is set up, the helper leaves the text as it is.
    private EmojiTextViewHelper helper() {
        if (helper == null) {
            helper = new EmojiTextViewHelper(this, false);
        }
        return helper;
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        super.setFilters(helper().getFilters(filters));
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        helper().setAllCaps(allCaps);
    }
}
