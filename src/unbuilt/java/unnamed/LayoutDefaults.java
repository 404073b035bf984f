/*
 * Builds two shared modifiers once, when the class loads. Each is a column with its own
 * Arrangement and DrawCallback mode, painted and then padded by 10: the first with 10 as its first
 * padding value, the second with 10 as its second.
 */
package unnamed;

public abstract class LayoutDefaults {
  public static final Modifier defaultHorizontalPadding;
  public static final Modifier defaultVerticalPadding;

  static {
    Arrangement horizontalArrangement = new Arrangement((byte) 0);
    Alignment alignment = Alignment.DEFAULT;
    defaultHorizontalPadding =
        ModifierFactory.padding$default(
            Painters.paint(ModifierFactory.column(alignment, horizontalArrangement), true, new DrawCallback((byte) 1)),
            10.0F,
            0.0F,
            2);
    defaultVerticalPadding =
        ModifierFactory.padding$default(
            Painters.paint(ModifierFactory.column(alignment, new Arrangement((byte) 1)), true, new DrawCallback((byte) 2)),
            0.0F,
            10.0F,
            1);
  }
}
