/*
 * Orders AbilityItem objects by child name using String.compareTo, which is case-sensitive and
 * compares UTF-16 code units. The static block creates the single shared INSTANCE.
 */
package com.xm.kotlin.device.devset.ability.presenter;

import app.account.bean.AbilityItem;

import java.util.Comparator;

import kotlin.g.b.n;

final class ChildNameComparator<T> implements Comparator {
    public static final ChildNameComparator INSTANCE;

    public final int compareChildNames(AbilityItem lhs, AbilityItem rhs) {
        n.a(lhs, "lhs");
        String lhsName = lhs.getChildName();
        n.a(rhs, "rhs");
        String rhsName = rhs.getChildName();
        n.a((Object) rhsName, "rhs.childName");
        return lhsName.compareTo(rhsName);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // The raw Comparator passes Object, so both arguments are cast, and anything other than an
        // AbilityItem throws ClassCastException.
        return this.compareChildNames((AbilityItem)lhs, (AbilityItem)rhs);
    }

    static {
        ChildNameComparator comparator = new ChildNameComparator();
        INSTANCE = comparator;
    }
}
