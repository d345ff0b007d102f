/*
 * Runs one test screen whose view switches among four pages (0 guide, 1 question, 2 scored result,
 * 3 hobby result) and whose model makes the server calls. Setup reads the test, shows the guide
 * and fetches details, which either show a stored result or load the questions. Start walks the
 * questions one tap at a time, summing points and collecting labels, and the last answer sends
 * them for a result. A shown result fills shareText for the WeChat, QQ and Weibo share paths;
 * restart clears the result on the server and reloads.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.BaseApplication;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.adapter.RvViewHolder;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.bean.Answer;
import cn.gardavan.pomelo.bean.ExamResult;
import cn.gardavan.pomelo.bean.Label;
import cn.gardavan.pomelo.bean.Question;
import cn.gardavan.pomelo.bean.TestItem;
import cn.gardavan.pomelo.bean.Topic;
import cn.gardavan.pomelo.listener.ShareListener;
import cn.gardavan.pomelo.mvp.model.ExamModel;
import cn.gardavan.pomelo.mvp.view.ExamView;
import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.util.ToastUtil;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * One test (extras "exam" TestItem and "type" kind 1..4): the guide, the questions answered one by
 * one, the result computed by the server from the answers (kind 2 gives hobby labels), retaking
 * and sharing. A new result or a retake answers RESULT_OK.
 */
public class ExamActivity extends PresenterActivity<ExamView, ExamModel> implements ShareListener {
    /**
     * When type equals this value, the hobby path runs: only labels are sent, with no score.
     */
    private static final int HOBBY = 2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private TestItem exam;
    private int type;
    private List<Question> questions;
    /**
     * Index of the question on screen; answer moves it on and asks for the result once it reaches
     * questions.size().
     */
    private int current;
    /**
     * Sum of the chosen answers' points, sent as a decimal string: points 2, 3 and 5 give "10".
     */
    private int score;
    /**
     * One Label per answered question, in answer order; cleared on each start.
     */
    private List<Label> labels = new ArrayList<>();
    private AnswerAdapter adapter;
    /**
     * Built by showShare once a result appears; each share path sends it as plain text.
     */
    private String shareText;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_exam;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        setSupportActionBar(toolbar);
        exam = (TestItem) getIntent().getSerializableExtra("exam");
        // getIntExtra falls back to exam.kind when no "type" extra was passed, so the "exam" extra
        // must be present.
        type = getIntent().getIntExtra("type", exam.kind);
        getSupportActionBar().setTitle(exam.title);
        adapter = new AnswerAdapter();
        view.setAdapter(adapter);
        view.showGuide(exam);
        view.setCurrentView(0);
        // Registers this activity as the ShareListener, so share choices come back to the shareTo
        // methods below.
        setShareListner(this);
        getDetails();
    }

    private void getDetails() {
        // bindUntilEvent(DESTROY) ends the request when the activity is destroyed, so onNext does
        // not touch a destroyed screen.
        model.getExamDetails(exam._id, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<Topic>(mContext, true) {
            @Override
            public void onNext(Topic topic) {
                super.onNext(topic);
                if (topic == null) {
                    return;
                }
                ExamResult result = topic.getResult();
                // A test already taken comes back with its result, which is shown at once;
                // otherwise the questions load, the total is set (0 if none came) and the guide
                // page stays.
                if (topic.isTest && result != null) {
                    showResult(result);
                } else {
                    questions = topic.getQuestions();
                    view.setTotalTopic(questions == null ? 0 : questions.size());
                    view.setCurrentView(0);
                }
            }
        });
    }

    @OnClick({R.id.btn_start, R.id.btn_restart, R.id.btn_share})
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                // Before details arrive, or when there are no questions, the tap does nothing.
                if (ListUtil.isEmpty(questions)) {
                    return;
                }
                // Reset so a second run does not add to the previous score or labels.
                current = 0;
                score = 0;
                labels.clear();
                showQuestion();
                view.setCurrentView(1);
                break;
            case R.id.btn_restart:
                restart();
                break;
            case R.id.btn_share:
                shareDialog.show();
                break;
            default:
                break;
        }
    }

    private void showQuestion() {
        // current is in range here: start calls this only after checking the list is non-empty,
        // and answer only after checking current < size.
        Question question = questions.get(current);
        view.setCurrentTopic(current + 1);
        view.setTopic(question.topic);
        adapter.addList(question.answers);
    }

    /**
     * Keeps the answer's label and point; after the last question the server computes the result.
     */
    private void answer(Answer answer) {
        Label label = new Label();
        label.label = answer.label;
        labels.add(label);
        score += answer.point;
        // With three questions, the third tap makes current 3, which is not below 3, so the result
        // request goes out.
        current++;
        if (current < questions.size()) {
            showQuestion();
        } else if (type == HOBBY) {
            getHobbyResult();
        } else {
            getResult();
        }
    }

    private void getResult() {
        model.getExamResult(labels, exam._id, score + "", bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<ExamResult>(mContext, true) {
            @Override
            public void onNext(ExamResult result) {
                super.onNext(result);
                if (result != null) {
                    showResult(result);
                    changed();
                }
            }
        });
    }

    private void getHobbyResult() {
        model.getHobbyExamResult(labels, exam.title, exam._id, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<List<Label>>(mContext, true) {
            @Override
            public void onNext(List<Label> result) {
                super.onNext(result);
                // names returns an empty string if the list is null.
                view.showHobbyResult(result);
                view.setCurrentView(3);
                showShare(names(result));
                changed();
            }
        });
    }

    /**
     * A hobby result shows only its labels; the others show a title, a text and other labels.
     */
    private void showResult(ExamResult result) {
        if (type == HOBBY) {
            view.showHobbyResult(result);
            view.setCurrentView(3);
            // The share text comes from the labels the view holds after showing the result.
            showShare(names(view.getLabels()));
        } else {
            view.setTitle(result.title);
            view.showResult(result);
            view.setCurrentView(2);
            // Title "X" and text "Y" give "X，Y", joined with a full-width comma.
            showShare(result.title + "，" + result.text);
        }
    }

    private void showShare(String result) {
        // Test title "T" and result "R" give "T：R"; the bottom bar then becomes visible.
        shareText = exam.title + "：" + result;
        llBottom.setVisibility(View.VISIBLE);
    }

    private static String names(List<Label> labels) {
        StringBuilder names = new StringBuilder();
        if (labels != null) {
            for (Label label : labels) {
                // The separator goes before every label except the first: "A", "B", "C" give
                // "A、B、C".
                names.append(names.length() == 0 ? "" : "、").append(label.label);
            }
        }
        return names.toString();
    }

    /**
     * The list reloads on RESULT_OK, and the profile reloads its labels on "update_signal".
     */
    private void changed() {
        setResult(RESULT_OK);
        sendBroadcast(new Intent("update_signal"));
    }

    private void restart() {
        model.restart(exam._id, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(mContext, true) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // Once the server has cleared the result: hide the bottom bar, go back to the
                // guide page, report the change and fetch details again so the questions reload.
                llBottom.setVisibility(View.GONE);
                view.setCurrentView(0);
                changed();
                getDetails();
            }
        });
    }

    @Override
    public void shareToWechat() {
        // WXSceneSession sends to a single chat; WXSceneTimeline, below, posts to the Moments
        // feed.
        shareToWechat(SendMessageToWX.Req.WXSceneSession);
    }

    @Override
    public void shareToFriendCircle() {
        shareToWechat(SendMessageToWX.Req.WXSceneTimeline);
    }

    private void shareToWechat(int scene) {
        shareDialog.dismiss();
        WXTextObject textObject = new WXTextObject();
        textObject.text = shareText;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = shareText;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = scene;
        req.transaction = tag;
        // sendReq returns false when the request cannot be handed to WeChat; only a true return is
        // reported to the server as a share.
        if (BaseApplication.MyApp.mWxApi.sendReq(req)) {
            share();
        } else {
            ToastUtil.showToast(mContext, getString(R.string.exam_share_failed));
        }
    }

    @Override
    public void shareToQQ() {
        shareDialog.dismiss();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        sendIntent.setType("text/plain");
        // Naming QQ's component directly makes startActivity throw if QQ or that activity is
        // missing; the catch shows a toast, and share() runs only after a successful launch.
        sendIntent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        try {
            startActivity(sendIntent);
            share();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(mContext, "未安装QQ，或QQ版本过低！");
        }
    }

    @Override
    public void shareToWeibo() {
        shareDialog.dismiss();
        // Weibo sharing goes through the model, and the share is reported only from onNext.
        model.shareToweibo(mContext, shareText, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(mContext, true) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                share();
            }
        });
    }

    /**
     * Tells the server a result was shared (the "shareExam" task).
     */
    private void share() {
        // The subscriber has no onNext override, so this screen does nothing with the reply.
        model.share(bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(mContext, false));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The answers of the current question; a tap answers it.
     */
    private class AnswerAdapter extends RvAdapter<Answer> {

        AnswerAdapter() {
            super(ExamActivity.this);
        }

        @Override
        protected int getItemLayoutResId(int viewType) {
            return R.layout.item_exam_answer;
        }

        @Override
        protected RvViewHolder<Answer> getViewHolder(int viewType, View itemView) {
            return new RvViewHolder<Answer>(itemView) {
                @Override
                public void onBindData(int position, final Answer bean, List payloads) {
                    ((TextView) itemView).setText(bean.content);
                    // The listener is set again on each bind, so a recycled row answers with the
                    // Answer it now shows.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            answer(bean);
                        }
                    });
                }
            };
        }
    }
}
