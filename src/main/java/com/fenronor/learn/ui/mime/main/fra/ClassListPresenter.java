/*
 * Runs category queries for 文言文 and 名句 against the database from MyDatabase.getGushiwenDatabase
 * and passes the results to a DetailsView. Each public load builds a one-shot Observable from
 * just(1), runs the DAO query inside map on the io scheduler, and delivers the list on the Android
 * main thread. Each method has its own view callback. The two DAOs are fetched once in the
 * constructor and shared by all loads. Query errors are logged under the tag -----error and never
 * passed to the view.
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
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BasePresenterImpl, which supplies the view field used throughout. Every view callback
 * inside onNext is guarded by a null check on that field.
 */
public class ClassListPresenter extends BasePresenterImpl<DetailsView> implements DetailsPresenter {

    private Context context;
    private WenyanwenDao wenyanwenDao;
    private MingjuDao mingjuDao;

    public ClassListPresenter(DetailsView view, Context context) {
        super(view);
        this.context = context;
        // Both DAOs come from the same database instance returned for this context, so every load
        // below reuses them instead of reopening the database per call.
        wenyanwenDao = MyDatabase.getGushiwenDatabase(context).wenyanwenEntityDao();
        mingjuDao = MyDatabase.getGushiwenDatabase(context).mingjuEntityDao();
    }

    //根据分类获取文言文列表
    @Override
    public void loadWenyanwenByClass(String className) {

        // Every load but loadWenyanwenList shows the dialog before querying.
        view.showLoadingDialog();

        // The value 1 only starts the chain and is ignored by map. Doing the query inside map lets
        // subscribeOn(Schedulers.io()) move it off the calling thread.
        Observable
                .just(1)
                .map(new Function<Integer, List<WenyanwenEntity>>() {
                    @Override
                    public List<WenyanwenEntity> apply(Integer integer) throws Exception {

                        // The result goes to successClassList.
                        return wenyanwenDao.queryByClass(className);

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
                        // observeOn(AndroidSchedulers.mainThread()) puts this on the main thread,
                        // so the view may be touched here. The null check skips delivery when view
                        // is null at the time the result arrives, which is after this method has
                        // returned.
                        if (view != null)
                            view.successClassList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception thrown by the DAO inside map ends up here on the main
                        // thread. Only its message is logged and no view method is called.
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

        // A new list is made on each call. It is filled inside map on the io thread and handed on
        // only after the loop ends, so the view never sees a partly built list.
        List<ClassItem> result = new ArrayList<>();

        Observable
                .just(1)
                .map(new Function<Integer, List<ClassItem>>() {
                    @Override
                    public List<ClassItem> apply(Integer integer) throws Exception {

                        // Class names arrive as plain strings and are wrapped below. An empty
                        // result becomes an empty list passed to showClasses.
                        List<String> data = wenyanwenDao.queryClasses();

                        for (int i = 0; i < data.size(); i++) {

                            // Each class name is wrapped with the tag "classes"; order follows
                            // queryClasses.
                            ClassItem entity = new ClassItem("classes", data.get(i));

                            result.add(entity);

                        }

                        return result;

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ClassItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ClassItem> list) {
                        if (view != null)
                            view.showClasses(list);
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

    //根据分类获取名句列表
    @Override
    public void loadMingjuByClass(String className) {

        // This is the same pipeline as loadWenyanwenByClass, but it runs on mingjuDao and delivers
        // to successClassListMJ.
        view.showLoadingDialog();

        Observable
                .just(1)
                .map(new Function<Integer, List<MingjuEntity>>() {
                    @Override
                    public List<MingjuEntity> apply(Integer integer) throws Exception {

                        // className is captured by the anonymous Function and passed unchanged. A
                        // null or unknown name goes straight to the DAO, with no check here.
                        return mingjuDao.queryByClass(className);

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
                        // The 名句 results use their own callback, successClassListMJ, so they never
                        // reach the 文言文 successClassList.
                        if (view != null)
                            view.successClassListMJ(list);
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

    /**
     * Loads 名句 class names and delivers them to showClassesMJ.
     */
    @Override
    public void loadMingjuClassList() {

        view.showLoadingDialog();

        // This mirrors loadClassList, with the same "classes" tag and the same order. Only the DAO
        // and the view callback differ.
        List<ClassItem> result = new ArrayList<>();

        Observable
                .just(1)
                .map(new Function<Integer, List<ClassItem>>() {
                    @Override
                    public List<ClassItem> apply(Integer integer) throws Exception {

                        List<String> data = mingjuDao.queryClasses();

                        for (int i = 0; i < data.size(); i++) {

                            ClassItem entity = new ClassItem("classes", data.get(i));

                            result.add(entity);

                        }

                        return result;

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ClassItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ClassItem> list) {
                        if (view != null)
                            view.showClassesMJ(list);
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

    //查找文言文列表
    @Override
    public void loadWenyanwenList() {

        // queryAll results go to successListWyw, a different callback from the per-class
        // successClassList, which keeps the full list and filtered lists apart on the view side.
        Observable
                .just(1)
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
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<WenyanwenEntity> list) {
                        // The null check matches the other loads, since the query finishes
                        // asynchronously.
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
