package app.reflect;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

import java.util.Objects;

public class Reflection {
    public static final ReflectionFactory REFLECTION_FACTORY;
    public static final KClass[] EMPTY_ARRAY = new KClass[0];

    static {
        ReflectionFactory factory = null;

        // Use the full reflection implementation when it is on the classpath
        try {
            // The class is loaded by name, so its absence shows up as a ClassNotFoundException,
            // not a link failure.
            Class<?> factoryClass = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl");
            factory = (ReflectionFactory) factoryClass.newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | ClassCastException ignored) {

        }
        // On any caught failure, factory stays null and the base ReflectionFactory is used. Other
        // throwables propagate out of class initialisation.
        REFLECTION_FACTORY = factory != null ? factory : new ReflectionFactory();
    }

    public static KClass toKotlinClass(Class javaClass) {
        Objects.requireNonNull(REFLECTION_FACTORY);
        // A new ClassReference is built on each call. Nothing is cached.
        return new ClassReference(javaClass);
    }
}
