/*
 * Wraps vote, comment, attention, topic and weekly requests from AltitudeApi in one fixed RxJava
 * chain and hands each result to a subscriber that the caller supplies. Each method maps the raw
 * reply string to the value its subscriber expects, parsing with fastjson where a typed result is
 * needed. It then applies RxHelper.cutMain(), then the caller's transformer, then subscribes. The
 * class keeps no fields, so calls are independent and may run in any order. The methods differ
 * mainly in what a failed parse yields: an empty list, an empty object, null, or an error.
 */
package cn.gardavan.pomelo.mvp.model;

import cn.gardavan.pomelo.api.AltitudeApi;
import cn.gardavan.pomelo.base.model.IModel;
import cn.gardavan.pomelo.bean.Comment;
import cn.gardavan.pomelo.bean.Vote;
import cn.gardavan.pomelo.bean.WeeklyBean;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import ww.com.http.rx.RxHelper;

public class AltitudeModel implements IModel {

    /**
     * Required by IModel; there is nothing to prepare because the model holds no state.
     */
    @Override
    public void onAttach() {

    }

    /**
     * Sends the vote and passes the reply string on unchanged. The steps run in the order map,
     * RxHelper.cutMain(), caller's transformer, subscribe, so the caller's transformer works on
     * the output of cutMain.
     */
    public void addVote(Vote body, Observable.Transformer transformer, Subscriber<String> subscriber) {
        AltitudeApi.addVote(body)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String content) {
                        // An identity mapping keeps the same chain shape as the typed methods; the
                        // subscriber receives the body exactly as returned.
                        return content;
                    }
                })
                .compose(RxHelper.<String>cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * Fetches one page of votes for the given type, page and user, and parses the body as a JSON
     * array of Vote.
     */
    public void getVoteList(int type, int page, String userId, Observable.Transformer transformer, Subscriber<List<Vote>> subscriber) {
        AltitudeApi.voteList(type, page, userId)
                .map(new Func1<String, List<Vote>>() {
                    @Override
                    public List<Vote> call(String s) {
                        // Starting from an empty list means a body that fails to parse reaches the
                        // subscriber as an empty page instead of an error; the exception is only
                        // printed.
                        List<Vote> votes = new ArrayList<>();
                        try {
                            votes = JSON.parseArray(s, Vote.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return votes;
                    }
                })
                .compose(RxHelper.<List<Vote>>cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * Posts a comment on a vote and parses the reply as a single Comment.
     */
    public void addComment(String content, String userId, String voteId, Observable.Transformer transformer, Subscriber<Comment> subscriber) {
        AltitudeApi.addComment(content, userId, voteId)
                .map(new Func1<String, Comment>() {
                    @Override
                    public Comment call(String s) {
                        // On a parse failure the subscriber's onNext receives null, which RxJava 1
                        // allows, so the subscriber must check for it.
                        Comment comment = null;
                        try {
                            comment = JSON.parseObject(s, Comment.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return comment;
                    }
                })
                .compose(RxHelper.<Comment>cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * Records an up-vote by this user on the vote and parses the updated Vote from the reply.
     */
    public void upVote(String userId, String voteId, Observable.Transformer transformer, Subscriber<Vote> subscriber) {
        AltitudeApi.upVote(userId, voteId)
                .map(new Func1<String, Vote>() {
                    @Override
                    public Vote call(String s) {
                        // Unlike commitVote, a failed parse here yields an empty Vote rather than
                        // null, so subscribers see an object with default fields.
                        Vote vote = new Vote();
                        try {
                            vote = JSON.parseObject(s, Vote.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return vote;
                    }
                })
                .compose(RxHelper.<Vote>cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * Does the same as upVote but for a down-vote, with the same empty-Vote fallback when the
     * reply cannot be parsed.
     */
    public void downVote(String userId, String voteId, Observable.Transformer transformer, Subscriber<Vote> subscriber) {
        AltitudeApi.downVote(userId, voteId)
                .map(new Func1<String, Vote>() {
                    @Override
                    public Vote call(String s) {
                        Vote vote = new Vote();
                        try {
                            vote = JSON.parseObject(s, Vote.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return vote;
                    }
                })
                .compose(RxHelper.<Vote>cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * Submits the chosen option id for the vote and parses the resulting Vote.
     */
    public void commitVote(String userId, String voteId, String optionId, Observable.Transformer transformer, Subscriber<Vote> subscriber) {
        AltitudeApi.commitVote(userId, voteId, optionId)
                .map(new Func1<String, Vote>() {
                    @Override
                    public Vote call(String s) {
                        // Here a failed parse yields null, not the empty Vote that upVote and
                        // downVote give.
                        Vote vote = null;
                        try {
                            vote = JSON.parseObject(s, Vote.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return vote;
                    }
                })
                .compose(RxHelper.<Vote>cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * Sends the attention request for the given id and passes the reply string on unchanged.
     */
    public void addAttention(String id, Observable.Transformer transformer, Subscriber<String> subscriber) {
        AltitudeApi.addAttention(id)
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
     * Loads the day's topic as a Vote.
     */
    public void getTodayTopic(Observable.Transformer transformer, Subscriber<Vote> subscriber) {
        AltitudeApi.getTodayTopic()
                .map(new Func1<String, Vote>() {
                    @Override
                    public Vote call(String s) {
                        // There is no try block here: an exception thrown inside map is routed by
                        // RxJava to the subscriber's onError instead of producing a value.
                        return JSON.parseObject(s, Vote.class);
                    }
                })
                .compose(RxHelper.<Vote>cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * Loads the weekly item and parses it as a WeeklyBean, giving null if parsing throws.
     */
    public void getWeekly(Observable.Transformer transformer, Subscriber<WeeklyBean> subscriber) {
        AltitudeApi.getWeekly()
                .map(new Func1<String, WeeklyBean>() {
                    @Override
                    public WeeklyBean call(String s) {
                        WeeklyBean weeklyBean = null;
                        try {
                            weeklyBean = JSON.parseObject(s, WeeklyBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return weeklyBean;
                    }
                })
                .compose(RxHelper.<WeeklyBean>cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * Loads the comments for the given id as a list. As in getVoteList, a parse failure yields the
     * empty list created first.
     */
    public void getCommentList(String id, Observable.Transformer transformer, Subscriber<List<Comment>> subscriber) {
        AltitudeApi.getCommentList(id)
                .map(new Func1<String, List<Comment>>() {
                    @Override
                    public List<Comment> call(String s) {
                        List<Comment> comments = new ArrayList<>();
                        try {
                            comments = JSON.parseArray(s, Comment.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return comments;
                    }
                })
                .compose(RxHelper.<List<Comment>>cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * Posts a comment on a weekly item by id and parses the reply as a Comment, giving null on a
     * parse failure just as addComment does.
     */
    public void commentWeekly(String content, String userId, String weeklyId, Observable.Transformer transformer, Subscriber<Comment> subscriber) {
        AltitudeApi.commentWeekly(content, userId, weeklyId)
                .map(new Func1<String, Comment>() {
                    @Override
                    public Comment call(String s) {
                        Comment comment = null;
                        try {
                            comment = JSON.parseObject(s, Comment.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return comment;
                    }
                })
                .compose(RxHelper.<Comment>cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }
}
