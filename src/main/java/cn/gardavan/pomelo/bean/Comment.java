/*
 * Serializable comment whose author arrives as JSON in commentUser and is parsed into a UserBean
 * on demand.
 */
package cn.gardavan.pomelo.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class Comment implements Serializable {

    public String _id;//": "580dcddac059a77d5375575c",
    public String commentContent;//": "帅啊",
    public String commentUser;//用户信息 JSON
    public String created;//": "2016-10-21T12:24:10.186Z"

    public UserBean userBean;
    public UserBean getUserBean(){
        // Re-parses on every call while commentUser is non-empty; otherwise it returns the
        // existing userBean, which may be null.
        if (!TextUtils.isEmpty(commentUser)){
            userBean = JSON.parseObject(commentUser,UserBean.class);
        }
        return userBean;
    }
}
