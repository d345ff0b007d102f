/*
 * Robolectric tests that drive the main screen's test tabs and the test-taking screen against a
 * backend reached through helpers inherited from AppTest. The page helper finds the list page for
 * one test kind, open starts ExamActivity with a built TestItem, and answer taps through the
 * questions in order. Each test signs up or stays a guest, records results or shares through the
 * backend's HTTP calls, and then checks the on-screen text against those calls' answers. The last
 * test checks the list adapter on its own, without any screen.
 */
package cn.gardavan.pomelo;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import cn.gardavan.pomelo.adapter.TestItemAdapter;
import cn.gardavan.pomelo.bean.TestItem;
import cn.gardavan.pomelo.mvp.presenter.activity.ExamActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.MainActivity;
import cn.gardavan.pomelo.mvp.presenter.fragment.ExamFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 18-19: the tests by kind with the number completed; taking a test, its result, retaking, sharing. */
public class ExamJobsTest extends AppTest {


    /**
     * True only for VISIBLE; GONE and INVISIBLE both give false, and an id missing from the layout
     * throws a NullPointerException.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }


    /** The test tab's page of the given kind (1..4) in the main screen, with the pager on it. */
    private static View page(MainActivity main, int kind) {
        // Selects every tab whose text matches; if none matches, nothing is selected and the page
        // lookup below may never find its fragment.
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_main);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("测试".equals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        // Keeps the last ExamFragment in the list; if there is none, exam stays null and the next
        // line throws.
        Fragment exam = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExamFragment) exam = f;
        }
        ((TabLayout) exam.getView().findViewById(R.id.tab_layout)).getTabAt(kind - 1).select();
        // FragmentPagerAdapter tags its pages as "android:switcher:" + pager id + ":" + position,
        // so kind 2 maps to position 1.
        String tag = "android:switcher:" + R.id.view_pager + ":" + (kind - 1);
        FragmentManager fm = exam.getChildFragmentManager();
        // The pager adds its page fragment after the tab is selected, so the lookup is retried
        // until it appears.
        waitFor(() -> fm.findFragmentByTag(tag) != null);
        return fm.findFragmentByTag(tag).getView();
    }

    /**
     * Sends the item as "exam" and the kind as "type", the same two extras job18 expects the list
     * to send.
     */
    private static ExamActivity open(String id, String title, int kind) {
        TestItem item = new TestItem();
        item._id = id;
        item.title = title;
        item.kind = kind;
        item.note = "凭第一感觉作答";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamActivity.class);
        ExamActivity a = start(ExamActivity.class, intent.putExtra("exam", item).putExtra("type", kind));
        // Ready when the question total has text (a fresh test) or the bottom bar is shown (an
        // answered test that opens on its result).
        waitFor(() -> !"".equals(text(a.getWindow().getDecorView(), R.id.tv_total_topic)) || shown(a, R.id.ll_bottom));
        return a;
    }

    /** Starts the test and taps, for each question in turn, the answer at the given position. */
    private static void answer(ExamActivity a, int... picks) {
        // Works on the decor view so the text helper can read ids anywhere in the window.
        View root = a.getWindow().getDecorView();
        root.findViewById(R.id.btn_start).performClick();
        RecyclerView answers = (RecyclerView) root.findViewById(R.id.recycler_view);
        for (int i = 0; i < picks.length; i++) {
            // Waits for the counter to read i+1 before each tap: picks (0, 0) tap row 0 at "1",
            // then row 0 again at "2".
            String n = String.valueOf(i + 1);
            waitFor(() -> n.equals(text(root, R.id.tv_current_topic)));
            row(answers, picks[i]).performClick();
        }
        // The bottom bar marks that the last answer was taken and a result is on screen.
        waitFor(() -> shown(a, R.id.ll_bottom));
    }

    private static String label(RecyclerView labels, int pos) {
        return text(row(labels, pos), R.id.tv_label);
    }

    /** Picks an item of the share dialog (0 WeChat, 1 Moments, 2 QQ, 3 Weibo). */
    private static void shareTo(ExamActivity a, int which) {
        a.findViewById(R.id.btn_share).performClick();
        // Relies on the share button's AlertDialog being the newest dialog; any other dialog type
        // fails this cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The item view is null; position and id are both the chosen index.
        dialog.getListView().performItemClick(null, which, which);
    }

    private static boolean sharedExam(String token) throws Exception {
        return get("/me/integral", token).getBooleanValue("shareExam");
    }

    @Test
    public void job18_browseTestsByKindAndSeeTheNumberCompleted() throws Exception {
        // Records a result for e11 before the screen starts, so the completed count should read 1
        // and its row should offer to view the result.
        String token = signUp("13800000180", "amy");
        get("/exam/getResult?id=e11&score=4&labels=正直", token);
        MainActivity main = start(MainActivity.class);
        View natural = page(main, 1);
        waitFor(() -> "1".equals(text(main.getWindow().getDecorView(), R.id.tv_complete_num)));
        RecyclerView tests = (RecyclerView) natural.findViewById(R.id.crv);
        assertEquals("你的三观有多正", text(row(tests, 0), R.id.tv_title));
        assertEquals("查看结果", text(row(tests, 0), R.id.btn_start_test));
        assertEquals("开始测试", text(row(tests, 1), R.id.btn_start_test));

        RecyclerView hobby = (RecyclerView) page(main, 2).findViewById(R.id.crv);
        assertEquals("你的兴趣是什么", text(row(hobby, 0), R.id.tv_title));
        row(hobby, 0).findViewById(R.id.btn_start_test).performClick();
        Intent started = nextStarted();
        assertEquals(ExamActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("e21", ((TestItem) started.getSerializableExtra("exam"))._id);
        assertEquals(2, started.getIntExtra("type", 0));

        // the test was taken meanwhile: RESULT_OK reloads the list
        get("/exam/getResult?id=e21&labels=影迷", token);
        // Hands RESULT_OK back to the main screen as if ExamActivity had finished, which makes
        // e21's row switch to its result button.
        Shadows.shadowOf(main).receiveResult(started, Activity.RESULT_OK, null);
        waitFor(() -> "查看结果".equals(text(row(hobby, 0), R.id.btn_start_test)));
    }

    @Test
    public void job18_aGuestSeesTheTestsAndIsAskedToLogIn() {
        MainActivity main = start(MainActivity.class);
        RecyclerView tests = (RecyclerView) page(main, 1).findViewById(R.id.crv);
        row(tests, 0).findViewById(R.id.btn_start_test).performClick();
        // A guest's tap starts no activity and shows a dialog that is not a ProgressDialog, and
        // the count stays at 0.
        assertNull(nextStarted());
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing() && !(login instanceof ProgressDialog));
        assertEquals("0", text(main.getWindow().getDecorView(), R.id.tv_complete_num));
    }

    @Test
    public void job19_takeATestSeeTheResultRetakeAndShare() throws Exception {
        String token = signUp("13800000190", "amy");
        ExamActivity a = open("e11", "你的三观有多正", 1);
        // e11 has two questions, so answer takes exactly two picks.
        assertEquals("2", text(a.getWindow().getDecorView(), R.id.tv_total_topic));
        answer(a, 0, 0);
        assertTrue(shown(a, R.id.ll_exam_result));
        assertEquals("正直派", text(a.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("\u2022 你的三观很正", text(a.getWindow().getDecorView(), R.id.tv_text));
        assertEquals("正直", label((RecyclerView) a.findViewById(R.id.rv_other_labels), 0));
        // The result code is OK once the test is finished, which is what job18's reload depends
        // on.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
        assertEquals(1, get("/exam/countOfCompleted", token).getIntValue("count"));

        // Weibo can't be reached: a failure toast, nothing counted; QQ counts the share
        shareTo(a, 3);
        waitToast(str(R.string.toast_error_request));
        assertFalse(sharedExam(token));
        shareTo(a, 2);
        // waitFor's lambda cannot throw checked exceptions, so a failed request becomes an
        // AssertionError.
        waitFor(() -> {
            try {
                return sharedExam(token);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The integral total read back after the QQ share was counted.
        assertEquals(15, get("/me/integral", token).getIntValue("integral"));

        // an answered test opens on its result
        ExamActivity again = open("e11", "你的三观有多正", 1);
        assertTrue(shown(again, R.id.ll_exam_result));
        assertEquals("正直派", text(again.getWindow().getDecorView(), R.id.tv_title));

        // retake with other answers: another result
        again.findViewById(R.id.btn_restart).performClick();
        waitFor(() -> shown(again, R.id.ll_guide) && !shown(again, R.id.ll_bottom)
                && "2".equals(text(again.getWindow().getDecorView(), R.id.tv_total_topic)));
        assertEquals(0, get("/exam/countOfCompleted", token).getIntValue("count"));
        // Picking the second answer for both questions gives a different title from the first run.
        answer(again, 1, 1);
        assertEquals("现实派", text(again.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void job19_aHobbyTestGivesTheLabelsOfTheAnswers() throws Exception {
        signUp("13800000191", "amy");
        ExamActivity a = open("e21", "你的兴趣是什么", 2);
        answer(a, 0, 0);
        // A hobby test shows its own result panel, not the empty-result panel, with one label for
        // each of the two answers.
        assertTrue(shown(a, R.id.ll_hobby_exam_result));
        assertFalse(shown(a, R.id.ll_no_result_hobby));
        RecyclerView labels = (RecyclerView) a.findViewById(R.id.rv_labels);
        assertEquals(2, labels.getAdapter().getItemCount());
        assertEquals("影迷", label(labels, 0));
        assertEquals("摄影", label(labels, 1));
    }

    @Test
    public void aReusedRowShowsOnlyItsOwnCover() {
        // The first item has a cover URL and the second has none, so the inherited check can
        // compare rows on the cover view.
        TestItemAdapter tests = new TestItemAdapter(RuntimeEnvironment.getApplication());
        tests.addList(JSON.parseArray("[{title:'Colours',cover:'http://photos.example/colours.png'},{title:'Music'}]",
                TestItem.class));
        reusedAfterPicture(tests, R.id.iv_cover);
    }
}
