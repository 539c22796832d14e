package example.com.smarthome.callback;

/**
 * Result of one smart-home request. A result may arrive through onSuccess or onResult and a
 * failure through onError, onFailure or onFailed: each one hands on to the next, so a caller
 * overrides whichever pair it likes.
 */
public abstract class Callback2<T> {

    public void onSuccess(T t) {
    }

    public void onResult(T t) {
        onSuccess(t);
    }

    public void onFailed(int code, String msg) {
    }

    public void onFailure(int code, String msg) {
        onFailed(code, msg);
    }

    public void onError(int code, String msg) {
        onFailure(code, msg);
    }
}
