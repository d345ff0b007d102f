/*
 * Startup data whose banner and blacklist fields hold JSON arrays. The getters decode them lazily
 * into a String list and a UserBean list, and the setters let callers replace either decoded list
 * directly.
 */
package cn.gardavan.pomelo.bean;

import android.text.TextUtils;

import cn.gardavan.pomelo.util.ListUtil;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 应用初始化数据
 */

public class InitData {

    public String banner;//轮播图
    public String advertisement;//广告
    public String blacklist;//黑名单

    private List<String> bannerlist;//轮播图
    private List<UserBean> blackUsers;//黑名单

    public List<String> getBannerlist(){
        // Parses only when ListUtil reports the cached list empty, so a non-empty list that was
        // set or parsed earlier is kept even if banner changes.
        if (ListUtil.isEmpty(bannerlist)){
            if (!TextUtils.isEmpty(banner)){
                try{
                    bannerlist = JSON.parseArray(banner,String.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return bannerlist;
    }

    public List<UserBean> getBlackUsers(){
        // Same lazy rule as getBannerlist, keyed on blacklist.
        if (ListUtil.isEmpty(blackUsers)){
            if (!TextUtils.isEmpty(blacklist)){
                try{
                    blackUsers = JSON.parseArray(blacklist,UserBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return blackUsers;
    }

    public void setBlackUsers(List<UserBean> blackUsers) {
        this.blackUsers = blackUsers;
    }

    public void setBannerlist(List<String> bannerlist) {
        this.bannerlist = bannerlist;
    }
}
