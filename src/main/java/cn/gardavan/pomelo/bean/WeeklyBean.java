/*
 * Weekly record holding ids, timestamps, guide words, a comments JSON array and three JSON
 * objects. Each getter decodes its source once into a Summarize or a Comment list. The result
 * stays cached while it is non-null, and a parse failure is printed instead of thrown.
 */
package cn.gardavan.pomelo.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class WeeklyBean {

    public String _id;//string	id
    public String created;//date	创建时间
    public String updated;//date	更新时间
    public String startTime;//date	开始时间
    public String endTime;//date	结束时间
    public String guideWords;//string	引导语
    public String comments;//array	本周热议
    public String largestComments;//:{},
    public String largestFavorites;//:{},
    public String largestParticipants;//:{}


    public Summarize participantSummarize;
    public Summarize getParticipantSummarize(){
        // Parses only while the cached value is null; after a failure it stays null, so the next
        // call tries again.
        if (!TextUtils.isEmpty(largestParticipants)&&participantSummarize==null){
            try {
                participantSummarize = JSON.parseObject(largestParticipants,Summarize.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return participantSummarize;
    }

    public Summarize favoritesSummarize;
    public Summarize getFavoritesSummarize(){
        if (!TextUtils.isEmpty(largestFavorites)&&favoritesSummarize==null){
            try {
                favoritesSummarize = JSON.parseObject(largestFavorites,Summarize.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return favoritesSummarize;
    }

    public Summarize commentSummarize;
    public Summarize getCommentSummarize(){
        // Here the try also wraps the check, which gives the same outcome as the getters above.
        try {
            if (!TextUtils.isEmpty(largestComments)&&commentSummarize==null){
                commentSummarize = JSON.parseObject(largestComments,Summarize.class);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return commentSummarize;
    }

    public List<Comment> commentList;
    public List<Comment> getCommentList(){
        try {
            // An empty JSON array caches an empty list, which is non-null and so is never
            // re-parsed.
            if (!TextUtils.isEmpty(comments)&&commentList==null){
                commentList = JSON.parseArray(comments,Comment.class);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return commentList;
    }
}
