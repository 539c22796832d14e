/*
 * Gives fragments a shared base that inflates a layout picked by the subclass, binds views with
 * ButterKnife and unbinds them when the view is torn down. The fields viewDestroyed and resumed
 * follow the fragment lifecycle, so callers can check whether the view exists or the page is in
 * the foreground before they touch it. The remaining helpers build Intents from the cached
 * activity and pass toast text on to CommonUtil.
 */
package com.torsano.cbase.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torsano.lib.util.CommonUtil;

/**
 * Subclasses supply getLayoutId, or override createView for a custom view; every other lifecycle
 * step here calls super first.
 */
public abstract class BaseFragment extends Fragment {
    protected View  rootView;
    protected FragmentActivity  activity;
    private Unbinder unbinder = null;
    /**
     * Starts true, so isViewDestroyed reports true until onCreateView runs and again after
     * onDestroyView.
     */
    protected boolean viewDestroyed = true;
    private boolean  resumed = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity is only read if nothing set it beforehand, so a subclass may assign it
        // before super.onCreate.
        if( activity==null )
            activity = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume(){
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    public boolean isPageResumed()  {
        return  resumed;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cleared before createView so code reached from inside createView already sees a live
        // view.
        viewDestroyed = false;
        rootView = createView(inflater,container,savedInstanceState);
        // Binding must follow createView, because ButterKnife looks up the annotated view fields
        // inside rootView.
        unbinder = ButterKnife.bind(this,rootView);
        return rootView;
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ){
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(),container,false);
    }

    protected abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields; the null check keeps a second onDestroyView call
        // harmless.
        if(unbinder != null){
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
        viewDestroyed = true;
    }

    protected void startActivity(final Class clazz) {
        Intent intent = new Intent(activity, clazz);
        // This overload adds NEW_TASK as well as CLEAR_TOP; the Bundle overload only sets
        // CLEAR_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    protected void startActivity(final Class clazz, final Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    protected void startActivityForResult(Class clazz, int requestCode) {
        Intent intent = new Intent(activity, clazz);
        startActivityForResult(intent, requestCode);
    }

    protected void startActivityForResult(Class clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public boolean isViewDestroyed(){
        return viewDestroyed;
    }

    // Toast
    public void showToast(int msgId) {
        showToast(BaseFragment.this.getString(msgId));
    }

    public void showToast(String msg) {
        CommonUtil.showToast(BaseFragment.this.getActivity(), msg);
    }

    protected void showTip( int msgId ){
        CommonUtil.showToastResId(getActivity(), msgId);
    }

    protected void showTip( String msg ){
        CommonUtil.showToast(getActivity(), msg);
    }
}
