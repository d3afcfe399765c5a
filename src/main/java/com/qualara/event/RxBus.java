/*
 * Provides an app-wide event bus. post pushes any object into a serialized publish subject.
 * Subscribers receive only events of the requested class, delivered on the Android main thread.
 * Subscriptions can be grouped per owner so that one removeSubscription call unsubscribes the
 * whole group.
 */
package com.qualara.event;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subscriptions.CompositeSubscription;

public class RxBus {
  /**
   * SerializedSubject lets post be called from several threads without breaking the Rx rule that
   * onNext calls must not overlap.
   */
  private SerializedSubject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());
  // Subscriptions grouped by the owner's class name.
  private HashMap<String, CompositeSubscription> subscriptions;

  public <T> Observable<T> toObservable(final Class<T> eventType) {
    return subject.ofType(eventType);
  }

  public <T> Subscription subscribe(Class<T> eventType, Action1<T> onNext, Action1<Throwable> onError) {
    return toObservable(eventType)
        .onBackpressureBuffer()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(onNext, onError);
  }

  public void post(Object event) {
    subject.onNext(event);
  }

  public void addSubscription(Object owner, Subscription subscription) {
    if (this.subscriptions == null) {
      this.subscriptions = new HashMap<>();
    }
    // The key is the class name, so two live owners of the same class share one group, and
    // removing either unsubscribes both.
    String key = owner.getClass().getName();
    if (this.subscriptions.get(key) != null) {
      this.subscriptions.get(key).add(subscription);
    } else {
      CompositeSubscription compositeSubscription = new CompositeSubscription();
      compositeSubscription.add(subscription);
      this.subscriptions.put(key, compositeSubscription);
    }
  }

  public boolean hasObservers() {
    return this.subject.hasObservers();
  }

  public void removeSubscription(Object owner) {
    if (this.subscriptions == null) {
      return;
    }
    String key = owner.getClass().getName();
    if (!this.subscriptions.containsKey(key)) {
      return;
    }
    if (this.subscriptions.get(key) != null) {
      this.subscriptions.get(key).unsubscribe();
    }

    this.subscriptions.remove(key);
  }
}
