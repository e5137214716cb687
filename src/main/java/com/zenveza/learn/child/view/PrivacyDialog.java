/*
 * A consent dialog built from privacy_dialog. Each of its two buttons calls its own callback,
 * which the two setters store. The click handlers only call the callback, so closing the dialog
 * and acting on the choice are left to the listeners.
 */
package com.zenveza.learn.child.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.zenveza.learn.child.R;

/**
 * Asks for consent to the privacy policy. Agree and refuse each call their listener.
 */
public class PrivacyDialog extends Dialog {

    public interface OnAgreeListener {
        void agree();
    }

    public interface OnRefuseLisenter {
        void refuse();
    }

    private OnAgreeListener onAgreeListener;
    private OnRefuseLisenter onRefuseLisenter;

    public PrivacyDialog(Context context) {
        super(context);
        setContentView(R.layout.privacy_dialog);
        // Because it is not cancelable, neither the back key nor a touch outside can close it
        // without a choice.
        setCancelable(false);
        findViewById(R.id.agree_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agree listener must be set before the dialog is clicked, because it is
                // called without a null check.
                onAgreeListener.agree();
            }
        });
        findViewById(R.id.refuse_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same rule holds for the refuse listener.
                onRefuseLisenter.refuse();
            }
        });
    }

    public void setOnAgreeListener(OnAgreeListener onAgreeListener) {
        this.onAgreeListener = onAgreeListener;
    }

    public void setOnRefuseLisenter(OnRefuseLisenter onRefuseLisenter) {
        this.onRefuseLisenter = onRefuseLisenter;
    }
}
