/*
 * Shows a fixed tip layout in a dialog styled by the theme passed in, and closes it when the
 * confirm view is tapped.
 */
package com.galdarix.ipauthorization.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.galdarix.ipauthorization.R;

/**
 * Tip for the sharer's code on the cooperation application form.
 * It closes on its confirm button.
 */
public class ApplyCooperationShareDialog extends Dialog {

    public ApplyCooperationShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set in onCreate, so the confirm view exists only once the dialog is first
        // shown.
        setContentView(R.layout.dialog_apply_cooperation_share);
        findViewById(R.id.tv_dialog_trip_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
