/*
 * Reports the platform this build targets: getCurrentTarget returns the fixed string "forge".
 */
package architectury_inject_jcraft_crazy_diamond_addon_common_f3142740cb804908bc6bf160c3a64af9_055fc995d5176f54114989c0163a8f55b16dd996e73702cda33b88beb6717cc5jcraft_crazy_diamond_addoncommon102devjar;

public final class PlatformMethods {

    public static String getCurrentTarget() {
        return "forge";
    }
}
