package extractor;

import java.lang.reflect.Constructor;

/**
 * Gives the constructor of an extension extractor class that may be missing.
 */
public class ConstructorSource {
    public final String className;
    public final Class[] parameterTypes;

    public ConstructorSource(String className, Class... parameterTypes) {
        this.className = className;
        this.parameterTypes = parameterTypes;
    }

    public Constructor loadConstructor() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(className).asSubclass(MediaExtractor.class).getConstructor(parameterTypes);
    }
}
