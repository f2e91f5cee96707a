/*
 * Base RxJava observer that makes subscription and completion no-ops, so subclasses implement only
 * onNext and onError.
 */
package com.elvitec.note.biz.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class CommonObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {

    }
}
