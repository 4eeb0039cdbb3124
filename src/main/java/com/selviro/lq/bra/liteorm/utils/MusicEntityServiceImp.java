/*
 * Single shared access object for MusicEntity records over LiteOrm, implementing the base
 * service's queries and deletes for that class.
 */
package com.selviro.lq.bra.liteorm.utils;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.selviro.lq.bra.entity.MusicEntity;
import com.selviro.lq.bra.liteorm.base.BaseService;

import java.util.List;

/**
 * 音乐类
 */
public class MusicEntityServiceImp extends BaseService<MusicEntity> {

    /**
     * Created eagerly when the class loads, so the ORM is taken from DbCfgUtil the first time this
     * class is used.
     */
    private static final MusicEntityServiceImp ourInstance = new MusicEntityServiceImp();
    private String tabName;

    private MusicEntityServiceImp() {
        // Replaces the dots in the class name with underscores, e.g.
        // com.selviro.lq.bra.entity.MusicEntity becomes com_selviro_lq_bra_entity_MusicEntity.
        tabName = MusicEntity.class.getName().replaceAll("\\.", "_");

    }

    public static MusicEntityServiceImp getInstance() {
        return ourInstance;
    }

    @Override
    public List<MusicEntity> findAll() {
        return liteOrm.query(MusicEntity.class);
    }

    @Override
    public MusicEntity findForId(long id) {
        return liteOrm.queryById(id, MusicEntity.class);

    }

    @Override
    public List<MusicEntity> findForEntity(String fieldName, Object[] entity) {
        // fieldName becomes part of the SQL text, while entity supplies the bound values for the
        // single placeholder.
        return liteOrm.query(new QueryBuilder(MusicEntity.class).where(fieldName + "=?", entity));
    }


    @Override
    public void deleteAll() {
        liteOrm.delete(MusicEntity.class);
    }

    @Override
    public void deleteForId(long dataId) {
        // Deletes only the row whose id equals dataId; if no row matches, nothing is deleted.
        liteOrm.delete(WhereBuilder.create(MusicEntity.class).where("id = ?", dataId));
    }


}
