/*
 * Runs one keyword search for users. The text from UserApi.search(key) is parsed into a UserBean
 * list with fastjson, passed through RxHelper.cutMain() and then the caller's Transformer, and
 * delivered to the subscriber.
 */
package cn.gardavan.pomelo.mvp.model;

import cn.gardavan.pomelo.api.UserApi;
import cn.gardavan.pomelo.base.model.IModel;
import cn.gardavan.pomelo.bean.UserBean;

import com.alibaba.fastjson.JSON;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import ww.com.http.rx.RxHelper;

public class SearchModel implements IModel {
    @Override
    public void onAttach() {

    }

    public void searchFriends(String key, Observable.Transformer transformer, rx.Subscriber<List<UserBean>> subscriber){
        UserApi.search(key)
                .map(new Func1<String, List<UserBean>>() {
                    @Override
                    public List<UserBean> call(String s) {
                        // If parseArray throws, onNext receives null rather than an empty list,
                        // and the exception is only printed.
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
}
