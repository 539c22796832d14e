/*
 * Holds the display and navigation data for one row of an entry list: icon and title resources, a
 * kind code, an activity class to open, an optional badge source and an optional click handler.
 * Each constructor fills a different subset of fields and leaves the rest at null or zero.
 */
package com.torsano.oeshop.component.main.item;

import android.content.Intent;
import android.view.View;

import com.torsano.oeshop.common.tools.MessageObserver;

public class EnterEntry {
        public int iconRes;
        public int titleRes;
        public int kind;
        public Class targetClass;
        public int badgeType;
        /**
         * SmallEnterItem.bindBadge reads this together with badgeType, and the badge shows a count
         * only when both are set and badgeType is above zero.
         */
        public MessageObserver.MsgCountReceiver badgeReceiver;
        public View.OnClickListener clickListener;
        public Intent intent;

        public EnterEntry(int iconRes, int titleRes, int kind) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.kind = kind;
        }

        public EnterEntry(int iconRes, int titleRes, int kind, Class targetClass) {
            this(iconRes, titleRes, kind);
            this.targetClass = targetClass;
        }

        public EnterEntry(int iconRes, int titleRes, int kind, Class targetClass, int badgeType, MessageObserver.MsgCountReceiver badgeReceiver) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.kind = kind;
            this.targetClass = targetClass;
            this.badgeType = badgeType;
            this.badgeReceiver = badgeReceiver;
        }

        /**
         * When a listener is set, SmallEnterItem skips its login check and targetClass navigation
         * for this entry.
         */
        public EnterEntry(int iconRes, int titleRes, int kind, View.OnClickListener clickListener) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.kind = kind;
            this.clickListener = clickListener;
        }
    }
