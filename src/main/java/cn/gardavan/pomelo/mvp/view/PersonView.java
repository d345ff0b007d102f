/*
 * Shows a user's profile screen. onAttachView sets up two lists: a chip-style grid of recent
 * visitors, and a vertical list whose adapter is supplied later through setAdapter. setUser copies
 * a UserBean onto the views, caching the last shown name, counts, level, integral, photo URL,
 * visitor list and creation time so it rewrites a view only when its value changes. Visitors are
 * merged by user id in filterList before they reach the visitor adapter, and getFiltervisitors
 * exposes that merged list. onAttachView must run before setUser, since setUser relies on the
 * adapter it creates.
 */
package cn.gardavan.pomelo.mvp.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.PersonVisitorAdapter;
import cn.gardavan.pomelo.base.BaseApplication;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.view.BaseView;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.bean.Visitor;
import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.util.TimeUtil;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PersonView extends BaseView {
    @BindView(R.id.recycler_view)
    RecyclerView rv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_concern_num)
    TextView tvConcernNum;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.civ_head_photo)
    CircleImageView cviHeadPhoto;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.rv_visitor)
    RecyclerView rvVisitor;
    @BindView(R.id.ll_guide)
    LinearLayout llGuide;
    /**
     * Last values written to the screen, compared in setUser; they hold null or 0 until the first
     * setUser call.
     */
    private String name;
    private int concernNum;
    private int fansNum;
    private int level;
    private int integral;
    private String headphoto;
    private String created;

    /**
     * Visitor list from the previous setUser call, kept only to decide whether filterList must run
     * again.
     */
    private List<Visitor> visitors;
    /**
     * Merged list last handed to the visitor adapter; null until filterList first runs.
     */
    private List<Visitor> filtervisitors;
    private PersonVisitorAdapter visitorAdapter;

    private Context context;

    /**
     * Takes the context from the attached view and builds the layout managers and the visitor
     * adapter, so both recycler views are ready before setAdapter or setUser is called.
     */
    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);
        context = view.getContext();
        // Lays visitors out as centered horizontal chips, at most five per row, with scrolling
        // turned off.
        ChipsLayoutManager layoutManager = ChipsLayoutManager.newBuilder(context)
                .setChildGravity(Gravity.CENTER)
                .setScrollingEnabled(false)
                .setMaxViewsInRow(5)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        rvVisitor.setLayoutManager(layoutManager);
        visitorAdapter = new PersonVisitorAdapter(context);
        rvVisitor.setAdapter(visitorAdapter);

        rv.setLayoutManager(new LinearLayoutManager(context));

        // Turns off nested scrolling for the main list, so its scroll gestures are not dispatched
        // as nested scrolls to a scrolling parent.
        rv.setNestedScrollingEnabled(false);
    }

    /**
     * Only the main list's adapter can be replaced from outside; the visitor list keeps the
     * adapter made in onAttachView.
     */
    public void setAdapter(RvAdapter adapter) {
        rv.setAdapter(adapter);
    }

    /**
     * Switches button text, background and text color together, so each state fully overwrites the
     * other and the call can be repeated freely.
     */
    public void setSign(boolean isSign) {
        if (isSign) {
            btnSign.setText("已签到");
            btnSign.setBackgroundResource(R.mipmap.ic_sign_bg_white);
            btnSign.setTextColor(Color.parseColor("#367785"));
        } else {
            btnSign.setText("签到");
            btnSign.setBackgroundResource(R.mipmap.ic_sign_bg);
            btnSign.setTextColor(Color.WHITE);
        }
    }

    /**
     * Called with each fresh user. The first call always sets the name and the photo because those
     * caches start null, while setSign runs on every call whether or not anything changed.
     */
    public void setUser(UserBean user) {
        if (!user.nickname.equals(name)) {
            tvName.setText(user.nickname);
            name = user.nickname;
        }
        setSign(user.isSignToday);
        if (user.concernNum != concernNum) {
            tvConcernNum.setText(String.valueOf(user.concernNum));
            concernNum = user.concernNum;
        }
        if (user.fansNum != fansNum) {
            tvFans.setText(String.valueOf(user.fansNum));
            fansNum = user.fansNum;
        }
        if (user.level != level) {
            // Level is shown with an LV prefix; for example, level 3 becomes LV3.
            tvLevel.setText("LV" + user.level);
            level = user.level;
        }
        if (user.integral != integral) {
            tvIntegral.setText(String.valueOf(user.integral));
            integral = user.integral;
        }
        // A non-empty URL is loaded only when it differs from the cached one. A null or empty URL
        // shows the default picture and clears the cache, so the same URL arriving later is loaded
        // again.
        if (!TextUtils.isEmpty(user.headPhoto)) {
            if (!user.headPhoto.equals(headphoto))
                ImageLoader.getInstance().displayImage(user.headPhoto, cviHeadPhoto, BaseApplication.getDisplayImageOptions(R.mipmap.ic_head_photo));
            headphoto = user.headPhoto;
        } else {
            cviHeadPhoto.setImageResource(R.mipmap.ic_head_photo);
            headphoto = null;
        }
        List<Visitor> v = user.getVisitorList();
        // Refilter when the old or new list is empty or the list is not the one shown last.
        if (ListUtil.isEmpty(visitors) || ListUtil.isEmpty(v)) {
            filterList(v);
        } else if (!visitors.equals(v)) {
            filterList(v);
        }
        // Stored after the check so the next call compares against this list, even when it is
        // empty or null.
        visitors = v;

        // The cache is updated even when the new value is empty; the day text then keeps its
        // previous content until a later non-empty, different value arrives.
        if (!user.created.equals(created)) {
            if (!TextUtils.isEmpty(user.created)) {
                tvDays.setText(TimeUtil.leftDays(user.created));
            }
            created = user.created;
        }
    }

    /**
     * Builds a new list with one entry per visitor user id, keeping first-seen order. A later
     * visitor whose id matches a kept entry adds one to that entry's times instead of being added;
     * for ids A, B, A, C the result is A, B, C, with A's times raised by one. The kept entries are
     * the same objects as in v, so their times change in the source list too. A null or empty v
     * yields an empty list.
     */
    private void filterList(List<Visitor> v) {
        filtervisitors = new ArrayList<>();
        if (!ListUtil.isEmpty(v)) {
            filtervisitors.add(v.get(0));
            if (filtervisitors.size() < 6) {
                for (int i = 1; i < v.size(); i++) {
                    boolean isame = false;
                    for (int j = 0; j < filtervisitors.size(); j++) {
                        Visitor visitor = filtervisitors.get(j);
                        if (v.get(i).getUserBean()._id.equals(visitor.getUserBean()._id)) {
                            visitor.times++;
                            isame = true;
                        }
                    }
                    if (!isame) {
                        filtervisitors.add(v.get(i));
                    }
                }
            }
        }
        // The merged list, possibly empty, is passed to the adapter on every run.
        visitorAdapter.addList(filtervisitors);
    }

    /**
     * Returns null if filterList has not run yet.
     */
    public List<Visitor> getFiltervisitors() {
        return filtervisitors;
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden guide takes no layout space.
     */
    public void setGuideVisible(boolean show) {
        if (show) {
            llGuide.setVisibility(View.VISIBLE);
        } else {
            llGuide.setVisibility(View.GONE);
        }
    }

}
