/*
 * Keeps in-memory tables of entities, one table per entity class, keyed by the id string that each
 * subclass's IdGetter computes. The tables live in a static map, so every DAO object built for the
 * same class shares the same rows. Queries return the stored objects themselves, so a caller that
 * changes a returned object changes the table without inserting again. Rows with delFlag 1 stay
 * stored but are hidden from selectById and select, while deleteById and delete remove rows
 * outright.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.BaseBo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 本地数据表。每个实体类一张表,按主键保存;同一实体类的所有DAO对象共用一张表。
 * delFlag为1的记录视为已删除,查询时不返回。
 */
public class BaseDao<T extends BaseBo> {
    /**
     * Maps each entity class to its rows. Rows keep insertion order, so select and selectFirst
     * follow the order in which ids were first inserted.
     */
    private static final Map<Class<?>, Map<String, BaseBo>> TABLES = new ConcurrentHashMap<>();

    public interface IdGetter<T> {
        String getId(T data);
    }

    public interface Filter<T> {
        boolean accept(T data);
    }

    private final Class<T> type;
    private final IdGetter<T> idGetter;

    public BaseDao(Class<T> type, IdGetter<T> idGetter) {
        this.type = type;
        this.idGetter = idGetter;
    }

    public Class<T> getType() {
        return type;
    }

    private Map<String, BaseBo> rows() {
        Map<String, BaseBo> rows = TABLES.get(type);
        if (rows == null) {
            // Re-reading under the lock stops two threads from each creating a map for the same
            // class, which would put one thread's rows into a map that is then replaced.
            synchronized (TABLES) {
                rows = TABLES.get(type);
                if (rows == null) {
                    rows = Collections.synchronizedMap(new LinkedHashMap<String, BaseBo>());
                    TABLES.put(type, rows);
                }
            }
        }
        return rows;
    }

    /**
     * 新增或按主键覆盖
     */
    public void insertData(T data) {
        if (data == null) {
            return;
        }
        String id = idGetter.getId(data);
        if (id == null) {
            return;
        }
        // An existing id is overwritten but keeps its place in the order.
        rows().put(id, data);
    }

    public void updateListData(List<? extends T> datas) {
        if (datas == null) {
            return;
        }
        for (T data : datas) {
            insertData(data);
        }
    }

    public T selectById(String id) {
        if (id == null) {
            return null;
        }
        BaseBo data = rows().get(id);
        return data != null && data.getDelFlag() != 1 ? type.cast(data) : null;
    }

    public T selectFirst(Filter<T> filter) {
        List<T> datas = select(filter);
        return datas.isEmpty() ? null : datas.get(0);
    }

    public List<T> select(Filter<T> filter) {
        List<T> result = new ArrayList<>();
        Map<String, BaseBo> rows = rows();
        // Iterating a synchronizedMap needs the map's own lock held; otherwise a concurrent put
        // could throw ConcurrentModificationException.
        synchronized (rows) {
            for (BaseBo row : rows.values()) {
                T data = type.cast(row);
                if (data.getDelFlag() != 1 && (filter == null || filter.accept(data))) {
                    result.add(data);
                }
            }
        }
        return result;
    }

    public void deleteById(String id) {
        if (id != null) {
            rows().remove(id);
        }
    }

    /**
     * filter must not be null. delFlag is not checked here, so hidden rows are removed too.
     */
    public void delete(Filter<T> filter) {
        Map<String, BaseBo> rows = rows();
        synchronized (rows) {
            Iterator<BaseBo> iterator = rows.values().iterator();
            while (iterator.hasNext()) {
                if (filter.accept(type.cast(iterator.next()))) {
                    iterator.remove();
                }
            }
        }
    }
}
