/*
 * Robolectric tests for the meet tab and the screens reached from it: matching, wishes, user
 * search, other users' profiles, label lists, and follow and fan lists. Most tests sign up Alice
 * and then Bob, so Bob is the device's signed-in user, and they check each screen action against
 * the server through body or get. Loads are asynchronous, so tests wait for a view's text or a
 * list's count before asserting. Two tests drive adapters directly to check that a rebound row
 * shows only its own item.
 */
package cn.gardavan.pomelo;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import cn.gardavan.pomelo.adapter.MeetAdapter;
import cn.gardavan.pomelo.base.http.OkHttpRequest;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.mvp.presenter.activity.AllSignalsActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.ChatActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.ChatRelationshipActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.MainActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.PersonSelfActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.SearchActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.WishActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.WishResultActivity;
import cn.gardavan.pomelo.mvp.presenter.fragment.ConcernsFragment;
import cn.gardavan.pomelo.mvp.presenter.fragment.FansFragment;
import cn.gardavan.pomelo.mvp.presenter.fragment.MeetFragment;
import cn.gardavan.pomelo.util.PreferenceHelper;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 20-26: meeting people, wishes, search, other users' profiles, labels and relations. */
public class MeetJobsTest extends AppTest {
    /**
     * Tokens and ids of both users, filled by aliceAndBob; each id is read from the stored userId
     * right after its own sign-up.
     */
    private String aliceToken;
    private String aliceId;
    private String bobToken;
    private String bobId;

    /** Alice first, then Bob, who stays signed in. */
    private void aliceAndBob() throws Exception {
        // Order matters: the second sign-up is the one left signed in, so every screen runs as
        // Bob.
        aliceToken = signUp("13800000001", "alice");
        aliceId = PreferenceHelper.getString("userId", "");
        bobToken = signUp("13800000002", "bob");
        bobId = PreferenceHelper.getString("userId", "");
    }

    /**
     * Raw body text, searched with contains for an id instead of being parsed; the token decides
     * whose lists are read.
     */
    private static String body(String path, String token) throws Exception {
        Request request = new Request.Builder().url("http://api.app.example:80" + path)
                .header("Authorization", "Bearer " + token).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }






    /**
     * Returns -1 before an adapter is attached, so a wait for a real count keeps waiting instead
     * of failing on null.
     */
    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }





    /** Drags the list up slowly (no fling) until it has asked for its next page and shows it. */
    private static void loadMore(RecyclerView rv) {
        // The touch starts at 80% of the height and moves up in ten steps of a twentieth of that
        // starting point, 100 ms apart; on a 1000-pixel list the finger goes from 800 to 400. It
        // then rests until the up event at 2 s, so the velocity is near zero and nothing flings,
        // and the gesture repeats until the count grows.
        int before = count(rv);
        waitFor(() -> {
            // The list must be visible and laid out; with a zero height every event would land on
            // the top edge.
            assertTrue(rv.isShown() && rv.getHeight() > 0);
            long t = SystemClock.uptimeMillis();
            float x = rv.getWidth() / 2f, y = rv.getHeight() * 0.8f;
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y - i * y / 20, 0));
            }
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y / 2, 0));
            // Posted loading work runs before the count is compared.
            ShadowLooper.idleMainLooper();
            return count(rv) > before;
        });
    }

    /**
     * Tab index 2 is the meet tab, and its fragment's view must exist before tests look inside it.
     */
    private static MeetFragment meet() {
        MainActivity main = start(MainActivity.class);
        selectTab(main, 2);
        MeetFragment meet = fragment(main, MeetFragment.class);
        waitFor(() -> meet.getView() != null);
        return meet;
    }

    /** Opens the action menu with its first button, then taps one of its items. */
    private static void fab(View root, int id) {
        // The menu's first child is the button that opens it; the item is tapped only after that.
        click(((ViewGroup) root.findViewById(R.id.float_action_menu)).getChildAt(0));
        click(root, id);
    }

    /**
     * The userId extra decides whose profile opens; passing Bob's own id gives his own profile.
     */
    private static Intent profileOf(String userId) {
        return new Intent(RuntimeEnvironment.getApplication(), PersonSelfActivity.class).putExtra("userId", userId);
    }

    @Test
    public void job20_refreshShowsMatchesUnderTheBanner() throws Exception {
        // Carol is added directly on the server and never signs in on the device; her publicKey is
        // the id the app passes as userId.
        String carolId = server.addUser("13800000003", "secret", "carol").getString("publicKey");
        aliceAndBob();
        MeetFragment meet = meet();
        View root = meet.getView();
        RecyclerView list = root.findViewById(R.id.recycler_view);
        ViewPager banner = root.findViewById(R.id.banner);
        // The banner has two pages, and the match list stays empty until a refresh is confirmed.
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        assertEquals(0, count(list));

        fab(root, R.id.fab_refresh);
        // The refresh asks for confirmation in the fragment's dialog; OK loads Bob's two matches,
        // Alice and Carol, and keeps them in the localMatch preference.
        assertEquals(str(R.string.toast_refresh_match), text(meet.dialog.getWindow().getDecorView(), R.id.tv_alert));
        meet.dialog.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> count(list) == 2);
        // The order of the two cards is not fixed, so the first name decides which id the
        // remaining card must open.
        boolean aliceFirst = "alice".equals(text(row(list, 0), R.id.tv_name));
        assertTrue(PreferenceHelper.getString("localMatch", "").contains(aliceId));

        // after the first card is closed, the next one acts on its own user
        click(row(list, 0), R.id.iv_close);
        assertEquals(1, count(list));
        // If Alice's card came first, closing it leaves Carol's, so the tap must open Carol's id;
        // otherwise it must open Alice's.
        click(row(list, 0), R.id.rl_item);
        assertEquals(aliceFirst ? carolId : aliceId, expectStarted(PersonSelfActivity.class).getStringExtra("userId"));
        // Closing the last card empties the list.
        row(list, 0).findViewById(R.id.iv_close).performClick();
        assertEquals(0, count(list));
    }

    @Test
    public void guestSeesOthersButMustLogInToAct() throws Exception {
        // Alice signs up and is then signed out by clearing the stored id and token, which leaves
        // the device as a guest.
        signUp("13800000001", "alice");
        PreferenceHelper.commitString("userId", "");
        PreferenceHelper.commitString("token", "");
        MeetFragment meet = meet();
        RecyclerView list = meet.getView().findViewById(R.id.recycler_view);
        // As a guest, the only match shown is Alice, and the stored match list names her.
        waitFor(() -> count(list) == 1);
        assertTrue(PreferenceHelper.getString("localMatch", "").contains("alice"));

        // Liking as a guest opens a login dialog instead of following.
        row(list, 0).findViewById(R.id.btn_like).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        assertEquals("请先登录", text(login.getWindow().getDecorView(), android.R.id.message));
        login.dismiss();
        // The wish item also only opens a dialog, and no activity may be started.
        fab(meet.getView(), R.id.fab_wish);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, nextStarted());
    }

    @Test
    public void job21_followAndUnfollowASuggestedUser() throws Exception {
        aliceAndBob();
        // The stored match list is seeded with the server's answer for Bob, so the tab shows
        // Alice's card without a refresh.
        PreferenceHelper.commitString("localMatch", body("/me/matchedFriends", bobToken));
        RecyclerView list = meet().getView().findViewById(R.id.recycler_view);
        assertEquals(1, count(list));

        // The first tap follows at once; the second asks for confirmation and then unfollows, and
        // Bob's attention list is checked after each.
        row(list, 0).findViewById(R.id.btn_like).performClick();
        waitToast(str(R.string.toast_success_concern));
        assertTrue(body("/me/attentionList?page=1", bobToken).contains(aliceId));

        row(list, 0).findViewById(R.id.btn_like).performClick();
        confirm();
        waitToast(str(R.string.toast_success_remove_concern));
        assertFalse(body("/me/attentionList?page=1", bobToken).contains(aliceId));
    }

    @Test
    public void job22_wishFindsSomeoneToFollow() throws Exception {
        aliceAndBob();
        // The wish screen opens from the action menu and shows the signed-in user's name, here
        // Bob.
        fab(meet().getView(), R.id.fab_wish);
        WishActivity wish = start(WishActivity.class, expectStarted(WishActivity.class));
        assertEquals("bob", text(root(wish), R.id.tv_my_name));

        click(root(wish), R.id.rb_not_same);
        // With the not-same choice picked, the wish shows a notice first; OK runs the search,
        // finishes the screen and opens the result with the found user as an extra.
        click(root(wish), R.id.btn_wish);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(str(R.string.toast_wish), text(dialog.getWindow().getDecorView(), R.id.tv_alert));
        dialog.findViewById(R.id.btn_ok).performClick();
        waitFor(wish::isFinishing);
        Intent found = expectStarted(WishResultActivity.class);
        assertEquals("alice", ((UserBean) found.getSerializableExtra("user")).nickname);

        WishResultActivity result = start(WishResultActivity.class, found);
        View root = root(result);
        assertEquals("alice", text(root, R.id.tv_name));
        // Follow and unfollow on the result screen work as they do on the meet cards, and tapping
        // the row opens Alice's profile.
        click(root, R.id.btn_like);
        waitToast(str(R.string.toast_success_concern));
        assertTrue(body("/me/attentionList?page=1", bobToken).contains(aliceId));
        click(root, R.id.btn_like);
        confirm();
        waitToast(str(R.string.toast_success_remove_concern));
        assertFalse(body("/me/attentionList?page=1", bobToken).contains(aliceId));
        click(root, R.id.rl_item);
        assertEquals(aliceId, expectStarted(PersonSelfActivity.class).getStringExtra("userId"));
    }

    @Test
    public void wishNeedsAChoiceAndARightRange() throws Exception {
        signUp("13800000002", "bob");
        WishActivity wish = start(WishActivity.class);
        View root = root(wish);
        // With nothing chosen the wish stops at a toast; a range whose start equals its end, 30 to
        // 30, is refused as well, and neither case shows a dialog.
        click(root, R.id.btn_wish);
        assertEquals("请至少选择一项哦~", lastToast());
        ((EditText) root.findViewById(R.id.et_start)).setText("30");
        ((EditText) root.findViewById(R.id.et_end)).setText("30");
        click(root, R.id.btn_wish);
        assertEquals("请填写正确的区间", lastToast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void wishWithNobodyFoundShowsAnEmptyResult() throws Exception {
        signUp("13800000002", "bob");
        WishActivity wish = start(WishActivity.class);
        // Only the same choice is picked and nobody matches, so the result gets no user extra and
        // shows an empty name.
        click(root(wish), R.id.rb_same);
        click(root(wish), R.id.btn_wish);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(wish::isFinishing);
        Intent found = expectStarted(WishResultActivity.class);
        assertEquals(null, found.getSerializableExtra("user"));
        WishResultActivity result = start(WishResultActivity.class, found);
        assertEquals("", text(root(result), R.id.tv_name));
        // liking nobody is stopped before any request
        click(root(result), R.id.btn_like);
    }

    /**
     * The text is set, the field is focused and an Enter key-down is sent to it, which submits the
     * search; idling lets the search start.
     */
    private static void enter(SearchActivity search, String text) {
        EditText et = root(search).findViewById(R.id.et_search);
        et.setText(text);
        Shadows.shadowOf(search).setCurrentFocus(et);
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void job23_searchUsersAndKeepTheHistory() throws Exception {
        aliceAndBob();
        SearchActivity search = start(SearchActivity.class);
        // An empty query is refused with a toast before any request is made.
        enter(search, "");
        assertEquals("搜索不能为空", lastToast());
        enter(search, "ali");
        RecyclerView users = root(search).findViewById(R.id.rv_users);
        waitFor(() -> count(users) == 1);
        // While results are shown, the history section is hidden.
        assertEquals(View.GONE, root(search).findViewById(R.id.ll_search_history).getVisibility());
        click(row(users, 0), R.id.ll_item);
        assertEquals(aliceId, expectStarted(PersonSelfActivity.class).getStringExtra("userId"));
        // Searching for ali a second time does not add another history entry, so after the search
        // for nobody the history holds two.
        enter(search, "ali");
        enter(search, "nobody");

        SearchActivity again = start(SearchActivity.class);
        RecyclerView history = root(again).findViewById(R.id.recycler_view);
        assertEquals(2, count(history));
        // Nothing here fixes the history order, so the nobody entry is found by its text before it
        // is deleted.
        int nobody = "nobody".equals(text(row(history, 0), R.id.tv_content)) ? 0 : 1;
        row(history, nobody).findViewById(R.id.iv_delete_history).performClick();
        assertEquals(1, count(history));
        // Tapping the remaining ali entry runs that search again and finds Alice.
        row(history, 0).findViewById(R.id.tv_content).performClick();
        RecyclerView users2 = root(again).findViewById(R.id.rv_users);
        waitFor(() -> count(users2) == 1);

        ((EditText) root(again).findViewById(R.id.et_search)).setText("");
        // The search text is emptied first; clear then asks for confirmation and empties the
        // history, and a second clear only shows a toast.
        click(root(again), R.id.tv_clear);
        confirm();
        assertEquals(0, count(history));
        click(root(again), R.id.tv_clear);
        assertEquals("当前没有历史记录", lastToast());
        // a search after the clearing is kept for the next visit
        enter(again, "ali");
        // A newly started screen shows the one search made after the clearing.
        assertEquals(1, count(root(start(SearchActivity.class)).findViewById(R.id.recycler_view)));
    }

    @Test
    public void guestCannotSearch() throws Exception {
        // No one is signed in, so a search opens a dialog and the history stays empty.
        SearchActivity search = start(SearchActivity.class);
        enter(search, "ali");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, count(root(search).findViewById(R.id.recycler_view)));
    }

    @Test
    public void job24_profileOfAnotherUser() throws Exception {
        // Alice follows Bob before her profile is opened, so she shows one concern and no fans,
        // and the button offers Bob to follow her.
        aliceAndBob();
        get("/me/addAttention?key=" + bobId, aliceToken);
        PersonSelfActivity profile = start(PersonSelfActivity.class, profileOf(aliceId));
        View root = root(profile);
        waitFor(() -> "alice".equals(text(root, R.id.tv_name)));
        assertEquals("1", text(root, R.id.tv_concerns));
        assertEquals("关注", text(root, R.id.btn_concern));

        // With no fans, the fans entry only shows a toast; the concerns entry opens the relation
        // screen for Alice with friend_state 1.
        click(root, R.id.ll_fans);
        assertEquals(str(R.string.toast_empty_fans), lastToast());
        click(root, R.id.ll_concerns);
        Intent concerns = expectStarted(ChatRelationshipActivity.class);
        assertEquals(aliceId, concerns.getStringExtra("userId"));
        assertEquals(1, concerns.getIntExtra("friend_state", 0));

        // Following switches the button to the followed text and adds Bob to Alice's fans;
        // unfollowing asks for confirmation and switches it back.
        click(root, R.id.btn_concern);
        waitToast(str(R.string.toast_success_concern));
        assertEquals("已关注", text(root, R.id.btn_concern));
        assertTrue(body("/me/fansList?page=1&userId=" + aliceId, bobToken).contains(bobId));
        click(root, R.id.btn_concern);
        confirm();
        waitToast(str(R.string.toast_success_remove_concern));
        assertEquals("关注", text(root, R.id.btn_concern));

        click(root, R.id.btn_chat);
        assertEquals(aliceId, expectStarted(ChatActivity.class).getStringExtra("userId"));
        // The bottom bar with the chat button shows on another user's profile and is hidden on the
        // signed-in user's own profile.
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_bottom).getVisibility());
        PersonSelfActivity own = start(PersonSelfActivity.class, profileOf(bobId));
        assertEquals(View.GONE, root(own).findViewById(R.id.ll_bottom).getVisibility());
    }

    /** Offline the profile fails to load; a tap on follow then does nothing. */
    @Test
    public void job24_followWaitsForTheProfile() throws Exception {
        aliceAndBob();
        // offline: no kept connection, and new ones are refused
        Field client = OkHttpRequest.class.getDeclaredField("client");
        client.setAccessible(true);
        ((OkHttpClient) client.get(null)).connectionPool().evictAll();
        System.setProperty("http.proxyPort", "1");
        PersonSelfActivity profile = start(PersonSelfActivity.class, profileOf(aliceId));
        waitToast(str(R.string.toast_error_request));
        // After the failure toast, server.useAsProxy is called before the tap, and the fans check
        // below uses a new client of its own.
        server.useAsProxy();
        click(root(profile), R.id.btn_concern);
        assertFalse(body("/me/fansList?page=1&userId=" + aliceId, bobToken).contains(bobId));
    }

    @Test
    public void job25_allLabelsOfAUser() throws Exception {
        aliceAndBob();
        get("/exam/getResult?id=e11&score=0", aliceToken);
        // The exam result with score 0 gives Alice one label, which shows in the first slot of her
        // profile.
        PersonSelfActivity profile = start(PersonSelfActivity.class, profileOf(aliceId));
        View root = root(profile);
        waitFor(() -> "alice".equals(text(root, R.id.tv_name)));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_left_1).getVisibility());

        // The all-labels entry shows a notice first; OK opens the list screen, which must load
        // that one label.
        click(root, R.id.tv_all_signal);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(str(R.string.toast_all_labels), text(dialog.getWindow().getDecorView(), R.id.tv_alert));
        dialog.findViewById(R.id.btn_ok).performClick();
        AllSignalsActivity all = start(AllSignalsActivity.class, expectStarted(AllSignalsActivity.class));
        RecyclerView labels = root(all).findViewById(R.id.recycler_view);
        waitFor(() -> count(labels) == 1);
    }

    @Test
    public void job26_followAndFansLists() throws Exception {
        aliceAndBob();
        get("/me/addAttention?key=" + aliceId, bobToken);
        // friend_state 2 opens the pager on its second page, the fans list, where Bob, who just
        // followed Alice, is her only fan.
        Intent fansOfAlice = new Intent(RuntimeEnvironment.getApplication(), ChatRelationshipActivity.class)
                .putExtra("userId", aliceId).putExtra("friend_state", 2);
        ChatRelationshipActivity relation = start(ChatRelationshipActivity.class, fansOfAlice);
        ViewPager pager = root(relation).findViewById(R.id.view_pager);
        waitFor(() -> pager.getCurrentItem() == 1);
        View fans = fragment(relation, FansFragment.class).getView();
        RecyclerView fansList = fans.findViewById(R.id.x_recyclerview);
        waitFor(() -> count(fansList) == 1);
        assertEquals("1", text(fans, R.id.tv_num));
        click(row(fansList, 0), R.id.ll_item);
        assertEquals(bobId, expectStarted(PersonSelfActivity.class).getStringExtra("userId"));

        // Without extras the screen shows the signed-in user's own lists, and Bob follows only
        // Alice.
        ChatRelationshipActivity mine = start(ChatRelationshipActivity.class);
        View concerns = fragment(mine, ConcernsFragment.class).getView();
        RecyclerView concernList = concerns.findViewById(R.id.x_recyclerview);
        waitFor(() -> count(concernList) == 1);
        ((EditText) concerns.findViewById(R.id.et_search)).setText("zed");
        // The filter applies at once to the loaded rows with no wait: zed matches no one, and ali
        // matches Alice.
        assertEquals(0, count(concernList));
        ((EditText) concerns.findViewById(R.id.et_search)).setText("ali");
        assertEquals(1, count(concernList));
        assertEquals("alice", text(row(concernList, 0), R.id.tv_name));
    }

    @Test
    public void aReusedCardShowsOnlyItsOwnUser() {
        MeetAdapter cards = new MeetAdapter(RuntimeEnvironment.getApplication());
        cards.addList(JSON.parseArray("[{nickname:'amy',birthday:'1995-03-25',locationBean:{province:'浙江省',city:'杭州市'}},"
                + "{nickname:'ben'}]", UserBean.class));
        // The first card is bound to Amy, whose birthday gives the shown sign and whose city is
        // shown; rebinding the same holder to Ben, who has neither, must clear both fields.
        RecyclerView.ViewHolder card = rowOf(cards, 0);
        assertEquals("白羊座", text(card.itemView, R.id.tv_astro));
        assertEquals("杭州市", text(card.itemView, R.id.tv_address));
        cards.bindViewHolder(card, 1);
        assertEquals("", text(card.itemView, R.id.tv_astro));
        assertEquals("", text(card.itemView, R.id.tv_address));
    }

    @Test
    public void job26_listsKeepEveryLoadedPage() throws Exception {
        String bobToken = signUp("13800000002", "bob");
        String bobId = PreferenceHelper.getString("userId", "");
        // Users u11 to u31, 21 in all, each follow Bob and are followed by him, one more than the
        // first page of 20.
        for (int i = 1; i <= 21; i++) {
            JSONObject u = server.addUser("139000000" + (10 + i), "secret", "u" + (10 + i));
            get("/me/addAttention?key=" + bobId, u.getString("token"));
            get("/me/addAttention?key=" + u.getString("publicKey"), bobToken);
        }
        ChatRelationshipActivity mine = start(ChatRelationshipActivity.class);
        View concerns = fragment(mine, ConcernsFragment.class).getView();
        RecyclerView concernList = concerns.findViewById(R.id.x_recyclerview);
        waitFor(() -> count(concernList) == 20);
        // After the second page loads, typing a filter and clearing it must bring back all 21
        // loaded rows, not only the first page.
        loadMore(concernList);
        ((EditText) concerns.findViewById(R.id.et_search)).setText("u");
        ((EditText) concerns.findViewById(R.id.et_search)).setText("");
        assertEquals(21, count(concernList));
        assertEquals("21", text(concerns, R.id.tv_num));

        ((TabLayout) root(mine).findViewById(R.id.tablayout)).getTabAt(1).select();
        // The fans tab is selected so that its list is shown and laid out, which loadMore
        // requires.
        View fans = fragment(mine, FansFragment.class).getView();
        RecyclerView fansList = fans.findViewById(R.id.x_recyclerview);
        waitFor(() -> count(fansList) == 20 && fansList.isShown());
        loadMore(fansList);
        ((EditText) fans.findViewById(R.id.et_search)).setText("u");
        ((EditText) fans.findViewById(R.id.et_search)).setText("");
        assertEquals(21, count(fansList));
        assertEquals("21", text(fans, R.id.tv_num));

        // unfollowing the newest one reloads both lists from their first page
        click(row(fansList, 0), R.id.ll_item);
        // Row 0 of the fans list is the newest user; unfollowing him from his profile leaves Bob
        // 20 concerns, and both lists reload their first page of 20.
        PersonSelfActivity profile = start(PersonSelfActivity.class, expectStarted(PersonSelfActivity.class));
        waitFor(() -> "已关注".equals(text(root(profile), R.id.btn_concern)));
        click(root(profile), R.id.btn_concern);
        confirm();
        waitFor(() -> "关注".equals(text(root(profile), R.id.btn_concern)));
        waitFor(() -> count(concernList) == 20 && count(fansList) == 20);
        // Concerns are newest first, so with u31 unfollowed, u30 heads the list.
        assertEquals("u30", text(row(concernList, 0), R.id.tv_name));
    }
}
