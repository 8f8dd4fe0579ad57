// Stand-in for media3's DefaultExtractorsFactory: the ConstructorSupplier of its ExtensionLoader.
package androidx.media3.extractor;

import java.lang.reflect.Constructor;

public final class DefaultExtractorsFactory {

    public static final class ExtensionLoader {

        /**
         * Gives the constructor of an extension extractor class that may be missing.
         */
        public static class ConstructorSupplier {
            public final String className;
            public final Class[] parameterTypes;

            public ConstructorSupplier(String className, Class... parameterTypes) {
                this.className = className;
                this.parameterTypes = parameterTypes;
            }

            public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
                return Class.forName(className).asSubclass(Extractor.class).getConstructor(parameterTypes);
            }
        }
    }
}
