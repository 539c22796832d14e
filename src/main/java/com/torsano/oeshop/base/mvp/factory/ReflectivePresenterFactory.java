/*
 * Builds presenters by reflection from the class named in an activity's @CreatePresenter
 * annotation, which may be inherited from a superclass. create returns null for a null class or
 * for one without the annotation. createPresenter calls the presenter's no-argument constructor on
 * every call and turns any failure into a RuntimeException.
 */
package com.torsano.oeshop.base.mvp.factory;

import com.torsano.oeshop.base.mvp.activity.MvpView;
import com.torsano.oeshop.base.mvp.annotation.CreatePresenter;
import com.torsano.oeshop.base.mvp.presenter.BasePresenter2;

public class ReflectivePresenterFactory<V extends MvpView,P extends BasePresenter2<V>> implements PresenterFactory<V,P> {

    private final Class<P> presenterClass;

    private ReflectivePresenterFactory(Class<P> presenterClass) {
        this.presenterClass = presenterClass;
    }

    @Override
    public P createPresenter() {
        try {
            return presenterClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Presenter failed to create." +
                    "Check subClass whether to have Annotation of @CreatePresenter");
        }
    }

    public static <V extends MvpView, P extends BasePresenter2<V>> ReflectivePresenterFactory<V, P> create(Class<?> activityClass) {
        if (activityClass == null) {
            return null;
        }
        final CreatePresenter annotation = activityClass.getAnnotation(CreatePresenter.class);
        // Unchecked cast: the annotation bounds the class only to BasePresenter2, not to this P.
        final Class<P> presenterClass = ( annotation != null ) ? (Class<P>) annotation.presenterClass() : null;
        if (presenterClass != null) {
            return new ReflectivePresenterFactory<V, P>(presenterClass);
        }

        return null;
    }
}
