// Stand-in for Architectury's ExpectPlatform annotation and the Transformed mark its transformer leaves on a rewritten method.
package dev.architectury.injectables.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface ExpectPlatform {
    @Target(ElementType.METHOD)
    @interface Transformed {
    }
}
