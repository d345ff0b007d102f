/*
 * Serializable visit record holding a view count that starts at 1, a time, and the visiting user
 * as JSON, which is decoded lazily into a UserBean.
 */
package cn.gardavan.pomelo.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class Visitor implements Serializable {

    public int times = 1;//浏览次数
    public String created;//浏览时间
    public String user;//用户信息

    public UserBean userBean;

    public UserBean getUserBean(){
        // Both ifs guard the try: parsing runs only for a non-empty user while userBean is still
        // null, and a failure is printed and yields null.
        if (!TextUtils.isEmpty(user))
        if (userBean == null)
            try {
                userBean = JSON.parseObject(user,UserBean.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        return userBean;
    }
}
