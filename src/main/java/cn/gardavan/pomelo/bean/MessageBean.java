package cn.gardavan.pomelo.bean;

import org.greenrobot.greendao.annotation.*;

import greendao.DaoSession;
import org.greenrobot.greendao.DaoException;

import greendao.InfoBeanDao;

/**
 * Entity mapped to table "MESSAGE_BEAN".
 */
@Entity
public class MessageBean implements java.io.Serializable {

    @Id
    private Long id;
    private String text;
    private int type;
    private String date;
    private boolean isComMeg;
    private boolean isLoading;
    private String chatTag;
    private Long infoId;

    /** Used to resolve relations */
    @Generated
    private transient DaoSession daoSession;

    @ToOne(joinProperty = "infoId")
    private InfoBean infoBean;

    @Generated
    private transient Long infoBean__resolvedKey;

    @Generated
    public MessageBean() {
    }

    @Generated
    public MessageBean(Long id, String text, int type, String date, boolean isComMeg, boolean isLoading, String chatTag, Long infoId) {
        this.id = id;
        this.text = text;
        this.type = type;
        this.date = date;
        this.isComMeg = isComMeg;
        this.isLoading = isLoading;
        this.chatTag = chatTag;
        this.infoId = infoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean getIsComMeg() {
        return isComMeg;
    }

    public void setIsComMeg(boolean isComMeg) {
        this.isComMeg = isComMeg;
    }

    public boolean getIsLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public String getChatTag() {
        return chatTag;
    }

    public void setChatTag(String chatTag) {
        this.chatTag = chatTag;
    }

    public Long getInfoId() {
        return infoId;
    }

    public void setInfoId(Long infoId) {
        this.infoId = infoId;
    }

    /** To-one relationship, resolved on first access. */
    @Generated
    public InfoBean getInfoBean() {
        Long __key = this.infoId;
        if (infoBean__resolvedKey == null || !infoBean__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            InfoBeanDao targetDao = daoSession.getInfoBeanDao();
            InfoBean infoBeanNew = targetDao.load(__key);
            synchronized (this) {
                infoBean = infoBeanNew;
                infoBean__resolvedKey = __key;
            }
        }
        return infoBean;
    }

    @Generated
    public void setInfoBean(InfoBean infoBean) {
        synchronized (this) {
            this.infoBean = infoBean;
            infoId = infoBean == null ? null : infoBean.getId();
            infoBean__resolvedKey = infoId;
        }
    }

}
