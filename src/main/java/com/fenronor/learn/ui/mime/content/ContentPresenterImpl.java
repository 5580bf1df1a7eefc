/*
 * Runs the database and string work of ContentShowActivity off the main thread with RxJava and
 * delivers each result to ContentView on the Android main thread. Every public method first opens
 * the view's loading dialog, then starts a one-item Observable whose map or doOnNext step does the
 * work. Results come back through successSc, showContent, showLast or showNext. The dialog is
 * closed either by those view methods or by the onError and onComplete handlers here. The
 * WenyanwenDao is obtained once in the constructor from the shared database and reused for every
 * call.
 */
package com.fenronor.learn.ui.mime.content;

import android.content.Context;
import android.util.Log;

import com.fenronor.learn.dao.MyDatabase;
import com.fenronor.learn.dao.WenyanwenDao;
import com.fenronor.learn.model.ContentBean;
import com.fenronor.learn.model.WenyanwenEntity;
import com.viterbi.common.base.BasePresenterImpl;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ContentPresenterImpl extends BasePresenterImpl<ContentView> implements ContentPresenter {


    private WenyanwenDao wenyanwenDao;
    private Context context;
    /**
     * The Context is used at construction to obtain the DAO and is kept in a field.
     */
    public ContentPresenterImpl(ContentView iView, Context context) {
        super(iView);
        this.context = context;
        wenyanwenDao = MyDatabase.getGushiwenDatabase(context).wenyanwenEntityDao();
    }


    @Override
    public void updateCollection(int id, int isSc) {
        view.showLoadingDialog();

        // delay emits on RxJava's computation scheduler, so the doOnNext write runs there, off the
        // main thread, about two seconds after the call; the dialog stays up at least that long.
        Observable.just(1).delay(2, TimeUnit.SECONDS).doOnNext(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                wenyanwenDao.updateCollection(id, isSc);
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        if(view != null){
                            // Hands back the isSc that was written, not a value re-read from the
                            // table.
                            view.successSc(isSc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows onNext for the single item, so the dialog closes
                        // after successSc has updated the icon.
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void combineContent(List<ContentBean> list) {
        view.showLoadingDialog();

        // just(1) only starts the chain; the integer is ignored, and the real work is joining the
        // sections in list.
        Observable.just(1).map(new Function<Integer, ContentBean>() {
            @Override
            public ContentBean apply(Integer integer) throws Exception {
                ContentBean temp = new ContentBean();
                StringBuffer yuanwen = new StringBuffer();
                StringBuffer yiwen = new StringBuffer();
                StringBuffer zhushi = new StringBuffer();
                // Sections are joined in list order with no separator, so yuanwen parts "AB" and
                // "CD" give "ABCD". An empty list gives three empty strings.
                for (int i = 0; i < list.size(); i++) {
                    yuanwen.append(list.get(i).getYuanwen());
                    yiwen.append(list.get(i).getYiwen());
                    zhushi.append(list.get(i).getZhushi());

                }
                temp.setYuanwen(yuanwen.toString());
                temp.setYiwen(yiwen.toString());
                temp.setZhushi(zhushi.toString());
                return temp;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ContentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ContentBean contentBean) {
                        if(view != null){
                            // The view closes the loading dialog itself in showContent, since
                            // onComplete here does nothing.
                            view.showContent(contentBean.getYuanwen(), contentBean.getYiwen(), contentBean.getZhushi());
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
    public void loadLast(int id) {
        view.showLoadingDialog();
        Observable.just(1).map(new Function<Integer, WenyanwenEntity>() {
            @Override
            public WenyanwenEntity apply(Integer integer) throws Exception {

                // The entry before id; at the first entry there is none, and map signals a
                // NullPointerException to onError, which closes the loading dialog.
                return wenyanwenDao.findLast(id);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WenyanwenEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WenyanwenEntity entity) {
                        if(view != null && entity != null){
                          // showLast replaces the activity's entry and calls showData, which
                          // starts combineContent again for the new entry.
                          view.showLast(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("-----error", e.getLocalizedMessage());
                        // Closes the dialog on any failure, including the null-result case
                        // described in map.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadNext(int id) {
        view.showLoadingDialog();

        Observable.just(1).map(new Function<Integer, WenyanwenEntity>() {
            @Override
            public WenyanwenEntity apply(Integer integer) throws Exception {

                // The entry after id; the result goes to showNext.
                return wenyanwenDao.findNext(id);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WenyanwenEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WenyanwenEntity entity) {
                        if(view != null && entity != null){
                           // showNext swaps in the new entry and redraws it through showData.
                           view.showNext(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null from findNext arrives here as a NullPointerException raised by
                        // map, so the dialog still closes.
                        Log.e("-----error", e.getLocalizedMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
