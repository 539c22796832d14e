package com.torsano.oeshop.dao;

import com.torsano.greendao.DaoSession;
import com.torsano.greendao.FunctionConfig;
import com.torsano.greendao.FunctionConfigDao;

import java.util.List;

/**
 * 本地保存的功能配置, 按 sortNum 排序
 */
public class ConfigDao {

    private final FunctionConfigDao dao;

    public ConfigDao(DaoSession session) {
        this.dao = session.getFunctionConfigDao();
    }

    /**
     * 某导航下某级的功能, 显示在首页的和未显示的都在内: 全部分类把它们分成两组列出, 设置页和上传的首页设置
     * 也要未显示的. 只要显示在首页的用 queryVisibleFunctions. all 不用来筛选.
     */
    public List<FunctionConfig> queryFunctions(String navigationId, int level, boolean all) {
        return dao.queryBuilder()
                .where(FunctionConfigDao.Properties.NavigationId.eq(navigationId),
                        FunctionConfigDao.Properties.Level.eq(level))
                .orderAsc(FunctionConfigDao.Properties.SortNum).list();
    }

    public List<FunctionConfig> queryVisibleFunctions(String navigationId, int level) {
        return dao.queryBuilder()
                .where(FunctionConfigDao.Properties.NavigationId.eq(navigationId),
                        FunctionConfigDao.Properties.Level.eq(level),
                        FunctionConfigDao.Properties.IsShow.eq(1))
                .orderAsc(FunctionConfigDao.Properties.SortNum).list();
    }

    public List<FunctionConfig> queryByFunctionId(String functionId) {
        return dao.queryBuilder().where(FunctionConfigDao.Properties.FunctionId.eq(functionId)).list();
    }

    /**
     * 用新列表替换全部配置
     */
    public void saveAll(List<FunctionConfig> configs) {
        dao.deleteAll();
        if (configs != null) {
            dao.insertOrReplaceInTx(configs);
        }
    }

    public void update(FunctionConfig config) {
        dao.update(config);
    }

    public void updateAll(List<FunctionConfig> configs) {
        dao.updateInTx(configs);
    }
}
