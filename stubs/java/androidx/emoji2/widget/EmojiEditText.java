// Stand-in for androidx.emoji2:emoji2-views (not served): EmojiEditText is an EditText that hands
// its key listener and input connection to emoji2-views-helper's EmojiEditTextHelper, so typed
// and deleted emoji are handled by EmojiCompat once it is initialised.
package androidx.emoji2.widget;

import android.content.Context;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

public class EmojiEditText extends EditText {
  private EmojiEditTextHelper helper;

  public EmojiEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    KeyListener keyListener = getKeyListener();
    if (keyListener != null) {
      // Setting a key listener resets the input type; the one from the layout is put back.
      int inputType = getInputType();
      super.setKeyListener(helper().getKeyListener(keyListener));
      setRawInputType(inputType);
    }
  }

  // The super constructor may call setKeyListener before the field is set, hence the lazy helper.
  private EmojiEditTextHelper helper() {
    if (helper == null) {
      helper = new EmojiEditTextHelper(this, false);
    }
    return helper;
  }

  @Override
  public void setKeyListener(KeyListener keyListener) {
    super.setKeyListener(keyListener == null ? null : helper().getKeyListener(keyListener));
  }

  @Override
  public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
    InputConnection connection = super.onCreateInputConnection(outAttrs);
    return connection == null ? null : helper().onCreateInputConnection(connection, outAttrs);
  }
}
