package app.sdk.ui.device.router.presenter;

public class QrCodePresenter extends com.xm.activity.base.XMBasePresenter {
}
