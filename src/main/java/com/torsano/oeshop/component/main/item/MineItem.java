package com.torsano.oeshop.component.main.item;

import com.torsano.oeshop.common.tools.MessageObserver;

/**
 * One entry of the personal center grid or list: icon, title, tip text and the screen it opens.
 * An entry with a message action shows that message count, read from msgCountReceiver.
 */
public class MineItem {
    public int iconRes;
    public int titleRes;
    /**
     * Tip shown beside the title; 0 shows none. For counted entries tipRes and tipEndRes wrap the
     * count, e.g. "您有" 3 "条新消息".
     */
    public int tipRes;
    public int tipEndRes;
    public Class<?> targetClass;
    /**
     * String resource id of the message broadcast whose count this entry shows; 0 for none.
     */
    public int msgAction;
    public MessageObserver.MsgCountReceiver msgCountReceiver;

    public MineItem(int iconRes, int titleRes, int tipRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.tipRes = tipRes;
    }

    public MineItem(int iconRes, int titleRes, int tipRes, Class<?> targetClass) {
        this(iconRes, titleRes, tipRes);
        this.targetClass = targetClass;
    }

    public MineItem(int iconRes, int titleRes, int tipRes, Class<?> targetClass, int msgAction,
                    MessageObserver.MsgCountReceiver msgCountReceiver) {
        this(iconRes, titleRes, tipRes, targetClass);
        this.msgAction = msgAction;
        this.msgCountReceiver = msgCountReceiver;
    }

    public MineItem(int iconRes, int titleRes, int tipRes, int tipEndRes, Class<?> targetClass,
                    int msgAction, MessageObserver.MsgCountReceiver msgCountReceiver) {
        this(iconRes, titleRes, tipRes, targetClass, msgAction, msgCountReceiver);
        this.tipEndRes = tipEndRes;
    }
}
