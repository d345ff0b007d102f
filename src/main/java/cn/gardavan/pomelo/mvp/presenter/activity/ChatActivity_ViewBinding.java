/*
 * Finds ChatActivity's toolbar, chat list and input field in the source and assigns them to its
 * fields, and routes clicks on five buttons to ChatActivity.doClick. Each clicked view is kept so
 * that unbind can detach its listener. unbind nulls every field and listener. It can run only
 * once; a second call throws IllegalStateException.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  private View viewBtnSend;

  private View viewIvMenu;

  private View viewIvPic;

  private View viewIvChoosePic;

  private View viewIvTakePhoto;

  public ChatActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or has another type;
    // the quoted text names the field in that error.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvChat = finder.findRequiredViewAsType(source, R.id.chat_content, "field 'rvChat'", RecyclerView.class);
    target.etSend = finder.findRequiredViewAsType(source, R.id.et_sendmessage, "field 'etSend'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_send, "method 'doClick'");
    viewBtnSend = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread has
    // run again, so a double tap calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_menu, "method 'doClick'");
    viewIvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pic, "method 'doClick'");
    viewIvPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_choose_pic, "method 'doClick'");
    viewIvChoosePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_take_photo, "method 'doClick'");
    viewIvTakePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the fields have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rvChat = null;
    target.etSend = null;

    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
    viewIvPic.setOnClickListener(null);
    viewIvPic = null;
    viewIvChoosePic.setOnClickListener(null);
    viewIvChoosePic = null;
    viewIvTakePhoto.setOnClickListener(null);
    viewIvTakePhoto = null;

    this.target = null;
  }
}
