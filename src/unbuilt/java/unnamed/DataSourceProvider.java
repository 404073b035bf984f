/*
 * A SourceProvider whose getSource hands back a DataSource.
 */
package unnamed;

public interface DataSourceProvider extends SourceProvider {
    DataSource getSource();
}
