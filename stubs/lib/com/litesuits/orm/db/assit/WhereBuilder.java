// Stand-in for LiteOrm, which no registry here serves: the rows of one table that a delete
// takes, with values bound as parameters.
package com.litesuits.orm.db.assit;

public class WhereBuilder {
    final Class<?> table;
    String where;
    Object[] args;

    private WhereBuilder(Class<?> table) {
        this.table = table;
    }

    public static WhereBuilder create(Class<?> table) {
        return new WhereBuilder(table);
    }

    public WhereBuilder where(String where, Object... args) {
        this.where = where;
        this.args = args;
        return this;
    }

    public Class<?> getTable() {
        return table;
    }

    public String getWhere() {
        return where;
    }

    public Object[] getArgs() {
        return args;
    }
}
