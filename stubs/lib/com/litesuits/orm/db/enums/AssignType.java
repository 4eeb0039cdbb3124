// Stand-in for LiteOrm, which no registry here serves: how a primary key gets its value.
package com.litesuits.orm.db.enums;

public enum AssignType {
    AUTO_INCREMENT
}
