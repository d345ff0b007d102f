/*
 * Each request method runs a user-related server call through an RxJava 1 pipeline that ends at a
 * Subscriber the caller supplies. The call comes from UserApi, AltitudeApi, ChatApi or FileApi as
 * an Observable<String>. map passes the text on unchanged or parses it into beans with fastjson,
 * then RxHelper.cutMain() and the caller's Transformer are composed, and the pipeline is
 * subscribed. Every parsing method catches and prints parse exceptions, but the value the
 * subscriber then gets differs by method: a default UserBean, an empty ArrayList, or null. No
 * fields are kept, so the methods need no call order, and seachUser alone adds a timing step.
 */
package cn.gardavan.pomelo.mvp.model;

import cn.gardavan.pomelo.api.AltitudeApi;
import cn.gardavan.pomelo.api.ChatApi;
import cn.gardavan.pomelo.api.FileApi;
import cn.gardavan.pomelo.api.UserApi;
import cn.gardavan.pomelo.base.model.IModel;
import cn.gardavan.pomelo.bean.Level;
import cn.gardavan.pomelo.bean.LocationBean;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.bean.UserLabel;
import cn.gardavan.pomelo.bean.VisitorItem;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import ww.com.http.rx.RxHelper;

public class PersonModel implements IModel {
    /**
     * Empty because the class holds no fields, so attaching prepares nothing.
     */
    @Override
    public void onAttach() {

    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String user_id,Observable.Transformer transformer,Subscriber<UserBean> subscriber){
        UserApi.getUserInfo(user_id)
                .map(new Func1<String, UserBean>() {
                    @Override
                    public UserBean call(String s) {
                        // A fresh UserBean is the fallback. If fastjson throws, onNext still gets
                        // a non-null bean with default fields, so a null check cannot reveal a
                        // failed parse.
                        UserBean userBean = new UserBean();
                        try{
                            userBean = JSON.parseObject(s,UserBean.class);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return userBean;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * 获取匹配的用户信息
     */
    public void matchUserInfo(String user_id,Observable.Transformer transformer,Subscriber<UserBean> subscriber){
        // Same flow and fallback as getUserInfo; only the UserApi endpoint differs.
        UserApi.matchUserInfo(user_id)
                .map(new Func1<String, UserBean>() {
                    @Override
                    public UserBean call(String s) {
                        UserBean userBean = new UserBean();
                        try{
                            userBean = JSON.parseObject(s,UserBean.class);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return userBean;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * 修改用户信息
     */
    public void editUserInfo(UserBean userBean,Observable.Transformer transformer,Subscriber<String> subscriber){
        // The whole UserBean is handed to UserApi.editUserInfo, and the reply is passed to the
        // subscriber as unparsed text.
        UserApi.editUserInfo(userBean)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        return s;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * 更新地址
     */
    public void updateLocation(LocationBean locationBean,Observable.Transformer transformer,Subscriber<String> subscriber){
        // The LocationBean goes to UserApi unchanged, and the reply string is passed through as
        // is.
        UserApi.updateLocation(locationBean)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        return s;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     *  获取关注列表
     */
    public void getConcernList(int page,Observable.Transformer transformer,Subscriber<List<UserBean>> subscriber){
        UserApi.getConcernList(page)
                .map(new Func1<String, List<UserBean>>() {
                    @Override
                    public List<UserBean> call(String s) {
                        // The fallback is an empty ArrayList, so a parse exception yields a list
                        // of size 0 in onNext. That looks the same as a page with no entries. page
                        // is forwarded untouched, so its numbering is whatever UserApi expects.
                        List<UserBean> userBeanList = new ArrayList<>();
                        try{
                            userBeanList = JSON.parseArray(s,UserBean.class);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return userBeanList;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     *  获取TA 关注的人列表
     */
    public void getFriendConcernList(String user_id,int page,Observable.Transformer transformer,Subscriber<List<UserBean>> subscriber){
        // Same as getConcernList but for the given user_id, with the same empty-list fallback on a
        // parse failure.
        UserApi.getFriendConcernList(user_id,page)
                .map(new Func1<String, List<UserBean>>() {
                    @Override
                    public List<UserBean> call(String s) {
                        List<UserBean> userBeanList = new ArrayList<>();
                        try{
                            userBeanList = JSON.parseArray(s,UserBean.class);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return userBeanList;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     *  获取TA 的粉丝列表
     */
    public void getFriendFansList(String user_id,int page,Observable.Transformer transformer,Subscriber<List<UserBean>> subscriber){
        UserApi.getFriendFansList(user_id,page)
                .map(new Func1<String, List<UserBean>>() {
                    @Override
                    public List<UserBean> call(String s) {
                        // As in the other follow lists, a parse failure leaves the empty
                        // ArrayList, so onNext never receives null from this method.
                        List<UserBean> userBeanList = new ArrayList<>();
                        try{
                            userBeanList = JSON.parseArray(s,UserBean.class);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return userBeanList;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * 获取用户访问记录
     */
    public void getVisitorList(String user_id,int page,Observable.Transformer transformer,Subscriber<List<UserBean>> subscriber){
        // This overload reads UserApi.getVisitorList and parses a plain array of UserBean. The
        // getVisitorList(int) overload further down reads UserApi.visitorList and parses one
        // VisitorItem object instead. Overload resolution picks by argument list: calling with a
        // user id and page 1 lands here, while calling with page 1 alone lands there.
        UserApi.getVisitorList(user_id,page)
                .map(new Func1<String, List<UserBean>>() {
                    @Override
                    public List<UserBean> call(String s) {
                        List<UserBean> userBeanList = new ArrayList<>();
                        try{
                            userBeanList = JSON.parseArray(s,UserBean.class);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return userBeanList;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     *  加关注
     */
    public void addAttention(String friend_id,Observable.Transformer transformer,Subscriber<String> subscriber){
        // The request goes through AltitudeApi rather than UserApi, and the reply is passed on as
        // raw text.
        AltitudeApi.addAttention(friend_id)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        return s;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     *  取消关注
     */
    public void removeAttention(String friend_id,Observable.Transformer transformer,Subscriber<String> subscriber){
        // Mirror of addAttention, with the same raw reply handling.
        AltitudeApi.removeAttention(friend_id)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        return s;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * 获取粉丝列表
     */
    public void getFansList(int page,Observable.Transformer transformer,Subscriber<List<UserBean>> subscriber){
        UserApi.getFansList(page)
                .map(new Func1<String, List<UserBean>>() {
                    @Override
                    public List<UserBean> call(String s) {
                        // Takes no user_id, unlike getFriendFansList, and uses the same empty
                        // ArrayList fallback when parsing fails.
                        List<UserBean> userBeanList = new ArrayList<>();
                        try{
                            userBeanList = JSON.parseArray(s,UserBean.class);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return userBeanList;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * 每日签到
     */
    public void signToday(Observable.Transformer transformer,Subscriber<String> subscriber){
        // Takes no arguments, and the server reply is handed over unparsed.
        UserApi.signToday()
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        return s;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * 获取匹配到的好友
     */
    public void getMatchedFriends(Observable.Transformer transformer,Subscriber<String> subscriber){
        // Replies from UserApi.matchedFriends are not parsed here, so the subscriber receives the
        // text and must parse it itself.
        UserApi.matchedFriends()
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        return s;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * 获取自己的标签
     */
    public void getLabels(Observable.Transformer transformer,Subscriber<List<UserLabel>> subscriber){
        UserApi.getLabels()
                .map(new Func1<String, List<UserLabel>>() {
                    @Override
                    public List<UserLabel> call(String s) {
                        // Here the fallback is null, not an empty list, so a parse failure
                        // delivers null to onNext. The follow and fan lists above default to an
                        // empty ArrayList instead.
                        List<UserLabel> labels = null;
                        try{
                            labels = JSON.parseArray(s,UserLabel.class);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return labels;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * 删除用户标签
     */
    public void removeLabel(String label_id,Observable.Transformer transformer,Subscriber<String> subscriber){
        // Only label_id is sent, and the reply stays raw text.
        UserApi.removeLabel(label_id)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        return s;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * 显示或者隐藏标签
     */
    public void showLabel(String label_id ,Observable.Transformer transformer,Subscriber<String> subscriber){
        // Only label_id is sent, so no flag here chooses between showing and hiding. The reply is
        // passed through unparsed.
        UserApi.showLabel(label_id)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        return s;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * 上传头像
     */
    public void putFile(String filePath,Observable.Transformer transformer,Subscriber<String> subscriber){
        // filePath is handed to FileApi.putHeadPhoto, and the unparsed reply string is what the
        // subscriber gets.
        FileApi.putHeadPhoto(filePath)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        return s;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * 获取我的名片
     */
    public void getMycard(Observable.Transformer transformer,Subscriber<String> subscriber){
        // The reply is not turned into a bean, so the subscriber reads the raw string.
        UserApi.getMycard()
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        return s;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * 获取用户积分
     */
    public void getIntegral(Observable.Transformer transformer,Subscriber<String> subscriber){
        // The points value arrives inside the raw reply string and is not parsed here.
        UserApi.getIntegral()
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        return s;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * 获取其他用户的标签列表
     */
    public void getLabelsOfFirend(String user_id,Observable.Transformer transformer,Subscriber<List<UserLabel>> subscriber){
        UserApi.getLabelsOfFirend(user_id)
                .map(new Func1<String, List<UserLabel>>() {
                    @Override
                    public List<UserLabel> call(String s) {
                        // Same null fallback as getLabels, but for the given user_id.
                        List<UserLabel> labels = null;
                        try{
                            labels = JSON.parseArray(s,UserLabel.class);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return labels;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * 获取访问列表
     */
    public void getVisitorList(int page ,Observable.Transformer transformer,Subscriber<VisitorItem> subscriber){
        UserApi.visitorList(page)
                .map(new Func1<String, VisitorItem>() {
                    @Override
                    public VisitorItem call(String s) {
                        // Parses a single object, not an array, and null is what onNext receives
                        // if parsing throws.
                        VisitorItem visitorItem = null;
                        try{
                            visitorItem = JSON.parseObject(s, VisitorItem.class);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return visitorItem;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * 获取用户等级
     */
    public void getLevel(Observable.Transformer transformer,Subscriber<Level> subscriber){
        UserApi.getLevel()
                .map(new Func1<String, Level>() {
                    @Override
                    public Level call(String s) {
                        // null is the fallback, so a parse failure reaches onNext as null and must
                        // be checked before use.
                        Level level = null;
                        try{
                            level = JSON.parseObject(s, Level.class);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return level;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     *  获取未登录好友
     */
    public void getUnloginFriend(Observable.Transformer transformer,Subscriber<String> subscriber){
        // Takes no arguments, and the reply is passed on unchanged.
        UserApi.getUnloginFriend()
               .map(new Func1<String, String>() {
                   @Override
                   public String call(String s) {
                       return s;
                   }
               })
               .compose(RxHelper.cutMain())
               .compose(transformer)
               .subscribe(subscriber);
    }

    /**
     * 搜索用户
     */
    public void seachUser(int gender,int samecity,String start,String end,Observable.Transformer transformer,Subscriber<List<UserBean>> subscriber){
        // delay(2, SECONDS) holds each reply back before parsing, so a response arriving at time t
        // reaches map at t + 2 s. In RxJava 1 this form of delay emits on the computation
        // scheduler, so map runs there until cutMain is applied. If parsing throws, onNext
        // receives null.
        UserApi.searchUser(gender,samecity,start,end)
                .delay(2, TimeUnit.SECONDS)
                .map(new Func1<String, List<UserBean>>() {
                    @Override
                    public List<UserBean> call(String s) {
                        List<UserBean> users = null;
                        try{
                            users = JSON.parseArray(s,UserBean.class);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return users;
                    }
                })
        .compose(RxHelper.cutMain())
        .compose(transformer)
        .subscribe(subscriber);
    }

    /**
     * 分享App的判断
     */
    public void shareApp( Observable.Transformer transformer,Subscriber<String> subscriber){
        // The reply is handed back as raw text, so the subscriber decides the result from it.
        UserApi.shareApp()
               .map(new Func1<String, String>() {
                   @Override
                   public String call(String s) {
                       return s;
                   }
               })
               .compose(RxHelper.cutMain())
               .compose(transformer)
               .subscribe(subscriber);
    }

    /**
     * Sends id through ChatApi.addBlackList and passes the raw reply on. It is the only ChatApi
     * call in this model.
     */
    public void addBlackList(String id, Observable.Transformer transformer,Subscriber<String> subscriber){
        ChatApi.addBlackList(id)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        return s;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }
}
