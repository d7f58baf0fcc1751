package com.galdarix.ipauthorization.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.galdarix.ipauthorization.R;

/**
 * Tip for the share value on an IP's detail page (also opened from the detail web page's script).
 * It closes on its confirm button.
 */
public class IpDetailShareValueTripDialog extends Dialog {

    public IpDetailShareValueTripDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ip_detail_share_value_trip);
        findViewById(R.id.tv_dialog_trip_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
