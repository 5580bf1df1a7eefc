/*
 * Loads WenyanwenEntity and MingjuEntity records and their class names from the local database and
 * hands each result to a matching MingjuDetailsView callback. Both DAOs come from the database
 * that getGushiwenDatabase returns for the context given to the constructor. Every load method
 * follows one pattern: Observable.just(1) only triggers a map step that runs one DAO query on the
 * io scheduler, and observeOn then delivers the result on the Android main thread. There the view
 * is null-checked before its callback is called. Failures are only logged, so the view gets no
 * result callback when a query throws.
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
import com.viterbi.common.bean.ClassItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClassicsPresenter extends BasePresenterImpl<MingjuDetailsView> implements SecondaryDetailsPresenter {
    private WenyanwenDao wenyanwenDao;

    private MingjuDao mingjuDao;

    private Context context;


    public ClassicsPresenter(MingjuDetailsView view, Context context) {
        super(view);
        this.context = context;
        // Both DAOs are taken from the same database call, so every query in this presenter reads
        // the same store.
        wenyanwenDao = MyDatabase.getGushiwenDatabase(context).wenyanwenEntityDao();
        mingjuDao = MyDatabase.getGushiwenDatabase(context).mingjuEntityDao();

    }

    @Override
    public void loadAll() {
        // The emitted 1 is never read. just(1) only gives map something to run on, so the query
        // executes on the io thread chosen by subscribeOn, and observeOn moves the callbacks to
        // the main thread where the view may be touched.
        Observable.just(1)
                .map(new Function<Integer, List<MingjuEntity>>() {

                    @Override
                    public List<MingjuEntity> apply(Integer integer) throws Exception {
                        return mingjuDao.queryAll();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MingjuEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<MingjuEntity> results) {

                        // The result arrives later, on the main thread, so the inherited view
                        // field is checked before it is used.
                        if (view != null) {
                            view.successListMj(results);

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors only reach the log. Because RxJava never calls onComplete after
                        // onError, neither successListMj nor hideLoading runs when the query
                        // throws.
                        Log.e("-----error", e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Of all the load methods, only loadAll hides loading here. For this
                        // single-item stream, onComplete runs right after onNext.
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void loadByClass(String className) {
        // The view is dereferenced here without the null check used in the callbacks, so it must
        // be set when this method is called.
        view.showLoadingDialog();
        Observable.just(1)
                .map(new Function<Integer, List<WenyanwenEntity>>() {

                    @Override
                    public List<WenyanwenEntity> apply(Integer integer) throws Exception {

                        // className is captured from the parameter and passed unchanged to the
                        // query. The rows come back through successClassList.
                        return wenyanwenDao.queryByClass(className);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<WenyanwenEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<WenyanwenEntity> results) {

                        if (view != null) {
                            view.successClassList(results);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("-----error", e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadClassList() {
        view.showLoadingDialog();
        // A new list is made on the calling thread for each call and filled inside map on the io
        // thread. It is only read again after observeOn hands it to the main thread.
        List<ClassItem> result = new ArrayList<>();
        Observable.just(1)
                .map(new Function<Integer, List<ClassItem>>() {

                    @Override
                    public List<ClassItem> apply(Integer integer) throws Exception {

                        List<String> list = wenyanwenDao.queryClasses();
                        for (int i = 0; i < list.size(); i++) {
                            // Each class name becomes one ClassItem whose first argument is the
                            // fixed string "classes", so names [A, B] give two items in that
                            // order. An empty query result still yields an empty list, which is
                            // passed to showClasses.
                            result.add(new ClassItem("classes", list.get(i)));
                        }
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ClassItem>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<ClassItem> results) {

                        if (view != null) {
                            view.showClasses(results);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("-----error", e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadMingjuByClass(String className) {
        // The loading dialog is shown before the query, but onComplete below leaves it as it is.
        view.showLoadingDialog();
        Observable.just(1)
                .map(new Function<Integer, List<MingjuEntity>>() {

                    @Override
                    public List<MingjuEntity> apply(Integer integer) throws Exception {

                        // This is the same flow as loadByClass, but it queries MingjuEntity rows
                        // and reports them to successClassListMJ.
                        return mingjuDao.queryByClass(className);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MingjuEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<MingjuEntity> results) {

                        if (view != null) {
                            view.successClassListMJ(results);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("-----error", e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadList() {
        view.showLoadingDialog();
        // This mirrors loadClassList, but it reads class names from mingjuDao and reports them to
        // showClassesMJ. It still uses the same "classes" tag for each item.
        List<ClassItem> result = new ArrayList<>();
        Observable.just(1)
                .map(new Function<Integer, List<ClassItem>>() {

                    @Override
                    public List<ClassItem> apply(Integer integer) throws Exception {

                        List<String> list = mingjuDao.queryClasses();
                        for (int i = 0; i < list.size(); i++) {
                            result.add(new ClassItem("classes", list.get(i)));
                        }

                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ClassItem>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<ClassItem> results) {

                        if (view != null) {
                            view.showClassesMJ(results);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("-----error", e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadMore() {
        // Like loadAll, this shows no loading dialog first, and it queries every WenyanwenEntity
        // row with no class filter.
        Observable.just(1)
                .map(new Function<Integer, List<WenyanwenEntity>>() {

                    @Override
                    public List<WenyanwenEntity> apply(Integer integer) throws Exception {

                        return wenyanwenDao.queryAll();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<WenyanwenEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<WenyanwenEntity> results) {

                        if (view != null) {
                            // The whole result list is passed on. An empty table gives an empty
                            // list, not an error.
                            view.successListWyw(results);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("-----error", e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
