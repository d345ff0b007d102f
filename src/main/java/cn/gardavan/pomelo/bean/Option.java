/*
 * Serializable vote option whose users field is a JSON array of strings, decoded by getUserList;
 * the String constructor fills only optionContent.
 */
package cn.gardavan.pomelo.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class Option implements Serializable {

    public String _id;//": "580b6e31a151c1742d04ba12",
    public String optionContent;//": "什么是爱帝国拿到",
    public String users;

    public List<String> userList;

    public List<String> getUserList(){
        // Re-parses on every call with no catch, so malformed users JSON reaches the caller.
        if (!TextUtils.isEmpty(users)){
            userList = JSON.parseArray(users,String.class);
        }
        return userList;
    }

    public Option(){}

    public Option(String content){
        optionContent = content;
    }
}
