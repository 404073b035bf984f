/*
 * Wraps a no-argument Action as a one-argument Callback, and kind, fixed at construction, decides
 * how invoke treats its input and what it returns. Most kinds only cast or unbox the input, run
 * the action and return Unit, while kind 0 feeds the action's number to a FloatSink and kinds 6, 8
 * and 9 return the action's own result.
 */
package unnamed;

public final class CallbackLambda implements Callback {
	public final byte kind;
	public final Action action;

	public CallbackLambda(Action action, byte kind) {
		this.kind = kind;
		this.action = action;
	}

	@Override
	public final Object invoke(Object input) {
		byte kind = this.kind;
		Unit unit = Unit.INSTANCE;
		Action action = this.action;
		// The casts make non-null input of the wrong type fail with ClassCastException before the
		// action runs.
		switch (kind) {
			case 0:
				((FloatSink) input).accept(((Number) action.invoke()).floatValue());
				return unit;
			case 1: {
				((Boolean) input).booleanValue();
				action.invoke();
				return unit;
			}
			case 2: {
				DragEvent2 dragEvent2 = (DragEvent2) input;
				action.invoke();
				return unit;
			}
			case 3: {
				ColorHolder colorHolder = (ColorHolder) input;
				action.invoke();
				return unit;
			}
			case 4: {
				ColorHolder colorHolder = (ColorHolder) input;
				action.invoke();
				return unit;
			}
			case 5: {
				ColorHolder colorHolder = (ColorHolder) input;
				action.invoke();
				return unit;
			}
			case 6: {
				androidx.sqlite.driver.a driverValue = (androidx.sqlite.driver.a) input;
				return action.invoke();
			}
			case 7: {
				OffsetValue offsetValue = (OffsetValue) input;
				action.invoke();
				return unit;
			}
			case 8: {
				Request request = (Request) input;
				return (OffsetValue) action.invoke();
			}
			case 9: {
				Request request = (Request) input;
				return (OffsetValue) action.invoke();
			}
			default: {
				((Boolean) input).booleanValue();
				action.invoke();
				return unit;
			}
		}
	}
}
