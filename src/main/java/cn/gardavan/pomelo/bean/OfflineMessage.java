/*
 * Message record with sender, recipient, type, text, topic and timestamp; its info field holds
 * JSON that is decoded once into an InfoBean.
 */
package cn.gardavan.pomelo.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

public class OfflineMessage {

    public String to;
    public String from;

    public int type;
    public String text;
    public String info;
    public String topic;

    public String created;
    public boolean received;
    private InfoBean infoBean;
    public InfoBean getInfoBean(){
        // Decodes only while infoBean is null, so once a parse succeeds later changes to info are
        // ignored; a failed parse is printed and null is returned.
        if (!TextUtils.isEmpty(info)&&infoBean==null){
            try {
                infoBean = JSON.parseObject(info,InfoBean.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return infoBean;
    }

}
