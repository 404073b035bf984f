/*
 * Pairs a Room database instance with a TaggedAction converter created alongside it.
 */
package unnamed;

public final class DatabaseHolder {
   public final androidx.room.d database;
   public final TaggedAction converter;

   public DatabaseHolder(androidx.room.d database) {
      this.database = database;
      this.converter = new TaggedAction((byte) 10);
   }
}
