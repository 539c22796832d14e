/*
 * Reads and writes the locally stored function configuration through greenDAO, filtering by
 * navigation, level, function id and the isShow flag.
 */
package com.torsano.oeshop.dao;

import com.torsano.greendao.DaoSession;
import com.torsano.greendao.FunctionConfig;
import com.torsano.greendao.FunctionConfigDao;

import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

/**
 * 本地保存的功能配置, 按 sortNum 排序
 */
public class ConfigDao {

    private final FunctionConfigDao dao;

    public ConfigDao(DaoSession session) {
        this.dao = session.getFunctionConfigDao();
    }

    /**
     * 某导航下某级的功能; onlyShown 为 true 时只返回 isShow 为 1 的
     */
    public List<FunctionConfig> queryFunctions(String navigationId, int level, boolean onlyShown) {
        // Navigation and level must both match, and the isShow condition, when it is added, is
        // ANDed with them; results come back sorted by ascending sortNum.
        QueryBuilder<FunctionConfig> builder = dao.queryBuilder()
                .where(FunctionConfigDao.Properties.NavigationId.eq(navigationId),
                        FunctionConfigDao.Properties.Level.eq(level));
        if (onlyShown) {
            builder.where(FunctionConfigDao.Properties.IsShow.eq(1));
        }
        return builder.orderAsc(FunctionConfigDao.Properties.SortNum).list();
    }

    public List<FunctionConfig> queryVisibleFunctions(String navigationId, int level) {
        return queryFunctions(navigationId, level, true);
    }

    public List<FunctionConfig> queryByFunctionId(String functionId) {
        return dao.queryBuilder().where(FunctionConfigDao.Properties.FunctionId.eq(functionId)).list();
    }

    /**
     * 用新列表替换全部配置
     */
    public void saveAll(List<FunctionConfig> configs) {
        // Everything is deleted before the insert, so rows missing from the new list are gone, and
        // a null list leaves the table empty.
        dao.deleteAll();
        if (configs != null) {
            dao.insertOrReplaceInTx(configs);
        }
    }

    public void update(FunctionConfig config) {
        // The row is matched by the entity's primary key.
        dao.update(config);
    }

    public void updateAll(List<FunctionConfig> configs) {
        dao.updateInTx(configs);
    }
}
