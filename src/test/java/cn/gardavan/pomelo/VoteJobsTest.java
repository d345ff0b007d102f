/*
 * Tests the vote features end to end against the HTTP API at HOST. Accounts and votes are set up
 * and read back directly with OkHttp, while the app's screens are started under Robolectric and
 * tapped. A typical test signs up accounts, publishes votes with publish, opens a screen and taps
 * views. It then polls with waitFor until the UI shows the result and checks the server's copy
 * through latest. Helpers locate the main screen's vote tabs and banner pages. The last tests
 * drive the list adapters directly to check that a reused row shows only its own data.
 */
package cn.gardavan.pomelo;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.TimeZone;

import cn.gardavan.pomelo.adapter.CommentAdapter;
import cn.gardavan.pomelo.adapter.OptionAdapter;
import cn.gardavan.pomelo.adapter.TabAltitudeAdapter;
import cn.gardavan.pomelo.adapter.VoteUserAdapter;
import cn.gardavan.pomelo.bean.Comment;
import cn.gardavan.pomelo.bean.Option;
import cn.gardavan.pomelo.bean.Vote;
import cn.gardavan.pomelo.bean.VoteUser;
import cn.gardavan.pomelo.mvp.presenter.activity.AddVoteActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.AltitudeDetailsActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.MainActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.WeeklyAttitudeActivity;
import cn.gardavan.pomelo.mvp.presenter.fragment.IdeaFragment;
import cn.gardavan.pomelo.mvp.presenter.fragment.TabAltitudeFragment;
import cn.gardavan.pomelo.util.PreferenceHelper;
import cn.gardavan.pomelo.util.StringUtil;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 10-17: the vote lists, like/dislike, voting, following, comments, today's topic, the weekly report, a new vote. */
public class VoteJobsTest extends AppTest {
    private static final String HOST = "http://api.app.example:80";
    /**
     * The zone is captured when JUnit creates the instance for each test, so it holds the zone in
     * force before that test ran.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        // job15 moves the JVM into another zone; putting the old zone back keeps later tests on
        // the original date.
        TimeZone.setDefault(zone);
    }

    private static String http(Request.Builder request) throws Exception {
        // The call blocks the test thread, and string() reads the whole body and then closes it.
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    /** Publishes a vote with options "A" and "B" as the token's user; returns its id. */
    private static String publish(String token, String title) throws Exception {
        FormBody form = new FormBody.Builder().add("title", title)
                .add("option", "[{\"optionContent\":\"A\"},{\"optionContent\":\"B\"}]").build();
        return JSON.parseObject(http(new Request.Builder().url(HOST + "/attitude/addVote")
                .header("Authorization", "Bearer " + token).post(form))).getString("_id");
    }

    /** The newest vote as the server shows it to the signed-in user. */
    private static Vote latest() throws Exception {
        // Queries page 1 for the userId stored in preferences, which is the empty string once that
        // key is removed. Element 0 is taken as the newest vote, so callers need at least one vote
        // published.
        String body = http(new Request.Builder().url(HOST + "/attitude/voteList?status=2&page=1&userId="
                + PreferenceHelper.getString("userId", "")));
        return JSON.parseArray(body, Vote.class).get(0);
    }

    private static AltitudeDetailsActivity details(Vote vote) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AltitudeDetailsActivity.class);
        // The vote goes in under the serializable vote extra, the same key job10 reads from the
        // intent a list row starts.
        return start(AltitudeDetailsActivity.class, intent.putExtra("vote", vote));
    }

    /** Taps a view; the looper then runs once so ButterKnife's click debounce lets the next tap through. */
    private static void click(Activity a, int id) {
        click(root(a), id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean loginAsked() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Progress dialogs are excluded so that a loading spinner is not mistaken for the login
        // prompt, and only a dialog still showing counts.
        return d != null && !(d instanceof ProgressDialog) && d.isShowing();
    }

    /** The vote tab of the given kind (1 featured, 2 latest, 3 answered) inside the main screen's first tab. */
    private static TabAltitudeFragment tab(MainActivity main, int type) {
        // A one-slot array lets the waitFor lambda hand back the fragment, because locals captured
        // by a lambda must be effectively final.
        TabAltitudeFragment[] tab = new TabAltitudeFragment[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (!(f instanceof IdeaFragment)) continue;
                for (Fragment t : f.getChildFragmentManager().getFragments()) {
                    // Only tabs whose view exists are taken, so a tab not created yet is waited
                    // for. If several tabs match, the last one wins.
                    if (t.getView() != null && t.getArguments().getInt("type") == type) tab[0] = (TabAltitudeFragment) t;
                }
            }
            return tab[0] != null;
        });
        return tab[0];
    }

    /** Taps a page of the featured tab's banner; returns the screen it opens. */
    private static Intent bannerClick(MainActivity main, int page) {
        Banner banner = (Banner) tab(main, 1).getView().findViewById(R.id.banner);
        // Pages are tapped only once both banner children exist; job15 uses page 0 and job16 uses
        // page 1.
        waitFor(() -> banner.getChildCount() == 2);
        banner.getChildAt(page).performClick();
        return nextStarted();
    }

    private static RecyclerView list(TabAltitudeFragment tab) {
        return (RecyclerView) tab.getView().findViewById(R.id.crv);
    }

    @Test
    public void job10_browseTheLatestVotesAndOpenOne() throws Exception {
        String token = signUp("13800000010", "amy");
        publish(token, "Tea or coffee?");
        // Ten newer votes fill the first page of ten, which pushes the oldest vote onto the second
        // page.
        for (int i = 0; i < 10; i++) {
            publish(token, "Newer " + i);
        }
        MainActivity main = start(MainActivity.class);
        RecyclerView latest = list(tab(main, 2));
        waitFor(() -> latest.getAdapter().getItemCount() == 10);
        // scrolled to the end, the next page is appended: the oldest vote
        latest.scrollBy(0, 100000);
        waitFor(() -> latest.getAdapter().getItemCount() == 11);
        // Index 10 is the eleventh row, the one appended from page two.
        click(row(latest, 10), R.id.ll_item);
        Intent opened = nextStarted();
        assertEquals(AltitudeDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Tea or coffee?", ((Vote) opened.getSerializableExtra("vote")).title);

        // Closing the vote guide overlay must hide it and record guide_vote as true.
        click(main, R.id.iv_close);
        assertEquals(View.GONE, main.findViewById(R.id.fl_altitude_guide).getVisibility());
        assertTrue(PreferenceHelper.getBoolean("guide_vote", false));
    }

    @Test
    public void job11_likeInTheListDislikeInTheDetails() throws Exception {
        String amy = signUp("13800000011", "amy");
        publish(amy, "Cats?");
        signUp("13800000012", "bob");
        MainActivity main = start(MainActivity.class);
        RecyclerView latest = list(tab(main, 2));
        waitFor(() -> latest.getChildCount() == 1);
        click(latest.getChildAt(0), R.id.rl_favorite);
        TabAltitudeAdapter rows = (TabAltitudeAdapter) latest.getAdapter();
        // The row's bean turns liked only after the server answers, so the server's favorite list
        // is checked only after this wait.
        waitFor(() -> rows.getItem(0).isLiked);
        assertEquals(1, latest().getFavoriteList().size());

        // Dogs? is now the newest vote, so latest() returns it for the details screen and for the
        // checks below.
        publish(amy, "Dogs?");
        AltitudeDetailsActivity d = details(latest());
        click(d, R.id.rl_dis_favorite);
        // The supplier cannot throw checked exceptions, so an HTTP failure is rethrown as an
        // AssertionError and fails the test.
        waitFor(() -> {
            try {
                return latest().isDisliked;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The dislike went to Dogs?, which must carry no like at all.
        assertTrue(latest().getFavoriteList().isEmpty());
    }

    @Test
    public void job12_voteForAnOption() throws Exception {
        publish(signUp("13800000013", "amy"), "Sea or hills?");
        signUp("13800000014", "bob");
        AltitudeDetailsActivity d = details(latest());
        RecyclerView options = (RecyclerView) d.findViewById(R.id.rv_option);
        waitFor(() -> options.getChildCount() == 2);
        // Taps the radio button of the second option, B.
        options.getChildAt(1).findViewById(R.id.rb_content).performClick();
        // Lets the list finish its layout after the tap, before the vote is committed.
        waitFor(() -> !options.isLayoutRequested());
        click(d, R.id.btn_commit);
        waitFor(() -> "等1人投了票".equals(text(d, R.id.tv_vote_num)));
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_commited).getVisibility());
        Vote v = latest();
        assertTrue(v.isAnswer);
        // Option index 1, B, must hold exactly the one voter.
        assertEquals(1, v.getOptionList().get(1).getUserList().size());
    }

    @Test
    public void job13_followTheAuthor() throws Exception {
        String amy = signUp("13800000015", "amy");
        publish(amy, "Rain?");
        publish(amy, "Snow?");
        signUp("13800000016", "bob");
        // The vote is fetched before any follow, and the details screen below is opened with this
        // earlier copy.
        Vote before = latest();
        RecyclerView list = list(tab(start(MainActivity.class), 2));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // the second row by the same author still offers to follow: following again succeeds
        for (int i = 0; i < 2; i++) {
            int pos = i;
            click(row(list, pos).findViewById(R.id.btn_concern));
            // The button turning disabled is taken as the sign that the follow for that row
            // succeeded.
            waitFor(() -> !row(list, pos).findViewById(R.id.btn_concern).isEnabled());
        }
        // so does the details screen opened with the vote as it was before
        AltitudeDetailsActivity d = details(before);
        click(d, R.id.btn_concern);
        waitFor(() -> !d.findViewById(R.id.btn_concern).isEnabled());
        assertTrue(latest().getUserBean().isAttention);
    }

    @Test
    public void job14_commentOnAVote() throws Exception {
        publish(signUp("13800000017", "amy"), "Books?");
        String bob = signUp("13800000018", "bob");
        // Gives the commenter a birthday so that the comment row has an age to show.
        http(new Request.Builder().url(HOST + "/me/editUserInfo").header("Authorization", "Bearer " + bob)
                .post(new FormBody.Builder().add("birthday", "2000-01-01").build()));
        AltitudeDetailsActivity d = details(latest());
        ((EditText) d.findViewById(R.id.et_comment)).setText("paper ones");
        click(d, R.id.btn_comment);
        RecyclerView comments = (RecyclerView) d.findViewById(R.id.crv);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        // The expected age comes from the app's own helper, so the check holds on any date. A new
        // account's level shows as LV1.
        assertEquals(StringUtil.caculteAge("2000-01-01") + "", text(row(comments, 0), R.id.tv_age));
        assertEquals("LV1", text(row(comments, 0), R.id.tv_level));
        // The input box is cleared after a successful send.
        assertEquals("", text(d, R.id.et_comment));
        assertEquals("paper ones", latest().getCommentList().get(0).commentContent);
    }

    @Test
    public void job15_todaysTopicFromTheBanner() throws Exception {
        // the JVM in a zone whose date is not UTC's now
        String behind = "Etc/GMT+12", ahead = "Pacific/Kiritimati";
        // If the UTC hour is below 11, Etc/GMT+12 (UTC-12) is on the previous date; for example,
        // 09:00 UTC is 21:00 the day before. Otherwise Kiritimati (UTC+14) is on the next date;
        // for example, 11:00 UTC is 01:00 the day after. Either way the device's date differs from
        // UTC's, and the topic must still be found.
        TimeZone.setDefault(TimeZone.getTimeZone(LocalTime.now(ZoneOffset.UTC).getHour() < 11 ? behind : ahead));
        publish(signUp("13800000019", "amy"), "Topic of the day");
        MainActivity main = start(MainActivity.class);
        Intent opened = bannerClick(main, 0);
        // Page 0 opens the details screen with type 35, and the screen then loads the topic
        // itself.
        assertEquals(35, opened.getIntExtra("type", 0));
        AltitudeDetailsActivity d = start(AltitudeDetailsActivity.class, opened);
        waitFor(() -> "Topic of the day".equals(text(d, R.id.tv_title)));
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_topic).getVisibility());
    }

    @Test
    public void job15_noTopicTodayClosesTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AltitudeDetailsActivity.class);
        // With type 35 and no vote published in this test, the screen must close and show the
        // expected toast.
        AltitudeDetailsActivity d = start(AltitudeDetailsActivity.class, intent.putExtra("type", 35));
        waitFor(d::isFinishing);
        assertEquals("当前无今日话题", lastToast());
    }

    @Test
    public void job16_weeklyReportAndComment() throws Exception {
        publish(signUp("13800000020", "amy"), "This week");
        Intent opened = bannerClick(start(MainActivity.class), 1);
        assertEquals(WeeklyAttitudeActivity.class.getName(), opened.getComponent().getClassName());
        WeeklyAttitudeActivity w = start(WeeklyAttitudeActivity.class, opened);
        // The weekly title must show the vote published above.
        waitFor(() -> "This week".equals(text(w, R.id.tv_participant_title)));
        ((EditText) w.findViewById(R.id.et_comment)).setText("busy week");
        click(w, R.id.btn_comment);
        RecyclerView comments = (RecyclerView) w.findViewById(R.id.crv);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("", text(w, R.id.et_comment));
        // Reads the weekly report straight from the server, whose comments array must hold just
        // this one comment.
        assertEquals(1, JSON.parseObject(http(new Request.Builder().url(HOST + "/weekly/weeklyAttitude")))
                .getJSONArray("comments").size());
    }

    @Test
    public void job17_publishAVote() throws Exception {
        signUp("13800000021", "amy");
        AddVoteActivity a = start(AddVoteActivity.class);
        ((EditText) a.findViewById(R.id.et_title)).setText("Summer or winter?");
        ((EditText) a.findViewById(R.id.et_option_1)).setText("summer");
        ((EditText) a.findViewById(R.id.et_option_3)).setText("winter");
        // Option 2 is left blank, between options 1 and 3.
        click(a, R.id.tv_send);
        waitFor(a::isFinishing);
        assertEquals(a.getString(R.string.toast_send_success), lastToast());
        Vote v = latest();
        assertEquals("Summer or winter?", v.title);
        // Index 1 holds winter, so the blank option 2 was dropped and the later option moved up.
        assertEquals("winter", v.getOptionList().get(1).optionContent);
    }

    @Test
    public void guestsAreAskedToLogIn() throws Exception {
        publish(signUp("13800000022", "amy"), "Guests?");
        // Read while still signed in, since latest() builds its query from the stored userId.
        Vote v = latest();
        // With userId and token removed, every tap below must show the login prompt.
        PreferenceHelper.removeKey("userId");
        PreferenceHelper.removeKey("token");
        AltitudeDetailsActivity d = details(v);
        click(d, R.id.rl_favorite);
        assertTrue(loginAsked());
        // Dismissed so that the next check sees a newly shown dialog rather than this one still
        // showing.
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) d.findViewById(R.id.et_comment)).setText("hi");
        click(d, R.id.btn_comment);
        assertTrue(loginAsked());
        WeeklyAttitudeActivity w = start(WeeklyAttitudeActivity.class);
        ((EditText) w.findViewById(R.id.et_comment)).setText("hi");
        click(w, R.id.btn_comment);
        assertTrue(loginAsked());
        // The guest's like must never have reached the server.
        assertTrue(latest().getFavoriteList().isEmpty());
    }

    @Test
    public void formsAreCheckedBeforeSending() throws Exception {
        publish(signUp("13800000023", "amy"), "Checks?");
        AltitudeDetailsActivity d = details(latest());
        // With nothing chosen and nothing typed, each send is refused with its own toast.
        click(d, R.id.btn_commit);
        assertEquals(d.getString(R.string.toast_empty_choice), lastToast());
        click(d, R.id.btn_comment);
        assertEquals(d.getString(R.string.toast_empty_comment), lastToast());
        WeeklyAttitudeActivity w = start(WeeklyAttitudeActivity.class);
        click(w, R.id.btn_comment);
        assertEquals(w.getString(R.string.toast_empty_comment), lastToast());
        AddVoteActivity a = start(AddVoteActivity.class);
        ((EditText) a.findViewById(R.id.et_title)).setText("One option");
        ((EditText) a.findViewById(R.id.et_option_2)).setText("only");
        // A vote with a single filled option is refused, and the screen stays open.
        click(a, R.id.tv_send);
        assertEquals(a.getString(R.string.toast_empty_option), lastToast());
        assertFalse(a.isFinishing());
        // The server's newest vote is still Checks?, with no votes on it.
        assertEquals("Checks?", latest().title);
        assertTrue(latest().getVoteList().isEmpty());
    }

    @Test
    public void theOppositeAttitudeIsRefused() throws Exception {
        String amy = signUp("13800000024", "amy");
        publish(amy, "Liked?");
        signUp("13800000025", "bob");
        MainActivity main = start(MainActivity.class);
        RecyclerView latest = list(tab(main, 2));
        waitFor(() -> latest.getChildCount() == 1);
        TabAltitudeAdapter rows = (TabAltitudeAdapter) latest.getAdapter();
        click(latest.getChildAt(0), R.id.rl_favorite);
        waitFor(() -> rows.getItem(0).isLiked);
        // Once the vote is liked, a dislike from the list is refused with the already_atitude
        // toast, and the details screen must refuse it too.
        click(latest.getChildAt(0), R.id.rl_dis_favorite);
        assertEquals(main.getString(R.string.already_atitude), lastToast());

        AltitudeDetailsActivity d = details(latest());
        click(d, R.id.rl_dis_favorite);
        assertEquals(d.getString(R.string.already_atitude), lastToast());
        // No dislike from either screen may have reached the server.
        assertTrue(latest().getDislikeList().isEmpty());
    }

    @Test
    public void aReusedRowShowsOnlyItsOwnAuthorVoterAndCommenter() {
        TabAltitudeAdapter votes = new TabAltitudeAdapter(RuntimeEnvironment.getApplication());
        votes.addList(JSON.parseArray("[{title:'Tea?',userBean:{_id:'1',nickname:'amy',headPhoto:"
                + "'http://photos.example/amy-vote.png'}},{title:'Cake?',userBean:{_id:'2',nickname:'ben'}}]", Vote.class));
        // Only amy's vote has a head photo. The row reused for ben must show ben's name, not
        // amy's.
        assertEquals("ben", text(reusedAfterPicture(votes, R.id.civ_head_photo), R.id.tv_name));
        VoteUserAdapter voters = new VoteUserAdapter(RuntimeEnvironment.getApplication());
        voters.addList(JSON.parseArray("[{userBean:{nickname:'amy',headPhoto:'http://photos.example/amy-voter.png'}},"
                + "{userBean:{nickname:'ben'}}]", VoteUser.class));
        reusedAfterPicture(voters, R.id.civ_head_photo);
        CommentAdapter comments = new CommentAdapter(RuntimeEnvironment.getApplication());
        comments.addList(JSON.parseArray("[{commentContent:'Yes',userBean:{nickname:'amy',"
                + "level:3,headPhoto:'http://photos.example/amy-comment.png'}},{commentContent:'No'}]", Comment.class));
        // The second comment has no userBean, so the row reused for it must show an empty name and
        // an empty level rather than amy's.
        View comment = reusedAfterPicture(comments, R.id.civ_head_photo);
        assertEquals("", text(comment, R.id.tv_name));
        assertEquals("", text(comment, R.id.tv_level));
    }

    @Test
    public void theChoiceStaysWhenAnOptionRowIsReused() {
        // B chosen, then the row that showed A is reused for B
        OptionAdapter options = new OptionAdapter(RuntimeEnvironment.getApplication(), false, 0);
        options.addList(JSON.parseArray("[{_id:'a',optionContent:'A'},{_id:'b',optionContent:'B'}]", Option.class));
        // A holder is created for row 0, which shows A.
        RecyclerView.ViewHolder row = rowOf(options, 0);
        options.setClick(1);
        // The same holder is then bound to B, as a scrolled list would reuse it.
        options.bindViewHolder(row, 1);
        // A fresh row for A must not show the choice, and the chosen id must stay b.
        assertFalse(((RadioButton) rowOf(options, 0).itemView.findViewById(R.id.rb_content)).isChecked());
        assertEquals("b", options.getOptionId());
    }
}
