// Stand-in for androidx.emoji2:emoji2-views (not served): EmojiTextView is a TextView that hands
// its filters, transformation and all-caps to emoji2-views-helper's EmojiTextViewHelper, so emoji
// are drawn by EmojiCompat once it is initialised (untouched text before that).
package androidx.emoji2.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public class EmojiTextView extends TextView {
  private EmojiTextViewHelper helper;

  public EmojiTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    helper().updateTransformationMethod();
    setFilters(getFilters());
  }

  // The super constructor may call setFilters before the field is set, hence the lazy helper.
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
