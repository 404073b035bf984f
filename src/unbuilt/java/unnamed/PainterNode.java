/*
 * onDraw runs the painter on the event first and then draws the node's content, so the content
 * lands on top.
 */
package unnamed;

public final class PainterNode extends gd1 implements ActionObserver {

    public Filter painter;

    @Override
    public final void onDraw(ActionEvent event) {
        painter.draw(event);
        event.drawContent();
    }
}
