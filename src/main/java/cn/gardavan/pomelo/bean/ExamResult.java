/*
 * Holds an exam result's title, its text, and a labels field carrying a JSON array that getList
 * decodes into Label objects.
 */
package cn.gardavan.pomelo.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class ExamResult {

//    {"title":"测你有多渣~","text":"你真诚待人却被人踩有些暖心","labels":"[{\"_id\":\"ad33244342\",\"label\":\"渣男\",\"content\":\"交往都不用心\"},{\"_id\":\"alester_id0x\",\"label\":\"三观端正\",\"content\":\"有些友谊是注定的\"},{\"_id\":\"aadester_id01\",\"label\":\"孔乙己\",\"content\":\"有些黄酒是踩不起的，何况未必\"}]"}

    public String title;
    public String text;
    public String labels;

    public List<Label> list;
    public List<Label> getList(){
        if (!TextUtils.isEmpty(labels)){
            // A malformed labels string is printed and swallowed, so the method then returns
            // whatever list was held before, which is null on the first call.
            try{
                list = JSON.parseArray(labels,Label.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return list;
    }
}
