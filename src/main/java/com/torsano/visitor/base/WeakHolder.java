/*
 * Weak reference wrapper whose isAlive is false when the target has been collected or, for an
 * activity, when it is finishing; any other live target counts as alive.
 */
package com.torsano.visitor.base;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class WeakHolder<T> {

    private WeakReference<T> ref;

    public WeakHolder(T t) {
        ref = new WeakReference<T>(t);
    }

    public T get() {
        return ref == null ? null : ref.get();
    }

    public boolean isAlive() {
        T t = get();
        if (t == null) {
            return false;
        }

        if(t instanceof Activity || t instanceof BActivity){
            try{
                return !((Activity)t).isFinishing();
            }catch (Exception e){
                e.printStackTrace();;
            }
        }
        return true;
    }
}
