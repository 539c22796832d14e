/*
 * Assigns an OrderApi from the stored provider to the evaluateApi field of a MyEvaluateActivity on
 * every injectMembers call.
 */
package com.torsano.oeshop.component.me.activity;

import com.torsano.oeshop.api.OrderApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyEvaluateActivityInjector implements MembersInjector<MyEvaluateActivity> {

    private final Provider<OrderApi> orderRepo;

    public MyEvaluateActivityInjector(Provider<OrderApi> orderRepo) {
        assert orderRepo != null;
        this.orderRepo = orderRepo;
    }

    public static MembersInjector<MyEvaluateActivity> create(Provider<OrderApi> orderRepo) {
        return new MyEvaluateActivityInjector(orderRepo);
    }

    @Override
    public void injectMembers(MyEvaluateActivity instance) {
        // Failing here before the provider call means a null activity triggers no get().
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider field named orderRepo supplies the activity field named evaluateApi.
        instance.evaluateApi = orderRepo.get();
    }
}
