/*
 * Each request method runs one server call through the same RxJava 1 pipeline and hands the result
 * to a Subscriber the caller supplies. The order is fixed: a static HomeApi or UserApi method
 * yields an Observable<String>, and map either passes that text on unchanged or parses it into a
 * bean with fastjson. Then RxHelper.cutMain() is composed, then the caller's Transformer, and
 * finally the pipeline is subscribed. The class keeps no fields, so the methods share no state and
 * can be called in any order. Every method returns void, so results reach the caller only through
 * the subscriber.
 */
package cn.gardavan.pomelo.mvp.model;

import cn.gardavan.pomelo.api.HomeApi;
import cn.gardavan.pomelo.api.UserApi;
import cn.gardavan.pomelo.base.model.IModel;
import cn.gardavan.pomelo.bean.InitData;
import cn.gardavan.pomelo.bean.OfflineMessage;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.bean.WeiboUser;

import com.alibaba.fastjson.JSON;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import ww.com.http.rx.RxHelper;

public class MainModel implements IModel {
    /**
     * Empty because the class has no fields, so attaching has nothing to set up.
     */
    @Override
    public void onAttach() {

    }

    /**
     *  获取注册码
     */
    public void getRegisterCode(String phone, rx.Observable.Transformer transformer, rx.Subscriber<String> subscriber) {
        // The identity map passes the server text on unchanged, so the subscriber must parse it.
        // cutMain is composed before the caller's transformer, so the transformer wraps a stream
        // that cutMain has already changed. Swapping the two compose calls changes which one acts
        // last.
        HomeApi.getRegisterCode(phone)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String result) {
                        return result;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * 获取修改密码验证码
     */
    public void getPasswordCode( String phone,rx.Observable.Transformer transformer,rx.Subscriber<String> subscriber){
        HomeApi.getPasswordCode(phone)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String result) {
                        return result;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     *  注册
     */
    public void register(String phone,String register_code,String password,String nickname,String invate_code,
                         rx.Observable.Transformer transformer,rx.Subscriber<UserBean> subscriber) {
        HomeApi.register(phone,register_code,password,nickname,invate_code)
                .map(new Func1<String, UserBean>() {
                    @Override
                    public UserBean call(String result) {
                        // The fallback is a fresh UserBean. If fastjson throws on bad text, onNext
                        // still gets a non-null bean with default fields instead of an onError
                        // call. The exception is only printed, so a caller cannot tell a failed
                        // parse from a user with empty fields.
                        UserBean userBean = new UserBean();
                        try{
                            userBean = JSON.parseObject(result, UserBean.class);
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
     *  使用密码登陆
     */
    public void loginByPassword(String phone,String password,Observable.Transformer transformer , rx.Subscriber<UserBean> subscriber){
         HomeApi.loginByPassword(phone,password)
                 .map(new Func1<String, UserBean>() {
                     @Override
                     public UserBean call(String s) {
                         // Same fallback as register: a parse exception yields a default UserBean
                         // in onNext rather than an error.
                         UserBean userBean = new UserBean();
                         try {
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
     * 使用第三方登录
     */
    public void loginByPlatform(int openPlatform,String thirdKey,String nickName,String headPhoto,String city,
                                rx.Observable.Transformer transformer, rx.Subscriber<String> subscriber){
        // Unlike loginByPassword, the reply is not parsed into a UserBean here, so the subscriber
        // receives the raw string.
        HomeApi.loginByPlatform(openPlatform,thirdKey,nickName,headPhoto,city)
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
     * 使用第三方注册
     */
    public void registerByThird(int openPlatform,String thirdKey,String nickName,String headPhoto,String city,String inviteCode,
                                rx.Observable.Transformer transformer, rx.Subscriber<String> subscriber){
        // Sends the same five fields as loginByPlatform plus inviteCode at the end. The reply
        // stays a raw string.
        HomeApi.registerByThird(openPlatform,thirdKey,nickName,headPhoto,city,inviteCode)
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
     * 绑定手机号
     */
    public void bindPhone(String phone,String code,rx.Observable.Transformer transformer, rx.Subscriber<String> subscriber){
         // The request comes from UserApi rather than HomeApi, but every step after it is the same
         // as in the other methods.
         UserApi.bindPhone(phone,code)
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
     * 初始化
     */
    public void init(rx.Observable.Transformer transformer, rx.Subscriber<InitData> subscriber){
        HomeApi.init()
                .map(new Func1<String, InitData>() {
                    @Override
                    public InitData call(String s) {
                        // The default is null, not a new InitData, so a parse failure delivers
                        // null to onNext. Subscribers must check for null before reading any
                        // field.
                        InitData initData = null;
                        try{
                            initData = JSON.parseObject(s, InitData.class);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return initData;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * 密码修改
     */
    public void changePassword(String phone,String password,String code,
                               rx.Observable.Transformer transformer, rx.Subscriber<UserBean> subscriber){
        HomeApi.changePassword(phone,password,code)
               .map(new Func1<String, UserBean>() {
                   @Override
                   public UserBean call(String s) {
                       // Same empty-UserBean fallback as register and loginByPassword, so a failed
                       // parse still reaches onNext as a bean.
                       UserBean userBean = new UserBean();
                       try{
                           userBean = JSON.parseObject(s, UserBean.class);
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
     * Sends birthday, id and gender through HomeApi.editBirthInfo and passes the reply on as raw
     * text. It is separate from PersonModel.editUserInfo, which sends a whole UserBean through
     * UserApi.
     */
    public void editUserInfo(String birthday,String id,int gender,
                             rx.Observable.Transformer transformer, rx.Subscriber<String> subscriber){
        HomeApi.editBirthInfo(birthday,id,gender)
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
     * 获取离线消息
     */
    public void getOfflineMessage(rx.Observable.Transformer transformer, rx.Subscriber<List<OfflineMessage>> subscriber){
        HomeApi.getOfflineMessage()
                .map(new Func1<String, List<OfflineMessage>>() {
                    @Override
                    public List<OfflineMessage> call(String s) {
                        // There is no try/catch here. If parseArray throws, RxJava's map routes
                        // the exception to the subscriber's onError. The other parsing methods in
                        // this class instead print the exception and emit a fallback value.
                        return JSON.parseArray(s,OfflineMessage.class);
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }

    /**
     * 获取微博用户信息
     */
    public void getWeiboUserInfo(String token,String uid ,rx.Observable.Transformer transformer, rx.Subscriber<WeiboUser> subscriber){
        HomeApi.getWeiboUserInfo(token,uid)
                .map(new Func1<String, WeiboUser>() {
                    @Override
                    public WeiboUser call(String s) {
                        // As in init, null is the fallback, so a parse failure reaches onNext as
                        // null.
                        WeiboUser weiboUser = null;
                        try{
                            weiboUser = JSON.parseObject(s,WeiboUser.class);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return weiboUser;
                    }
                })
                .compose(RxHelper.cutMain())
                .compose(transformer)
                .subscribe(subscriber);
    }
    /**
     *  退出登录
     */
    public void signOut(rx.Observable.Transformer transformer, rx.Subscriber<String> subscriber){
        // The reply is passed on unparsed, and the model itself changes no local state, since it
        // holds none.
        HomeApi.signOut()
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
     *  检查升级信息
     */
    public void checkUpdate( rx.Observable.Transformer transformer, rx.Subscriber<String> subscriber){
        // The update data arrives as unparsed text, so the subscriber decides from it whether an
        // update exists.
        HomeApi.checkUpdate()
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
