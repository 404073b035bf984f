/*
 * Markdown node with mutable text. accept dispatches to the visitor's visitText.
 */
package unnamed;

public final class TextNode extends MarkdownNode {

	public String text;

	@Override
	public final void accept(NodeVisitor visitor) {
		visitor.visitText(this);
	}
}
