/*
 * Assigns the eight view fields of a DialogView from the source layout when constructed. unbind
 * sets each field back to null and also clears its own target reference, so a second unbind
 * throws.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class DialogView_ViewBinding<T extends DialogView> implements Unbinder {
  protected T target;

  /**
   * The target is stored first so that unbind can later reach the same object whose fields were
   * filled.
   */
  public DialogView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each id maps to exactly one field. The quoted field name appears in the library's error if
    // the view is absent or of another class, for example a view under chat_content that is not a
    // RecyclerView.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.chat_content, "field 'recyclerView'", RecyclerView.class);
    target.llChoosePic = finder.findRequiredViewAsType(source, R.id.ll_choose_pic, "field 'llChoosePic'", LinearLayout.class);
    target.editTextContent = finder.findRequiredViewAsType(source, R.id.et_sendmessage, "field 'editTextContent'", EditText.class);
    target.tvBlack = finder.findRequiredViewAsType(source, R.id.tv_black, "field 'tvBlack'", TextView.class);
    target.btnSend = finder.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.ibPic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'ibPic'", ImageButton.class);
    target.tvIsofficial = finder.findRequiredViewAsType(source, R.id.tv_is_official, "field 'tvIsofficial'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.recyclerView = null;
    target.llChoosePic = null;
    target.editTextContent = null;
    target.tvBlack = null;
    target.btnSend = null;
    target.ibPic = null;
    target.tvIsofficial = null;

    this.target = null;
  }
}
