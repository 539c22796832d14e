/*
 * Gives SendTelephoneCallCodeDialog its VerifyCodeApi. The provider passed to the constructor or
 * to create is stored. Each injectMembers call then asks the provider for an instance and assigns
 * it to the dialog's repository field.
 */
package com.torsano.oeshop.component.main.dialog;

import com.torsano.oeshop.api.VerifyCodeApi;

import javax.inject.Provider;

public final class SendTelephoneCallCodeDialog_MembersInjector implements dagger.MembersInjector<SendTelephoneCallCodeDialog> {
    private final Provider<VerifyCodeApi> repositoryProvider;
    public SendTelephoneCallCodeDialog_MembersInjector(Provider<VerifyCodeApi> repositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static dagger.MembersInjector<SendTelephoneCallCodeDialog> create(Provider<VerifyCodeApi> repositoryProvider) {
        return new SendTelephoneCallCodeDialog_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(SendTelephoneCallCodeDialog instance) {
        injectDialog(instance);
    }

    /** @see SendTelephoneCallCodeDialog#repository */
    public void injectDialog(SendTelephoneCallCodeDialog instance) {
        // A null dialog fails at once with a NullPointerException instead of being skipped
        // silently.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.repository = repositoryProvider.get();
    }

}
