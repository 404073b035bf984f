/*
 * Node that holds a link destination and title. a() passes the node to visitor.F, and f() renders
 * both fields as "destination=…, title=…".
 */
package unnamed;

public final class LinkNode extends hs1 {
    public final String destination;
    public final String title;

    public LinkNode(String destination, String title) {
        this.destination = destination;
        this.title = title;
    }

    @Override
    public void a(vd3 visitor) {
        visitor.F(this);
    }

    @Override
    public String f() {
        return "destination=" + destination + ", title=" + title;
    }
}
