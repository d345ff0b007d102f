/*
 * Shows a paged feed of votes for one type, with an image banner above it for type 1. onAttach
 * builds the state, banner and adapter, loads page 1, then makes this fragment the adapter's row
 * listener; pull-down reloads page 1 and pull-up fetches the next page through getData. Each row
 * action calls the model, then puts the returned Vote back at the tapped position and refreshes
 * that row. Like, dislike, commit, follow and the author photo need a non-empty userId; without
 * one the login dialog opens.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.TabAltitudeAdapter;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterFragment;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.bean.Vote;
import cn.gardavan.pomelo.listener.ItemClickListener;
import cn.gardavan.pomelo.listener.ItemCommitListener;
import cn.gardavan.pomelo.listener.ItemConcernListener;
import cn.gardavan.pomelo.listener.ItemDislikeListener;
import cn.gardavan.pomelo.listener.ItemLikeListener;
import cn.gardavan.pomelo.listener.ItemPhotoListener;
import cn.gardavan.pomelo.mvp.model.AltitudeModel;
import cn.gardavan.pomelo.mvp.presenter.activity.AltitudeDetailsActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.PersonSelfActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.WeeklyAttitudeActivity;
import cn.gardavan.pomelo.mvp.view.AltitudeView;
import cn.gardavan.pomelo.util.PreferenceHelper;
import cn.gardavan.pomelo.util.ToastUtil;
import cn.gardavan.pomelo.widget.CustomSwipeRefreshLayout;

import com.trello.rxlifecycle.FragmentEvent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TabAltitudeFragment extends PresenterFragment<AltitudeView, AltitudeModel> implements ItemClickListener
		, ItemLikeListener, ItemDislikeListener, ItemCommitListener, ItemConcernListener, ItemPhotoListener
		, AppBarLayout.OnOffsetChangedListener {

	@BindView(R.id.banner)
	Banner banner;


	/**
	 * Drawable resource ids for the banner; their order matches the click positions handled in
	 * addListener (0 for today's topic, 1 for weekly).
	 */
	private ArrayList<Integer> pics;
	/**
	 * Feed type sent to getVoteList; it also decides whether the banner is shown.
	 */
	private int type;

	private List<Vote> list;
	private TabAltitudeAdapter adapter;
	/**
	 * Payload tag that marks a row update as a change in follow state only.
	 */
	private String UPDATE_CONCERN = "update_concern";
	private List<String> payoads;


	@BindView(R.id.appbar_layout)
	AppBarLayout appBarLayout;



	/**
	 * Page number for the next getVoteList call, starting at 1.
	 */
	private int page;
	/**
	 * Empty string means no logged-in user; every login check below tests this value.
	 */
	private String userId;

	public static TabAltitudeFragment newInstance(int type) {
		TabAltitudeFragment f = new TabAltitudeFragment();
		Bundle b = new Bundle();
		b.putInt("type", type);
		f.setArguments(b);
		return f;
	}

	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		if (args != null) {
			// A bundle without a "type" key yields 1, the type that shows the banner.
			type = args.getInt("type", 1);
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_altitude;
	}

	@Override
	protected void onAttach() {
		super.onAttach();
		page = 1;
		list = new ArrayList<>();
		payoads = new ArrayList<>();
		// Only type 1 shows the banner; other types hide it with GONE, so it takes no space.
		if (type == 1) {
			banner.setVisibility(View.VISIBLE);
		} else {
			banner.setVisibility(View.GONE);
		}
		initPics();
		initBanner();
		initData();

		// The adapter must exist before addListener, which puts the row listeners on it.
		adapter = new TabAltitudeAdapter(mContext);
		view.setAdapter(adapter);
		// The first load runs with page 1, so onNext replaces the adapter's list.
		getData();
		addListener();
	}

	private void initPics() {
		pics = new ArrayList<>();

		pics.add(R.mipmap.ic_banner_today_topic);
		pics.add(R.mipmap.ic_banner_weekly);
	}

	private void initBanner() {

		banner.setImageLoader(new ImageLoader() {
			@Override
			public void displayImage(Context context, Object path, ImageView imageView) {
				// The cast works because pics holds Integer resource ids, not URLs.
				imageView.setImageResource((int) path);
			}
		});
//    设置图片集合
		banner.setImages(pics);
//    banner设置方法全部调用完毕时最后调用
		banner.start();


	}

	private void initData() {
		// Read once here; later login checks in this fragment use this cached value.
		userId = PreferenceHelper.getString("userId", "");
	}

	private void addListener() {
		adapter.setItemClickListener(this);
		adapter.setItemLikeListener(this);
		adapter.setItemDislikeListener(this);
		adapter.setItemCommitListener(this);
		adapter.setItemConcernListener(this);
		adapter.setItemPhotoListener(this);

		view.setOnSwipeRefreshListener(new CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener() {
			@Override
			public void onHeaderRefreshing() {
				// Header refresh restarts at page 1; footer refresh asks for the next page.
				page = 1;
				getData();
			}

			@Override
			public void onFooterRefreshing() {
				page++;
				getData();
			}
		});
		banner.setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(int position) {
				// Position 0 opens the details screen with type 35 in the intent; position 1 opens
				// the weekly screen.
				if (position == 0) {
					Intent intent = new Intent(mContext, AltitudeDetailsActivity.class);
					intent.putExtra("type", 35);
					startActivity(intent);
				} else if (position == 1) {
					Intent intent = new Intent(mContext, WeeklyAttitudeActivity.class);
					startActivity(intent);
				}
			}
		});
		appBarLayout.addOnOffsetChangedListener(this);
	}


	private void getData() {
		// The subscription is tied to the fragment's DESTROY event, so a reply after that point is
		// not delivered here.
		model.getVoteList(type, page, userId, bindUntilEvent(FragmentEvent.DESTROY), new CustomSubscriber<List<Vote>>(mContext, false) {
			@Override
			public void onNext(List<Vote> votes) {
				super.onNext(votes);
				// Page 1 replaces the list, a later page is appended to it.
				if (page == 1) {
					list = votes;
					adapter.addList(list);
				} else {
					adapter.appendList(votes);
				}
				// Ends the header or footer refresh spinner in both branches.
				view.refreshFinished();
			}
		});
	}

	@Override
	public void onItemClick(View v, int pos) {
		Intent intent = new Intent(mContext, AltitudeDetailsActivity.class);
		// Passes the whole Vote of the row to the details screen.
		intent.putExtra("vote", adapter.getItem(pos));
		startActivity(intent);
	}

	@Override
	public void like(View v, int pos) {
		// Checks the vote state before login, so a logged-out user tapping an already disliked
		// item sees the toast, not the login dialog.
		if (adapter.getItem(pos).isDisliked) {
			ToastUtil.showToast(mContext, getString(R.string.already_atitude));
		} else if (adapter.getItem(pos).isLiked) {
			//do nothing
		} else {
			if (TextUtils.isEmpty(userId)) {
				loginDialog.show();
			} else {
				model.upVote(userId, adapter.getItem(pos)._id, bindUntilEvent(FragmentEvent.DESTROY), new CustomSubscriber<Vote>(mContext, false) {
					@Override
					public void onNext(Vote vote) {
						super.onNext(vote);
						// The returned vote is flagged as liked before it replaces the row's item,
						// so the row draws the liked state.
						vote.isLiked = true;
						adapter.setItem(pos, vote);
						adapter.notifyItemChanged(pos);
					}
				});
			}

		}
	}

	@Override
	public void dislike(View view, int pos) {
		// Unlike like, the login check comes first here, before the vote state.
		if (TextUtils.isEmpty(userId)) {
			loginDialog.show();
		} else if (adapter.getItem(pos).isLiked) {
			ToastUtil.showToast(mContext, getString(R.string.already_atitude));
		} else if (adapter.getItem(pos).isDisliked) {
			//do nothing
		} else {
			model.downVote(userId, adapter.getItem(pos)._id, bindUntilEvent(FragmentEvent.DESTROY), new CustomSubscriber<Vote>(mContext, false) {
				@Override
				public void onNext(Vote vote) {
					super.onNext(vote);
					// Flags the returned vote as disliked before it replaces the row's item.
					vote.isDisliked = true;
					adapter.setItem(pos, vote);
					adapter.notifyItemChanged(pos);
				}
			});
		}
	}

	@Override
	public void commit(View v, int pos, String optionId) {
		// An empty choice is rejected before the login check, so no request is sent.
		if (TextUtils.isEmpty(optionId)) {
			ToastUtil.showToast(mContext, getString(R.string.toast_empty_choice));
		} else if (TextUtils.isEmpty(userId)) {
			loginDialog.show();
		} else {
			model.commitVote(userId, adapter.getItem(pos)._id, optionId, bindUntilEvent(FragmentEvent.DESTROY), new CustomSubscriber<Vote>(mContext, true) {
				@Override
				public void onNext(Vote vote) {
					super.onNext(vote);
					// The returned Vote replaces the row's item as it is.
					adapter.setItem(pos, vote);
					adapter.notifyItemChanged(pos);
				}
			});
		}
	}

	@Override
	public void concern(View v, final int pos) {
		if (TextUtils.isEmpty(userId)) {
			loginDialog.show();
		} else {
			// The id of the vote's author is the user to follow.
			String id = adapter.getItem(pos).getUserBean()._id;
			model.addAttention(id, bindUntilEvent(FragmentEvent.DESTROY), new CustomSubscriber<String>(mContext, true) {
				@Override
				public void onNext(String responseBean) {
					super.onNext(responseBean);
					// The tag list is passed as the notifyItemChanged payload; RecyclerView hands
					// it to the adapter's bind with payloads, so the row can update only its
					// follow state.
					payoads.add(UPDATE_CONCERN);
					UserBean userBean = adapter.getItem(pos).getUserBean();
					// The user is fetched again from the row's item, and the row is only changed
					// when that item has one.
					if (userBean != null) {
						userBean.isAttention = true;
						adapter.getItem(pos).setUserBean(userBean);
						adapter.notifyItemChanged(pos, payoads);
					}
				}
			});
		}
	}

	@Override
	public void onItemPhoto(View v, int pos) {
		if (TextUtils.isEmpty(userId)) {
			loginDialog.show();
		} else {
			Intent intent = new Intent(mContext, PersonSelfActivity.class);
			// Opens the author's profile with the author's id.
			intent.putExtra("userId", adapter.getItem(pos).getUserBean()._id);
			startActivity(intent);
		}
	}

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		// An offset of 0 means the app bar is fully expanded; only then is pull-to-refresh on, so
		// a downward drag while collapsed expands the bar instead of refreshing.
		view.csrLayout.setEnableRefresh(verticalOffset == 0);
	}
}
