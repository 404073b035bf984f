/*
 * Contract supplying a text style plus width and intrinsic measurements for constraints.
 */
package unnamed;

public interface TextLayoutProvider {
    yz2 getStyle();
    long measureWidth(c61 constraints);
    LazyMeasure measureIntrinsics(c61 constraints);
}
