/*
 * Lists the users on the blacklist and lets the user remove one. onAttach fills the
 * BlackListAdapter from MainActivity's blacklist. The adapter calls delete with a position, which
 * asks for confirmation and then calls removeBlacklist with that user's _id. On success the entry
 * is removed from the adapter and from MainActivity's list at the same position, keeping the two
 * in step.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.content.DialogInterface;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.BlackListAdapter;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.listener.ItemDeleteListener;
import cn.gardavan.pomelo.mvp.model.ChatModel;
import cn.gardavan.pomelo.mvp.view.BlackListView;
import cn.gardavan.pomelo.util.DialogUtil;
import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.util.ToastUtil;

import com.trello.rxlifecycle.ActivityEvent;

import java.util.List;

public class BlackListActivity extends PresenterActivity<BlackListView, ChatModel> implements ItemDeleteListener {
  private BlackListAdapter adapter;
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  /**
   * Null when MainActivity.getInstance finds no instance; both uses check for null first.
   */
  private MainActivity mainActivity;
  private List<UserBean> list;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_black_list;
  }

  @Override
  protected void onAttach() {
    super.onAttach();
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    adapter = new BlackListAdapter(mContext);
    view.setAdapter(adapter);

    mainActivity = MainActivity.getInstance(mContext);
    if (mainActivity != null) {
      // The adapter is filled from this same list, so its positions match MainActivity's, which
      // removeBlackList(pos) relies on.
      list = mainActivity.getBlackList();
    }
    if (!ListUtil.isEmpty(list)) {
      adapter.addList(list);
    }
    adapter.setItemDeleteListener(this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * 移除黑名单
   *
   * @param view
   * @param pos
   */
  @Override
  public void delete(View view, int pos) {
    DialogUtil.showDialog(mContext, "", "你确定要将该用户移除黑名单？", "确定", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // The item is read when the user confirms, not when the dialog opens.
        String id = adapter.getItem(pos)._id;
        remove(id, pos);
      }
    }, "取消", null);
  }

  /**
   * 接口请求
   */
  private void remove(String id, int pos) {
    model.removeBlacklist(id, bindUntilEvent(ActivityEvent.DESTROY),
        new CustomSubscriber<String>(mContext, true) {
          @Override
          public void onNext(String s) {
            super.onNext(s);
            // The item at pos is looked up again here, after the request finishes, and is then
            // removed from the adapter.
            adapter.removeItem(adapter.getItem(pos));
            if (mainActivity != null) {
              mainActivity.removeBlackList(pos);
            }
            ToastUtil.showToast(mContext, "移除成功");
          }
        });
  }
}
