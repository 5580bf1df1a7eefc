// Stand-in for the maker's base library (com.viterbi.common), which no registry serves.
package com.viterbi.common.baseUi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy policy or the user agreement, as the "type" extra says, for the company and
 * app named in the extras.
 */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {
    public enum PageType {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String company = intent.getStringExtra("replayCompanyName");
        String app = intent.getStringExtra("replayAppName");
        if (PageType.privacy.name().equals(intent.getStringExtra("type"))) {
            String privacy = intent.getStringExtra("app_privacy");
            TextPage.show(this, "隐私政策", "《" + app + "》由" + company + "提供。" + (privacy == null ? "" : "\n\n" + privacy));
        } else {
            TextPage.show(this, "用户协议", "《" + app + "》由" + company + "提供。使用本应用即表示您同意本协议：应用内容仅供学习阅读之用。");
        }
    }
}
