package example.com.smarthome.callback;

/**
 * A Callback2 that takes every result in onResult and every failure in onError.
 */
public abstract class ResultCallback<T> extends Callback2<T> {

    @Override
    public abstract void onResult(T t);

    @Override
    public abstract void onError(int code, String msg);

    @Override
    public void onSuccess(T t) {
        onResult(t);
    }

    @Override
    public void onFailure(int code, String msg) {
        onError(code, msg);
    }

    @Override
    public void onFailed(int code, String msg) {
        onError(code, msg);
    }
}
