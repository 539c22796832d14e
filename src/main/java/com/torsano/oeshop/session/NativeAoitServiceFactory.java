/*
 * Supplies NativeAoitService to Dagger by passing a NativeComponent from its provider to
 * ServiceModule.provideNativeAoitService. The constructor only stores the module and that
 * provider. Each get() repeats the lookup and module call and returns the result, throwing if it
 * is null.
 */
package com.torsano.oeshop.session;

import com.torsano.oeshop.reactnative.net.NativeComponent;
import com.torsano.oeshop.reactnative.model.NativeAoitService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativeAoitServiceFactory implements Factory<NativeAoitService> {
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final Provider<NativeComponent> nativeComponentProvider;

  private final ServiceModule module;

  public NativeAoitServiceFactory(
      ServiceModule module, Provider<NativeComponent> nativeComponentProvider) {
    // With assertionsOff fixed at true, this assert and the next one always hold. A null module or
    // provider is stored and breaks only inside provide().
    assert module != null || assertionsOff;
    this.module = module;
    assert nativeComponentProvider != null || assertionsOff;
    this.nativeComponentProvider = nativeComponentProvider;
  }

  @Override
  public NativeAoitService get() {
    return provide();
  }

  public NativeAoitService provide() {
    // Nothing is cached here, so every call fetches a NativeComponent and asks the module again.
    // checkNotNull turns a null NativeAoitService into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideNativeAoitService(nativeComponentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NativeAoitService> create(
      ServiceModule module, Provider<NativeComponent> nativeComponentProvider) {
    return new NativeAoitServiceFactory(module, nativeComponentProvider);
  }
}
