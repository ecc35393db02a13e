/*
 * Stand-in for the billing service's purchase state: the user has not paid. Only a test's own call
 * sets it otherwise.
 */
package lib.shared.app.core.util;

public class UserState {

    private static boolean vip = false;

    public static boolean isVip() {
        return vip;
    }

    public static void setVip(boolean value) {
        vip = value;
    }
}
