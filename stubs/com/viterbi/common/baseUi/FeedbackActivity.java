// Stand-in for the maker's base library (com.viterbi.common), which no registry serves.
package com.viterbi.common.baseUi;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Takes a line of feedback. There is no feedback server here: the text is kept on the device.
 */
public class FeedbackActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = TextPage.show(this, "意见反馈", "请写下您的意见或建议：");
        EditText text = new EditText(this);
        page.addView(text);
        Button send = new Button(this);
        send.setText("提交");
        send.setOnClickListener(v -> {
            getSharedPreferences("feedback", Context.MODE_PRIVATE).edit().putString("text", text.getText().toString()).apply();
            Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
            finish();
        });
        page.addView(send);
    }
}
