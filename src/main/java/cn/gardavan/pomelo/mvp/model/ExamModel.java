/*
 * Wraps exam list, details, result, completion count, restart and share requests in the same
 * RxJava chain as the other models: map the reply string, apply RxHelper.cutMain(), then the
 * caller's transformer, then subscribe. Typed results are parsed with fastjson, and most parse
 * failures give the subscriber null rather than an error. getExamCompleteCount is the exception,
 * since a bad body surfaces in onError. Weibo sharing goes through ShareApi with a Context; the
 * other calls go through ExamApi.
 */
package cn.gardavan.pomelo.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import cn.gardavan.pomelo.api.ExamApi;
import cn.gardavan.pomelo.api.ShareApi;
import cn.gardavan.pomelo.base.model.IModel;
import cn.gardavan.pomelo.bean.ExamResult;
import cn.gardavan.pomelo.bean.Label;
import cn.gardavan.pomelo.bean.TestItem;
import cn.gardavan.pomelo.bean.Topic;

import com.alibaba.fastjson.JSON;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import ww.com.http.rx.RxHelper;

public class ExamModel implements IModel {
    /**
     * Required by IModel; there is nothing to prepare because the model has no fields.
     */
    @Override
    public void onAttach() {

    }

    /**
     * Loads one page of exams of the given type as a list of TestItem.
     */
    public void getExamList(int type, int page, Observable.Transformer transformer, Subscriber<List<TestItem>> subscriber) {
        ExamApi.getExamList(type, page)
                .map(new Func1<String, List<TestItem>>() {
                    @Override
                    public List<TestItem> call(String s) {
                        // Unlike the vote and comment lists in AltitudeModel, a parse failure here
                        // yields null, not an empty list.
                        List<TestItem> topics = null;
                        try {
                            topics = JSON.parseArray(s, TestItem.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return topics;
                    }
                })
                .compose(RxHelper.<List<TestItem>>cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * Loads one exam by id and parses it as a Topic.
     */
    public void getExamDetails(String id, Observable.Transformer transformer, Subscriber<Topic> subscriber) {
        ExamApi.examDetails(id)
                .map(new Func1<String, Topic>() {
                    @Override
                    public Topic call(String s) {
                        Topic topic = null;
                        // A null or empty body skips parsing entirely, so the subscriber receives
                        // null without a stack trace. A non-empty body that fails to parse also
                        // gives null, but after printing the exception.
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                topic = JSON.parseObject(s, Topic.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return topic;
                    }
                })
                .compose(RxHelper.<Topic>cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * Sends the chosen labels and the score for the exam, and parses the server's ExamResult.
     */
    public void getExamResult(List<Label> labels, String id, String score, Observable.Transformer transformer, Subscriber<ExamResult> subscriber) {
        ExamApi.examResults(labels, id, score)
                .map(new Func1<String, ExamResult>() {
                    @Override
                    public ExamResult call(String s) {
                        ExamResult examResult = null;
                        try {
                            examResult = JSON.parseObject(s, ExamResult.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return examResult;
                    }
                })
                .compose(RxHelper.<ExamResult>cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * Sends the chosen labels with the exam title and id, and receives a list of Label back.
     */
    public void getHobbyExamResult(List<Label> labels, String examTitle, String examId, Observable.Transformer transformer, Subscriber<List<Label>> subscriber) {
        ExamApi.getHobbyExamResult(labels, examTitle, examId)
                .map(new Func1<String, List<Label>>() {
                    @Override
                    public List<Label> call(String s) {
                        // This local hides the labels argument: the argument is what was sent, and
                        // this variable is the parsed reply, which is null if parsing throws.
                        List<Label> labels = null;
                        try {
                            labels = JSON.parseArray(s, Label.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return labels;
                    }
                })
                .compose(RxHelper.<List<Label>>cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * Reads how many exams are complete from the count field of a JSON object.
     */
    public void getExamCompleteCount(Observable.Transformer transformer, Subscriber<Integer> subscriber) {
        ExamApi.getExamCompleteCount()
                .map(new Func1<String, Integer>() {
                    @Override
                    public Integer call(String s) {
                        // For a body of {"count":3} this emits 3. A missing count gives a null
                        // Integer that throws when unboxed to int, and a malformed body throws in
                        // parseObject; either way RxJava routes the exception to onError.
                        int count = JSON.parseObject(s).getInteger("count");
                        return count;
                    }
                })
                .compose(RxHelper.<Integer>cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * Asks the server to restart the exam with this id and forwards the reply string.
     */
    public void restart(String id, Observable.Transformer transformer, Subscriber<String> subscriber) {
        ExamApi.restart(id)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        return s;
                    }
                })
                .compose(RxHelper.<String>cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * Shares the description to Weibo through ShareApi, which needs a Context, and forwards the
     * reply string.
     */
    public void shareToweibo(Context context, String des, Observable.Transformer transformer, Subscriber<String> subscriber) {
        ShareApi.shareToWeibo(context, des)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        return s;
                    }
                })
                .compose(RxHelper.<String>cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * Calls ExamApi.share with no arguments and forwards its reply string unchanged.
     */
    public void share(Observable.Transformer transformer, Subscriber<String> subscriber) {
        ExamApi.share()
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        return s;
                    }
                })
                .compose(RxHelper.<String>cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }
}
