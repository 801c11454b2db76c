/*
 * Reports the fixed string "fabric" as the current target platform.
 */
package architectury_inject_Acumulated_modshared_25f6fa276bd64e979d02b935b9175a84_db8fa5d53e2e08c09181de372335068241d5ebb4e8a6a56be94fbcc362435c53Acumulated010devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
