package unnamed;

/** A {@link FutureBase} that is completed by setting a value. */
public final class ValueCompleter extends FutureBase {
  public final boolean trySetResult(Object result) {
    // A null result is stored as a sentinel, because null in the slot means not yet set.
    Object value =
      result == null
        ? FutureBase.nullValue
        : result;
    boolean set =
      FutureBase.helper.compareAndSetValue(this, null, value);
    if (set) {
      FutureBase.complete(this);
    }
    return set;
  }

  @Override
  public final boolean setException(Throwable exception) {
    throw null;
  }
}
