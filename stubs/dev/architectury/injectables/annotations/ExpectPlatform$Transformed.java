// Stand-in for Architectury's annotation on a method that its transformer has already rewritten.
package dev.architectury.injectables.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface ExpectPlatform$Transformed {
}
