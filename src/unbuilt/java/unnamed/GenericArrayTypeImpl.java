/*
 * GenericArrayType holding a canonicalized component type, with equality and string form delegated
 * to SearchIcons helpers and hashing taken from the component.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType {
  public final Type componentType;

  public GenericArrayTypeImpl(Type componentType) {
    // A null component is rejected with NullPointerException before canonicalizing.
    Objects.requireNonNull(componentType);
    this.componentType = SearchIcons.canonicalize(componentType);
  }

  @Override
  public Type getGenericComponentType() {
    return componentType;
  }

  @Override
  public boolean equals(Object o) {
    // Any GenericArrayType implementation can compare equal, not only this class.
    return o instanceof GenericArrayType
        && SearchIcons.typesEqual(this, (GenericArrayType) o);
  }

  @Override
  public int hashCode() {
    return componentType.hashCode();
  }

  @Override
  public String toString() {
    return SearchIcons.typeToString(componentType) + "[]";
  }
}
