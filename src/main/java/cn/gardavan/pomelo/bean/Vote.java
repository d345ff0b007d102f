/*
 * Serializable topic or poll whose related collections arrive as JSON strings: options, vote
 * records, comments, disliking and favoriting users, and the author. Each getter decodes its
 * string with fastjson. getOptionList, getVoteList and getCommentList re-parse on every call and
 * overwrite their field, getUserBean decodes only once, and the dislike and favorite getters
 * return a fresh list without storing it.
 */
package cn.gardavan.pomelo.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class Vote implements Serializable {

    /**
     * "_id": "580b518f69f141740bc9717a",
     * "content": "游恒山 在线等三甲医院 挂什么科",
     * "created": "2016-10-21T16:37:19.228Z",
     * "isAnswer": false,
     * optionList List<Option>
     * "user": 用户信息
     * option String
     * userBean UserBean
     * comments List
     */




    public String _id;
    public String content;
    public String title;
    public String created;
    public String option;
    public String user;
    public String voteUsers;
    public List<VoteUser> voteList;

    public String dislikeUsers;

    public String comments;//话题评论对象
    public List<Comment> commentList;

    public String favoriteUsers;

    public List<UserBean> dislikeList;
    public List<UserBean> getDislikeList(){
        if (!TextUtils.isEmpty(dislikeUsers)){
            // Returns the parsed list directly and leaves dislikeList unchanged; that field is
            // returned only when dislikeUsers is empty.
            return JSON.parseArray(dislikeUsers,UserBean.class);
        }
        return dislikeList;
    }

    public List<UserBean> favoriteList;

    public List<UserBean> getFavoriteList(){
        // Same pattern as getDislikeList, applied to favoriteUsers and favoriteList.
        if (!TextUtils.isEmpty(favoriteUsers)){
            return JSON.parseArray(favoriteUsers,UserBean.class);
        }
        return favoriteList;
    }



    public boolean isAnswer = false;

    public boolean isPicked = false;

    public boolean isLiked = false;

    public boolean isDisliked = false;

    public boolean isTodayTopic = false;


    public List<Option> optionList;
    public List<Option> getOptionList() {
        if (!TextUtils.isEmpty(option)) {
            // Neither this nor the other getters catch anything, so malformed JSON throws to the
            // caller.
            optionList = JSON.parseArray(option, Option.class);
        }
        return optionList;
    }

    public List<VoteUser> getVoteList() {
        if (!TextUtils.isEmpty(voteUsers)) {
            voteList = JSON.parseArray(voteUsers, VoteUser.class);
        }
        return voteList;
    }

    public UserBean userBean;
    public UserBean getUserBean(){
        // Decodes only once; a non-null UserBean set through setUserBean is kept whatever user
        // holds.
        if (!TextUtils.isEmpty(user)&&userBean==null){
            userBean = JSON.parseObject(user,UserBean.class);
        }
        return userBean;
    }

    public void setUserBean(UserBean userBean){
        this.userBean = userBean;
    }

    public List<Comment> getCommentList(){
        if (!TextUtils.isEmpty(comments)){
            commentList = JSON.parseArray(comments,Comment.class);
        }
        return commentList;
    }
}
