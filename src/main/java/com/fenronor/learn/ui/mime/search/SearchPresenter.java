/*
 * Search logic over four DAOs taken from the shared database in the constructor. search() runs on
 * the caller's thread: it records the keyword in the history table if it is new. It then adds up
 * the match counts from the wenyanwen, author and mingju tables and reports whether the total is
 * above zero through view.isSearch(). Each per-category method runs one DAO query on an RxJava io
 * thread and delivers the list on the Android main thread to the matching show method of the view.
 * Query errors are only logged, and the view gets no callback for them.
 */
package com.fenronor.learn.ui.mime.search;

import android.content.Context;
import android.util.Log;

import com.fenronor.learn.dao.AuthorDao;
import com.fenronor.learn.dao.HistoryDao;
import com.fenronor.learn.dao.MingjuDao;
import com.fenronor.learn.dao.MyDatabase;
import com.fenronor.learn.dao.WenyanwenDao;
import com.fenronor.learn.model.AuthorEntity;
import com.fenronor.learn.model.MingjuEntity;
import com.fenronor.learn.model.SearchHistoryItemBean;
import com.fenronor.learn.model.WenyanwenEntity;
import com.viterbi.common.base.BasePresenterImpl;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class SearchPresenter extends BasePresenterImpl<SearchView> implements SearchPresenterApi{

    private HistoryDao historyDao;
    private MingjuDao mingjuDao;
    private AuthorDao authorDao;
    private WenyanwenDao wenyanwenDao;

    private Context context;

    public SearchPresenter(SearchView view, Context context) {
        super(view);
        this.context = context;
        wenyanwenDao = MyDatabase.getGushiwenDatabase(context).wenyanwenEntityDao();
        authorDao = MyDatabase.getGushiwenDatabase(context).authorEntityDao();
        mingjuDao = MyDatabase.getGushiwenDatabase(context).mingjuEntityDao();
        historyDao = MyDatabase.getGushiwenDatabase(context).historyItemBeanDao();
    }

    @Override
    public void searchAuthors(String key) {
        // just(1) only triggers the chain and its value is ignored. The DAO query runs in map() on
        // the io scheduler, and observeOn moves the result to the main thread before any view
        // method is called.
        Observable.just(1)
                .map(new Function<Integer, List<AuthorEntity>>() {
                    @Override
                    public List<AuthorEntity> apply(Integer integer) throws Exception {

                        return authorDao.search(key);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AuthorEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<AuthorEntity> s) {
                        // A null view means the presenter no longer has a screen, so the result is
                        // dropped.
                        if (view !=null){
                            view.showSearchZZ(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logged; onComplete is not reached after an error, so hideLoading is
                        // not called on this path.
                        Log.e("-----error", e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void searchWenyanwen(String key) {
        Observable.just(1)
                .map(new Function<Integer, List<WenyanwenEntity>>() {
                    @Override
                    public List<WenyanwenEntity> apply(Integer integer) throws Exception {
                        // Same flow as searchAuthors, with the list delivered to showSearchWYW.
                        return wenyanwenDao.search(key);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<WenyanwenEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<WenyanwenEntity> s) {
                        if (view !=null){
                            view.showSearchWYW(s);
                        }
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

    @Override
    public void searchMingju(String key) {
        Observable.just(1)
       .map(new Function<Integer, List<MingjuEntity>>() {
           @Override
           public List<MingjuEntity> apply(Integer integer) throws Exception {
               // Same flow as searchAuthors, with the list delivered to showSearchMJ.
               return mingjuDao.search(key);
           }
       })
       .subscribeOn(Schedulers.io())
       .observeOn(AndroidSchedulers.mainThread())
       .subscribe(new Observer<List<MingjuEntity>>() {
           @Override
           public void onSubscribe(Disposable d) {

           }

           @Override
           public void onNext(List<MingjuEntity> s) {
               if (view !=null){
                   view.showSearchMJ(s);
               }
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
    public void search(String key) {

        // store the keyword in the history only once
        SearchHistoryItemBean bean = new SearchHistoryItemBean();
        bean.setName(key);
        // An empty result means the name is not stored yet. Searching the same keyword twice
        // therefore inserts it once, and later searches leave the history unchanged.
        List<SearchHistoryItemBean> list = historyDao.queryByName(key);
        if(list.size()<=0){
            historyDao.insert(bean);
        }

        // Each DAO search runs synchronously here. For example, 2 wenyanwen, 0 author and 1 mingju
        // matches give a sum of 3, so isSearch(true); zero matches everywhere give
        // isSearch(false).
        int sum = wenyanwenDao.search(key).size() + authorDao.search(key).size() + mingjuDao.search(key).size();

        view.isSearch(sum>0);

    }
}
