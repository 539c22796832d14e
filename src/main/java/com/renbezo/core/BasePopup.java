/*
 * A serializable base for popup content that subclasses shape by overriding hooks. A subclass
 * supplies a layout id or a view from onCreateView. createView resolves the view, attaches a click
 * handler that asks interceptClick before forwarding to the listener, then runs onCreate. Context
 * and view are transient, so a copy keeps only the flag and the listener, and it needs init before
 * createView can inflate again.
 */
package com.renbezo.core;

import android.content.Context;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class BasePopup implements Serializable {
    private transient Context context;
    private transient View view;

    private boolean dismissed;
    /**
     * Serialized with the popup, which is why PopupClickListener extends Serializable.
     */
    private PopupClickListener listener;

    public interface PopupClickListener extends Serializable{

        void onClick2(View view);
    }

    public BasePopup(View view, Context context, PopupClickListener onPopupClickListener) {
        this.view = view;
        this.context = context;
        this.listener = onPopupClickListener;
    }

    public BasePopup() {
    }

    public abstract int getLayoutId();

    public View onCreateView(Context context) {
        return null;
    }

    public void onCreate(Context context, View view) {
    }

    public boolean interceptClick(Context context, View view) {
        return false;
    }

    public void onShow(Context context, View view) {
    }

    public void onDismiss() {
    }

    public BasePopup init(Context context, PopupClickListener onPopupClickListener) {
        this.context = context;
        this.listener = onPopupClickListener;
        return this;
    }

    public View createView() {
        // A layout id of 0 with a view given to the constructor returns that view as is, with no
        // click handler and no onCreate call.
        if (getLayoutId() == 0 && this.view != null) {
            return this.view;
        }
        // onCreateView runs twice when it returns non-null, and the second result is the one kept.
        if (onCreateView(this.context) != null) {
            this.view = onCreateView(this.context);
        }
        if (this.view == null) {
            // Inflation uses the stored context, so the constructor or init must have set it
            // first.
            this.view = View.inflate(this.context, getLayoutId(), null);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A true result from interceptClick swallows the click before the listener sees
                // it.
                if (interceptClick(context, BasePopup.this.view)) {
                    return;
                }
                if (listener != null) {
                    // Passes the clicked view, the handler's own parameter, which shadows the
                    // field.
                    listener.onClick2(view);
                }
            }
        });
        // Runs after the click handler is attached, so a subclass can override or add listeners on
        // the same view.
        onCreate(this.context, this.view);
        return this.view;
    }

    public boolean isDismissed() {
        return this.dismissed;
    }

    // Deep copy through Java serialization
    public BasePopup copy() {
        ObjectOutputStream objectOutputStream;
        ByteArrayOutputStream arrayOutputStream;
        BasePopup basePopup = null;
        try {
            arrayOutputStream = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(arrayOutputStream);
            objectOutputStream.writeObject(this);
            objectOutputStream.close();
            ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(arrayOutputStream.toByteArray()));
            basePopup = (BasePopup) objectInputStream.readObject();
            objectInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return basePopup;
    }

    /**
     * Only inflates from getLayoutId when no view exists, skipping onCreateView, the click handler
     * and onCreate that createView applies.
     */
    public View ensureView() {
        if (this.view == null) {
            this.view = View.inflate(this.context, getLayoutId(), null);
        }
        return this.view;
    }
}
