/*
 * Immutable wrapper around one string, whose equality, hashing and text form all come from that
 * single value.
 */
package unnamed;

public final class Category implements CategoryScope {
   public final String value;

   public Category(String value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Category)) {
         return false;
      } else {
         Category category = (Category)other;
         return CommonUtils.areEqual(this.value, category.value);
      }
   }

   @Override
   public final int hashCode() {
      // Calls hashCode on value directly, so a null value throws NullPointerException here.
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      return StringUtils.join("Category(value=", this.value, ")");
   }
}
