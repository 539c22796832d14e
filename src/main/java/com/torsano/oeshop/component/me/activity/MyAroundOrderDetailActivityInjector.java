/*
 * Sets the orderRepo field of a MyAroundOrderDetailActivity from an OrderApi provider kept since
 * construction.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.OrderApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyAroundOrderDetailActivityInjector implements MembersInjector<MyAroundOrderDetailActivity> {

    private final Provider<OrderApi> orderRepo;

    public MyAroundOrderDetailActivityInjector(Provider<OrderApi> orderRepo) {
        assert orderRepo != null;
        this.orderRepo = orderRepo;
    }

    public static MembersInjector<MyAroundOrderDetailActivity> create(Provider<OrderApi> orderRepo) {
        return new MyAroundOrderDetailActivityInjector(orderRepo);
    }

    @Override
    public void injectMembers(MyAroundOrderDetailActivity instance) {
        // The null check precedes the provider call, so a null activity never causes a get().
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider field and the activity field share the name orderRepo, and each injection
        // calls get() again.
        instance.orderRepo = orderRepo.get();
    }
}
