/*
 * Declares callbacks for a subscription handle, each value, completion and errors.
 */
package unnamed;

public interface SubscriberCallbacks {
    void onSubscribe(SubscriptionHandle subscription);

    void onComplete();

    void onError(Throwable error);

    void onNext(Object value);
}
