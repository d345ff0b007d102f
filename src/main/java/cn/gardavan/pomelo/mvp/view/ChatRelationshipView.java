/*
 * Hooks this screen into the base view's attach step and adds no behavior of its own.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.NonNull;
import android.view.View;

import cn.gardavan.pomelo.base.view.BaseView;

public class ChatRelationshipView extends BaseView {
  @Override public void onAttachView(@NonNull View view) {
    super.onAttachView(view);
  }
}
