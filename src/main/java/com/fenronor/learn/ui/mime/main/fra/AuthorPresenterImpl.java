/*
 * Runs author database queries off the main thread and passes the results to an AuthorView. Each
 * load method first shows the loading dialog. It then starts a one-item Observable whose map step
 * calls the shared AuthorDao on the IO scheduler. The result switches back to the main thread and
 * goes to a view callback if a view is present. Failures are only logged with the "-----error"
 * tag.
 */
package com.fenronor.learn.ui.mime.main.fra;

import android.content.Context;
import android.util.Log;

import com.fenronor.learn.dao.AuthorDao;
import com.fenronor.learn.dao.MyDatabase;
import com.fenronor.learn.model.AuthorEntity;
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

public class AuthorPresenterImpl extends BasePresenterImpl<AuthorView> implements AuthorPresenter {
    private Context context;
    /**
     * Fetched once in the constructor and shared by all three load methods.
     */
    private AuthorDao authorDao;
    public AuthorPresenterImpl(AuthorView view, Context context) {
        super(view);
        this.context=context;
        authorDao=MyDatabase.getGushiwenDatabase(context).authorEntityDao();
    }

    @Override
    public void loadAuthorsByName(String name) {
        view.showLoadingDialog();

        // The value from just(1) only triggers the chain and is ignored. The map step does the
        // real work, so the query runs at subscribe time on the thread chosen by subscribeOn.
        Observable.just(1).map(new Function<Integer, List<AuthorEntity>>() {
            @Override
            public List<AuthorEntity> apply(Integer integer) throws Exception {
                return authorDao.queryByName(name);
            }
        }).subscribeOn(Schedulers.io() )//在IO线程查询数据库
                .observeOn(AndroidSchedulers.mainThread() )//回到主线程去处理请求结果
                .subscribe(new Observer<List<AuthorEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(List<AuthorEntity> list) {
                        // Checked because the result arrives some time after the call, so a null
                        // view at delivery time is skipped instead of dereferenced.
                        if (view != null) {
                            // Name-search results go through successClassList, not showList, so
                            // the view has to treat that callback as the search result.
                            view.successClassList(list);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("-----error", e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    @Override
    public void loadClassList() {
        view.showLoadingDialog();
        // A new list is created for each call and filled inside the map step on the IO thread.
        List<ClassItem> classes=new ArrayList<>();
        Observable.just(1).map(new Function<Integer, List<ClassItem>>() {
            @Override
            public List<ClassItem> apply(Integer integer) throws Exception {
                List<String> list =authorDao.queryClasses();
                for (int i=0;i<list.size();i++){
                    // Each class name becomes a ClassItem with the fixed first argument "classes".
                    // For example, if queryClasses returns two names, two items are emitted in the
                    // same order.
                    classes.add(new ClassItem("classes",list.get(i)));
                }

                return classes;
            }
        }).subscribeOn(Schedulers.io() )//在IO线程查询数据库
                .observeOn(AndroidSchedulers.mainThread() )//回到主线程去处理请求结果
                .subscribe(new Observer<List<ClassItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(List<ClassItem> list) {
                        if (view != null) {
                            view.showClasses(list);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("-----error", e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    @Override
    public void loadTopAuthors() {
        view.showLoadingDialog();

        Observable.just(1).map(new Function<Integer, List<AuthorEntity>>() {
            @Override
            public List<AuthorEntity> apply(Integer integer) throws Exception {
                // A fixed limit of 100 is passed to queryTop, and the results go to showList
                // rather than successClassList.
                return authorDao.queryTop(100);
            }
        }).subscribeOn(Schedulers.io() )//在IO线程查询数据库
                .observeOn(AndroidSchedulers.mainThread() )//回到主线程去处理请求结果
                .subscribe(new Observer<List<AuthorEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(List<AuthorEntity> list) {
                        if (view != null) {
                            view.showList(list);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("-----error", e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
