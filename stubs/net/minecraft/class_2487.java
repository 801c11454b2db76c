// Stand-in for Minecraft's compound tag (intermediary name kept): named tags, read back by their type.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 implements class_2520 {
    private final Map<String, class_2520> tags = new LinkedHashMap<>();

    public void put(String key, class_2520 tag) {
        tags.put(key, tag);
    }

    @Override
    public Optional<class_2487> method_68571() {
        return Optional.of(this);
    }

    public Optional<String> method_10558(String key) {
        return tags.get(key) instanceof StringTag tag ? Optional.of(tag.value()) : Optional.empty();
    }

    public Optional<Float> method_10583(String key) {
        return number(key).map(Number::floatValue);
    }

    public Optional<Boolean> method_10577(String key) {
        return number(key).map(number -> number.byteValue() != 0);
    }

    private Optional<Number> number(String key) {
        return tags.get(key) instanceof NumberTag tag ? Optional.of(tag.value()) : Optional.empty();
    }

    @Override
    public String toString() {
        // Prints as a Java map, {key=value}, not as Minecraft's SNBT, {key:value}.
        return tags.toString();
    }
}
