/*
 * Names the presenter class for ReflectivePresenterFactory; it is runtime-retained and inherited,
 * so subclasses of an annotated activity share it.
 */
package com.torsano.oeshop.base.mvp.annotation;

import com.torsano.oeshop.base.mvp.presenter.BasePresenter2;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface CreatePresenter {
    Class<? extends BasePresenter2> presenterClass();
}
