/*
 * Loads pages of visitor records through PersonModel and shows them in a VisitorAdapter. Entries
 * that share a user id and a formatted visit time are merged into one row, and that row's times
 * count goes up. Page 1 also reports the total visitor count and is merged within itself. Later
 * pages, fetched with the button, are merged against the rows already shown. Tapping a row opens
 * that user's profile.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.VisitorAdapter;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.bean.Visitor;
import cn.gardavan.pomelo.bean.VisitorItem;
import cn.gardavan.pomelo.listener.ItemClickListener;
import cn.gardavan.pomelo.mvp.model.PersonModel;
import cn.gardavan.pomelo.mvp.view.VisitorView;
import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.util.TimeUtil;
import cn.gardavan.pomelo.util.ToastUtil;

import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class VisitorActivity extends PresenterActivity<VisitorView, PersonModel> implements ItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Number of the page last requested; onAttach sets it to 1 and only the button advances it.
     */
    private int page;
    /**
     * Replaced by the visitor list of each response, so it holds only the most recent page.
     */
    private List<Visitor> list;
    private VisitorAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_visitor;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        list = new ArrayList<>();
        page = 1;

        // The adapter is created and handed to the view before the first request, because the
        // response handler and addListener both write into it.
        setAdapter();
        getVisitorList(page);

        addListener();
    }

    private void setAdapter() {
        adapter = new VisitorAdapter(mContext);
        view.setAdapter(adapter);
    }

    private void addListener() {
        adapter.setItemClickListener(this);
    }

    /**
     * Requests one page, with the subscription tied to the DESTROY event. The final parameter
     * shadows the field, so the branch below tests the page this call asked for, not a later value
     * of the field.
     */
    private void getVisitorList(final int page){
        model.getVisitorList(page, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<VisitorItem>(mContext,true){
            @Override
            public void onNext(VisitorItem visitorItem) {
                super.onNext(visitorItem);
                if(visitorItem != null){
                    list = visitorItem.getVisitors();
                    // Page 1 fills the header count and the first rows. An empty later page only
                    // shows a toast and adds nothing.
                    if(page == 1){
                        view.showData(visitorItem.visitorsNum);
                        if(!ListUtil.isEmpty(list)){
                            filterList(list);
                        }
                    }else {
                        if (ListUtil.isEmpty(list)) {
                            ToastUtil.showToast(mContext, "没有数据了");
                        } else {
                            filterNextPage(list);
                        }
                    }
                }
            }
        });
    }

    /**
     * Merges a later page into the rows already in the adapter. Each incoming visitor is compared
     * with the shown rows by user id and formatted time. The first match has its times incremented
     * and its row refreshed in place; otherwise the visitor is appended. Example: shown [A@t1] and
     * incoming [A@t1, B@t1] leave A's row with times one higher and append B.
     */
    private void filterNextPage(List<Visitor> list) {
        List<Visitor> shownList = adapter.getList();
        for (int i = 0; i < list.size(); i++) {
            boolean issame = false;
            Visitor visitor = list.get(i);
            String time =TimeUtil.formateVisitorTime(visitor.created);
            for (int j = 0; j < shownList.size(); j++) {
                Visitor vistorItem = shownList.get(j);
                String shownTime =TimeUtil.formateVisitorTime(vistorItem.created);
                if (visitor.getUserBean()._id.equals(vistorItem.getUserBean()._id) && time.equals(shownTime)) {
                    vistorItem.times++;
                    issame = true;
                    adapter.setItem(j, vistorItem);
                    adapter.notifyItemChanged(j);
                    // Stop at the first match, so one incoming visitor raises only one row.
                    break;
                }
            }
            if (!issame) {
                adapter.addItem(visitor);
            }
        }
    }

    /**
     * Collapses duplicates inside the first page before the adapter receives it in one call. The
     * first visitor is always kept, and each later one is compared with every kept entry by user
     * id and formatted time. Example: [A@t1, B@t1, A@t1, A@t2] becomes [A@t1 with times one
     * higher, B@t1, A@t2].
     */
    private void filterList(List<Visitor> list) {
        ArrayList<Visitor> mergedList = new ArrayList<>();

        if (!ListUtil.isEmpty(list)){
            mergedList.add(list.get(0));

            for (int i = 1; i < list.size(); i++) {
                boolean isame = false;
                Visitor vistorItem = list.get(i);
                String id = vistorItem.getUserBean()._id;
                // If formatting a time throws, the stack trace is printed. Unless a match was
                // already found, the visitor is then kept as its own row.
                try {
                    String time =TimeUtil.formateVisitorTime(vistorItem.created);
                    for (int j = 0; j < mergedList.size(); j++) {
                        Visitor kept = mergedList.get(j);
                        String keptTime =TimeUtil.formateVisitorTime(kept.created);
                        if (id.equals(kept.getUserBean()._id) && time.equals(keptTime)){
                            kept.times++;
                            isame = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!isame) {
                    mergedList.add(vistorItem);
                }
            }
        }
        adapter.addList(mergedList);
    }

    @OnClick(R.id.btn)
    public void doClick(){
        // The field is advanced before the call, so the request carries the new page number.
        page++;
        getVisitorList(page);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean val = false;
        switch (item.getItemId()) {
            // The toolbar's home arrow acts like the back button, and the event is reported as
            // handled.
            case android.R.id.home:
                onBackPressed();
                val = true;
                break;
            default:
                val = super.onOptionsItemSelected(item);
                break;
        }
        return val;
    }

    @Override
    public void onItemClick(View v, int pos) {
        UserBean userBean = adapter.getItem(pos).getUserBean();
        if(userBean != null){
            Intent intent = new Intent(mContext,PersonSelfActivity.class);
            intent.putExtra("userId",userBean._id);
            startActivity(intent);
        }
    }

}
