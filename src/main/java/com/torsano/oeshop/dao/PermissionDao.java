/*
 * Stores access permissions together with the door validity rows of each permission, reaching both
 * tables through the session.
 */
package com.torsano.oeshop.dao;

import com.torsano.greendao.DaoSession;
import com.torsano.greendao.DoorValid;
import com.torsano.greendao.Permission;

import java.util.List;

/**
 * 本地保存的门禁权限及其门的有效期
 */
public class PermissionDao {

    private final DaoSession session;

    public PermissionDao(DaoSession session) {
        this.session = session;
    }

    public List<Permission> getPermissions() {
        return session.getPermissionDao().loadAll();
    }

    public Permission getPermission(String uid) {
        return session.getPermissionDao().load(uid);
    }

    /**
     * 用新列表替换全部权限, null 时清空
     */
    public void savePermissions(List<Permission> permissions) {
        // Both tables are wiped before anything is written, so a null list clears permissions and
        // doors alike.
        session.getPermissionDao().deleteAll();
        session.getDoorValidDao().deleteAll();
        if (permissions == null) {
            return;
        }
        session.getPermissionDao().insertOrReplaceInTx(permissions);
        for (Permission permission : permissions) {
            List<DoorValid> doorValids = permission.getDoorValid();
            if (doorValids != null) {
                for (DoorValid doorValid : doorValids) {
                    // Each door row gets its permission's uid before the insert, which keeps it
                    // linked to that permission; a permission without a door list stores no doors.
                    doorValid.setUid(permission.getUid());
                }
                session.getDoorValidDao().insertOrReplaceInTx(doorValids);
            }
        }
    }
}
