/*
 * Pairs a summary text with a vote carried as JSON, which getVoteBean decodes into a Vote.
 */
package cn.gardavan.pomelo.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

public class Summarize {

    public String summarize;
    public String vote;

    public Vote voteBean;
    public Vote getVoteBean(){
        // The result is cached after the first parse, and parse errors propagate to the caller.
        if (voteBean==null&&!TextUtils.isEmpty(vote)){
            voteBean = JSON.parseObject(vote,Vote.class);
        }
        return voteBean;
    }
}
