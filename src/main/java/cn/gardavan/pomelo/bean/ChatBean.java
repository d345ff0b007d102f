package cn.gardavan.pomelo.bean;

import org.greenrobot.greendao.annotation.*;

import java.util.List;
import greendao.DaoSession;
import org.greenrobot.greendao.DaoException;

import greendao.MessageBeanDao;

/**
 * Entity mapped to table "CHAT_BEAN".
 */
@Entity
public class ChatBean implements java.io.Serializable {

    @Id
    private Long id;
    private String fromUserId;
    private String fromUserName;
    private String fromUserPhoto;
    private String toUserId;
    private String toUserName;
    private String toUserPhoto;
    private String message;
    private String topic;
    private String updateDate;
    private boolean isRead;
    private boolean isFromOfficial;
    private int notReadNum;

    /** Used to resolve relations */
    @Generated
    private transient DaoSession daoSession;

    @ToMany(joinProperties = {
        @JoinProperty(name = "fromUserId", referencedName = "chatTag")
    })
    private List<MessageBean> messages;

    @Generated
    public ChatBean() {
    }

    @Generated
    public ChatBean(Long id, String fromUserId, String fromUserName, String fromUserPhoto, String toUserId, String toUserName, String toUserPhoto, String message, String topic, String updateDate, boolean isRead, boolean isFromOfficial, int notReadNum) {
        this.id = id;
        this.fromUserId = fromUserId;
        this.fromUserName = fromUserName;
        this.fromUserPhoto = fromUserPhoto;
        this.toUserId = toUserId;
        this.toUserName = toUserName;
        this.toUserPhoto = toUserPhoto;
        this.message = message;
        this.topic = topic;
        this.updateDate = updateDate;
        this.isRead = isRead;
        this.isFromOfficial = isFromOfficial;
        this.notReadNum = notReadNum;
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

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserPhoto() {
        return fromUserPhoto;
    }

    public void setFromUserPhoto(String fromUserPhoto) {
        this.fromUserPhoto = fromUserPhoto;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getToUserPhoto() {
        return toUserPhoto;
    }

    public void setToUserPhoto(String toUserPhoto) {
        this.toUserPhoto = toUserPhoto;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean getIsFromOfficial() {
        return isFromOfficial;
    }

    public void setIsFromOfficial(boolean isFromOfficial) {
        this.isFromOfficial = isFromOfficial;
    }

    public int getNotReadNum() {
        return notReadNum;
    }

    public void setNotReadNum(int notReadNum) {
        this.notReadNum = notReadNum;
    }

    /** To-many relationship, resolved on first access. Changes to to-many relations are not persisted, make changes to the target entity. */
    @Generated
    public List<MessageBean> getMessages() {
        if (messages == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MessageBeanDao targetDao = daoSession.getMessageBeanDao();
            List<MessageBean> messagesNew = targetDao._queryChatBean_Messages(fromUserId);
            synchronized (this) {
                if(messages == null) {
                    messages = messagesNew;
                }
            }
        }
        return messages;
    }

}
