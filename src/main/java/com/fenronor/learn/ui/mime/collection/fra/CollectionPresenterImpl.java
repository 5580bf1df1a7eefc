/*
 * Loads each saved-item category for a CollectionView. The constructor takes the three DAOs from
 * MyDatabase once. Each load method wraps one DAO getAll call in an RxJava Observable that runs
 * the query on the io scheduler and delivers the list, on the Android main thread, to the matching
 * show method. The three methods differ only in DAO, entity type and show method, except that only
 * loadMingju and loadAuthors call hideLoading when the stream completes.
 */
package com.fenronor.learn.ui.mime.collection.fra;

import android.content.Context;
import android.util.Log;

import com.fenronor.learn.dao.AuthorDao;
import com.fenronor.learn.dao.MingjuDao;
import com.fenronor.learn.dao.MyDatabase;
import com.fenronor.learn.dao.WenyanwenDao;
import com.fenronor.learn.model.AuthorEntity;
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

public class CollectionPresenterImpl extends BasePresenterImpl<CollectionView> implements CollectionPresenter {
    private WenyanwenDao wenyanwenDao;
    private MingjuDao mingjuDao;
    private AuthorDao authorDao;

    private Context context;
    public CollectionPresenterImpl(CollectionView iView, Context context) {
        super(iView);
        this.context = context;
        // Only the DAO objects are obtained here; no query runs until a load method subscribes.
        wenyanwenDao = MyDatabase.getGushiwenDatabase(context).wenyanwenEntityDao();
        mingjuDao = MyDatabase.getGushiwenDatabase(context).mingjuEntityDao();
        authorDao = MyDatabase.getGushiwenDatabase(context).authorEntityDao();
    }

    @Override
    public void loadMingju() {
        // just(1) supplies one placeholder item only to start the chain; map ignores it and runs
        // the query, so the stream emits exactly one list and then completes.
        // subscribeOn(Schedulers.io()) moves the query off the main thread, and observeOn hands
        // the result back to it, so the view is touched only on the UI thread.
        Observable.just(1)
                .map(new Function<Integer, List<MingjuEntity>>() {
                    @Override
                    public List<MingjuEntity> apply(Integer integer) throws Exception {
                        return mingjuDao.getAll();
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
                        // The result arrives asynchronously, so view is checked before use.
                        if (null != view)
                            view.showCollectionMJ(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed query ends here with only a log entry. That includes a null
                        // list from the DAO, which RxJava's map turns into a NullPointerException.
                        // The view is not told and hideLoading is not called.
                        Log.e("-----error", e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Runs once after the single onNext because just emits one item; it does
                        // not run if onError was called.
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadAuthors() {
        // Same chain as loadMingju, using authorDao and showCollectionZZ.
        Observable.just(1)
                .map(new Function<Integer, List<AuthorEntity>>() {
                    @Override
                    public List<AuthorEntity> apply(Integer integer) throws Exception {
                        return authorDao.getAll();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AuthorEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<AuthorEntity> list) {
                        if (null != view)
                            view.showCollectionZZ(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("-----error", e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadWenyanwen() {
        // Same chain as loadMingju, using wenyanwenDao and showCollectionWYW; its onComplete does
        // nothing.
        Observable.just(1)
                .map(new Function<Integer, List<WenyanwenEntity>>() {
                    @Override
                    public List<WenyanwenEntity> apply(Integer integer) throws Exception {
                        return wenyanwenDao.getAll();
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
                        if (null != view)
                            view.showCollectionWYW(list);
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
