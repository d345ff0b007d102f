/*
 * Visitor count plus a data JSON array that getVisitors decodes into Visitor items, re-parsing on
 * every call.
 */
package cn.gardavan.pomelo.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class VisitorItem {

    public int visitorsNum;//访客数
    public String data;

    public List<Visitor> visitors;
    public List<Visitor> getVisitors(){
        if (!TextUtils.isEmpty(data)){
            visitors = JSON.parseArray(data,Visitor.class);
        }
        return visitors;
    }
}
