/*
 * Serializable record linking a user, held as JSON, to an option id; getUserBean decodes that JSON
 * into a UserBean on every call.
 */
package cn.gardavan.pomelo.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class VoteUser implements Serializable {

    public String _id;//String	group id
    public String optionId;//string	选项id
    public String user;//object	用户信息

    public UserBean userBean;
    public UserBean getUserBean(){
        if (!TextUtils.isEmpty(user)){
            userBean = JSON.parseObject(user,UserBean.class);
        }
        return userBean;
    }
}
