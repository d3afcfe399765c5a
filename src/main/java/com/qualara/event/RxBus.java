package com.qualara.event;

import java.util.HashMap;

import rx.a.b.a;
import rx.e_2;
import rx.l;
import rx.subjects.PublishSubject;
import rx.subjects.c;
import rx.subscriptions.b;

public class RxBus {
  /**
   * PublishSubject replays nothing, so events posted before a subscription are never delivered to
   * it.
   */
  private c<Object, Object> subject = new c<>(PublishSubject.J());
  // Subscriptions grouped by the owner's class name.
  private HashMap<String, b> subscriptions;

  public <T> e_2<T> toObservable(final Class<T> eventType) {
    return subject.b(eventType);
  }

  public <T> l subscribe(Class<T> eventType, rx.c.c<T> onNext, rx.c.c<Throwable> onError) {
    return toObservable(eventType)
        .r()
        .d(rx.f.c.e())
        .a(a.a())
        .b(onNext, onError);
  }

  public void post(Object event) {
    subject.onNext(event);
  }

  /**
   * Keyed by class name, so every instance of one class shares a group. Removing for one instance
   * cancels the subscriptions of all of them.
   */
  public void addSubscription(Object o, l subscription) {
    if (this.subscriptions == null) {
      this.subscriptions = new HashMap<>();
    }
    String key = o.getClass().getName();
    if (this.subscriptions.get(key) != null) {
      this.subscriptions.get(key).a(subscription);
    } else {
      b compositeSubscription = new b();
      compositeSubscription.a(subscription);
      this.subscriptions.put(key, compositeSubscription);
    }
  }

  public boolean hasObservers() {
    return this.subject.K();
  }

  /**
   * Unsubscribes the whole group and drops it. A later add starts a new group.
   */
  public void removeSubscription(Object o) {
    if (this.subscriptions == null) {
      return;
    }
    String key = o.getClass().getName();
    if (!this.subscriptions.containsKey(key)) {
      return;
    }
    if (this.subscriptions.get(key) != null) {
      this.subscriptions.get(key).unsubscribe();
    }

    this.subscriptions.remove(key);
  }
}
