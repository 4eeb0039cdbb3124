package com.selviro.lq.bra.liteorm;

import android.content.Context;

import com.litesuits.orm.LiteOrm;
import com.ys.module.Config;
import com.selviro.lq.bra.utils.Constant;

/**
 * Opens the app's database once; the services take their LiteOrm from here.
 */
public class DbCfgUtil {
    private static final DbCfgUtil dbCfgUtil = new DbCfgUtil();
    private LiteOrm liteOrm;

    public static DbCfgUtil getDbCfgUtil() {
        return dbCfgUtil;
    }

    public void init(Context context) {
        if (liteOrm == null) {
            liteOrm = LiteOrm.newSingleInstance(context, Constant.DBNAME, Config.DBVERSION);
        }
    }

    public LiteOrm getLiteOrm() {
        return liteOrm;
    }
}
