package com.torsano.oeshop.di;

import com.torsano.oeshop.component.main.popup.NoticePopup;
import com.torsano.oeshop.session.AppInjector;

/**
 * 应用级注入组件: AppInjector 列出的 inject 方法, 加上 NoticePopup 的
 */
public interface AppComponent extends AppInjector {

    void inject(NoticePopup noticePopup);
}
