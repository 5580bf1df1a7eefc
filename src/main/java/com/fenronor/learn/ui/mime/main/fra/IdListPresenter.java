/*
 * Loads a count-driven list of 名句 or 文言文 entries for an IdListView, using the one-shot RxJava
 * pattern. The DAO call runs inside map on the io scheduler, and the list reaches the view on the
 * main thread. Both DAOs are taken once in the constructor from the shared database instance and
 * reused by each load. Each load shows the loading dialog before subscribing, and failures are
 * only logged.
 */
package com.fenronor.learn.ui.mime.main.fra;

import android.content.Context;
import android.util.Log;

import com.fenronor.learn.dao.MingjuDao;
import com.fenronor.learn.dao.MyDatabase;
import com.fenronor.learn.dao.WenyanwenDao;
import com.fenronor.learn.model.MingjuEntity;
import com.fenronor.learn.model.WenyanwenEntity;
import com.viterbi.common.base.BasePresenterImpl;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * Loads the first 名句 or 文言文 entries off the main thread and hands them to IdListView on the
 * main thread.
 */
public class IdListPresenter extends BasePresenterImpl<IdListView> implements PositionPresenter {

    private Context context;
    private WenyanwenDao wenyanwenDao;
    private MingjuDao mingjuDao;

    public IdListPresenter(IdListView view, Context context) {
        super(view);
        this.context = context;
        wenyanwenDao = MyDatabase.getGushiwenDatabase(context).wenyanwenEntityDao();
        // Both DAOs are fetched here once, so the loads never open the database themselves.
        mingjuDao = MyDatabase.getGushiwenDatabase(context).mingjuEntityDao();
    }

    /**
     * Queries the first count 名句 entries and delivers them to successListMj.
     */
    @Override
    public void loadMingju(int count) {

        // This runs on the calling thread before subscribing, so the dialog appears before the
        // query starts.
        view.showLoadingDialog();

        Observable
                .just(1)
                .map(new Function<Integer, List<MingjuEntity>>() {
                    @Override
                    public List<MingjuEntity> apply(Integer integer) throws Exception {

                        // count is passed unchanged to findByPosition. No range check happens
                        // here, so zero or negative values reach the DAO as they are.
                        return mingjuDao.findByPosition(count);

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MingjuEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<MingjuEntity> list) {
                        // The null check guards the callback because the list arrives
                        // asynchronously, after loadMingju has returned.
                        if (view != null)
                            view.successListMj(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A DAO exception thrown in map is routed here and only logged. Neither
                        // successListMj nor successListWyw is called.
                        Log.e("-----error", e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as loadMingju, but for 文言文 entries delivered to successListWyw.
     */
    @Override
    public void loadWenyanwen(int count) {
        view.showLoadingDialog();

        Observable
                .just(1)
                .map(new Function<Integer, List<WenyanwenEntity>>() {
                    @Override
                    public List<WenyanwenEntity> apply(Integer integer) throws Exception {

                        // count is handled the same way as in loadMingju, with no check before the
                        // DAO call.
                        return wenyanwenDao.findByPosition(count);

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<WenyanwenEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<WenyanwenEntity> list) {
                        if (view != null)
                            view.successListWyw(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("-----error", e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
