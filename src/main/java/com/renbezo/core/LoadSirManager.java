/*
 * Process-wide singleton that holds a Builder configuring loading layouts: BasePopup state
 * callbacks, LoadLayoutFactory plugins and an optional success page. register picks a factory for
 * the target through MainThreadUtils.findTargetContext, wraps the target in a LoadLayout with the
 * reload listener, and returns a LoadSirHolder that applies the builder. Builder.commit makes a
 * builder the active one, so commit must run before the register calls that should use it.
 */
package com.renbezo.core;

import com.kingja.loadsir.core.LoadLayout;

import java.util.ArrayList;
import java.util.List;

public class LoadSirManager {
    /**
     * Used until commit replaces it; it has the two default plugins and no callbacks.
     */
    public Builder builder = new Builder();
    /**
     * volatile, together with the double-checked locking in getInstance, means other threads see a
     * fully constructed instance.
     */
    public volatile static LoadSirManager instance;

    public static void applyBuilder(LoadSirManager manager, Builder config) {
        manager.setBuilder(config);
    }

    public final void setBuilder(Builder config) {
        builder = config;
    }

    public static LoadSirManager getInstance() {
        if (instance == null) {
            synchronized (LoadSirManager.class) {
                if (instance == null) {
                    instance = new LoadSirManager();
                }
            }
        }
        return instance;
    }

    public LoadSirHolder register(Object target, BasePopup.PopupClickListener onReloadListener) {
        return register(target, onReloadListener, null);
    }

    public <T> LoadSirHolder register(Object target, BasePopup.PopupClickListener onReloadListener, TypedMarker<T> adapter) {
        // Picks the factory from the builder that is active at the time of the call.
        LoadLayoutFactory service = MainThreadUtils.findTargetContext(target, builder.getPlugins());
        LoadLayout layout = service.wrap(target, onReloadListener);
        return new LoadSirHolder<>(adapter, layout, builder);
    }


    public static class Builder {
        public List<BasePopup> callbacks = new ArrayList<>();
        public List<LoadLayoutFactory> plugins = new ArrayList<>();
        public Class<? extends BasePopup> successPage;

        /**
         * Every builder starts with these two plugins.
         */
        public Builder() {
            plugins.add(new ActivityLoadHelper());
            plugins.add(new DefaultTimeoutPlugin());
        }

        public Builder addCallback(BasePopup callBack) {
            callbacks.add(callBack);
            return this;
        }


        public List<LoadLayoutFactory> getPlugins() {
            return plugins;
        }


        public List<BasePopup> getCallbacks() {
            return callbacks;
        }

        public Class<? extends BasePopup> getSuccessPage() {
            return successPage;
        }

        public Builder setSuccessPage(Class<? extends BasePopup> successPage) {
            this.successPage = successPage;
            return this;
        }

        public void commit() {
            LoadSirManager.getInstance().setBuilder(this);
        }
    }

    /**
     * Returns a fresh builder that has no effect until commit is called on it.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

}
