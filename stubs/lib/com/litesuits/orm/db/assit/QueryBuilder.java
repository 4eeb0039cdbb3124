// Stand-in for LiteOrm, which no registry here serves: a query of one table with a where clause
// whose values are bound as parameters.
package com.litesuits.orm.db.assit;

public class QueryBuilder<T> {
    final Class<T> table;
    String where;
    Object[] args;

    public QueryBuilder(Class<T> table) {
        this.table = table;
    }

    public QueryBuilder<T> where(String where, Object... args) {
        this.where = where;
        this.args = args;
        return this;
    }

    public Class<T> getTable() {
        return table;
    }

    public String getWhere() {
        return where;
    }

    public Object[] getArgs() {
        return args;
    }
}
