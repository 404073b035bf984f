/*
 * Declares a Repository getter, plus a BoundsRect lookup and a long count, both keyed by an
 * EmptyMarker folder id.
 */
package unnamed;

public interface NoteFolderSource {
    public Repository getRepository();

    public BoundsRect getFolder(EmptyMarker folderId);

    public long countNotes(EmptyMarker folderId);
}
