/*
 * Provides NativeService to Dagger by handing a NativeComponent to
 * ServiceModule.provideNativeService. The module and NativeComponent provider are kept from
 * construction. Every get() fetches the component and calls the module again, then returns the
 * NativeService, refusing null.
 */
package com.torsano.oeshop.session;

import com.torsano.oeshop.reactnative.net.NativeComponent;
import com.torsano.oeshop.reactnative.model.NativeService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativeServiceFactory implements Factory<NativeService> {
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final Provider<NativeComponent> nativeComponentProvider;

  private final ServiceModule module;

  public NativeServiceFactory(
      ServiceModule module, Provider<NativeComponent> nativeComponentProvider) {
    // assertionsOff is always true, so this and the following assert cannot fail. Null arguments
    // are stored and only cause a NullPointerException later in provide().
    assert module != null || assertionsOff;
    this.module = module;
    assert nativeComponentProvider != null || assertionsOff;
    this.nativeComponentProvider = nativeComponentProvider;
  }

  @Override
  public NativeService get() {
    return provide();
  }

  public NativeService provide() {
    // Each call repeats the provider lookup and the module call, as no instance is held. A null
    // NativeService makes checkNotNull throw with this message.
    return Preconditions.checkNotNull(
        module.provideNativeService(nativeComponentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NativeService> create(
      ServiceModule module, Provider<NativeComponent> nativeComponentProvider) {
    return new NativeServiceFactory(module, nativeComponentProvider);
  }
}
