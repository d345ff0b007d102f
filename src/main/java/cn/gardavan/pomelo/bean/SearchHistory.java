package cn.gardavan.pomelo.bean;

import org.greenrobot.greendao.annotation.*;

import java.util.List;
import greendao.DaoSession;
import org.greenrobot.greendao.DaoException;

import greendao.HistoryDao;

/**
 * Entity mapped to table "SEARCH_HISTORY".
 */
@Entity
public class SearchHistory {

    @Id
    private Long id;
    private String userId;

    /** Used to resolve relations */
    @Generated
    private transient DaoSession daoSession;

    @ToMany(joinProperties = {
        @JoinProperty(name = "userId", referencedName = "chatTag")
    })
    private List<History> histories;

    @Generated
    public SearchHistory() {
    }

    @Generated
    public SearchHistory(Long id, String userId) {
        this.id = id;
        this.userId = userId;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** To-many relationship, resolved on first access. Changes to to-many relations are not persisted, make changes to the target entity. */
    @Generated
    public List<History> getHistories() {
        if (histories == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            HistoryDao targetDao = daoSession.getHistoryDao();
            List<History> historiesNew = targetDao._querySearchHistory_Histories(userId);
            synchronized (this) {
                if(histories == null) {
                    histories = historiesNew;
                }
            }
        }
        return histories;
    }

}
