package cn.gardavan.pomelo.bean;

import org.greenrobot.greendao.annotation.*;

/**
 * Entity mapped to table "HISTORY".
 */
@Entity
public class History {

    @Id
    private Long id;
    private String content;
    private String created;
    private String chatTag;

    @Generated
    public History() {
    }

    @Generated
    public History(Long id, String content, String created, String chatTag) {
        this.id = id;
        this.content = content;
        this.created = created;
        this.chatTag = chatTag;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getChatTag() {
        return chatTag;
    }

    public void setChatTag(String chatTag) {
        this.chatTag = chatTag;
    }

}
