/*
 * Base entity that gives each stored record a unique long id, which LiteOrm assigns by
 * auto-increment when the record is inserted.
 */
package com.selviro.lq.bra.liteorm.base;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class IEntity implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Unique
    public long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

}
