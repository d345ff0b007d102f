// Stand-in for ww.com.http.rx.RxHelper (a small private OkHttp/RxJava helper library, not served by any registry).
package ww.com.http.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class RxHelper {
    private RxHelper() {
    }

    /**
     * Does the work on the io scheduler and delivers the results on the main thread.
     */
    public static <T> Observable.Transformer<T, T> cutMain() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
