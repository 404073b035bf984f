/*
 * BaseHolder subclass adding only constructors, optionally passing a ReaderSource upward.
 */
package unnamed;

public class BaseRequest extends BaseHolder {
   public BaseRequest() {
   }

   public BaseRequest(ReaderSource source) {
      super(source);
   }
}
