/*
 * Wraps file upload, user lookup, report, feedback and blacklist requests in the same RxJava
 * chain: map the reply string, apply RxHelper.cutMain(), then the caller's transformer, then
 * subscribe the caller's subscriber. Only getUserInfo parses the reply, using fastjson to build a
 * UserBean. The other methods pass the reply string through unchanged. No state is kept between
 * calls.
 */
package cn.gardavan.pomelo.mvp.model;

import cn.gardavan.pomelo.api.ChatApi;
import cn.gardavan.pomelo.api.FileApi;
import cn.gardavan.pomelo.base.model.IModel;
import cn.gardavan.pomelo.bean.UserBean;

import com.alibaba.fastjson.JSON;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import ww.com.http.rx.RxHelper;

public class ChatModel implements IModel {
    /**
     * Required by IModel; there is nothing to prepare because the model has no fields.
     */
    @Override
    public void onAttach() {

    }

    /**
     * Uploads the file named by the string through FileApi and hands the reply string to the
     * subscriber unchanged.
     */
    public void putFile(String file, Observable.Transformer transformer, Subscriber<String> subscriber) {
        FileApi.putFile(file)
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
     * Fetches a user's info by id and parses it into a UserBean.
     */
    public void getUserInfo(String id, Observable.Transformer transformer, Subscriber<UserBean> subscriber) {
        ChatApi.getUserInfo(id)
                .map(new Func1<String, UserBean>() {
                    @Override
                    public UserBean call(String s) {
                        // Starting with an empty UserBean means a parse exception leaves the
                        // subscriber with a default object rather than null or an error.
                        UserBean userBean = new UserBean();
                        try {
                            userBean = JSON.parseObject(s, UserBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return userBean;
                    }
                })
                .compose(RxHelper.<UserBean>cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * Sends a report against defendantId with its type, note, image list and blacklist flag; the
     * reply string is passed through.
     */
    public void expose(int type, String note, String defendantId, List<String> images, boolean isBlacklist, Observable.Transformer transformer, Subscriber<String> subscriber) {
        ChatApi.expose(type, note, defendantId, images, isBlacklist)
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
     * Sends feedback with its type, text and image list; the reply string is passed through.
     */
    public void feedback(int type, String content, List<String> images, Observable.Transformer transformer, Subscriber<String> subscriber) {
        ChatApi.feedback(type, content, images)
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
     * Asks the server to blacklist the given id and forwards the reply string.
     */
    public void addBlackList(String id, Observable.Transformer transformer, Subscriber<String> subscriber) {
        ChatApi.addBlackList(id)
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
     * Does the reverse of addBlackList for the given id and forwards the reply string as it is.
     */
    public void removeBlacklist(String id, Observable.Transformer transformer, Subscriber<String> subscriber) {
        ChatApi.removeBlacklist(id)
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
