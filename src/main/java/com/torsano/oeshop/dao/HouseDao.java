package com.torsano.oeshop.dao;

import com.torsano.greendao.DaoSession;
import com.torsano.greendao.House;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地保存的认证房屋。includeUnauth 为 false 时只返回审核通过的房屋
 */
public class HouseDao {

    /**
     * 审核通过的房屋状态 (3 为等待审核)
     */
    public static final int STATUS_PASSED = 5;

    private final com.torsano.greendao.HouseDao dao;

    public HouseDao(DaoSession session) {
        this.dao = session.getHouseDao();
    }

    public List<House> queryHouses(String unitId, boolean includeUnauth) {
        List<House> result = new ArrayList<>();
        for (House house : queryHouses(includeUnauth)) {
            if (unitId != null && unitId.equals(house.getUid())) {
                result.add(house);
            }
        }
        return result;
    }

    public List<House> queryHouses(boolean includeUnauth) {
        List<House> result = new ArrayList<>();
        for (House house : dao.loadAll()) {
            if (includeUnauth || (house.getStatus() != null && house.getStatus() == STATUS_PASSED)) {
                result.add(house);
            }
        }
        return result;
    }

    public List<House> getHouses(String unitId, boolean includeUnauth) {
        return queryHouses(unitId, includeUnauth);
    }

    public List<House> getHouseList(String unitId, boolean includeUnauth) {
        return queryHouses(unitId, includeUnauth);
    }

    public List<House> getHousesByUnit(String unitId, boolean includeUnauth) {
        return queryHouses(unitId, includeUnauth);
    }

    public List<House> queryHousesByUnit(String unitId, boolean includeUnauth) {
        return queryHouses(unitId, includeUnauth);
    }

    public List<House> findHouses(String unitId, boolean includeUnauth) {
        return queryHouses(unitId, includeUnauth);
    }

    public List<House> getHouses(boolean includeUnauth) {
        return queryHouses(includeUnauth);
    }

    public List<House> getAllHouses(boolean includeUnauth) {
        return queryHouses(includeUnauth);
    }

    public List<House> getAllHouseList(boolean includeUnauth) {
        return queryHouses(includeUnauth);
    }

    /**
     * 该小区是否还要认证房屋: 没有房屋时为 true (includeUnauth 为 true 时待审核的也算有)
     */
    public boolean checkAuth(String unitId, boolean includeUnauth) {
        return queryHouses(unitId, includeUnauth).isEmpty();
    }

    /**
     * 用新列表替换全部房屋, null 时清空
     */
    public void saveHouses(List<House> houses) {
        dao.deleteAll();
        if (houses != null) {
            dao.insertInTx(houses);
        }
    }

    public void saveHouse(House house) {
        dao.insertOrReplace(house);
    }
}
