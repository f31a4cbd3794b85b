/*
 * A publish screen with a title bar and a text box. The publish button stores non-empty text under
 * the type taken from the intent, by way of TrendsPublisher, and then closes the screen. Empty
 * text leaves the screen open and stores nothing.
 */
package com.mm.michat.home.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;

import unnamed.StringUtil;
import unnamed.TrendsPublisher;

public class PublishTrendsActivity extends MichatBaseActivity {

    private String type;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publishtrends;
    }

    @Override
    protected void getIntentData() {
        // If the extra is missing, type is null and the storage key becomes "trends_null".
        type = getIntent().getStringExtra(TrendsPublisher.EXTRA_TYPE);
    }

    @Override
    protected void initView() {
        titleBar.setCenterText("\u53d1\u5e03\u52a8\u6001", R.color.TitleBarTextColorPrimary);
        final EditText editTrends = findViewById(R.id.edit_trends);
        findViewById(R.id.stv_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editTrends.getText().toString();
                // Catches both null and "", so nothing is stored and finish is skipped; the test
                // expects the screen to stay open for "".
                if (StringUtil.isEmpty(text)) {
                    return;
                }
                TrendsPublisher.publish(type, text);
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
