package cn.gardavan.pomelo.bean;

import android.text.TextUtils;

import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.util.StringUtil;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class UserBean implements Serializable {

    /**
     * _id : string 用户id，在新建用户时自动生成
     * created : date 注册时间
     * phone : string 登录用的手机号或是第三方登录所用的微信或微博Id
     * nickname : string 昵称
     * birthday : date
     * headPhoto : string 头像
     * gender : [0,1,2] 1表示男；2表示女；0未填写
     * location : string 地区 省市
     * homeTown : string 家乡省市
     * job : string 职业 大于2个字且已开会员方面显示
     * school : string 学校 大于2个字且已开会员方能显示
     * intro : string 个人介绍
     * token : string 用来登录环信等第三方
     * emotionState : [0,1,2,3,4] 0未填写；1单身；2恋爱中；3保密；4已婚
     * infoPercent : number 填写了多少字段
     * isSignToday:boolean  今日是否签到
     * concernNum:int   数字    关注、粉丝数量
     * fansNum:int    数字    关注、粉丝数量
     * level:int    数字    用户等级 签到10一级，每多10级加1
     * integral:int    数字    积分
     * labels: string   数组    用户标签
     * labelList : List<Label>
     * visitors    array    访客列表
     * isDefriend boolean 是否把目标用户添加到了黑名单
     * isOfficial boolean 是否是官方号
     */

    public String _id;
    /** The user's key for the app (kept as pref userId) and invite code. */
    public String publicKey;
    public String publicCode;
    public String created;
    public String phone;
    public String nickname;
    /**
     * While birthday is empty, getAge returns the stored age instead of computing one.
     */
    public String birthday = "";
    public int age = 0;
    public String headPhoto;
    public int gender;
    public String location;
    public LocationBean locationBean;
    public String homeTown;
    public LocationBean homeTownBean;
    public String job;
    public String school;
    public String intro;
    public String token;
    public int emotionState;
    public int infoPercent;
    public boolean isSignToday = false;
    public int concernNum = 0;
    public int fansNum = 0;
    public int level = 0;
    public int integral = 0;
    public String labels;
    public List<Label> labelList;

    public String visitors;
    public List<Visitor> visitorList;

    public boolean isDefriend;
    public boolean isOfficial;

    /*匹配度*/
    public double matchValue;
    public boolean isAttention = false;

    /**
     * Parses labels again on every call. An empty string keeps whatever labelList already holds.
     */
    public List<Label> getLabelList(){
        if (!TextUtils.isEmpty(labels)){
            labelList = JSON.parseArray(labels,Label.class);
        }
        return labelList;
    }

    /**
     * Recomputes the age from birthday on each call. A negative result from caculteAge is clamped
     * to 0.
     */
    public int getAge(){
        if (!TextUtils.isEmpty(birthday)){
            age = StringUtil.caculteAge(birthday);
            if (age<0){
                age = 0;
            }
        }
        return age;
    }

    /**
     * Parses visitors only while visitorList is empty, so a non-empty list already assigned is
     * kept. Malformed JSON throws.
     */
    public List<Visitor> getVisitorList(){
        if (ListUtil.isEmpty(visitorList)) {
            if (!TextUtils.isEmpty(visitors)) {
                visitorList = JSON.parseArray(visitors,Visitor.class);
            }
        }
        return visitorList;
    }

    /**
     * location and homeTown hold JSON objects with province and city. Each call parses again, and
     * an empty string keeps the previous bean. Malformed JSON is not caught.
     */
    public LocationBean getLocationBean(){
        if (!TextUtils.isEmpty(location)){
            locationBean = JSON.parseObject(location,LocationBean.class);
        }
        return locationBean;
    }

    /**
     * Same rule as getLocationBean, applied to homeTown.
     */
    public LocationBean getHomeTownBean(){
        if (!TextUtils.isEmpty(homeTown)){
            homeTownBean = JSON.parseObject(homeTown,LocationBean.class);
        }
        return homeTownBean;
    }
}
