/*
 * A simple prompt dialog built in code: a vertical layout whose last child is always the button
 * row. The message, custom view and "don't ask again" box are each inserted just above that row,
 * in the order they are added. The setters return the dialog so calls can be chained.
 */
package com.xm.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A prompt: a message or a custom view, an optional "don't ask again" box and up to two buttons.
 */
public class MyAlertDialog extends Dialog {
    private final LinearLayout root;
    private final LinearLayout buttons;
    /**
     * Stays null until showNotAgain adds the box.
     */
    private CheckBox notAgainBox;

    public MyAlertDialog(Context context) {
        super(context);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        buttons = new LinearLayout(context);
        // The button row goes in first so that every later view can be inserted before it.
        root.addView(buttons);
        setContentView(root);
    }

    public MyAlertDialog setMessage(String message) {
        TextView textView = new TextView(getContext());
        textView.setText(message);
        // Inserting at childCount - 1 keeps the buttons last; message then box gives [message,
        // box, buttons].
        root.addView(textView, root.getChildCount() - 1);
        return this;
    }

    public MyAlertDialog setView(View view) {
        root.addView(view, root.getChildCount() - 1);
        return this;
    }

    public MyAlertDialog showNotAgain() {
        notAgainBox = new CheckBox(getContext());
        // The label is Chinese for "don't remind again".
        notAgainBox.setText("不再提示");
        root.addView(notAgainBox, root.getChildCount() - 1);
        return this;
    }

    public boolean isNotAgainChecked() {
        // Gives false when the box was never added, as well as when it is unchecked.
        return notAgainBox != null && notAgainBox.isChecked();
    }

    public MyAlertDialog addButton(String text, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        // Buttons appear left to right in the order they are added; a button does not close the
        // dialog unless its listener does.
        buttons.addView(button);
        return this;
    }
}
