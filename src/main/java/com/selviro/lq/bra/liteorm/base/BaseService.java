/*
 * Generic data-access base over a LiteOrm instance. Subclasses supply the queries and deletes for
 * their entity type, while the shared save and update calls log the data and then hand it to
 * LiteOrm. The constructor takes the ORM from DbCfgUtil, so that setup must be ready before any
 * service is created. It also prepares a Gson instance and three date formatters for subclasses.
 */
package com.selviro.lq.bra.liteorm.base;

import com.google.gson.Gson;
import com.litesuits.orm.LiteOrm;
import com.ys.module.utils.LogUtils;
import com.selviro.lq.bra.liteorm.DbCfgUtil;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 基类
 *
 * @param <T>
 */

public abstract class BaseService<T> {
    protected LiteOrm liteOrm;
    protected Gson gson;
    /**
     * 格式化日期 yyyy-MM-dd
     */
    protected SimpleDateFormat yyyyMMddSmp;
    protected SimpleDateFormat yyyyMMddhHmmSmp;
    protected SimpleDateFormat yyyyMMddWith0DHMSmp;

    public BaseService() {
        this.liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
        gson = new Gson();
        yyyyMMddSmp = new SimpleDateFormat("yyyy-MM-dd");
        yyyyMMddhHmmSmp = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The zeros and colons are literal text, not pattern letters, so any moment on a given day
        // formats as yyyy-MM-dd followed by 00:00:00.
        yyyyMMddWith0DHMSmp = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
    }

    /**
     * 查询表全部数据
     *
     * @return
     */
    public abstract List<T> findAll();

    /**
     * 根据 id 查询数据
     *
     * @param id
     * @return
     */
    public abstract T findForId(long id);

    /**
     * 根据 实体条件 查询数据
     *
     * @param fieldName 实体条件 name
     * @param entity    实体条件 value
     * @return
     */
    public abstract List<T> findForEntity(String fieldName,
                                          Object[] entity);

    /**
     * 保存数据 e
     */
    public void save(T t) {
        // The whole object is written as JSON at error log level before it is saved.
        LogUtils.e("debug==保存的数据是:" + new Gson().toJson(t));
        liteOrm.save(t);
    }

    /**
     * 保存数据 e
     */
    public void saveOrUpdate(List<T> t) {
        LogUtils.e("debug==保存的数据是:" + new Gson().toJson(t));
        // The list goes to the same liteOrm.save call that save uses.
        liteOrm.save(t);
    }

    /**
     * 更新数据
     */
    public void update(T t) {
        // Unlike the save methods, these updates log toString output instead of JSON.
        LogUtils.e("debug==修改的数据是:" + t.toString());
        liteOrm.update(t);
    }


    /**
     * 更新数据
     */
    public void updateList(List<T> t) {
        LogUtils.e("debug==修改的数据是:" + t.toString());
        liteOrm.update(t);
    }

    /**
     * 删除表中全部数据
     */
    public abstract void deleteAll();

    /**
     * 删除表中对应 id 的数据
     *
     * @param dataId
     */
    public abstract void deleteForId(long dataId);


}
