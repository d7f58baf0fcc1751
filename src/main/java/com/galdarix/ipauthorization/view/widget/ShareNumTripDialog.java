package com.galdarix.ipauthorization.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.galdarix.ipauthorization.R;

/**
 * Tip for the share value field when a demand is created or edited.
 * It closes on its confirm button.
 */
public class ShareNumTripDialog extends Dialog {

    public ShareNumTripDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_num_trip);
        findViewById(R.id.tv_dialog_trip_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
