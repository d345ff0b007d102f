/*
 * Holds a labels JSON array and an exam string; getLabelList decodes labels into Label objects,
 * and setLabelList can replace them.
 */
package cn.gardavan.pomelo.bean;

import android.text.TextUtils;

import cn.gardavan.pomelo.util.ListUtil;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class UserLabel {

    public String labels;
    public String exam;

    public List<Label> labelList;
    public List<Label> getLabelList(){
        // Parses only while ListUtil reports the cached list empty, so a non-empty list set
        // through setLabelList wins over labels.
        if (!TextUtils.isEmpty(labels)&&ListUtil.isEmpty(labelList)){
            labelList = JSON.parseArray(labels,Label.class);
        }
        return labelList;
    }

    public void setLabelList(List<Label> labelList){
        this.labelList = labelList;
    }
}
