// Stand-in for Minecraft's NBT tag (intermediary name kept), with the number and string tags the dialogs send.
package net.minecraft;

import java.util.Optional;

public interface class_2520 {
    /** The tag as a byte, present for a number. */
    default Optional<Byte> method_68600() {
        return Optional.empty();
    }

    /** The tag as a compound, present for a compound. */
    default Optional<class_2487> method_68571() {
        return Optional.empty();
    }

    record NumberTag(Number value) implements class_2520 {
        @Override
        public Optional<Byte> method_68600() {
            return Optional.of(value.byteValue());
        }

        @Override
        public String toString() {
            return value.toString();
        }
    }

    record StringTag(String value) implements class_2520 {
        @Override
        public String toString() {
            return '"' + value + '"';
        }
    }
}
