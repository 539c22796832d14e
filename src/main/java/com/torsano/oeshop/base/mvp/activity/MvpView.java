/*
 * Marker interface with no methods for views that presenters attach to.
 */
package com.torsano.oeshop.base.mvp.activity;

public interface MvpView {

}
