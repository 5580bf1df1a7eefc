// Stand-in for the maker's base library (com.viterbi.common), which no registry serves.
package com.viterbi.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.widget.dialog.LoadingDialog;

/**
 * A screen: setDataBindingLayout shows the layout, makes its binding, then calls initView and
 * bindEvent; views given this as their listener reach onClickCallback.
 */
public abstract class BaseActivity<VB, P extends BasePresenter> extends AppCompatActivity implements View.OnClickListener {
    protected Context mContext;
    protected View mContentView;
    protected VB binding;
    protected P presenter;
    private LoadingDialog loadingDialog;

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    public void setDataBindingLayout(int layoutId) {
        mContentView = getLayoutInflater().inflate(layoutId, null);
        binding = Bindings.create(this, mContentView, layoutId);
        setContentView(wrap(mContentView));
        initView();
        bindEvent();
    }

    /**
     * The view set as content; a subclass may put the layout inside a frame of its own.
     */
    protected View wrap(View content) {
        return content;
    }

    @Override
    public void onClick(View view) {
        onClickCallback(view);
    }

    public void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public void skipAct(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void skipAct(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void networkstateChange(boolean isConnect) {
    }
}
