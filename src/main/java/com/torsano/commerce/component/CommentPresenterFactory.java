/*
 * Supplies CommentPresenter instances to the component. Each get() pulls the current OkHttpClient
 * and converter factory from their providers and passes them to
 * CommerceModule.provideCommentPresenter, which returns its cached instance when it finds one.
 */
package com.torsano.commerce.component;

import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.commerce.component.api.CommentPresenter;
import com.squareup.okhttp.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentPresenterFactory implements Factory<CommentPresenter> {
    private static final boolean $assertionsDisabled;
    private final CommerceModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<GsonConverterFactory2> converterFactoryProvider;

    public CommentPresenterFactory(CommerceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory2> converterFactoryProvider) {
        // Because the static block sets $assertionsDisabled to true, every one of these conditions
        // passes at once and no AssertionError branch runs, so null arguments are stored
        // unchecked.
        if ($assertionsDisabled || module != null) {
            this.module = module;
            if ($assertionsDisabled || okHttpClientProvider != null) {
                this.okHttpClientProvider = okHttpClientProvider;
                if ($assertionsDisabled || converterFactoryProvider != null) {
                    this.converterFactoryProvider = converterFactoryProvider;
                    return;
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    static {
        $assertionsDisabled = true;
    }

    @Override
    public CommentPresenter get() {
        // Both providers are read on every call; a null from the module method makes checkNotNull
        // throw NullPointerException with the message given.
        return Preconditions.checkNotNull(this.module.provideCommentPresenter(this.okHttpClientProvider.get(),
                this.converterFactoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that DaggerCommerceComponent uses to wire this factory.
     */
    public static Factory<CommentPresenter> create(CommerceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory2> converterFactoryProvider) {
        return new CommentPresenterFactory(module, okHttpClientProvider, converterFactoryProvider);
    }
}
