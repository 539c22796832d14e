/*
 * Room implements the annotated insert, delete and update methods, while findAll, findBy and
 * deleteAll build SQL against a table name taken from the entity type argument and run it through
 * the RawQuery methods. That name is resolved lazily, once per DAO instance.
 */
package com.ex.videosdk.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import java.lang.reflect.ParameterizedType

/**
 * 通用 DAO：增删改由 Room 生成，查询经 RawQuery 执行；表名即实体类的类名
 */
abstract class BaseDao<T> {

    /**
     * REPLACE means a row that conflicts on the primary key or a unique index is removed and the
     * new one inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg entity: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: List<T>)

    @Delete
    abstract fun delete(entity: T)

    @Delete
    abstract fun delete(vararg entity: T)

    @Delete
    abstract fun delete(entity: List<T>)

    @Update
    abstract fun update(entity: T): Int

    @Update
    abstract fun update(vararg entity: T): Int

    @Update
    abstract fun update(entity: List<T>): Int

    @RawQuery
    protected abstract fun doDeleteAll(query: SupportSQLiteQuery): Int

    @RawQuery
    protected abstract fun doDeleteByParams(query: SupportSQLiteQuery): Int

    @RawQuery
    protected abstract fun doFindAll(query: SupportSQLiteQuery): List<T>

    @RawQuery
    protected abstract fun doQueryByLimit(query: SupportSQLiteQuery): List<T>

    @RawQuery
    protected abstract fun doQueryByOrder(query: SupportSQLiteQuery): List<T>

    @RawQuery
    protected abstract fun doFind(query: SupportSQLiteQuery): T?

    private val tableName: String by lazy {
        // javaClass may be a subclass of the declared DAO, so the loop climbs until it reaches
        // BaseDao<Entity>; for VideoSearchHistoryDao that yields VideoSearchHistoryDaoEntity.
        var clazz: Class<*> = javaClass
        var type = clazz.genericSuperclass
        while (!(type is ParameterizedType && type.rawType == BaseDao::class.java)) {
            clazz = clazz.superclass
            type = clazz.genericSuperclass
        }
        (type.actualTypeArguments[0] as Class<*>).simpleName
    }

    /**
     * There is no ORDER BY, so row order isn't guaranteed; an empty table gives an empty list.
     */
    fun findAll(): List<T> = doFindAll(SimpleSQLiteQuery("select * from $tableName"))

    // 按字段取第一条，field 为列名
    fun findBy(field: String, value: Any): T? =
        doFind(SimpleSQLiteQuery("select * from $tableName where $field = ? limit 1", arrayOf(value)))

    /**
     * Example: deleteAll() on VideoSearchHistoryDao runs delete from VideoSearchHistoryDaoEntity.
     */
    fun deleteAll(table: String = tableName): Int = doDeleteAll(SimpleSQLiteQuery("delete from $table"))
}
