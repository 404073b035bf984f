/*
 * Static holder that creates one shared SerializerWrapper around a FactoryLambda and one
 * SerializerRegistry at class load.
 */
package unnamed;

public abstract class SerializationDefaults {
   public static final SerializerWrapper serializer;
   public static final SerializerRegistry registry;

   static {
      FactoryLambda factory = new FactoryLambda((byte) 29);
      serializer = new SerializerWrapper(factory);
      registry = new SerializerRegistry();
   }
}
