/*
 * Builds the requests for votes, vote comments, up and down ratings, follows, today's topic and
 * the weekly items. Each static method fills a fresh AjaxParams and returns the Observable of
 * response text from BaseApi's onGet or onPost. The methods that act for a user attach an
 * Authorization header of the form "Bearer <token>", with the token read from PreferenceHelper.
 * voteList, getCommentList, getTodayTopic and getWeekly send no such header.
 */
package cn.gardavan.pomelo.api;

import android.text.TextUtils;

import cn.gardavan.pomelo.bean.Vote;
import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.util.PreferenceHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import rx.Observable;

import ww.com.http.core.AjaxParams;

/**
 * 态度相关
 */

public class AltitudeApi extends BaseApi{
    /**
     * 添加新的投票
     * @param vote
     * @return
     */
    public static Observable<String> addVote(Vote vote) {
        String apiMethod = "http://api.app.example:80/attitude/addVote";
        AjaxParams params = new AjaxParams();
        // The token is read from PreferenceHelper on every call, so each request carries whatever
        // token is stored at that moment.
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        // The title is always sent. Content is added only when TextUtils.isEmpty is false, so null
        // and "" both leave the field out.
        params.addParameters("title", vote.title );
        if (!TextUtils.isEmpty(vote.content)){
            params.addParameters("content", vote.content);
        }
        // Options go out as one "option" field holding a JSON array with one object per option, in
        // list order. For example, options "Yes" and "No" give
        // [{"optionContent":"Yes"},{"optionContent":"No"}]. The field is omitted when
        // ListUtil.isEmpty reports no options.
        if (!ListUtil.isEmpty(vote.getOptionList())){
            JSONArray voteList = new JSONArray();
            for (int i = 0; i < vote.getOptionList().size(); i++){
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("optionContent",vote.getOptionList().get(i).optionContent);
                voteList.add(jsonObject);
            }
            params.addParameters("option", JSON.toJSONString(voteList));

        }
        // The owner id is taken from the stored preferences, not from the Vote object.
        params.addParameters("userId", PreferenceHelper.getString("userId",""));

        return onPost(apiMethod,params);
    }

    /**
     * Lists votes by status and page, both sent as decimal text (page 2 becomes "2"). userId is
     * added only when it is non-empty, and no Authorization header is sent.
     */
    public static Observable<String> voteList(int status,int page,String userId){
        String apiMethod = "http://api.app.example:80/attitude/voteList";
        AjaxParams params = new AjaxParams();
        params.addParameters("status", status + "");
        params.addParameters("page", page + "");
        if (!TextUtils.isEmpty(userId)){
            params.addParameters("userId", userId);
        }
        return onGet(apiMethod,params);
    }

    public static Observable<String> getCommentList(String voteId){
        String apiMethod = "http://api.app.example:80/attitude/commentList";
        AjaxParams params = new AjaxParams();
        // voteId is passed through unchanged, and no token is attached.
        params.addParameters("voteId", voteId);
        return onGet(apiMethod, params);
    }

    /**
     * Posts a comment on a vote. Unlike addVote, the author id comes from the caller rather than
     * from preferences.
     */
    public static Observable<String> addComment(String content,String userId,String voteId){
        String apiMethod = "http://api.app.example:80/attitude/commentVote";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("content",content);
        params.addParameters("userId",userId);
        params.addParameters("voteId",voteId);
        return onPost(apiMethod, params);
    }

    public static Observable<String> upVote(String userId,String voteId){
        String apiMethod = "http://api.app.example:80/attitude/upVote";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("userId",userId);
        params.addParameters("voteId",voteId);
        return onPost(apiMethod, params);
    }

    public static Observable<String> downVote(String userId,String voteId){
        String apiMethod = "http://api.app.example:80/attitude/downVote";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("userId",userId);
        params.addParameters("voteId",voteId);
        return onPost(apiMethod, params);
    }

    /**
     * Records a choice: optionId names the picked option and is posted together with the voter id
     * and the vote id.
     */
    public static Observable<String> commitVote(String userId,String voteId,String optionId){
        String apiMethod = "http://api.app.example:80/attitude/vote";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("userId",userId);
        params.addParameters("voteId",voteId);
        params.addParameters("optionId",optionId);
        return onPost(apiMethod, params);
    }

    /**
     * Following and unfollowing are GET requests that carry the target user id under the key
     * "key", along with the token header.
     */
    public static Observable<String> addAttention(String userId){
        String apiMethod = "http://api.app.example:80/me/addAttention";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("key",userId);
        return onGet(apiMethod, params);
    }

    public static Observable<String> removeAttention(String userId){
        String apiMethod = "http://api.app.example:80/me/removeAttention";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("key",userId);
        return onGet(apiMethod, params);
    }

    /**
     * Reads today's topic. The stored userId is attached only when it is non-empty, and no
     * Authorization header is sent either way.
     */
    public static Observable<String> getTodayTopic(){
        String apiMethod = "http://api.app.example:80/attitude/topicVote";
        AjaxParams params = new AjaxParams();
        String userId = PreferenceHelper.getString("userId","");
        if (!TextUtils.isEmpty(userId)){
            params.addParameters("userId",userId);
        }

        return onGet(apiMethod, params);
    }

    /**
     * Sends no parameters and no headers beyond the Accept header that BaseApi adds.
     */
    public static Observable<String> getWeekly(){
        String apiMethod = "http://api.app.example:80/weekly/weeklyAttitude";
        AjaxParams params = new AjaxParams();

        return onGet(apiMethod, params);
    }

    /**
     * Mirrors addComment, but identifies the target by weeklyId and posts to the weekly endpoint.
     */
    public static Observable<String> commentWeekly(String content,String userId,String weeklyId){
        String apiMethod = "http://api.app.example:80/weekly/commentWeekly";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("content",content);
        params.addParameters("userId",userId);
        params.addParameters("weeklyId",weeklyId);
        return onPost(apiMethod, params);
    }

}
