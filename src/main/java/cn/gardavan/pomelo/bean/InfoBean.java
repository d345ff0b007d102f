package cn.gardavan.pomelo.bean;

import org.greenrobot.greendao.annotation.*;

/**
 * Entity mapped to table "INFO_BEAN".
 */
@Entity
public class InfoBean implements java.io.Serializable {

    @Id
    private Long id;
    private String nickname;
    private String headPhoto;
    private String userId;
    private long time;

    @Generated
    public InfoBean() {
    }

    @Generated
    public InfoBean(Long id, String nickname, String headPhoto, String userId, long time) {
        this.id = id;
        this.nickname = nickname;
        this.headPhoto = headPhoto;
        this.userId = userId;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
