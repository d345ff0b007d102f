/*
 * Test topic whose result and data fields carry JSON. getResult decodes result into an ExamResult,
 * and getQuestions pulls the questions array out of the data object into Question items.
 */
package cn.gardavan.pomelo.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class Topic {

    public boolean isTest;
    public String data;
    public List<Question> questions;

    public ExamResult examResult;
    public String result;//{"title":"测你有多渣~","text":"你真诚待人却被人踩有些暖心","labels":"[{\"_id\":\"ad33244342\",\"label\":\"渣男\",\"content\":\"交往都不用心\"},{\"_id\":\"alester_id0x\",\"label\":\"三观端正\",\"content\":\"有些友谊是注定的\"},{\"_id\":\"aadester_id01\",\"label\":\"孔乙己\",\"content\":\"有些黄酒是踩不起的，何况未必\"}]"}

    public ExamResult getResult(){
        // Re-parses on each call while result is non-empty; malformed JSON throws out of this
        // method.
        if (!TextUtils.isEmpty(result)){
            examResult = JSON.parseObject(result,ExamResult.class);
        }
        return examResult;
    }

    public List<Question> getQuestions(){
        if (!TextUtils.isEmpty(data)){
            // Parsing data itself sits outside the try, so only a failure on the inner questions
            // array is printed and swallowed.
            JSONObject dataObject = JSON.parseObject(data);
            if (dataObject!=null){
                try {
                    questions = JSON.parseArray(dataObject.getString("questions"),Question.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return questions;
    }
}
